/*
 * Builds String-to-String parameter maps for network calls. Each static factory creates a new
 * HashMap, puts its arguments under fixed key constants declared at the top of the class, and
 * returns that map to the caller. The one exception is the two-argument makePaymentInstamojo,
 * which adds a key to a map the caller passes in. Several constants hold the same string under
 * different names, so maps built with either constant share one key. Every argument is a
 * positional String, so swapping two arguments still compiles and sends each value under the
 * other's key.
 */
package io.app.utsav.data.network.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract and holding only static members, so it cannot be instantiated directly and is used
 * through its factories. The public constants can be read by other classes, while the private ones
 * are used only in the maps built here.
 */
public abstract class RetrofitRequest {

    /**
     * ACTION_NAME and the private ACTION_name both hold "name", so getSignUp and getLoginDetails
     * put the user's name under the same key even though they use different constants.
     */
    public static final String ACTION_NAME = "name";

    public static final String ACTION_PASSWORD = "password";

    public static final String ACTION_EMAIL_ADDRESS = "emailAddress";

    public static final String ACTION_DEVICE_TYPE = "deviceType";

    public static final String ACTION_DEVICE_ID = "deviceID";

    /**
     * Used by changeZone and by addUserAddress, where the zoneId argument goes under this key.
     */
    public static final String ACTION_zoneID = "zoneID";

    public static final String ACTION_NOTIFICATION_TOKEN = "notificationToken";

    public static final String ACTION_groupID = "groupID";

    /**
     * The type and typeID pair appears together in getComments and createComment, so a comment is
     * created and fetched with the same two keys.
     */
    public static final String ACTION_type = "type";

    public static final String ACTION_typeID = "typeID";

    /**
     * Paging key: getCRM, getCRMUserOrder, getActiveOrder, getUserOrders, getMerchantFeed,
     * merchantReviews and merchantMentions pass their batchNumber here, and getCallLogs passes its
     * pageNumber argument here.
     */
    public static final String ACTION_batchNumber = "batchNumber";

    /**
     * Holds the same string as the private ACTION_userID, so getAdsForGroup and createComment,
     * which use this constant, send the user under the same key as getAddress or makeOrder.
     */
    public static final String ACTION_USERID = "userID";

    public static final String ACTION_merchantID = "merchantID";

    public static final String ACTION_secretToken = "secretToken";

    /**
     * Same string as the public ACTION_NOTIFICATION_TOKEN, so the token from getSignUp and the one
     * from updateUser or addUserAddress go under one key.
     */
    private static final String ACTION_notificationToken = "notificationToken";

    private static final String ACTION_NOTE = "note";

    private static final String ACTION_provider = "provider";

    private static final String ACTION_providerID = "providerID";

    private static final String ACTION_name = "name";

    private static final String ACTION_userID = "userID";

    private static final String ACTION_restaurantID = "restaurantID";

    private static final String ACTION_isAdmin = "isAdmin";

    private static final String ACTION_deviceID = "deviceID";

    private static final String ACTION_deviceType = "deviceType";

    private static final String ACTION_firebaseID = "firebaseID";

    private static final String ACTION_latitude = "latitude";

    private static final String ACTION_longitude = "longitude";

    private static final String ACTION_tag = "tag";

    private static final String ACTION_address = "address";

    private static final String ACTION_instruction = "instruction";

    private static final String ACTION_username = "username";

    private static final String ACTION_socialID = "socialID";

    private static final String ACTION_emailAddress = "emailAddress";

    private static final String ACTION_socialToken = "socialToken";

    private static final String ACTION_locality = "locality";

    private static final String ACTION_branchID = "branchID";

    private static final String ACTION_isOpen = "isOpen";

    private static final String ACTION_comment = "comment";

    private static final String ACTION_dateFrom = "dateFrom";

    private static final String ACTION_dateTo = "dateTo";

    private static final String ACTION_businessID = "businessID";

    private static String ACTION_device = "device";

