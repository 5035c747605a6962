/*
 * Shows a food menu as a sectioned RecyclerView list: one header row per SectionArray, then one
 * row per MenuItemDictionary with availability styling, veg marker, price, discount and quantity
 * controls. Taps on a row go to ClickHandler, which changes the item's count and reports it to the
 * cart holder taken from the presenter. For customisable items it opens CustomizationActivity
 * instead, first fetching options through MenuPresenter behind a progress dialog that the
 * callbacks dismiss. Search swaps the shown sections for one "Search Results" section drawn from
 * allItemsArray, a flat list of every item that loadAllItems keeps in step with the section list.
 */
package io.app.utsav.presentation.ui.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import io.app.utsav.ERApp;
import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.data.network.utils.RetrofitRequest;
import io.app.utsav.domain.models.Customisations;
import io.app.utsav.domain.models.MenuItemDictionary;
import io.app.utsav.domain.models.SectionArray;
import io.app.utsav.presentation.presenters.MenuPresenter;
import io.app.utsav.presentation.ui.activities.CustomizationActivity;
import io.app.utsav.presentation.ui.activities.MenuActivity;
import io.app.utsav.presentation.utils.Constant;
import io.app.utsav.presentation.utils.FontFacade;
import io.app.utsav.presentation.utils.NetworkUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

import org.solovyev.android.views.llm.LinearLayoutManager;

