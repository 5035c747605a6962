/*
 * Keeps the cart as JSON in app preferences and makes no network calls. Saving expands each menu
 * item into one entry per selected customisation group, joining the chosen option IDs into a CSV.
 * It then merges identical entries by counting them and writes the result under "itemJson"; the
 * unexpanded list is also written under "cartItems". Reading parses "itemJson" and merges again,
 * and deleting blanks it. The two fields hold the last JSON written and are set only during a
 * save.
 */
package io.app.utsav.data.repository;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.app.utsav.ERApp;
import io.app.utsav.Utility;
import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.repository.base.AbstractBaseRepository;
import io.app.utsav.domain.models.CustomisationArray;
import io.app.utsav.domain.models.CustomisationItemArray;
import io.app.utsav.domain.models.MenuItemDictionary;
import io.app.utsav.domain.models.MenuToCartModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MenuToCartRepositoryImpl extends AbstractBaseRepository<MenuToCartModel<MenuItemDictionary>> {

    /**
     * Gson JSON of the unexpanded list from the most recent save, also stored under the
     * "cartItems" key.
     */
    private String cartItems;
    /**
     * Merged cart JSON from the last save. saveList sets it to an empty string and saveItemJson
     * then fills it, so it is complete only after a whole save.
     */
    private String itemJson;


    public MenuToCartRepositoryImpl(Context context, RestApi restApi) {
        super(context, restApi);
    }

    @Override
    protected SOURCE insertSource() {
        return SOURCE.LOCAL_ONLY;
    }

    @Override
    protected SOURCE updateSource() {
        return SOURCE.LOCAL_ONLY;
    }

    @Override
    protected SOURCE deleteSource() {
        return SOURCE.LOCAL_ONLY;
    }

    @Override
    protected SOURCE fetchSource() {
        return SOURCE.LOCAL_ONLY;
    }

    @Override
    protected boolean insertLocal(MenuToCartModel<MenuItemDictionary> model) throws Exception {
        try {
            // Any exception during the expansion or the write is caught here and reported as false
            // rather than thrown.
            saveItemJson(model.getList());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected boolean updateLocal(MenuToCartModel<MenuItemDictionary> model) throws Exception {
        // An update rewrites the whole stored cart, exactly like an insert; it does not merge with
        // what was saved before.
        return insertLocal(model);
    }

    @Override
    protected MenuToCartModel<MenuItemDictionary> getLocal(Object id, Map<String, String> params) throws Exception {
        // When nothing has been saved the default is an empty string, which Gson parses to null;
        // that is read as an empty cart.
        String json = EatRepeatPref.getInstance().getString(mContext, "itemJson", "");
        Log.e("MenuToCart", "json" + json);
        MenuToCartModel<MenuItemDictionary> dictionaryMenuToCartModel = new MenuToCartModel<>();
        // Merging again on read means stored entries that were never combined still come back as
        // one entry per item and CSV.
        ArrayList<MenuItemDictionary> selectedItems = new Gson().fromJson(json, new TypeToken<List<MenuItemDictionary>>() {
        }.getType());
        dictionaryMenuToCartModel.setList(updateQuantities(selectedItems != null ? selectedItems : new ArrayList<MenuItemDictionary>()));
        return dictionaryMenuToCartModel;
    }

    @Override
    protected boolean deleteLocal(MenuToCartModel<MenuItemDictionary> model) throws Exception {
        try {
            // Only the "itemJson" key is blanked, and "cartItems" keeps its last value. With an
            // empty string stored, getLocal then returns an empty list.
            EatRepeatPref.getInstance().saveString(mContext, "itemJson", "");
            forceExpire();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void saveList(List<MenuItemDictionary> dictionaries) {
        // Serialises using the runtime class of the list rather than a declared element type.
        cartItems = new Gson().toJson(dictionaries, dictionaries.getClass());
        itemJson = "";
        EatRepeatPref.getInstance().saveString(mContext, "cartItems", cartItems);
    }

    // Merges entries with the same item ID and customisation CSV into one entry with a higher quantity.
    private ArrayList<MenuItemDictionary> updateQuantities(ArrayList<MenuItemDictionary> selectedItemsArrayList) {
        ArrayList<MenuItemDictionary> finalList = new ArrayList<>();
        // Only references are copied, so merged quantities are written into the same item objects
        // the caller passed in.
        finalList.addAll(selectedItemsArrayList);
        for (int i = 0; i < finalList.size(); i++) {
            int baseQuantity = 1;
            int insideItemPosition = 0;
            MenuItemDictionary baseItem = finalList.get(i);
            for (int j = i + 1; j < finalList.size(); j++) {
                insideItemPosition = j;
                MenuItemDictionary insideItem = finalList.get(j);
                // The comparison ignores case. A null item ID or CSV on the base item throws here.
                if (baseItem.getItemID().equalsIgnoreCase(insideItem.getItemID())
                        && baseItem.getCustomisationItemCSV().equalsIgnoreCase(insideItem.getCustomisationItemCSV())) {
                    // Each duplicate adds one to the base item's quantity, whatever quantity the
                    // duplicate holds. Example: three entries for item 7 with CSV "3,5", each with
                    // quantity "1". The first match makes "2", the second makes "3", and one entry
                    // is left. A non-numeric quantity throws NumberFormatException.
                    baseQuantity = Integer.parseInt(baseItem.getQuantity());
                    baseQuantity++;
                    baseItem.setQty(baseQuantity);
                    baseItem.setQuantity("" + baseQuantity);
                    finalList.remove(insideItemPosition);
                    // Removal shifts the next entry into slot j, so stepping back keeps that entry
                    // from being skipped.
                    j--;
                }
            }
        }
        return finalList;
    }

    private void saveItemJson(List<MenuItemDictionary> dictionaries) {
        saveList(dictionaries);
        ArrayList<String> customisationItemIDArray = new ArrayList<>();
        ArrayList<MenuItemDictionary> selectedItemsArrayList = new ArrayList<>();
        for (int i = 0; i < dictionaries.size(); i++) {
            MenuItemDictionary menuItem = dictionaries.get(i);
            try {
                // Items with at least one customisation group yield one clone per group. Other
                // items yield a single clone with an empty CSV, even when their quantity is blank.
                if (menuItem.getSelectedCustomisationArray() != null && menuItem.getSelectedCustomisationArray().size() > 0) {
                    for (int j = 0; j < menuItem.getSelectedCustomisationArray().size(); j++) {
                        CustomisationArray selectedCustomisationArrayPerItem = menuItem.getSelectedCustomisationArray().get(j);
                        // Groups of an item whose quantity is null or blank add no entry.
                        if (menuItem.getQuantity() != null && menuItem.getQuantity().trim().length() > 0) {
                            MenuItemDictionary selectedItem = menuItem.clone();
                            // The ID list is shared across iterations, so it is cleared before
                            // each group is collected.
                            customisationItemIDArray.clear();
                            if (selectedCustomisationArrayPerItem.getSelectedItemArray() != null && selectedCustomisationArrayPerItem.getSelectedItemArray().size() > 0) {
                                for (int k = 0; k < selectedCustomisationArrayPerItem.getSelectedItemArray().size(); k++) {
                                    CustomisationItemArray menuSelection = selectedCustomisationArrayPerItem.getSelectedItemArray().get(k);
                                    // Only options flagged "1" are counted. A null flag throws and
                                    // is caught below, which skips the rest of that item.
                                    if (menuSelection.getIsSelected().equalsIgnoreCase("1")) {
                                        customisationItemIDArray.add(menuSelection.getId());
                                    }
                                }
                            }
                            String customizationID;
                            if (customisationItemIDArray != null && customisationItemIDArray.size() > 0) {
                                // Example: selected options with IDs 12 and 40 give the CSV
                                // "12,40", and a group with nothing selected gives "".
                                customizationID = TextUtils.join(",", customisationItemIDArray);
                            } else {
                                customizationID = "";
                            }
                            selectedItem.setCustomisationItemCSV(customizationID);
                            selectedItemsArrayList.add(selectedItem);
                            customisationItemIDArray.clear();
                        }
                    }
                } else {
                    MenuItemDictionary selectedItem = menuItem.clone();
                    selectedItem.setCustomisationItemCSV("");
                    selectedItemsArrayList.add(selectedItem);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ERApp.firebaseCrashLog("Adding selectedItems MenuActivity", e);
            }
        }
        Log.e("itemJson", "before updateQty " + Utility.toJson(selectedItemsArrayList));
        // Merging runs after expansion, so two groups with the same selected options collapse into
        // one entry with a higher quantity.
        ArrayList<MenuItemDictionary> finalList = updateQuantities(selectedItemsArrayList);
        itemJson = Utility.toJson(finalList);
        Log.e("itemJson", "save :" + itemJson);
        EatRepeatPref.getInstance().saveString(mContext, "itemJson", itemJson);
    }
}