    private static final String ACTION_couponCode = "couponCode";

    private static final String ACTION_orderID = "orderID";

    private static final String ACTION_totalPrice = "totalPrice";

    private static final String ACTION_itemJson = "itemJson";

    private static final String ACTION_phoneNumber = "phoneNumber";

    private static final String ACTION_userType = "userType";

    private static final String ACTION_passcode = "passcode";

    private static final String ACTION_isNotificationEnabled = "isNotificationEnabled";

    private static final String ACTION_isCouponUsed = "isCouponUsed";

    private static final String ACTION_itemID = "itemID";

    /**
     * Holds "isLoyaltyPointsUsed", the same string as ACTION_isLoyaltyPointsUsed, so the cart map
     * from getCartDetails and the order map from makeOrder carry the loyalty flag under the same
     * key.
     */
    private static final String ACTION_isLoyaltyPoints = "isLoyaltyPointsUsed";

    private static String ACTION_paymentValue = "paymentValue";

    private static final String ACTION_paymentMethod = "paymentMethod";

    private static final String ACTION_orderType = "orderType";

    private static final String ACTION_adID = "adID";

    private static final String ACTION_boostBit = "boostBit";

    /**
     * startDate and endDate are the keys that getCallLogs and getMerchantAnalytics use for their
     * dateFrom and dateTo arguments.
     */
    private static final String ACTION_startDate = "startDate";

    private static final String ACTION_endDate = "endDate";

    private static final String ACTION_usedLoyaltyPoints = "usedLoyaltyPoints";

    private static final String ACTION_expiryDate = "expiryDate";

    private static final String ACTION_addressID = "addressID";

    private static final String ACTION_text = "text";

    private static final String ACTION_title = "title";

    private static final String ACTION_isLoyaltyPointsUsed = "isLoyaltyPointsUsed";

    public static Map<String, String> getSignUp(String name, String emailAddress, String password,
                                                String deviceType, String deviceId, String token) {
        // HashMap accepts null values, so a null argument is stored as a key mapped to null rather
        // than being left out of the map.
        Map<String, String> params = new HashMap<>();
        params.put(ACTION_NAME, name);
        params.put(ACTION_EMAIL_ADDRESS, emailAddress);
        params.put(ACTION_PASSWORD, password);
        params.put(ACTION_DEVICE_TYPE, deviceType);
        params.put(ACTION_DEVICE_ID, deviceId);
        params.put(ACTION_NOTIFICATION_TOKEN, token);
        return params;
    }


    /**
     * Uses the same emailAddress and password keys as getSignUp, so both requests share field
     * names for the credentials.
     */
    public static Map<String, String> getLoginUser(String emailAddress, String password) {
        Map<String, String> params = new HashMap<>();
        params.put(ACTION_EMAIL_ADDRESS, emailAddress);
        params.put(ACTION_PASSWORD, password);
        return params;
    }

    /**
     * The boost flag is sent as "boostBit".
     */
    public static Map<String, String> adRequest(String businessID, String boostBit, String adID) {
        Map<String, String> params = new HashMap<>();
        // HashMap does not keep insertion order, so the order of these puts has no effect on the
        // map's content or on how it iterates.
        params.put(ACTION_businessID, businessID);
        params.put(ACTION_boostBit, boostBit);
        params.put(ACTION_adID, adID);
        return params;
    }

    public static Map<String, String> merchantSocialLogin(String emailAddress, String provider, String providerId, String notificationToken) {
        Map<String, String> params = new HashMap<>();
        // The puts follow a different order than the parameters. That is harmless in a map:
        // providerId, the third argument, still ends up under "providerID".
        params.put(ACTION_emailAddress, emailAddress);
        params.put(ACTION_provider, provider);
        params.put(ACTION_notificationToken, notificationToken);
        params.put(ACTION_providerID, providerId);
        return params;
    }

