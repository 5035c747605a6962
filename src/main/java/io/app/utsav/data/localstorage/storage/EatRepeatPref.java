/*
 * Keeps app settings and cached server responses in one private SharedPreferences file whose name
 * includes the restaurant id, reached through a single shared instance. Callers pass any Context;
 * every method resolves the application context first, so the file looked up does not depend on
 * which screen calls. Each save method writes one typed value and commits synchronously, and each
 * getter returns the caller's default when the key is absent. PreferenceKey collects the key
 * strings, and the stored value is what matters, not the constant's name. Doubles are held as long
 * bit patterns because SharedPreferences has no double type.
 */
package io.app.utsav.data.localstorage.storage;

import android.content.Context;
import android.content.SharedPreferences;

import io.app.utsav.ERApp;

/**
 * Utility class which maintains SharedPreferences.
 */
public class EatRepeatPref {
    /**
     * Built once when the class initializes, so changing ERApp.restaurantId afterwards does not
     * switch this instance to another file.
     */
    private static final String PREF_NAME = "EatRepeatPref" + ERApp.restaurantId;
    /**
     * Created eagerly at class load, so getInstance needs no locking.
     */
    private static final EatRepeatPref instance = new EatRepeatPref();
    // token registered or not
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    // GCM registered or not
    public static final String REGISTRATION_COMPLETE = "registrationComplete";

    /**
     * interface to keep all private prefrence keys at one place.
     */
    public interface PreferenceKey {

        String SAVED_APP_VERSION = "SAVED_APP_VERSION";

        String GOOGLE_APP_PROJECT_ID = "YOUR_GOOGLE_PROJECT_ID";

        String GCM_REG_ID = "GCM_REG_ID";
        String analytics_response = "analytics_response";
        //dashboard data Response

        String crm_response = "crm_response";
        String active_response = "active_response";
        String menu_response = "menu_response";
        String offers_response = "offers_response";
        String login_response = "login_response";
        String notification_response = "notification_response";



        String loyalityPoints = "loyalityPoints";
        String isDefaultLocation = "isDefaultLocation";
        String defaultLocationText = "defaultLocationText";
        String isLocationSeleted = "isLocationSeleted";

        String isFBLogin = "isFBLogin";
        String followPeople = "followPeople";

        String zoneId = "zoneId";
        String branchName = "branchName";
        //address
        String addressIdOfUser = "addressIdOfUser";
        String changeaddress = "changeaddress";


        //boolean variable
        String isLoggedIn = "isLoggedInApp";
        String isCalledSkip = "isCalledSkip";
        String updateSkipUser = "updateSkipUser";
        /**
         * The stored key differs from the constant's name, so code reading by the literal string
         * must use the value.
         */
        String isNewVerstionResetData = "isNewVerstionResetDetails";


        //login
        String letsGetStarted = "letsGetStarted";
        String showGettingStartedBit = "showGettingStartedBit";

        //----dashboard json api response key
        String zoneResponse = "zoneResponse";


        //get Value from json response

        String onLocationChangeCall = "onLocationChangeCall";
        String userID = "userID";
        String branchID = "branchID";
        String userData = "userData";

        String getRestaurantBranches = "getRestaurantBranches";
        String itemJson = "itemJson";

        String merchantID = "merchantID";
        String deviceID = "deviceID";
        String selectedcartItems = "selectedcartItems";
        String phoneNumberOfUser = "phoneNumberOfUser";
        String phoneNumberOfBranch = "phoneNumberOfBranch";

        //cart Values

        String selected_address_id = "selected_address_id";
        String selected_address_name = "selected_address_name";
        String currency = "currency";
        String deliveryCharge = "deliveryCharge";
        String logoUrl = "logoUrl";
        String cartItems = "cartItems";
        String userName = "userName";
        String branchPosition = "branchPosition";
        String textView_date_from = "textView_date_from";
        String textView_month_name_from = "textView_month_name_from";
        String textView_year_from = "textView_year_from";
        String dateFrom = "dateFrom";

        String textView_date_to = "textView_date_to";
        String textView_month_name_to = "textView_month_name_to";
        String textView_year_to = "textView_year_to";
        String dateTo = "dateTo";

        String getSelectedItemPosition = "getSelectedItemPosition";

        //orders Preference Keys

        String restaurantIsOpen = "restaurantIsOpen";
        String selected_branchName = "selected_branchName";
        String selected_branch_delivery_time = "selected_branch_delivery_time";
        String selected_branch_minimum_order = "selected_branch_minimum_order";
        String selected_branch_delivey_charge = "selected_branch_delivey_charge";
        String restaurantOpenTime = "restaurantOpenTime";



