/*
 * Row holder for a photo cell that caches a container, a tag image and a "view all" text view,
 * looked up from the inflated item view.
 */
package io.app.utsav.presentation.ui.adapters.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.app.utsav.R;

public class PhotosSpaViewHolders extends RecyclerView.ViewHolder {
    public RelativeLayout relativeLayout_photo;
        public ImageView imageView_post_tag;
    public TextView tvViewAll;

    public PhotosSpaViewHolders(View itemView) {
        super(itemView);
        // Any exception during lookup, such as a failed cast, is printed and swallowed, so fields
        // assigned before the failure keep their views and the later ones stay null.
        try {
            relativeLayout_photo = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_photo);
            imageView_post_tag = (ImageView) itemView.findViewById(R.id.imageView_post_tag);
            tvViewAll = itemView.findViewById(R.id.tvViewAll);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