    public static Map<String, String> getComments(String type, String typeId) {
        Map<String, String> params = new HashMap<>();
        params.put(ACTION_type, type);
        params.put(ACTION_typeID, typeId);
        return params;
    }

    public static Map<String, String> changeZone(String zoneID, String merchantID) {
        Map<String, String> params = new HashMap<>();
        // Two entries: the target zone and the merchant it applies to.
        params.put(ACTION_zoneID, zoneID);
        params.put(ACTION_merchantID, merchantID);
        return params;
    }

    public static Map<String, String> getAdsForGroup(String userId, String groupId) {
        Map<String, String> params = new HashMap<>();
        // Uses the public upper-case user constant; the key is still "userID".
        params.put(ACTION_USERID, userId);
        params.put(ACTION_groupID, groupId);
        return params;
    }


    public static Map<String, String> getCallLogs(String businessId, String dateFrom, String dateTo, String pageNumber) {
        Map<String, String> params = new HashMap<>();
        // The date arguments are renamed on the way in. For example, getCallLogs(b, d1, d2, "3")
        // yields businessID=b, startDate=d1, endDate=d2 and batchNumber="3".
        params.put(ACTION_businessID, businessId);
        params.put(ACTION_startDate, dateFrom);
        params.put(ACTION_endDate, dateTo);
        params.put(ACTION_batchNumber, pageNumber);
        return params;
    }

    public static Map<String, String> getMerchantAnalytics(String businessId, String dateFrom, String dateTo) {
        // Same key layout as getCallLogs without the page key, so both requests describe a date
        // range the same way.
        Map<String, String> params = new HashMap<>();
        params.put(ACTION_businessID, businessId);
        params.put(ACTION_startDate, dateFrom);
        params.put(ACTION_endDate, dateTo);
        return params;
    }

    public static Map<String, String> getLoginDetails(String username, String phoneNumber, String userType, String passcode, String branchID) {
        Map<String, String> params = new HashMap<>();
        // The username argument is stored under "name", not under a "username" key, and it shares
        // that key with getSignUp and updateUser.
        params.put(ACTION_name, username);
        params.put(ACTION_phoneNumber, phoneNumber);
        params.put(ACTION_userType, userType);
        params.put(ACTION_passcode, passcode);
        params.put(ACTION_branchID, branchID);
        return params;
    }

    public static Map<String, String> updateUser(String deviceId, String deviceType, String firebaseID, String isAdmin, String token, String name, String phoneNumber, String restaurantID) {
        Map<String, String> params = new HashMap<>();
        // Eight entries. token goes under notificationToken, and isAdmin is passed as a String, so
        // the caller decides its text form.
        params.put(ACTION_deviceID, deviceId);
        params.put(ACTION_deviceType, deviceType);
        params.put(ACTION_firebaseID, firebaseID);
        params.put(ACTION_isAdmin, isAdmin);
        params.put(ACTION_notificationToken, token);
        params.put(ACTION_name, name);
        params.put(ACTION_phoneNumber, phoneNumber);
        params.put(ACTION_restaurantID, restaurantID);
        return params;
    }

    public static Map<String, String> getAddress(String userId, String branchId) {
        Map<String, String> params = new HashMap<>();
        // Pairs the user with a branch, so addresses are looked up per branch, and it uses the
        // same two keys that getUserLoyaltyPoints sends.
        params.put(ACTION_userID, userId);
        params.put(ACTION_branchID, branchId);
        return params;
    }

    public static Map<String, String> createOffer(String branchID, String text, String title, String tag, String expiry, String isNotification) {
        Map<String, String> params = new HashMap<>();
        params.put(ACTION_branchID, branchID);
        params.put(ACTION_text, text);
        params.put(ACTION_title, title);
        params.put(ACTION_tag, tag);
        // The expiry argument is stored under "expiryDate" and isNotification under
        // "isNotificationEnabled". createNotification builds the same map without the expiry
        // entry.
        params.put(ACTION_expiryDate, expiry);
        params.put(ACTION_isNotificationEnabled, isNotification);
        return params;
    }

