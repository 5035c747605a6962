/*
 * Shows a list of delivery zones by name and lets the user narrow it by typing part of a zone name
 * and pick one zone. The adapter keeps two lists: the full list it was given and a displayed list
 * that starts as a copy of it. A nested filter matches names in the background and then replaces
 * the displayed list's contents. Tapping a row writes that zone's delivery details to preferences
 * and then goes back from the current screen.
 */
package io.app.utsav.presentation.ui.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.app.utsav.R;
import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.domain.models.DeliveryArray;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SelectDeliveryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    Activity activity;
    ArrayList<DeliveryArray> deliveryArrayList;
    ProgressDialog progressDialog;

    private DeliveryFilter deliveryFilter;
    private final List<DeliveryArray> filteredDeliveryList;

    private static final int TYPE_HEADER = 0;  // Declaring Variable to Understand which View is being worked on
    private static final int TYPE_ITEM = 1;    // IF the view under inflation and population is header or Item

    /**
     * A null list makes addAll throw; the exception is caught, so the adapter starts with an empty
     * displayed list instead of failing.
     */
    public SelectDeliveryRecyclerAdapter(Activity activity, ArrayList<DeliveryArray> deliveryArrayList) {
        this.activity = activity;

        this.deliveryArrayList = deliveryArrayList;
        this.filteredDeliveryList = new ArrayList<>();
        try {
            this.filteredDeliveryList.addAll(deliveryArrayList);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public Filter getFilter() {
        // The filter is built once and keeps its own snapshot of the list as it was then, so later
        // changes to deliveryArrayList are not seen by filtering.
        if ( deliveryFilter == null ) {
            deliveryFilter = new DeliveryFilter( this, deliveryArrayList );
        }
        return deliveryFilter;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v;
        if (viewType == TYPE_ITEM) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_branch_selection, parent, false);
            vh = new GenericViewHolder(v);
        } else {
            vh = null;
        }
        return vh;
    }


    private DeliveryArray getItem(int position) {
        return filteredDeliveryList.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof GenericViewHolder) {
            try {
                GenericViewHolder holderGeneric = (GenericViewHolder) holder;
                // Rows read from the filtered list, not the original one, so positions always
                // match what is currently on screen.
                DeliveryArray deliveryArray = filteredDeliveryList.get(position);
                holderGeneric.textView_branch_name.setText(deliveryArray.getZone().getName());

                // The listener captures the position at bind time, so a tap looks up whatever item
                // is at that index in the filtered list when it is clicked.
                holderGeneric.linear_layout_branch_selection.setOnClickListener(new ClickHandler(position));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    private class ClickHandler implements View.OnClickListener {

        int position;
        public ClickHandler(int position) {
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            // Only the row container has this listener, so the switch only ever sees that id.
            switch (v.getId()) {
                case R.id.linear_layout_branch_selection: {
                    try {
                        // The seven values are saved under fixed keys that other screens read
                        // back. If any getter or save throws, the remaining saves and the
                        // navigation are skipped, which can leave only some keys updated.
                        EatRepeatPref.getInstance().saveString(activity, "selected_branch_delivey_charge", filteredDeliveryList.get(position).getDeliveryCharge());
                        EatRepeatPref.getInstance().saveString(activity, "selected_branchName", filteredDeliveryList.get(position).getZone().getName());
                        EatRepeatPref.getInstance().saveString(activity, "lat", filteredDeliveryList.get(position).getZone().getLatitude());
                        EatRepeatPref.getInstance().saveString(activity, "lng", filteredDeliveryList.get(position).getZone().getLongitude());
                        EatRepeatPref.getInstance().saveString(activity, "zoneID", filteredDeliveryList.get(position).getZone().getId());
                        EatRepeatPref.getInstance().saveString(activity, "selected_branch_minimum_order", filteredDeliveryList.get(position).getMinimumOrder());
                        EatRepeatPref.getInstance().saveString(activity, "selected_branch_delivery_time", filteredDeliveryList.get(position).getDeliveryTime());
                        switchToDashboard();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Goes back through the activity's normal back handling, which closes this screen the same way
     * as the system back button.
     */
    private void switchToDashboard() {
        try {
            activity.onBackPressed();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }


    private boolean isPositionHeader(int position) {
        return position == 0;
    }


    @Override
    public int getItemCount() {
        return  filteredDeliveryList.size();
    }


    class GenericViewHolder extends RecyclerView.ViewHolder {
        TextView textView_branch_name;
        LinearLayout linear_layout_branch_selection;

        public GenericViewHolder(View itemView) {
            super(itemView);

            textView_branch_name = (TextView) itemView.findViewById(R.id.textView_branch_name);
            linear_layout_branch_selection = (LinearLayout) itemView.findViewById(R.id.linear_layout_branch_selection);
        }
    }

    /**
     * Runs the search off the main thread in performFiltering and applies the result on the main
     * thread in publishResults, which the Filter class guarantees.
     */
    private static class DeliveryFilter extends Filter {

        private final SelectDeliveryRecyclerAdapter adapter;

        private final List<DeliveryArray> originalList;
        private final List<DeliveryArray> filteredList;

        private DeliveryFilter(SelectDeliveryRecyclerAdapter adapter, List<DeliveryArray> originalList) {
            super();
            this.adapter = adapter;
            // Copies the list given at construction, so the filter searches that snapshot and
            // never changes the adapter's lists itself.
            this.originalList = new LinkedList<>( originalList );
            this.filteredList = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The same list is cleared and reused on every run; each run publishes a copy of it.
            filteredList.clear();
            final FilterResults results = new FilterResults();
            // An empty query restores every zone in the snapshot's order.
            if ( constraint.length() == 0 ) {
                filteredList.addAll( originalList );
            } else {
                // Matching is a case-insensitive substring test on the trimmed query. For example,
                // " nor" becomes "nor" and matches "North Zone" and "Eastnor".
                final String filterPattern = constraint.toString().toLowerCase().trim();
                for ( final DeliveryArray delivery : originalList ) {
                    if ( delivery.getZone().getName().toLowerCase().contains( filterPattern) ) {
                        filteredList.add( delivery );
                    }
                }
            }
            // Publishing a new list means the reuse of filteredList on the next run cannot change
            // results that have already been delivered.
            results.values = new ArrayList<>(filteredList);
            results.count = filteredList.size();
            return results;
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the contents of the final displayed list instead of swapping the reference,
            // and then redraws everything.
            adapter.filteredDeliveryList.clear();
            // The cast works because the published copy is always an ArrayList.
            adapter.filteredDeliveryList.addAll((ArrayList<DeliveryArray>) results.values);
            adapter.notifyDataSetChanged();
        }
    }

}
