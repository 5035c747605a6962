/*
 * Builds one row per option group, each row holding a nested list whose adapter is chosen per
 * group at bind time, and keeps the host's price display in step with the choices. Every child
 * adapter is registered with the one shared observer, so a whole-set change notice from any group
 * reaches showPrice. Ticks live in the option objects rather than in any adapter. That is why a
 * child adapter built fresh on each bind still shows the current state, and why toggle ends with
 * notifyDataSetChanged: that one call both redraws the boxes and triggers the price refresh.
 */
package io.app.utsav.presentation.ui.adapters;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.domain.models.CustomisationArray;
import io.app.utsav.domain.models.CustomisationItemArray;
import io.app.utsav.presentation.ui.activities.CustomizationActivity;

import java.util.ArrayList;

/**
 * Lists the option groups of a dish. A group with isCheckBox "1" shows its options as check boxes,
 * at most maxSelect of them ticked (no limit when maxSelect is not a positive number); any other
 * group is a single choice through CustomizeDishSingleChoiceRecyclerAdapter. Choices are written
 * straight into the option objects, and a CustomizationActivity host is told to show the new
 * price. The two ints are the dish's position and section in the menu list.
 */
public class CustomizationWithMoreChoiceRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mActivity;
    private ArrayList<CustomisationArray> mGroups;
    /**
     * Only onChanged is overridden, so only whole-set notices such as notifyDataSetChanged refresh
     * the price; item-range notices fall to the base class's empty methods.
     */
    private RecyclerView.AdapterDataObserver mChoiceObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Under other activity types the choices still work; only the price refresh is
            // skipped.
            if (mActivity instanceof CustomizationActivity) {
                ((CustomizationActivity) mActivity).showPrice();
            }
        }
    };

    public CustomizationWithMoreChoiceRecyclerAdapter(Activity activity, ArrayList<CustomisationArray> groups,
                                                      int position, int section) {
        mActivity = activity;
        mGroups = groups;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_customization_group, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupViewHolder groupHolder = (GroupViewHolder) holder;
        CustomisationArray group = mGroups.get(position);
        groupHolder.textView_group_title.setText(group.getTitle());
        // Exact match on "1": a null, "0" or any other flag value gives the single-choice adapter.
        // A new child adapter is made on every bind, so a recycled row never keeps another group's
        // adapter.
        RecyclerView.Adapter adapter = "1".equals(group.getIsCheckBox()) ? new MoreChoiceAdapter(group)
                : new CustomizeDishSingleChoiceRecyclerAdapter(mActivity, group.getItemArray(),
                group.getIsBase(), group.getAffectsBasePrice());
        adapter.registerAdapterDataObserver(mChoiceObserver);
        groupHolder.recyclerView_group_options.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // A null group list shows an empty list instead of failing.
        return mGroups != null ? mGroups.size() : 0;
    }

    private class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView textView_group_title;
        RecyclerView recyclerView_group_options;

        GroupViewHolder(View itemView) {
            super(itemView);
            textView_group_title = (TextView) itemView.findViewById(R.id.textView_group_title);
            recyclerView_group_options = (RecyclerView) itemView.findViewById(R.id.recyclerView_group_options);
            // The nested list needs its own layout manager to show any rows. Its scrolling is
            // turned off so that the outer list scrolls the group as one piece.
            recyclerView_group_options.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView_group_options.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Check-box rows of one group.
     */
    private class MoreChoiceAdapter extends RecyclerView.Adapter<OptionViewHolder> {
        private CustomisationArray mGroup;
        private int mMaxSelect;

        MoreChoiceAdapter(CustomisationArray group) {
            mGroup = group;
            try {
                // A missing or non-numeric maxSelect throws and falls back to 0; toggle treats 0
                // and any negative value as no limit.
                mMaxSelect = Integer.parseInt(group.getMaxSelect());
            } catch (Exception e) {
                mMaxSelect = 0;
            }
        }

        @Override
        public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OptionViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_customization_more_choice, parent, false));
        }

        @Override
        public void onBindViewHolder(OptionViewHolder holder, final int position) {
            CustomisationItemArray option = mGroup.getItemArray().get(position);
            holder.checkBox_customize_dish.setText(option.getTitle());
            holder.checkBox_customize_dish.setChecked(option.isChecked());
            String price = option.getPrice();
            // The price is hidden for null, empty, "0" and "0.0" by exact string match; any other
            // text, such as "25", is shown.
            if (price != null && price.length() > 0 && !price.equals("0") && !price.equals("0.0")) {
                // When the group affects the base price, the figure is shown as it is. Otherwise
                // it gets a leading "+" as an add-on: "+", then the currency, then "25".
                holder.textView_customize_dish_price.setText(("1".equals(mGroup.getAffectsBasePrice()) ? "" : "+")
                        + Utility.getCurrency(mActivity) + price);
                holder.textView_customize_dish_price.setVisibility(View.VISIBLE);
            } else {
                holder.textView_customize_dish_price.setVisibility(View.GONE);
            }
            // The position is captured at bind time. This holds because every toggle calls
            // notifyDataSetChanged, which rebinds all rows with their current positions.
            holder.checkBox_customize_dish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggle(position);
                }
            });
        }

        private void toggle(int position) {
            CustomisationItemArray option = mGroup.getItemArray().get(position);
            // Ticks are counted across the whole group on each tap. Example: with maxSelect 2 and
            // two options ticked, tapping a third, unticked option shows the toast and changes
            // nothing, while tapping a ticked one always unticks it.
            int checked = 0;
            for (CustomisationItemArray item : mGroup.getItemArray()) {
                checked += item.isChecked() ? 1 : 0;
            }
            if (!option.isChecked() && mMaxSelect > 0 && checked >= mMaxSelect) {
                Toast.makeText(mActivity, mActivity.getString(R.string.max_select_error, mMaxSelect),
                        Toast.LENGTH_SHORT).show();
            } else {
                option.setChecked(!option.isChecked());
                // The string flag is kept in step with the boolean: "1" when ticked, "0" when not.
                option.setIsSelected(option.isChecked() ? "1" : "0");
            }
            // Also puts the check box back when the tick was refused.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A group with a null option list shows no rows.
            return mGroup.getItemArray() != null ? mGroup.getItemArray().size() : 0;
        }
    }

    private static class OptionViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox_customize_dish;
        TextView textView_customize_dish_price;

        OptionViewHolder(View itemView) {
            super(itemView);
            checkBox_customize_dish = (CheckBox) itemView.findViewById(R.id.checkBox_customize_dish);
            textView_customize_dish_price = (TextView) itemView.findViewById(R.id.textView_customize_dish_price);
        }
    }
}