    public static Map<String, String> createNotification(String branchID, String text, String title, String tag, String isNotification) {
        Map<String, String> params = new HashMap<>();
        params.put(ACTION_branchID, branchID);
        params.put(ACTION_text, text);
        params.put(ACTION_title, title);
        params.put(ACTION_tag, tag);
        params.put(ACTION_isNotificationEnabled, isNotification);
        return params;
    }

    public static Map<String, String> getOffers(String branchID) {
        Map<String, String> params = new HashMap<>();
        // Single-key map. getGallery, getMenuDetails, getNotification, getBranchZoneDetails and
        // getRestaurantIsOpen build the same one-entry shape from their branch id.
        params.put(ACTION_branchID, branchID);
        return params;
    }

    public static Map<String, String> getCRM(String branchId, String batchNumber) {
        Map<String, String> params = new HashMap<>();
        params.put(ACTION_branchID, branchId);
        params.put(ACTION_batchNumber, batchNumber);
        return params;
    }

    public static Map<String, String> getCRMUserOrder(String branchId, String batchNumber, String userId) {
        // Same as getCRM plus a userID entry, which narrows the paged results to one user's
        // orders.
        Map<String, String> params = new HashMap<>();
        params.put(ACTION_branchID, branchId);
        params.put(ACTION_batchNumber, batchNumber);
        params.put(ACTION_userID, userId);
        return params;
    }

    public static Map<String, String> getActiveOrder(String branchID, String batchNumber) {
        Map<String, String> params = new HashMap<>();
        params.put(ACTION_branchID, branchID);
        params.put(ACTION_batchNumber, batchNumber);
        return params;
    }

    public static Map<String, String> applyCouponCode(String couponCode, String totalPrice) {
        Map<String, String> params = new HashMap<>();
        // totalPrice is passed as a String, so any number formatting is the caller's job;
        // payAtRestaurant sends the amount under the same key.
        params.put(ACTION_couponCode, couponCode);
        params.put(ACTION_totalPrice, totalPrice);
        return params;
    }

    public static Map<String, String> getUserOrders(String branchId, String userId, String batchNumber) {
        Map<String, String> params = new HashMap<>();
        // Same three keys as getCRMUserOrder, but the arguments come in a different order: userId
        // second, batchNumber third.
        params.put(ACTION_branchID, branchId);
        params.put(ACTION_userID, userId);
        params.put(ACTION_batchNumber, batchNumber);
        return params;
    }

    /**
     * addressId is sent as "addressID", and isLoyaltyPoints as "isLoyaltyPointsUsed".
     */
    public static Map<String, String> getCartDetails(String branchID, String couponCode, String isLoyaltyPoints,
                                                     String itemJson, String userId, String addressId, String orderType) {
        Map<String, String> params = new HashMap<>();
        // itemJson is stored exactly as given, with no parsing or checks here, so the caller must
        // supply the serialized item list.
        params.put(ACTION_branchID, branchID);
        params.put(ACTION_couponCode, couponCode);
        params.put(ACTION_isLoyaltyPoints, isLoyaltyPoints);
        params.put(ACTION_userID, userId);
        params.put(ACTION_itemJson, itemJson);
        params.put(ACTION_addressID, addressId);
        params.put(ACTION_orderType, orderType);
        return params;
    }

    public static Map<String, String> getGallery(String branchId) {
        Map<String, String> params = new HashMap<>();
        params.put(ACTION_branchID, branchId);
        return params;
    }

    public static Map<String, String> getPrice(String customisationData) {
        Map<String, String> params = new HashMap<>();
        // The customisation data goes under "itemJson", the same key that the cart and order maps
        // use for their item lists.
        params.put(ACTION_itemJson, customisationData);
        return params;
    }

