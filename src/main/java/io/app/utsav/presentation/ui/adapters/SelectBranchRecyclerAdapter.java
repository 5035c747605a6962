/*
 * Lists restaurant branches, narrowed by a case-insensitive substring match on their location.
 * Tapping a branch writes its details into preferences and clears the saved address selection. It
 * then asks the presenter to delete the stored menu data, passing this adapter as the listener.
 * When that completes, onMenuDataDelete either returns a result to the calling activity or opens
 * the dashboard, and finishes the current screen in both cases. The full list and the displayed
 * list are kept separately, and the filter rewrites only the displayed one.
 */
package io.app.utsav.presentation.ui.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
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
import io.app.utsav.domain.models.BranchArray;
import io.app.utsav.presentation.presenters.BranchPresenter;
import io.app.utsav.presentation.ui.activities.RestaurantDashboardActivity;
import io.app.utsav.presentation.ui.activities.base.BaseActivity;
import io.app.utsav.presentation.utils.Constant;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SelectBranchRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable, BranchPresenter.MenuDataDeleteListener {
    /**
     * This is the full, unfiltered list. The saved branchPosition is an index into this list, not
     * into the displayed rows.
     */
    ArrayList<BranchArray> branchArrayArrayList;
    Activity activity;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * These are the rows on screen. The field is final and is refilled in place by publishResults
     * and setBranchData; getItemCount and binding read it.
     */
    private final List<BranchArray> filteredBranchList;
    private BranchFilter branchFilter;
    ProgressDialog progressDialog;
    private final BranchPresenter mBranchPresenter;

    public SelectBranchRecyclerAdapter(Activity activity, ArrayList<BranchArray> branchArrayArrayList, BranchPresenter branchPresenter) {
        this.activity = activity;
        this.branchArrayArrayList = branchArrayArrayList;
        filteredBranchList = new ArrayList<>();
        this.mBranchPresenter = branchPresenter;
        try {
            // If the list is null, addAll throws, the exception is caught, and the adapter starts
            // with no rows.
            filteredBranchList.addAll(this.branchArrayArrayList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Filter getFilter() {
        // The filter snapshots the list given at that moment; setBranchData drops it, so the next
        // call builds one over the new list.
        if (branchFilter == null) {
            branchFilter = new BranchFilter(this, branchArrayArrayList);
        }
        return branchFilter;
    }

    @Override
    public void onMenuDataDelete(boolean result) {
        // getCallingActivity is non-null only when this screen was started for a result. In that
        // case the result is OK with ACTION_BRANCH_CHANGED; otherwise the dashboard is started
        // with BaseActivity's grid list, so the activity must be a BaseActivity.
        if (activity.getCallingActivity() != null) {
            Intent intent = new Intent(Constant.ACTION_BRANCH_CHANGED);
            activity.setResult(Activity.RESULT_OK, intent);
        } else {
            Intent in = new Intent();
            in.putExtra(activity.getString(R.string.constant_grid_list), ((BaseActivity) activity).gridArrayList);
            in.setClass(activity, RestaurantDashboardActivity.class);
            activity.startActivity(in);
        }
        // Runs on both paths, so the branch screen always closes after menu data is deleted.
        activity.finish();
    }

    private static class BranchFilter extends Filter {
        private final SelectBranchRecyclerAdapter adapter;
        private final List<BranchArray> originalList;
        private final List<BranchArray> filteredList;

        private BranchFilter(SelectBranchRecyclerAdapter adapter, List<BranchArray> originalList) {
            super();
            this.adapter = adapter;
            // The filter works on its own copy, so later changes to the adapter's list do not
            // reach it.
            this.originalList = new LinkedList<BranchArray>(originalList);
            this.filteredList = new ArrayList<BranchArray>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            filteredList.clear();
            final FilterResults results = new FilterResults();
            // An empty query restores the full list. The length check runs before trimming, so a
            // query of only spaces becomes the pattern "", which contains() matches for every
            // branch.
            if (constraint.length() == 0) {
                filteredList.addAll(originalList);
            } else {
                // For example, the query " Park " becomes "park" and matches a location "Central
                // Park".
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (final BranchArray branch : originalList) {
                    if (branch.getLocation().toLowerCase().contains(filterPattern)) {
                        filteredList.add(branch);
                    }
                }
            }
            // A copy is published, so the next pass can refill filteredList meanwhile.
            results.values = new ArrayList<BranchArray>(filteredList);
            results.count = filteredList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The Filter base class calls this on the UI thread. The displayed rows are replaced
            // in place and then redrawn.
            adapter.filteredBranchList.clear();
            adapter.filteredBranchList.addAll((ArrayList<BranchArray>) results.values);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Replaces the full list and shows all of it. Any query typed earlier is not applied again
     * until the filter runs.
     */
    public void setBranchData(ArrayList<BranchArray> branchArrayList) {
        branchArrayArrayList = branchArrayList;
        branchFilter = null;
        // The rebind runs on a later layout pass, after the refill below, so the new rows are the
        // ones drawn.
        notifyDataSetChanged();
        try {
            filteredBranchList.clear();
            filteredBranchList.addAll(branchArrayArrayList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GenericViewHolder holder = null;
        View v = null;
        // getItemViewType always returns TYPE_ITEM, so every row inflates the branch layout.
        if (viewType == TYPE_ITEM) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_branch_selection, parent, false);
            holder = new GenericViewHolder(v);
        }
        return holder;
    }

    private BranchArray getItem(int position) {
        return filteredBranchList.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GenericViewHolder) {
            try {
                GenericViewHolder holderGeneric = (GenericViewHolder) holder;
                BranchArray branchArray = filteredBranchList.get(position);
                holderGeneric.textView_branch_name.setText(branchArray.getLocation());
                // The bound position indexes filteredBranchList, which matches what the row shows.
                holderGeneric.linear_layout_branch_selection.setOnClickListener(new SelectBranchRecyclerAdapter.ClickHandler(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets the address state and starts the menu-data deletion. Navigation is left to
     * onMenuDataDelete, which the presenter calls with this adapter.
     */
    private void switchToDashboard(){
        try{
            // Empty strings clear the address chosen under the previous branch.
            EatRepeatPref.getInstance().saveString(activity, "selected_address_id", "");
            EatRepeatPref.getInstance().saveString(activity, "addressIdOfUser", "");
            EatRepeatPref.getInstance().saveString(activity, "selected_address_name", "");

            clearLastMenuData();

            EatRepeatPref.getInstance().saveString(activity, "isLoggedInApp", "1");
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
        return filteredBranchList.size();
    }

    private void clearLastMenuData() {
        mBranchPresenter.deleteMenuData(this);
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
     * Stores the row position from bind time and saves the tapped branch as the current one.
     */
    private class ClickHandler implements View.OnClickListener {
        int position;

        public ClickHandler(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.linear_layout_branch_selection:
                    try{
                        // Flags that the home screen data must be reloaded for the new branch.
                        EatRepeatPref.getInstance().saveInt(activity, "isUpdateHomeData", 1);
                        // The tapped row is looked up in the full list with indexOf. For example,
                        // the 2nd filtered row, which is 5th overall, stores 4; indexOf returns -1
                        // when there is no match.
                        EatRepeatPref.getInstance().saveInt(activity, "branchPosition", branchArrayArrayList.indexOf(filteredBranchList.get(position)));
                        EatRepeatPref.getInstance().saveString(activity, "deliveryKM", filteredBranchList.get(position).getDeliveryKM());
                        EatRepeatPref.getInstance().saveString(activity, "currency", filteredBranchList.get(position).getCurrency());
                        EatRepeatPref.getInstance().saveString(activity, "deliveryCharge", filteredBranchList.get(position).getDeliveryCharge());
                        EatRepeatPref.getInstance().saveString(activity, "location", filteredBranchList.get(position).getLocation());
                        EatRepeatPref.getInstance().saveString(activity, "branchID", filteredBranchList.get(position).getId());
                        // The location is saved under both the location and branchName keys.
                        EatRepeatPref.getInstance().saveString(activity, "branchName", filteredBranchList.get(position).getLocation());
                        EatRepeatPref.getInstance().saveString(activity, "phoneNumberOfBranch", filteredBranchList.get(position).getPhoneNumber());
                        EatRepeatPref.getInstance().saveString(activity, "tagText", filteredBranchList.get(position).getTag());
                        EatRepeatPref.getInstance().saveString(activity, "tagColor", filteredBranchList.get(position).getTagColor());
                        EatRepeatPref.getInstance().saveString(activity, "tagLine", filteredBranchList.get(position).getTagLine());

                        try{
                            // The minimum order is saved only when the first delivery entry exists
                            // and holds a non-empty value. Otherwise the key is left alone and
                            // keeps the previous branch's value.
                            if(filteredBranchList.get(position) != null && filteredBranchList.get(position).getDeliveryArray() != null && filteredBranchList.get(position).getDeliveryArray().size() > 0 && filteredBranchList.get(position).getDeliveryArray().get(0) != null && filteredBranchList.get(position).getDeliveryArray().get(0).getMinimumOrder() != null && filteredBranchList.get(position).getDeliveryArray().get(0).getMinimumOrder().length() > 0){
                                EatRepeatPref.getInstance().saveString(activity, "selected_branch_minimum_order", filteredBranchList.get(position).getDeliveryArray().get(0).getMinimumOrder());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // Runs after all branch keys are written, so the deletion and navigation
                        // that follow see the new branch.
                        switchToDashboard();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
}
