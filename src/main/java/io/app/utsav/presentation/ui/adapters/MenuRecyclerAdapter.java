/*
 * Shows a list of menu items in a RecyclerView, one row per item, and lets the user change each
 * item's quantity from the row itself. onBindViewHolder reads each MenuItemDictionary to fill the
 * row and set its colours and visibility, then attaches a ClickHandler to each control that holds
 * the row's position. ClickHandler changes the item's quantity in both its int and string forms
 * and moves the hosting MenuActivity's isShowBottomCount counter up or down. It then calls
 * notifyDataSetChanged so every row rebinds from the changed list. The list is held by reference
 * and is also handed to MenuActivity.makeDefaultSelection, and the customise dialog gets an item's
 * selection list, so the activity, this adapter and the dialog all work on the same objects.
 */
package io.app.utsav.presentation.ui.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.domain.models.CustomisationArray;
import io.app.utsav.domain.models.CustomisationItemArray;
import io.app.utsav.domain.models.MenuItemDictionary;
import io.app.utsav.presentation.ui.activities.MenuActivity;
import io.app.utsav.presentation.utils.Alert;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Adapter for the menu screen; click handling casts the stored activity to MenuActivity, and when
 * that cast fails the exception is caught and printed and the tap has no effect.
 */
public class MenuRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * input parameters for this adapter class
     */
    ArrayList<MenuItemDictionary> menuItemDictionaryList ;
    /**
     * The activity this adapter was built for; each instance keeps its own.
     */
    Activity activity ;
    private boolean isErrorView = false;
    /**
     * The only view type this adapter ever reports; onCreateViewHolder builds a holder only for
     * this value and returns null for any other.
     */
    final int TYPE_DEFAULT = -2;
    private LayoutInflater mLayoutInflater;
    /**
     * Compared against "0" ignoring case: on an active row "0" hides the quantity controls and any
     * other value shows them, so it must be non-null by the time an active row binds.
     */
    String branchIsOpen ;

    /**
     * Stores the caller's list object itself rather than a copy, so changes the caller makes to
     * that list show up after the next notify.
     */
    public MenuRecyclerAdapter(Activity baseActivity, ArrayList<MenuItemDictionary> menuItemDictionaryList, String branchIsOpen) {
        mLayoutInflater = LayoutInflater.from(baseActivity);
        activity = baseActivity ;
        this.branchIsOpen = branchIsOpen ;
        this.menuItemDictionaryList = menuItemDictionaryList ;
    }

    /**
     * call this method when submit the data to adapter from outside
     * @param menuItemDictionaryList
     */

    public void setData(ArrayList<MenuItemDictionary> menuItemDictionaryList) {

        // Compares object identity, not contents: passing back the same list after editing it
        // triggers no notify, so the caller must notify in that case.
        if (this.menuItemDictionaryList != menuItemDictionaryList)
        {
            this.menuItemDictionaryList = menuItemDictionaryList;
            notifyDataSetChanged();
        }
    }

    /**
     * Does nothing.
     * @param index
     */

    public void setRowIndex(int index) {
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, so onCreateViewHolder always builds a
        // MenuItemViewHolder.
        return TYPE_DEFAULT;
    }

    @Override
    public int getItemCount() {

        // The list must be non-null here, since its size is read with no check.
        return menuItemDictionaryList.size();
    }


    /**
     * On creating viewholder for initializing view
     * @param parent
     * @param viewType
     * @return
     */

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null for any view type other than TYPE_DEFAULT.
        RecyclerView.ViewHolder vh = null;
        if (viewType == TYPE_DEFAULT) {
            //inflate your layout and pass it to view holder
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_menu, parent, false);
            // The row is inflated with attachToRoot false so it gets the parent's layout params
            // while the RecyclerView adds it itself.
            vh = new MenuItemViewHolder(view);
        }


        return vh;
    }

    /**
     * On binding viewholder with the menu item data and click listeners
     * @param viewHolder
     * @param listPosition
     */

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int listPosition) {

        // Any exception in binding, such as a failed cast or a bad price string, is printed, and
        // the row keeps whatever state its recycled views had.
        try {

            if (getItemViewType(listPosition) == TYPE_DEFAULT) {
                MenuItemViewHolder vHolder = (MenuItemViewHolder) viewHolder;
                // A null entry skips all text and colour setup, but the image is still hidden and
                // the listeners are still attached below.
                final MenuItemDictionary menuItemDictionary = menuItemDictionaryList.get(listPosition);

                if (menuItemDictionary != null) {
                    try {
                        if (menuItemDictionary.getIsActive() != null && menuItemDictionary.getIsActive().length() > 0
                                && menuItemDictionary.getIsActive().equalsIgnoreCase("0")) {
                            // An inactive item is greyed out and its quantity controls are hidden
                            // whatever the branch flag says.
                            vHolder.linearLayout_top_menu.setBackgroundColor(ContextCompat.getColor(activity, R.color.disabled_bg));
                            vHolder.relative_layout_qty_container.setVisibility(View.GONE);
                            vHolder.textView_food_name.setTextColor(ContextCompat.getColor(activity, R.color.text_disabled_bg));
                            vHolder.textView_order_price.setTextColor(ContextCompat.getColor(activity, R.color.text_disabled_bg));
                            vHolder.textView_customize_dish.setTextColor(ContextCompat.getColor(activity, R.color.text_disabled_bg));


                        } else {
                            // Every property the inactive branch changes is reset here, because a
                            // recycled holder may still carry the greyed colours of another row.
                            vHolder.linearLayout_top_menu.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                            vHolder.textView_food_name.setTextColor(ContextCompat.getColor(activity, R.color.fontColorPrimary));
                            vHolder.textView_order_price.setTextColor(ContextCompat.getColor(activity, R.color.fontColorPrimary));
                            vHolder.textView_customize_dish.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));

                            if (branchIsOpen.equalsIgnoreCase("0")) {
                                vHolder.relative_layout_qty_container.setVisibility(View.GONE);
                            } else {
                                vHolder.relative_layout_qty_container.setVisibility(View.VISIBLE);
                            }
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }

                    try {
                        // The customise link shows only for an item with at least one selection
                        // group; if reading the list throws, the link is hidden.
                        if (menuItemDictionary.getSelectionDictionary() != null && menuItemDictionary.getSelectionDictionary().size() > 0) {
                            vHolder.textView_customize_dish.setVisibility(View.VISIBLE);
                        } else {
                            vHolder.textView_customize_dish.setVisibility(View.GONE);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        vHolder.textView_customize_dish.setVisibility(View.GONE);

                    }

                    if (menuItemDictionary.getVegStatus() != null) {
                        // Any value other than "Veg" (ignoring case) gets the non-veg icon; for
                        // example "veg" shows veg, while "Non-Veg" and "" show non-veg.
                        if (menuItemDictionary.getVegStatus().equalsIgnoreCase("Veg")) {
                            vHolder.imageView_food_type.setImageResource(R.drawable.veg);
                        } else {
                            vHolder.imageView_food_type.setImageResource(R.drawable.non_veg);
                        }
                        vHolder.imageView_food_type.setVisibility(View.VISIBLE);

                    } else {
                        vHolder.imageView_food_type.setVisibility(View.GONE);

                    }

                    if (menuItemDictionary.getName() != null && menuItemDictionary.getName().length() > 0) {

                        String menuName;

                        try {
                            if (menuItemDictionary.getIsActive() != null && menuItemDictionary.getIsActive().length() > 0
                                    && menuItemDictionary.getIsActive().equalsIgnoreCase("0")) {

                                // The string resource is appended directly to the name, with no
                                // separator added here.
                                menuName = menuItemDictionary.getName() + activity.getString(R.string.dish_not_available);
                            } else {
                                menuName = menuItemDictionary.getName();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            menuName = menuItemDictionary.getName();
                        }
                        vHolder.textView_food_name.setText(menuName);
                        vHolder.textView_food_name.setVisibility(View.VISIBLE);

                    } else {
                        vHolder.textView_food_name.setVisibility(View.GONE);

                    }
                    if (menuItemDictionary.getDescription() != null && menuItemDictionary.getDescription().length() > 0) {
                        vHolder.textView_food_description.setText(menuItemDictionary.getDescription());
                        vHolder.textView_food_description.setVisibility(View.VISIBLE);

                    } else {
                        vHolder.textView_food_description.setVisibility(View.GONE);

                    }
                    if (menuItemDictionary.getBasePrice() != null && menuItemDictionary.getBasePrice().length() > 0) {
                        // "#.##" prints up to two decimals and drops trailing zeros.
                        DecimalFormat df = new DecimalFormat("#.##");

                        // The shown price is the parsed base price plus the item's customisation
                        // amount: base "120.5" with cust 30.0 shows 150.5, and base "99" with cust
                        // 0 shows 99. A non-numeric base price throws, and the outer catch skips
                        // the rest of the bind, listeners included.
                        String spanString = Utility.getCurrency(activity)+df.format(Double.parseDouble(menuItemDictionary.getBasePrice()) + menuItemDictionary.getCust());
                        vHolder.textView_order_price.setText(spanString);
                        vHolder.textView_order_price.setVisibility(View.VISIBLE);

                    } else {
                        vHolder.textView_order_price.setVisibility(View.GONE);

                    }

                    // With no quantity, the qty label shows the add text in the accent colour on a
                    // white background, and the add and minus buttons are hidden until the first
                    // tap on the container.
                    if (menuItemDictionary.getQty() ==0) {
                        vHolder.imageView_add.setVisibility(View.GONE);
                        vHolder.textView_order_qty.setVisibility(View.GONE);
                        vHolder.imageView_minus.setVisibility(View.GONE);
                        vHolder.textView_number_qty.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                        vHolder.textView_number_qty.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
                        vHolder.textView_number_qty.setText(activity.getString(R.string.qty_add));

                    } else {
                        // A nonzero quantity shows both labels and both buttons; for qty 3 the
                        // number label reads "3", the order label reads "X 3", and the number
                        // label's colours are swapped to white on accent.
                        vHolder.textView_order_qty.setVisibility(View.VISIBLE);
                        vHolder.imageView_add.setVisibility(View.VISIBLE);
                        vHolder.imageView_minus.setVisibility(View.VISIBLE);
                        vHolder.textView_number_qty.setText(String.valueOf(menuItemDictionary.getQty()));

                        String spanString = "X "+String.valueOf(menuItemDictionary.getQty());
                        vHolder.textView_order_qty.setText(spanString);
                        vHolder.textView_number_qty.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
                        vHolder.textView_number_qty.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    }
                }
                // The food image is hidden on every row that gets this far, whatever the item
                // holds.
                vHolder.imageView_food_image.setVisibility(View.GONE);

                // New handlers are made on each bind with the position the row has now; every
                // quantity change calls notifyDataSetChanged, so rows rebind and handlers are
                // replaced with current positions.
                vHolder.imageView_minus.setOnClickListener(new ClickHandler(listPosition));
                vHolder.relative_layout_qty_container.setOnClickListener(new ClickHandler(listPosition));
                vHolder.imageView_add.setOnClickListener(new ClickHandler(listPosition));
                vHolder.textView_customize_dish.setOnClickListener(new ClickHandler(listPosition));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * This is view holder class for normal view,
     * RecyclerView.ViewHolder
     */


    public static class MenuItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder so binding does not repeat findViewById for each
         * row.
         */
        RelativeLayout relative_layout_qty_container;
        ImageView imageView_food_image, imageView_food_type, imageView_minus, imageView_add;
        LinearLayout linearLayout_menu_details;

        TextView textView_order_qty, textView_food_description, textView_food_name, textView_customize_dish, textView_number_qty
                , textView_order_price;
        LinearLayout linearLayout_top_menu;

        /**
         * Each id must exist in list_item_menu with the cast type; a mismatch throws inside
         * onCreateViewHolder, which has no catch.
         */
        public MenuItemViewHolder(View itemView) {
            super(itemView);

            relative_layout_qty_container = (RelativeLayout) itemView.findViewById(R.id.relative_layout_qty_container);
            imageView_food_image = (ImageView) itemView.findViewById(R.id.imageView_food_image);
            imageView_food_type = (ImageView) itemView.findViewById(R.id.imageView_food_type);
            imageView_minus = (ImageView) itemView.findViewById(R.id.imageView_minus);
            imageView_add = (ImageView) itemView.findViewById(R.id.imageView_add);

            linearLayout_menu_details = (LinearLayout) itemView.findViewById(R.id.linearLayout_menu_details);

            textView_order_qty = (TextView) itemView.findViewById(R.id.textView_order_qty);
            textView_food_description = (TextView) itemView.findViewById(R.id.textView_food_description);
            textView_food_name = (TextView) itemView.findViewById(R.id.textView_food_name);
            textView_customize_dish = (TextView) itemView.findViewById(R.id.textView_customize_dish);
            textView_number_qty = (TextView) itemView.findViewById(R.id.textView_number_qty);
            textView_order_price = (TextView) itemView.findViewById(R.id.textView_order_price);

            linearLayout_top_menu = (LinearLayout) itemView.findViewById(R.id.linearLayout_top_menu);

        }
    }

    /**
     * Hides the bottom cart layout when the cart count reaches zero
     */
    private void updateCartAmount(int incrementProductCounter, int listPosition){
        // Only a count of exactly zero matters; any other count leaves the bottom cart as it is.
        if (incrementProductCounter == 0) {
            // The cast sits in a try, so a host that is not a MenuActivity only prints the
            // exception.
            try {
                ((MenuActivity) activity).hideBottomCartLayout();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * This method is for the customizing dish popup with the item's selection options.
     * @param incrementProductCounter
     * @param listPosition
     */

    private void showCustomizeDishOptionsDialog(final int incrementProductCounter, final int listPosition){

        try {
            // The dialog opens only for an item with a non-empty selection list; otherwise nothing
            // is shown and the cart is left as it is.
            if (menuItemDictionaryList.get(listPosition).getSelectionDictionary() != null && menuItemDictionaryList.get(listPosition).getSelectionDictionary().size() > 0) {


                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

                alertDialogBuilder.setTitle(activity.getResources().getString(R.string.customize_dish));
                LayoutInflater inflater = activity.getLayoutInflater();
                // Not cancelable, so a back press or an outside tap does not close it; only the
                // two buttons do.
                alertDialogBuilder.setCancelable(false);
                View view = inflater.inflate(R.layout.dialog_layout_customize_dish, null);
                alertDialogBuilder.setView(view);

                RecyclerView recyclerView_dialog = (RecyclerView) view.findViewById(R.id.recyclerView_customize_dialog);
                // The item's selection list object itself is handed to the dialog's adapter, along
                // with two zero arguments.
                CustomizationWithMoreChoiceRecyclerAdapter customizeDishRecyclerAdapter = new CustomizationWithMoreChoiceRecyclerAdapter(activity, menuItemDictionaryList.get(listPosition).getSelectionDictionary(),0, 0);
                // Nested scrolling is turned off for the list inside the dialog.
                recyclerView_dialog.setNestedScrollingEnabled(false);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                recyclerView_dialog.setLayoutManager(linearLayoutManager);
                recyclerView_dialog.setAdapter(customizeDishRecyclerAdapter);

                // Set the action buttons
                alertDialogBuilder.setCancelable(false).setPositiveButton(activity.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Uses the counter value captured when the dialog opened, then rebinds
                        // every row so prices that include the customisation amount are redrawn.
                        updateCartAmount(incrementProductCounter, listPosition);
                        notifyDataSetChanged();


                    }
                }).setNegativeButton(activity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        // Cancel only closes the dialog; a quantity raised before it opened stays
                        // raised.
                        dialog.cancel();
                    }
                });

                // Create the AlertDialog
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * This is view holder class for error view,
     * RecyclerView.ViewHolder
     */

    public static class ErrorViewHolder extends RecyclerView.ViewHolder {

        public ErrorViewHolder(View itemView) {
            super(itemView);



        }

    }

    // CLICK class is for handling views click and gives different functions as per it
    private class ClickHandler implements View.OnClickListener{
        /**
         * The row position captured at bind time; it is used to index the shared list on each tap.
         */
        int position;
        public ClickHandler( int position){
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            try {
                // Dispatches on the id of the tapped view; each id matches one of the four
                // controls given a handler in onBindViewHolder.
                switch (v.getId()) {
                    case R.id.relative_layout_qty_container:
                        try {
                            // The container acts only at quantity 0: a tap sets qty and quantity
                            // to 1, raises the activity counter, lets the activity make default
                            // selections over the whole list, and rebinds. A container tap at a
                            // nonzero quantity changes nothing here, though the cart check after
                            // the switch still runs.
                            if (menuItemDictionaryList.get(position).getQty() == 0) {
                                int newQty = menuItemDictionaryList.get(position).getQty() + 1;
                                menuItemDictionaryList.get(position).setQty(newQty);
                                menuItemDictionaryList.get(position).setQuantity("" + newQty);
                                ((MenuActivity) activity).isShowBottomCount++;

                                ((MenuActivity) activity).makeDefaultSelection(menuItemDictionaryList);
                                notifyDataSetChanged();
                                // Since the quantity was 0, newQty is 1 here, so the customise
                                // dialog opens with the counter as it stands after the increase.
                                if (newQty == 1)
                                    showCustomizeDishOptionsDialog(((MenuActivity) activity).isShowBottomCount, position);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case R.id.imageView_minus:
                        try {
                            int newQty = menuItemDictionaryList.get(position).getQty();

                            // A zero quantity returns here, before the cart count is lowered and
                            // before the cart check after the switch, so only this call can hide
                            // the bottom cart on this path.
                            if (newQty == 0) {
                                updateCartAmount(((MenuActivity) activity).isShowBottomCount, position);
                                return ;
                            }
                            ((MenuActivity) activity).isShowBottomCount--;
                            newQty = newQty - 1;
                            menuItemDictionaryList.get(position).setQty(newQty);
                            menuItemDictionaryList.get(position).setQuantity("" + newQty);
                            // At zero the customisation amount is cleared so the price falls back
                            // to the base price; for example qty 1 with cust 25.0 becomes qty 0,
                            // cust 0.0, and every option is unticked in both its string and
                            // boolean forms.
                            if (newQty == 0) {
                                menuItemDictionaryList.get(position).setCust(0.0);
                                // An item with no selection list has no options to untick.
                                if (menuItemDictionaryList.get(position).getSelectionDictionary() != null)
                                for (int i = 0; i < menuItemDictionaryList.get(position).getSelectionDictionary().size(); i++) {
                                    CustomisationArray customisationArray = menuItemDictionaryList.get(position).getSelectionDictionary().get(i);
                                    if (customisationArray.getItemArray() != null) {
                                        for (int j = 0; j < customisationArray.getItemArray().size(); j++) {
                                            CustomisationItemArray menuSelection = customisationArray.getItemArray().get(j);
                                            menuSelection.setIsSelected("0");
                                            menuSelection.setChecked(false);
                                        }

                                    }
                                }
                            }
                            notifyDataSetChanged();

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case R.id.imageView_add:
                        try {
                            // There is no upper limit; each tap adds one to the item and one to
                            // the activity counter.
                            int newQty = menuItemDictionaryList.get(position).getQty() + 1;
                            menuItemDictionaryList.get(position).setQty(newQty);
                            menuItemDictionaryList.get(position).setQuantity("" + newQty);
                            ((MenuActivity) activity).isShowBottomCount++;
                            notifyDataSetChanged();

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case R.id.textView_customize_dish:

                        // Customising needs a nonzero quantity; at zero an alert with the error
                        // string is shown and no dialog opens.
                        if (menuItemDictionaryList.get(position).getQty() != 0) {
                            showCustomizeDishOptionsDialog(((MenuActivity) activity).isShowBottomCount, position);
                        } else {
                            Alert.alert(activity, "Alert", activity.getString(R.string.customize_dish_error),
                                    "", "Ok", null, null);
                        }
                        break;
                }
                // Runs after every tap that does not return early; for example a minus tap that
                // takes the counter from 1 to 0 hides the bottom cart.
                updateCartAmount(((MenuActivity) activity).isShowBottomCount, position);

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