    public static Map<String, String> addUserAddress(String userId, String latitude, String longitude, String tag, String address,
                                                     String instruction, String zoneId, String notificationToken, String firebaseId,
                                                     String deviceId, String deviceType, String branchId) {
        // Twelve arguments become twelve entries, and the puts do not follow argument order. For
        // example, firebaseId, the ninth argument, is stored under "firebaseID", and branchId, the
        // last, under "branchID".
        Map<String, String> params = new HashMap<>();

        params.put(ACTION_userID, userId);
        params.put(ACTION_firebaseID, firebaseId);
        params.put(ACTION_latitude, latitude);
        params.put(ACTION_deviceID, deviceId);
        params.put(ACTION_deviceType, deviceType);
        params.put(ACTION_longitude, longitude);
        params.put(ACTION_tag, tag);
        params.put(ACTION_address, address);
        params.put(ACTION_instruction, instruction);
        params.put(ACTION_zoneID, zoneId);
        params.put(ACTION_notificationToken, notificationToken);
        params.put(ACTION_branchID, branchId);
        return params;
    }


    /**
     * Thirteen positional Strings. note is sent as "note", instruction as "instruction", and
     * userName as "name".
     */
    public static Map<String, String> makeOrder(String branchId, String userId, String itemJson, String addressID,
                                                String paymentMethod, String note, String orderType, String couponCode,
                                                String isLoyaltyPointsUsed, String usedLoyaltyPoints, String secretToken, String userName, String instruction) {
        // Thirteen entries, one per argument. usedLoyaltyPoints carries the points amount, while
        // isLoyaltyPointsUsed carries the flag saying whether points are used.
        Map<String, String> params = new HashMap<>();
        params.put(ACTION_branchID, branchId);
        params.put(ACTION_userID, userId);
        params.put(ACTION_itemJson, itemJson);
        params.put(ACTION_addressID, addressID);
        params.put(ACTION_paymentMethod, paymentMethod);
        params.put(ACTION_NOTE, note);
        params.put(ACTION_orderType, orderType);
        params.put(ACTION_couponCode, couponCode);
        params.put(ACTION_isLoyaltyPointsUsed, isLoyaltyPointsUsed);
        params.put(ACTION_usedLoyaltyPoints, usedLoyaltyPoints);
        // payAtRestaurant puts its secret token under this same key.
        params.put(ACTION_secretToken, secretToken);
        params.put(ACTION_name, userName);
        params.put(ACTION_instruction, instruction);
        return params;
    }

    public static Map<String, String> getMenuDetails(String branchId) {
        Map<String, String> params = new HashMap<>();
        params.put(ACTION_branchID, branchId);
        return params;
    }

    public static Map<String, String> cancelOrder(String orderID) {
        Map<String, String> params = new HashMap<>();
        // Only the order id is sent; no user or branch goes into this map.
        params.put(ACTION_orderID, orderID);
        return params;
    }

    public static Map<String, String> getCustomisationData(String itemId) {
        Map<String, String> params = new HashMap<>();
        // The itemId argument is stored under "itemID".
        params.put(ACTION_itemID, itemId);
        return params;
    }

    public static Map<String, String> getNotification(String branchID) {
        Map<String, String> params = new HashMap<>();
        params.put(ACTION_branchID, branchID);
        return params;
    }

    public static Map<String, String> getBranchZoneDetails(String branchId) {
        Map<String, String> params = new HashMap<>();
        params.put(ACTION_branchID, branchId);
        return params;
    }

    public static Map<String, String> payAtRestaurant(String branchId, String userId, String totalPrice, String secretToken) {
        Map<String, String> params = new HashMap<>();
        // Four entries: the branch, the user, the amount as a String, and a secret token.
        params.put(ACTION_branchID, branchId);
        params.put(ACTION_userID, userId);
        params.put(ACTION_totalPrice, totalPrice);
        params.put(ACTION_secretToken, secretToken);
        return params;
    }

    public static Map<String, String> getUserLoyaltyPoints(String userId, String branchId) {
        Map<String, String> params = new HashMap<>();
        params.put(ACTION_userID, userId);
        params.put(ACTION_branchID, branchId);
        return params;
    }