public class MenuSectionRecyclerAdapter extends SectionedRecyclerViewAdapter<RecyclerView.ViewHolder>
        implements MenuPresenter.CustomizationsListener {

    /**
     * The sections on screen, held by the reference passed in rather than copied; SearchFilterData
     * clears and refills this same list, so any other holder of it sees the search results too.
     */
    ArrayList<SectionArray> sectionArrayArrayList;
    /**
     * Created anew for each customisation fetch in getCustomisationList and dismissed by both
     * presenter callbacks; it stays null until the first fetch.
     */
    ProgressDialog progressDialog;
    private boolean isErrorView = false;
    /**
     * The activity this adapter was built for; each instance keeps its own.
     */
    Activity activity;
    /**
     * Store open flag as a string: "0" (any case) hides the quantity controls on every active row;
     * any other value shows them.
     */
    public String branchIsOpen;
    /**
     * Taken from the presenter once in the constructor; add and remove taps report each change to
     * it.
     */
    MenuSingleLayoutAdapter.CartDataHolder mCartHolder;
    /**
     * onCreateViewHolder builds a section header for this viewType and an item row for any other;
     * onBindHeaderViewHolder casts to SectionViewHolder, so headers must arrive with this value.
     */
    final int TYPE_DEFAULT = -2;
    /**
     * Every item of the full menu in section order, built by loadAllItems; SearchFilterData
     * filters this list, not the shown sections, so each search starts from the whole menu rather
     * than from the previous results.
     */
    private ArrayList<MenuItemDictionary> allItemsArray;
    /**
     * The "Search Results" section of the latest search; while it is shown, allItemsArray is kept.
     */
    private SectionArray mSearchSection;
    private LayoutInflater mLayoutInflater;
    int size=0;
    /**
     * Put directly in front of every price, with no space added.
     */
    String currency;
    /**
     * Keeps at most two decimals and drops trailing zeros: a base price of "120.50" shows as
     * 120.5, "80" as 80, and "99.999" rounds to 100.
     */
    DecimalFormat decimalFormat;
    /**
     * Only passed on to the customisation screen as an extra.
     */
    int menuArrayPosition;
    private MenuPresenter mPresenter;

    /**
     * loadAllItems must run after the section list is stored, since it flattens that field; the
     * presenter must be set before its cart holder is read on the last line.
     */
    public MenuSectionRecyclerAdapter(Activity activity, ArrayList<SectionArray> sectionArrayArrayList,
                                      String isStoreAvailableForOrder, int menuArrayPosition
            , MenuPresenter presenter) {

        this.mLayoutInflater = android.view.LayoutInflater.from(activity);
        this.activity = activity;
        this.branchIsOpen = isStoreAvailableForOrder;
        this.sectionArrayArrayList = sectionArrayArrayList;
        loadAllItems();
        this.menuArrayPosition = menuArrayPosition;
        decimalFormat = new DecimalFormat("#.##");
        currency = Utility.getCurrency(activity);
        mPresenter = presenter;
        mCartHolder = mPresenter.getCartHolder();
    }


    /*********** REST Methods ************/

    @Override
    public void onCustomizationsFetched(Customisations response, int section, int position) {
        // Only a non-empty customisation list opens the customisation screen; an empty or missing
        // one just closes the dialog, leaving the item's count unchanged.
        if (response.getData().getCustomisationDictionary() != null &&
                response.getData().getCustomisationDictionary().getCustomisationArray() != null &&
                response.getData().getCustomisationDictionary().getCustomisationArray().size() > 0) {

            // The options are stored on the item, so later add taps on it find a non-empty
            // selection list and open the screen without another fetch.
            MenuItemDictionary itemDictionary = sectionArrayArrayList.get(section).getItemArray().get(position);
            itemDictionary.setSelectionDictionary(response.getData().getCustomisationDictionary().getCustomisationArray());
            try {
                //Make default selection
                ((MenuActivity) activity)
                        .makeDefaultSelection(sectionArrayArrayList.get(section).getItemArray());
                // makeDefaultSelection works on this section's items, so the flat list
                // that search reads is rebuilt from the sections afterwards (unless they are the
                // search results).
                loadAllItems();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // showCustomizeDishOptionsDialog checks again that the selection list is non-empty,
            // which holds here because it was just set from the non-empty response.
            showCustomizeDishOptionsDialog(itemDictionary, position, section);
        }
        // Dismissed on both paths, after the customisation screen is launched when there are
        // options.
        progressDialog.dismiss();
    }

    @Override
    public void onCustomizationsFailed(Exception e) {
        // A failed fetch only closes the dialog and logs; no message is shown and the item's count
        // stays as it was.
        progressDialog.dismiss();
        e.printStackTrace();
    }


    /**
     * Replacing the list is the way back from search results to a full menu: loadAllItems rebuilds
     * the flat list from the new sections, unless the new list still holds the search section.
     */
    public void setSectionList(ArrayList<SectionArray> sectionArrayArrayList) {
        this.sectionArrayArrayList = sectionArrayArrayList;
        loadAllItems();
        notifyDataSetChanged();
    }


    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {

        View v;
        RecyclerView.ViewHolder vh;
        // Fonts are applied once per created view, not on bind, since a recycled view keeps the
        // typefaces set here.
        if (viewType == TYPE_DEFAULT) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_menu_with_section, parent, false);
            ERApp.overrideFonts(activity, v);
            vh = new SectionViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_menu, parent, false);

            MenuItemViewHolder vHolder =
                    new MenuItemViewHolder(v);
            vh = vHolder;
            ERApp.overrideFonts(activity, v);
            // Name, price and count are made bold after the app-wide font override has been
            // applied to the row.
            FontFacade.getInstance(activity).applyTypefaceBold(vHolder.textView_food_name);
            FontFacade.getInstance(activity).applyTypefaceBold(vHolder.textView_order_price);
            FontFacade.getInstance(activity).applyTypefaceBold(vHolder.textView_number_qty);
        }
        return vh;
    }

    @Override
    public int getSectionCount() {
        // The library lays out rows from these two counts: one header per SectionArray, followed
        // by that section's item count of rows.
        return sectionArrayArrayList.size();
    }

    @Override
    public int getItemCount(int section) {
        return sectionArrayArrayList.get(section).getItemArray().size();
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        String sectionName = sectionArrayArrayList.get(section).getSectionTitle();
        SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        sectionViewHolder.sectionTitle.setText(sectionName);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int section, final int position, final int absolutePosition) {

        MenuItemViewHolder itemHolder = (MenuItemViewHolder) holder;
        // During search this is the same object held in allItemsArray and the full menu, so counts
        // changed in the search results are still there when the full menu is shown again.
        final MenuItemDictionary menuItemArray = sectionArrayArrayList.get(section).getItemArray().get(position);

        if (menuItemArray != null) {

            try {
                // isActive "0" (any case) marks the item unavailable: grey background and text,
                // quantity controls hidden whatever branchIsOpen says. Any other value, including
                // null or empty, resets the normal colours, which a recycled row needs after it
                // showed an unavailable item.
                if (menuItemArray.getIsActive() != null && menuItemArray.getIsActive().length() > 0 && menuItemArray.getIsActive().equalsIgnoreCase("0")) {
                    itemHolder.linearLayout_top_menu.setBackgroundColor(ContextCompat.getColor(activity, R.color.disabled_bg));
                    itemHolder.relative_layout_qty_container.setVisibility(View.GONE);
                    itemHolder.textView_food_name.setTextColor(ContextCompat.getColor(activity, R.color.text_disabled_bg));
                    itemHolder.textView_order_price.setTextColor(ContextCompat.getColor(activity, R.color.text_disabled_bg));
                    itemHolder.textView_customize_dish.setTextColor(ContextCompat.getColor(activity, R.color.text_disabled_bg));
                } else {
                    itemHolder.linearLayout_top_menu.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                    itemHolder.textView_food_name.setTextColor(ContextCompat.getColor(activity, R.color.fontColorPrimary));
                    itemHolder.textView_order_price.setTextColor(ContextCompat.getColor(activity, R.color.fontColorPrimary));
                    itemHolder.textView_customize_dish.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));

                    if (branchIsOpen.equalsIgnoreCase("0")) {
                        itemHolder.relative_layout_qty_container.setVisibility(View.GONE);
                    } else {
                        itemHolder.relative_layout_qty_container.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                try {
                    // Only isCustomise "1" shows the customise label; null or any other value
                    // hides it.
                    if (menuItemArray.getIsCustomise() != null && menuItemArray.getIsCustomise().equalsIgnoreCase("1")) {
                        itemHolder.textView_customize_dish.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.textView_customize_dish.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    itemHolder.textView_customize_dish.setVisibility(View.GONE);
                }

                // A null vegStatus hides the marker; "Veg" in any case gets the veg icon and any
                // other non-null value the non-veg icon.
                if (menuItemArray.getVegStatus() != null) {
                    if (menuItemArray.getVegStatus().equalsIgnoreCase("Veg")) {
                        itemHolder.imageView_food_type.setImageResource(R.drawable.veg);
                    } else {
                        itemHolder.imageView_food_type.setImageResource(R.drawable.non_veg);
                    }
                    itemHolder.imageView_food_type.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.imageView_food_type.setVisibility(View.GONE);
                }

                if (menuItemArray.getName() != null && menuItemArray.getName().length() > 0) {
                    String name;
                    try {
                        name = menuItemArray.getName();
                    } catch (Exception e) {
                        e.printStackTrace();
                        name = menuItemArray.getName();
                    }
                    itemHolder.textView_food_name.setText(name);
                    itemHolder.textView_food_name.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.textView_food_name.setVisibility(View.GONE);
                }

                if (menuItemArray.getDescription() != null && menuItemArray.getDescription().length() > 0) {
                    itemHolder.textView_food_description.setText(menuItemArray.getDescription());
                    itemHolder.textView_food_description.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.textView_food_description.setVisibility(View.GONE);
                }

                if (menuItemArray.getBasePrice() != null && menuItemArray.getBasePrice().length() > 0) {
                    // The base price is parsed as a double and reformatted, e.g. "149.50" shows as
                    // the currency followed by 149.5; a non-numeric value throws and ends this
                    // bind in the outer catch.
                    final String basePrice = currency + decimalFormat.format(Double.parseDouble(menuItemArray.getBasePrice()));
                    itemHolder.textView_order_price.setText(basePrice);
                    itemHolder.textView_order_price.setVisibility(View.VISIBLE);

                    // The struck-through old price shows only when hasDiscount is "1" and
                    // originalPrice is present and not "0" or "0.0". It is shown as sent, without
                    // decimalFormat, so "200.00" stays "200.00".
                    if (menuItemArray.getOriginalPrice() != null &&
                            menuItemArray.getOriginalPrice().length() > 0 &&
                            !menuItemArray.getOriginalPrice().equalsIgnoreCase("0") &&
                            !menuItemArray.getOriginalPrice().equalsIgnoreCase("0.0") &&
                            menuItemArray.getHasDiscount() != null &&
                            menuItemArray.getHasDiscount().length() > 0 &&
                            menuItemArray.getHasDiscount().equalsIgnoreCase("1")) {

                        final String originalPrice = currency + menuItemArray.getOriginalPrice();
                        itemHolder.textView_order_price_old.setText(originalPrice);
                        // The strike flag is added to the view's existing flags; the view is
                        // hidden whenever no discount applies, so a flag left from an earlier
                        // binding does not show.
                        itemHolder.textView_order_price_old.setPaintFlags(itemHolder.textView_order_price_old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        //change basePrice colour (an unavailable item keeps its grey)
                        itemHolder.textView_order_price.setTextColor(ContextCompat.getColor(activity,
                                "0".equalsIgnoreCase(menuItemArray.getIsActive()) ? R.color.text_disabled_bg : R.color.colorAccent));

                        itemHolder.textView_order_price_old.setVisibility(View.VISIBLE);
                    } else {
                        // Both branches set the price colour and the old price visibility, because
                        // recycled rows may still carry the discount styling; an unavailable item
                        // keeps the grey set above.
                        itemHolder.textView_order_price.setTextColor(ContextCompat.getColor(activity,
                                "0".equalsIgnoreCase(menuItemArray.getIsActive()) ? R.color.text_disabled_bg : R.color.fontColorPrimary));

                        itemHolder.textView_order_price_old.setVisibility(View.GONE);
                    }

                } else {
                    itemHolder.textView_order_price.setVisibility(View.GONE);
                    itemHolder.textView_order_price_old.setVisibility(View.GONE);
                }

                // A count of 0 shows the plain "add" label with plus, minus and the X count
                // hidden; any other count turns the label into a filled badge with the number, and
                // textView_order_qty reads e.g. "X 3" for a count of 3.
                if (menuItemArray.getQty() == 0) {
                    itemHolder.imageView_add.setVisibility(View.GONE);
                    itemHolder.textView_order_qty.setVisibility(View.GONE);
                    itemHolder.imageView_minus.setVisibility(View.GONE);

                    itemHolder.textView_number_qty.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                    itemHolder.textView_number_qty.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
                    itemHolder.textView_number_qty.setText(activity.getString(R.string.qty_add));
                } else {
                    itemHolder.textView_order_qty.setVisibility(View.VISIBLE);
                    itemHolder.imageView_add.setVisibility(View.VISIBLE);
                    itemHolder.imageView_minus.setVisibility(View.VISIBLE);

                    itemHolder.textView_number_qty.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
                    itemHolder.textView_number_qty.setTextColor(ContextCompat.getColor(activity, R.color.white));

                    itemHolder.textView_number_qty.setText(String.valueOf(menuItemArray.getQty()));
                    String text = "X " + String.valueOf(menuItemArray.getQty());
                    itemHolder.textView_order_qty.setText(text);
                }

            } catch (Exception e) {
                e.printStackTrace();
                ERApp.firebaseCrashLog("Menu Screen item section error: ", e);
                // Any failure while filling the row ends the bind here after it is sent to the
                // crash log, so the listeners below are not attached on this bind.
                return;
            }
        }


        try {
            // The food image is hidden on every row; fresh ClickHandlers are attached on each bind
            // so a recycled row acts on its current item and indices.
            itemHolder.imageView_food_image.setVisibility(View.GONE);
            itemHolder.imageView_minus.setOnClickListener(new ClickHandler(menuItemArray, section, position, absolutePosition));
            itemHolder.relative_layout_qty_container.setOnClickListener(new ClickHandler(menuItemArray, section, position, absolutePosition));
            itemHolder.imageView_add.setOnClickListener(new ClickHandler(menuItemArray, section, position, absolutePosition));
            itemHolder.textView_customize_dish.setOnClickListener(new ClickHandler(menuItemArray, section, position, absolutePosition));

        } catch (Exception e) {
            e.printStackTrace();
            ERApp.firebaseCrashLog("Menu Screen item section error: ", e);
        }

    }

    /**
     * Holds the item and indices from one bind; one instance is made per clickable view and
     * onClick picks the action from the tapped view's id.
     */
    private class ClickHandler implements View.OnClickListener {
        private MenuItemDictionary dictionary;
        int position, section, absolutePosition;

        public ClickHandler(MenuItemDictionary menuItemArray, int section, int position, int absolutePosition) {
            this.dictionary = menuItemArray;
            this.position = position;
            this.section = section;
            this.absolutePosition = absolutePosition;
        }

        @Override
        public void onClick(View view) {
            try {
                switch (view.getId()) {
                    // The container only acts while the count is 0, when it shows the add label;
                    // once there is a count, taps go to the plus and minus icons.
                    case R.id.relative_layout_qty_container:
                        try {
                            if (dictionary.getQty() == 0) {
                                checkCustomizationAndHandleAddToCartFor(dictionary, section, position);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case R.id.imageView_minus:
                        // A second quick tap may come before the row is redrawn without its minus.
                        if (dictionary.getQty() > 0) {
                            performRemoveItem(dictionary);
                        }
                        break;

                    case R.id.imageView_add:
                        checkCustomizationAndHandleAddToCartFor(dictionary, section, position);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * isCustomise decides the path: "0" adds one directly; "1" opens the customisation screen
         * when options are already loaded, or fetches them first so onCustomizationsFetched opens
         * it; any other value, null included, only redraws. The count is not changed on the "1"
         * path here.
         */
        private void checkCustomizationAndHandleAddToCartFor(MenuItemDictionary dictionary, int section, int position) {
            if (dictionary.getIsCustomise() != null && dictionary.getIsCustomise().length() > 0
                    && dictionary.getIsCustomise().equalsIgnoreCase("0")) {

                performAddItem(dictionary);

            } else if (dictionary.getIsCustomise() != null && dictionary.getIsCustomise().length() > 0
                    && dictionary.getIsCustomise().equalsIgnoreCase("1")) {

                if (dictionary.getSelectionDictionary() != null && dictionary.getSelectionDictionary().size() > 0) {
                    showCustomizeDishOptionsDialog(dictionary, position, section);
                    notifyDataSetChanged();
                } else {
                    getCustomizationsItems(dictionary.getId(), position, section);
                }

            } else {

                notifyDataSetChanged();

            }
        }


        /**
         * Raises the count by one and mirrors it into the string quantity, e.g. qty 2 becomes 3
         * and quantity "3", then hands the same item object to the cart holder and redraws every
         * row.
         */
        private void performAddItem(MenuItemDictionary dictionary) {

            try {
                dictionary.setQty(dictionary.getQty() + 1);
                dictionary.setQuantity(String.valueOf(dictionary.getQty()));

                mCartHolder.updateCart(dictionary);

                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Lowers the menu item's count first. For a customisable item the cart entry with the same
         * id is looked up, its clone lowered by one and passed to deleteFromCart; any other item
         * is passed to deleteFromCart as it is.
         */
        private void performRemoveItem(MenuItemDictionary dictionary) {
            try {
                dictionary.setQty(dictionary.getQty() - 1);
                dictionary.setQuantity(String.valueOf(dictionary.getQty()));

                if (dictionary.getIsCustomise().equalsIgnoreCase("1")) {
                    MenuItemDictionary customDict = findCustomizedItem(dictionary, mCartHolder);
                    customDict.setQty(customDict.getQty() - 1);
                    customDict.setQuantity(String.valueOf(customDict.getQty()));
                    mCartHolder.deleteFromCart(customDict);
                } else {
                    mCartHolder.deleteFromCart(dictionary);
                }

                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scans the cart entries in order and returns a clone of the first whose id matches, ignoring
     * case; returns null when the holder, its list or a match is missing.
     */
    private MenuItemDictionary findCustomizedItem(MenuItemDictionary dictionary,
                                                  MenuSingleLayoutAdapter.CartDataHolder cartDataHolder) throws Exception {

        if (cartDataHolder != null && cartDataHolder.dictionaries != null) {
            for (int i = 0; i < cartDataHolder.dictionaries.size(); i++) {
                if (dictionary.getId().equalsIgnoreCase(cartDataHolder.dictionaries.get(i).getId())) {
                    return cartDataHolder.dictionaries.get(i).clone();
                }
            }
        }

        return null;
    }

    /**
     * Without a network connection only the no-internet alert is shown, through MenuActivity, and
     * no dialog opens; a host that isn't a MenuActivity throws ClassCastException, which is caught
     * below.
     */
    private void getCustomizationsItems(String id, final int position, final int section) {
        try {
            if (NetworkUtil.checkNetworkStatus(activity)) {
                Map<String, String> options = RetrofitRequest.getCustomisationData(id);
                getCustomisationList(options, position, section);

            } else {
                ((MenuActivity) activity).showAlertNoInternet();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The dialog must be shown before the presenter call, since both callbacks dismiss this field;
     * it can't be cancelled, so it stays until a callback arrives. Each call replaces the field
     * with a new dialog.
     */
    private void getCustomisationList(Map<String, String> options, final int position, final int section) {
        try {

            progressDialog = new ProgressDialog(activity);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();

            mPresenter.getCustomizationsItems(options, section, position, this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-zero total shows the bottom cart bar for the current cart holder; zero hides it.
     * Either call needs the host to be a MenuActivity.
     */
    private void updateCartAmount(int totalAmount, int position, int section) {
        try {
            if (totalAmount != 0) {
                ((MenuActivity) activity).showBottomCartLayout(mCartHolder);
            } else {
                ((MenuActivity) activity).hideBottomCartLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts CustomizationActivity for a result under REQUEST_ORDER_CUSTOMIZATIONS, passing the
     * item, its selected and available customisations, its section and position, the whole section
     * list and menuArrayPosition as extras, so the outcome reaches the host's onActivityResult.
     * Nothing happens when the item has no options.
     */
    private void showCustomizeDishOptionsDialog(MenuItemDictionary menuItemArray, int position, int section) {
        try {
            if (menuItemArray.getSelectionDictionary() != null && menuItemArray.getSelectionDictionary().size() > 0) {
                Intent intent = new Intent();
                intent.putExtra(Constant.menuItemDictionary, menuItemArray);
                intent.putExtra("selectedcustomizationArray", menuItemArray.getSelectedCustomisationArray());
                intent.putExtra("customizationArray", menuItemArray.getSelectionDictionary());
                intent.putExtra("customizationArrayPosition", position);
                intent.putExtra("customizationArraySection", section);
                intent.putExtra("sectionArrayArrayList", sectionArrayArrayList);
                intent.putExtra("menuArrayPosition", menuArrayPosition);
                intent.putExtra("customizationArrayHeader", menuItemArray.getName());
                intent.putExtra("customizationArrayDescription", menuItemArray.getDescription());

                intent.setClass(activity, CustomizationActivity.class);
                activity.startActivityForResult(intent, Constant.REQUEST_ORDER_CUSTOMIZATIONS);
                activity.overridePendingTransition(R.anim.slide_up, R.anim.stay);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets every positive count back to 0, with the string quantity "0"; the cart holder isn't
     * touched here. During search only the search results' items are reset, since the loops walk
     * the shown sections.
     */
    public void clearAllItemQuantities() {
        for (int i = 0; i < sectionArrayArrayList.size(); i++) {
            SectionArray sectionArray = sectionArrayArrayList.get(i);
            for (int j = 0; j < sectionArray.getItemArray().size(); j++) {
                MenuItemDictionary itemDictionary = sectionArray.getItemArray().get(j);
                if (itemDictionary.getQty() > 0) {
                    itemDictionary.setQty(0);
                    itemDictionary.setQuantity(String.valueOf(itemDictionary.getQty()));
                }
            }
        }
        loadAllItems();
        notifyDataSetChanged();
    }

    /**
     * Matches names by case-insensitive substring, e.g. "pan" finds "Paneer Tikka", and an empty
     * query matches every item. Each call rebuilds the results from allItemsArray and does nothing
     * while it is null.
     */
    public void SearchFilterData(String newText) throws Exception {
        if (allItemsArray != null) {
            ArrayList<MenuItemDictionary> mSearchItemArray = new ArrayList<>();
            for (MenuItemDictionary menuItemL : allItemsArray) {
                if (menuItemL.getName().toLowerCase().contains(newText.toLowerCase())) {
                    mSearchItemArray.add(menuItemL);
                }
            }

            SectionArray sectionObject = new SectionArray();
            sectionObject.setSectionTitle("Search Results");
            sectionObject.setSectionOrderNumber("0");
            sectionObject.setItemArray(mSearchItemArray);
            // Recorded before the list is refilled so loadAllItems can recognise the search
            // section and keep the full flat list.
            mSearchSection = sectionObject;

            // Clears the shared list in place: the former sections are kept nowhere here, only
            // their items in allItemsArray, so going back to the full menu goes through
            // setSectionList.
            sectionArrayArrayList.clear();
            sectionArrayArrayList.add(sectionObject);

            notifyDataSetChanged();


        }
    }

    /**
     * Flattens every section's items into allItemsArray, in section order. It must run after any
     * change to sectionArrayArrayList, or search would use a stale list. A null section list
     * leaves search doing nothing. While the list holds the search results, the flat list of the
     * whole menu is kept as it is.
     */
    private void loadAllItems() {
        try {
            // Flattening the search section would shrink allItemsArray to the current results, so
            // the next query could only narrow them instead of searching the whole menu.
            if (sectionArrayArrayList != null && sectionArrayArrayList.contains(mSearchSection)) {
                return;
            }
            if (sectionArrayArrayList != null) {
                allItemsArray = new ArrayList<>();
                for (int j = 0; j < sectionArrayArrayList.size(); j++) {
                    SectionArray sectionObject = sectionArrayArrayList.get(j);
                    for (int k = 0; k < sectionObject.getItemArray().size(); k++) {
                        allItemsArray.add(sectionObject.getItemArray().get(k));
                    }
                }
            } else {
                allItemsArray = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Header holder; only the title view is looked up, and onBindHeaderViewHolder sets its text
     * from the section title.
     */
    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        final TextView sectionTitle;

        public SectionViewHolder(View itemView) {
            super(itemView);
            sectionTitle = (TextView) itemView.findViewById(R.id.textView_menu_section_header);


        }
    }

    public class SectionItemsViewHolder extends RecyclerView.ViewHolder {
        TextView textView_menu_section_header;
        MenuRecyclerAdapter menuRecyclerAdapter;

        RecyclerView reclerview_menu_child;
        ArrayList<MenuItemDictionary> menuItemArrayArrayList;

        public SectionItemsViewHolder(View v) {
            super(v);

            textView_menu_section_header = (TextView) v.findViewById(R.id.textView_menu_section_header);
            menuItemArrayArrayList = new ArrayList<>();

            LinearLayoutManager llm = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            llm.setAutoMeasureEnabled(true);
            reclerview_menu_child.setLayoutManager(llm);
            reclerview_menu_child.setNestedScrollingEnabled(false);
            reclerview_menu_child.setHasFixedSize(true);

            menuRecyclerAdapter = new MenuRecyclerAdapter(activity, menuItemArrayArrayList, branchIsOpen);
            reclerview_menu_child.setAdapter(menuRecyclerAdapter);
        }
    }

    /**
     * Looks up each row's views once per created view; the views marked onClick carry the ids that
     * ClickHandler switches on.
     */
    public static class MenuItemViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView_add, imageView_minus, imageView_food_image, imageView_food_type;
        LinearLayout relative_layout_qty_container, linearLayout_top_menu;
        TextView textView_order_qty, textView_number_qty, textView_order_price, textView_food_name, textView_food_description,
                textView_order_price_old, textView_customize_dish;
        LinearLayout linearLayout_menu_details;

        public MenuItemViewHolder(View v) {
            super(v);
            relative_layout_qty_container = (LinearLayout) v.findViewById(R.id.relative_layout_qty_container);//onClick
            imageView_food_image = (ImageView) v.findViewById(R.id.imageView_food_image);
            imageView_food_type = (ImageView) v.findViewById(R.id.imageView_food_type);
            imageView_minus = (ImageView) v.findViewById(R.id.imageView_minus);//onClick
            imageView_add = (ImageView) v.findViewById(R.id.imageView_add);//onClick

            linearLayout_menu_details = (LinearLayout) v.findViewById(R.id.linearLayout_menu_details);
            textView_order_qty = (TextView) v.findViewById(R.id.textView_order_qty);
            textView_food_description = (TextView) v.findViewById(R.id.textView_food_description);
            textView_food_name = (TextView) v.findViewById(R.id.textView_food_name);
            textView_customize_dish = (TextView) v.findViewById(R.id.textView_customize_dish);
            textView_number_qty = (TextView) v.findViewById(R.id.textView_number_qty);
            textView_order_price_old = (TextView) v.findViewById(R.id.textView_order_price_old);
            textView_order_price = (TextView) v.findViewById(R.id.textView_order_price);
            linearLayout_top_menu = (LinearLayout) v.findViewById(R.id.linearLayout_top_menu);
        }
    }

    public static class ErrorViewHolder extends RecyclerView.ViewHolder {

        public ErrorViewHolder(View v) {
            super(v);
        }
    }

    public interface CartEventListener {
        public void onCartItemAdded();
    }
}