        //for maps
        String isGetAddressUpdate = "isGetAddressUpdate";
        /**
         * Stored under "zoneID", which is a separate entry from zoneId's "zoneId" because keys are
         * case-sensitive.
         */
        String selected_zoneID = "zoneID";

        //scene for offers
        String coverImageUrl = "coverImageUrl";
        String isUpdateHomeData = "isUpdateHomeData";
        String businessID = "businessID";
        //Geeting Start for Permission
        String locationAccess = "locationAccess";

        String merchantName = "merchantName";
        String tagColor = "tagColor";
        String tagLine = "tagLine";
        String tagText = "tagText";
        String deliveryKM = "deliveryKM";

        /**
         * selected_lat and LAT both resolve to "lat", and selected_lng and LNG both to "lng", so
         * writing through either name overwrites the same entry.
         */
        String selected_lat = "lat";
        String selected_lng = "lng";
        String LAT = "lat";
        String LNG = "lng";
        String location = "location";
        String name = "name";
        String deliveryCap = "deliveryCap";


        //Payment Preference Keys

        String cardNumber = "cardNumber";
        String cardYear = "cardYear";
        String cardMonth = "cardMonth";

        String updatedAt = "updatedAt";

        /*##### eatandrepeat od merchant  response Data   ##############*/
        String  howToEarnURL  = "howToEarnURL";
        String howToRedeemURL = "howToRedeemURL";

    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private EatRepeatPref() {
    }

    public static EatRepeatPref getInstance() {
        return instance;
    }

    /**
     * Removes every entry in this file, including keys written outside PreferenceKey; the boolean
     * result of commit is ignored.
     */
    public void resetPreference(Context context) {
        SharedPreferences appSharedPrefs = context.getApplicationContext().getSharedPreferences(PREF_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        prefsEditor.clear();
        prefsEditor.commit();
    }

    /**
     * Unlike the other save methods, failures are printed and swallowed, so the caller cannot tell
     * whether the value was written. A null value removes the key, so a later getString returns
     * the default.
     */
    public void saveString(Context con, String key, String value) {
        try {

            SharedPreferences appSharedPrefs = con.getApplicationContext().getSharedPreferences(PREF_NAME, con.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
            prefsEditor.putString(key, value);
            prefsEditor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns defValue only when the key is missing; if the key holds a non-string value,
     * SharedPreferences throws ClassCastException.
     */
    public String getString(Context con, String key, String defValue) {
        SharedPreferences appSharedPrefs = con.getApplicationContext()
                .getSharedPreferences(PREF_NAME, con.MODE_PRIVATE);
        return (appSharedPrefs.getString(key, defValue));
    }

    /**
     * commit writes to disk before returning, so calling this on the main thread blocks it for the
     * write.
     */
    public void saveBoolean(Context con, String key, boolean value) {
        SharedPreferences appSharedPrefs = con.getApplicationContext().getSharedPreferences(PREF_NAME, con.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        prefsEditor.putBoolean(key, value);
        prefsEditor.commit();
    }

    public boolean getBoolean(Context con, String key, boolean defValue) {
        SharedPreferences appSharedPrefs = con.getApplicationContext().getSharedPreferences(PREF_NAME, con.MODE_PRIVATE);
        return appSharedPrefs.getBoolean(key, defValue);
    }

    /**
     * A key saved here must be read back with getInt; reading it as another type throws
     * ClassCastException.
     */
    public void saveInt(Context con, String key, int value) {
        SharedPreferences appSharedPrefs = con.getApplicationContext().getSharedPreferences(PREF_NAME, con.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        prefsEditor.putInt(key, value);
        prefsEditor.commit();
    }

    public int getInt(Context con, String key, int defValue) {

        SharedPreferences appSharedPrefs = con.getApplicationContext().getSharedPreferences(PREF_NAME, con.MODE_PRIVATE);
        return appSharedPrefs.getInt(key, defValue);
    }

    /**
     * Stores the 64-bit pattern through putLong so the value round-trips exactly, e.g. 1.5 is
     * stored as 0x3FF8000000000000 and reads back as 1.5 with no float rounding. A null value
     * throws NullPointerException when unboxed.
     */
    public void saveDouble(Context con, String key, Double value) {
        SharedPreferences appSharedPrefs = con.getApplicationContext().getSharedPreferences(PREF_NAME, con.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        prefsEditor.putLong(key, Double.doubleToRawLongBits(value));
        prefsEditor.commit();
    }

    public double getDouble(Context con, String key, double defValue) {
        SharedPreferences appSharedPrefs = con.getApplicationContext().getSharedPreferences(PREF_NAME, con.MODE_PRIVATE);

        // The default is converted to bits first so that a missing key yields defValue unchanged
        // after conversion back.
        return Double.longBitsToDouble(appSharedPrefs.getLong(key, Double.doubleToLongBits(defValue)));
    }

}
