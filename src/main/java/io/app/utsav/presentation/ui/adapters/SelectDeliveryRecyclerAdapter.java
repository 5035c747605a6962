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

/**
 * Lists delivery zones by name; picking one stores its details in preferences and closes the
 * screen. Filtering matches the zone name ignoring case.
 */
public class SelectDeliveryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    Activity activity;
    ArrayList<DeliveryArray> branchArrayArrayList;
    ProgressDialog progressDialog;

    private BranchFilter branchFilter;
    private final List<DeliveryArray> filteredBranchList;

    private static final int TYPE_HEADER = 0;  // Declaring Variable to Understand which View is being worked on
    private static final int TYPE_ITEM = 1;    // IF the view under inflation and population is header or Item

    public SelectDeliveryRecyclerAdapter(Activity activity, ArrayList<DeliveryArray> branchArrayArrayList) {
        this.activity = activity;

        this.branchArrayArrayList = branchArrayArrayList;
        // Rows are drawn from this copy, not from the list passed in, so filtering can clear and
        // refill it. If the given list is null, addAll throws, the exception is caught, and the
        // adapter starts empty.
        this.filteredBranchList = new ArrayList<>();
        try {
            this.filteredBranchList.addAll(branchArrayArrayList);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public Filter getFilter() {
        // The filter is built once and keeps its own snapshot of the list as it was then, so later
        // changes to branchArrayArrayList are not seen by filtering.
        if ( branchFilter == null ) {
            branchFilter = new BranchFilter( this, branchArrayArrayList );
        }
        return branchFilter;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v;
        // getItemViewType only ever returns TYPE_ITEM, so the null branch is never reached in
        // practice.
        if (viewType == TYPE_ITEM) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_branch_selection, parent, false);
            vh = new GenericViewHolder(v);
        } else {
            vh = null;
        }
        return vh;
    }


    private DeliveryArray getItem(int position) {
        return filteredBranchList.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof GenericViewHolder) {
            try {
                GenericViewHolder holderGeneric = (GenericViewHolder) holder;
                DeliveryArray branchArray = filteredBranchList.get(position);
                holderGeneric.textView_branch_name.setText(branchArray.getZone().getName());

                // The click handler is replaced on each bind, so it carries the position of the
                // latest bind.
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
            switch (v.getId()) {
                case R.id.linear_layout_branch_selection: {
                    try {
                        // Every field is read from the filtered list, so a click after filtering
                        // stores the zone the user actually sees.
                        EatRepeatPref.getInstance().saveString(activity, "selected_branch_delivey_charge", filteredBranchList.get(position).getDeliveryCharge());
                        EatRepeatPref.getInstance().saveString(activity, "selected_branchName", filteredBranchList.get(position).getZone().getName());
                        EatRepeatPref.getInstance().saveString(activity, "lat", filteredBranchList.get(position).getZone().getLatitude());
                        EatRepeatPref.getInstance().saveString(activity, "lng", filteredBranchList.get(position).getZone().getLongitude());
                        EatRepeatPref.getInstance().saveString(activity, "zoneID", filteredBranchList.get(position).getZone().getId());
                        EatRepeatPref.getInstance().saveString(activity, "selected_branch_minimum_order", filteredBranchList.get(position).getMinimumOrder());
                        EatRepeatPref.getInstance().saveString(activity, "selected_branch_delivery_time", filteredBranchList.get(position).getDeliveryTime());
                        // Runs only when all seven values were saved; if any getter throws, the
                        // screen stays open.
                        switchToDashboard();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    private void switchToDashboard() {
        try {
            // Goes back to the previous screen instead of opening a new one.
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
        return  filteredBranchList.size();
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

    private static class BranchFilter extends Filter {

        private final SelectDeliveryRecyclerAdapter adapter;

        private final List<DeliveryArray> originalList;
        private final List<DeliveryArray> filteredList;

        private BranchFilter(SelectDeliveryRecyclerAdapter adapter, List<DeliveryArray> originalList) {
            super();
            this.adapter = adapter;
            // Snapshot taken when the filter is created, so filtering on a long query never loses
            // zones.
            this.originalList = new LinkedList<>( originalList );
            this.filteredList = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The same list is cleared and reused on every run; each run publishes a copy of it.
            filteredList.clear();
            final FilterResults results = new FilterResults();
            // A null constraint throws here; an empty one restores the full list.
            if ( constraint.length() == 0 ) {
                filteredList.addAll( originalList );
            } else {
                // The query is trimmed, but zone names are matched untrimmed, so "  pune " finds
                // "Pune East".
                final String filterPattern = constraint.toString().toLowerCase().trim();
                for ( final DeliveryArray user : originalList ) {
                    if ( user.getZone().getName().toLowerCase().contains( filterPattern) ) {
                        filteredList.add( user );
                    }
                }
            }
            results.values = new ArrayList<>(filteredList);
            results.count = filteredList.size();
            return results;
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            adapter.filteredBranchList.clear();
            // The cast works because the published copy is always an ArrayList.
            adapter.filteredBranchList.addAll((ArrayList<DeliveryArray>) results.values);
            adapter.notifyDataSetChanged();
        }
    }

}
