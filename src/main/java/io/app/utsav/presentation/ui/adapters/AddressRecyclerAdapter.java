/*
 * Binds the saved addresses into rows that show the tag, the address and a radio button. The
 * button's state comes from each UserAddress's checked flag. Tapping a row runs selectAddress,
 * which clears every flag, checks the tapped address, saves its id and text to preferences and
 * redraws the list. The check state lives in the shared list's objects, so the caller sees the
 * selection in its own list.
 */
package io.app.utsav.presentation.ui.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import io.app.utsav.R;
import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.domain.models.UserAddress;

import java.util.ArrayList;

/**
 * Lists the user's saved addresses (tag and address) with their check state; tapping one checks
 * only that address and stores it as the selected delivery address.
 */
public class AddressRecyclerAdapter extends RecyclerView.Adapter<AddressRecyclerAdapter.AddressViewHolder> {
    Activity activity;
    /**
     * The list is kept by reference, so selectAddress changes the caller's UserAddress objects
     * directly.
     */
    ArrayList<UserAddress> userAddressArrayList;

    public AddressRecyclerAdapter(Activity activity, ArrayList<UserAddress> userAddressArrayList) {
        this.activity = activity;
        this.userAddressArrayList = userAddressArrayList;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_address, parent, false);
        return new AddressViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, final int position) {
        UserAddress userAddress = userAddressArrayList.get(position);
        holder.textView_address_tag.setText(userAddress.getTag());
        holder.textView_address.setText(userAddress.getAddress());
        // The radio state is taken from the model on every bind, so recycled rows never keep a
        // stale check.
        holder.radioButton_address.setChecked(userAddress.isChecked());
        // The whole row is the tap target. Each bind sets a new listener that replaces the
        // previous one.
        holder.linear_layout_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAddress(position);
            }
        });
    }

    /**
     * Checks the address at position, unchecks the others, and saves its id and text as the
     * selected address read by AddAddressActivity and CartActivity.
     */
    private void selectAddress(int position) {
        // All flags are cleared first so exactly one address ends up checked. For example, with
        // three addresses and the first checked, tapping the third leaves only the third checked.
        for (UserAddress address : userAddressArrayList) {
            address.setChecked(false);
        }
        UserAddress selected = userAddressArrayList.get(position);
        selected.setChecked(true);
        // The selection is saved at once on tap, with no confirm step, and overwrites any earlier
        // saved address.
        EatRepeatPref.getInstance().saveString(activity, "selected_address_id", selected.getId());
        EatRepeatPref.getInstance().saveString(activity, "selected_address_name", selected.getAddress());
        // A full refresh redraws both the old and the new checked rows.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return userAddressArrayList.size();
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linear_layout_address;
        RadioButton radioButton_address;
        TextView textView_address_tag, textView_address;

        public AddressViewHolder(View itemView) {
            super(itemView);
            linear_layout_address = (LinearLayout) itemView.findViewById(R.id.linear_layout_address);
            radioButton_address = (RadioButton) itemView.findViewById(R.id.radioButton_address);
            textView_address_tag = (TextView) itemView.findViewById(R.id.textView_address_tag);
            textView_address = (TextView) itemView.findViewById(R.id.textView_address);
        }
    }
}