    public static Map<String, String> getRestaurantBranches(String restaurantId) {
        Map<String, String> params = new HashMap<>();
        // The only factory keyed by restaurant alone; updateUser and addSkippedUserParameters also
        // send restaurantID, alongside device details.
        params.put(ACTION_restaurantID, restaurantId);
        return params;
    }

    public static Map<String, String> getRestaurantIsOpen(String branchId) {
        Map<String, String> params = new HashMap<>();
        params.put(ACTION_branchID, branchId);
        return params;
    }

    public static Map<String, String> addSkippedUserParameters(String restaurantID, String deviceID,
                                                               String deviceType,
                                                               String firebaseID, String isAdmin, String notificationToken) {
        // Carries the same device, token, admin and restaurant keys as updateUser, but without
        // name and phoneNumber.
        Map<String, String> params = new HashMap<>();
        params.put(ACTION_restaurantID, restaurantID);
        params.put(ACTION_deviceID, deviceID);
        params.put(ACTION_deviceType, deviceType);
        params.put(ACTION_firebaseID, firebaseID);
        params.put(ACTION_isAdmin, isAdmin);
        params.put(ACTION_notificationToken, notificationToken);
        return params;
    }

    public static Map<String, String> getMerchantFeed(String businessID, String batchNumber) {
        Map<String, String> params = new HashMap<>();
        // getMerchantFeed, merchantReviews and merchantMentions build identical two-key maps, so
        // only the method that receives the map tells the three apart.
        params.put(ACTION_businessID, businessID);
        params.put(ACTION_batchNumber, batchNumber);
        return params;
    }

    public static Map<String, String> merchantReviews(String businessID, String batchNumber) {
        Map<String, String> params = new HashMap<>();
        params.put(ACTION_businessID, businessID);
        params.put(ACTION_batchNumber, batchNumber);
        return params;
    }

    public static Map<String, String> merchantMentions(String businessID, String batchNumber) {
        Map<String, String> params = new HashMap<>();
        params.put(ACTION_businessID, businessID);
        params.put(ACTION_batchNumber, batchNumber);
        return params;
    }

    public static Map<String, String> createComment(String userId, String type, String typeId, String comment) {
        Map<String, String> params = new HashMap<>();
        // Sends the author under "userID" along with the same type and typeID pair that
        // getComments reads by.
        params.put(ACTION_USERID, userId);
        params.put(ACTION_type, type);
        params.put(ACTION_typeID, typeId);
        params.put(ACTION_comment, comment);
        return params;
    }

    public static Map<String, String> getAnalytics(String merchantId, String dateTo, String dateFrom) {
        Map<String, String> params = new HashMap<>();
        params.put(ACTION_merchantID, merchantId);
        params.put(ACTION_typeID, dateTo);
        params.put(ACTION_comment, dateFrom);
        return params;
    }

    public static Map<String, String> makePaymentInstamojo(String device, String name, String paymentValue,
                                                           String phoneNumber, String branchID) {
        Map<String, String> params = new HashMap<>();
        // The amount goes under "paymentValue" and the device under "device". These two keys are
        // used only by the payment factories.
        params.put(ACTION_device, device);
        params.put(ACTION_name, name);
        params.put(ACTION_paymentValue, paymentValue);
        params.put(ACTION_phoneNumber, phoneNumber);
        params.put(ACTION_branchID, branchID);
        return params;
    }

    /**
     * Adds a "device" entry to the caller's own map and returns that same instance instead of a
     * copy. An existing device value is overwritten, a null map throws NullPointerException, and a
     * map that cannot be modified throws UnsupportedOperationException. For example, passing the
     * map from the five-argument overload with "x" replaces its device entry with "x".
     */
    public static Map<String, String> makePaymentInstamojo(String device, Map<String, String> params) {
        params.put(ACTION_device, device);
        return params;
    }
}
