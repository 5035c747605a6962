/*
 * Lays out the restaurant dashboard as a grid of tiles. Each tile gets its icon and title from a
 * RestaurantDashboardGrid item. Tapping a tile opens a screen chosen by its position in the list,
 * checking first whether the restaurant is open or whether the user has a stored phone number
 * where needed. setAndShowError switches the whole adapter into one error row.
 */
package io.app.utsav.presentation.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import io.app.utsav.ERApp;
import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.domain.models.RestaurantDashboardGrid;
import io.app.utsav.presentation.ui.activities.AboutUsActivity;
import io.app.utsav.presentation.ui.activities.MenuActivity;
import io.app.utsav.presentation.ui.activities.OffersActivity;
import io.app.utsav.presentation.ui.activities.OrderActivity;
import io.app.utsav.presentation.ui.activities.PayDirectActivity;
import io.app.utsav.presentation.ui.activities.PointsActivity;
import io.app.utsav.presentation.ui.adapters.viewHolders.ErrorViewHolders;
import io.app.utsav.presentation.ui.adapters.viewHolders.RestaurantDashboardGridViewHolders;
import io.app.utsav.presentation.utils.Alert;

import java.util.ArrayList;

public class RestaurantGridRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context currContext;
    /**
     * Only setAndShowError sets this, and nothing in this class clears it, so the error row stays
     * once it is shown.
     */
    private boolean isErrorView = false;

    private LayoutInflater mLayoutInflater;

    ArrayList<RestaurantDashboardGrid> dashboardGridArrayList;
    Activity activity;

    public RestaurantGridRecyclerAdapter(Activity activity, ArrayList<RestaurantDashboardGrid> dashboardGridArrayList) {
        mLayoutInflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.dashboardGridArrayList = dashboardGridArrayList;
    }

    /**
     * onCreateViewHolder only builds holders for TYPE_ERROR and TYPE_CELL.
     */
    final int TYPE_ERROR = -1;
    final int TYPE_CELL = 1;
    final int TYPE_FULL_CELL = 2;

    public void setAndShowError() {
        isErrorView = true;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // Every row has the same type: the error type in error mode, the cell type otherwise.
        if (isErrorView)
            return TYPE_ERROR;
        else {
            return TYPE_CELL;
        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // If the list is null, size() throws, the exception is caught, and the grid shows 0 rows.
        try {
            size = dashboardGridArrayList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Error mode forces exactly one row whatever the list holds; for example, 6 tiles still
        // give a count of 1.
        if (isErrorView)
            size = 1;
        return size;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // creates a ViewHolder depending upon the viewType parameter.
        RecyclerView.ViewHolder holder = null;
        View v = null;

        switch (viewType) {
            case TYPE_ERROR:
                // The error holder gets no binding in onBindViewHolder, so it shows the layout
                // exactly as inflated.
                v = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.inflator_error_listview, parent, false);
                holder = new ErrorViewHolders(v);
                break;

            case TYPE_CELL:
                v = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.list_item_restaurant_dashboard_recycler_grid, parent, false);
                holder = new RestaurantDashboardGridViewHolders(v, activity);
                // Fonts are applied once, when the view is created; recycled holders keep them.
                ERApp.overrideFonts(activity, v);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only cells are bound; error rows are skipped.
        switch (getItemViewType(position)) {
            case TYPE_CELL:
                RestaurantDashboardGridViewHolders mVHolder = (RestaurantDashboardGridViewHolders) holder;
                populateAdapterView(mVHolder, position);
                break;
        }

    }


    private void populateAdapterView(RestaurantDashboardGridViewHolders holders, int position) {
        try {
            // The position indexes the list directly, so the list order must match the
            // position-to-screen mapping in ClickHandler.
            RestaurantDashboardGrid item = dashboardGridArrayList.get(position);
            holders.imageView_dashboad_grid_icon.setImageResource(item.getResource());
            holders.textView_dashboard_grid_title.setText(item.getTitle());
            if(position == 0){
                holders.textView_badge.setVisibility(View.GONE);
            }else {
                holders.textView_badge.setVisibility(View.GONE);
            }

            // A new listener is set on each bind, so a recycled view always carries the position
            // it was last bound to.
            holders.relative_layout_dashboard_grid_item.setOnClickListener(new RestaurantGridRecyclerAdapter.ClickHandler(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the adapter position from bind time and turns a tap on a tile into navigation.
     */
    private class ClickHandler implements View.OnClickListener {
        int position;

        public ClickHandler(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Only taps on the tile's root layout are handled; taps on any other view id do
            // nothing.
            switch (v.getId()) {
                case R.id.relative_layout_dashboard_grid_item:

                    // Positions map to screens as 0 menu, 1 offers, 2 points, 3 orders, 4 pay
                    // direct, 5 about us. Any other position does nothing.
                    if (position == 0) {
                        // The menu opens only when the returned string equals "1", ignoring case.
                        // Any other value shows the closed alert instead.
                        String isRestaurantOpen = Utility.restaurantIsOpen(activity);
                        if (isRestaurantOpen.equalsIgnoreCase("1")) {
                            Intent intent = new Intent();
                            intent.setClass(activity, MenuActivity.class);
                            activity.startActivity(intent);
                        } else {
                            //Restaurant is Closed!
                            Alert.alert(
                                    activity,
                                    activity.getString(R.string.restaurant_is_closed),
                                    activity.getString(R.string.restaurant_description),
                                    "",
                                    activity.getString(R.string.ok),
                                    null,
                                    null
                            );
                        }
                    } else if(position == 1){
                        Intent intent = new Intent();
                        intent.setClass(activity, OffersActivity.class);
                        activity.startActivity(intent);
                    }else if(position == 2){
                        Intent intent = new Intent();
                        intent.setClass(activity, PointsActivity.class);
                        activity.startActivity(intent);
                    } else if (position == 3) {
                        // The orders screen opens only when a non-empty phone number is stored for
                        // the user; otherwise a short toast explains that no order has been
                        // placed.
                        String phoneNumber = Utility.getPhoneNumberOfUser(activity);
                        if (phoneNumber.length() > 0) {
                            Intent intent = new Intent();
                            intent.setClass(activity, OrderActivity.class);
                            activity.startActivity(intent);
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.no_order_placed), Toast.LENGTH_SHORT).show();
                        }
                    } else if (position == 4) {
                        Intent intent = new Intent();
                        intent.setClass(activity, PayDirectActivity.class);
                        activity.startActivity(intent);
                    } else if (position == 5) {
                        Intent intent = new Intent();
                        intent.setClass(activity, AboutUsActivity.class);
                        activity.startActivity(intent);
                    }

                    break;
            }
        }
    }

}
