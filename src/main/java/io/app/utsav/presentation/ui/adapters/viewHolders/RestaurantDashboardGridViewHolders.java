/*
 * Row holder for a dashboard grid tile; it caches the tile's container, icon, title and badge
 * views once, when the holder is created, so an adapter can set them for each row without repeated
 * lookups.
 */
package io.app.utsav.presentation.ui.adapters.viewHolders;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.app.utsav.R;

import me.grantland.widget.AutofitTextView;

public class RestaurantDashboardGridViewHolders extends RecyclerView.ViewHolder {
    public ImageView imageView_dashboad_grid_icon;
    public TextView textView_dashboard_grid_title;
    /**
     * The badge must be declared as an AutofitTextView in the item layout, or the cast below
     * throws ClassCastException.
     */
    public AutofitTextView textView_badge;
    public RelativeLayout relative_layout_dashboard_grid_item;
    public RestaurantDashboardGridViewHolders(View itemView, Activity activity) {
        super(itemView);
        relative_layout_dashboard_grid_item = (RelativeLayout) itemView.findViewById(R.id.relative_layout_dashboard_grid_item);
        imageView_dashboad_grid_icon = (ImageView)itemView.findViewById(R.id.imageView_dashboad_grid_icon);
        textView_dashboard_grid_title = (TextView)itemView.findViewById(R.id.textView_dashboard_grid_title);
        textView_badge = (AutofitTextView) itemView.findViewById(R.id.textView_badge);
    }

}
