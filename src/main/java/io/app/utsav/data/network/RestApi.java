/*
 * Declares the data-access contract for the app's ordering features: menus, carts, coupons,
 * orders, addresses, loyalty points, branches and device registration, each returning a model from
 * the models package. Every argument is a String, including numbers, flags, coordinates and JSON
 * item lists, so the type system cannot catch a swapped argument. The nested RequestParams
 * interface holds the key names under which such values are sent. RestApiImpl in this package
 * implements it, and only the first three methods declare IOException.
 */
package io.app.utsav.data.network;

import io.app.utsav.data.network.models.ActiveOrders;
import io.app.utsav.data.network.models.AddressDetails;
import io.app.utsav.data.network.models.Branch;
import io.app.utsav.data.network.models.CartDetails;
import io.app.utsav.data.network.models.CommonResponse;
import io.app.utsav.data.network.models.Coupon;
import io.app.utsav.data.network.models.Customisations;
import io.app.utsav.data.network.models.Gallery;
import io.app.utsav.data.network.models.LoginUserDetail;
import io.app.utsav.data.network.models.LoyaltyPoint;
import io.app.utsav.data.network.models.Menu;
import io.app.utsav.data.network.models.Notification;
import io.app.utsav.data.network.models.Offer;
import io.app.utsav.data.network.models.Price;
import io.app.utsav.data.network.models.RestaurantStatus;
import io.app.utsav.data.network.models.SkipUser;
import io.app.utsav.data.network.models.Zone;

import java.io.IOException;

public interface RestApi {

    String API_BASE_URL = "";

    // Request parameter keys sent to the server
    interface RequestParams {

        /**
         * Several constants share one key value: ACTION_DEVICE_ID and ACTION_deviceID,
         * ACTION_DEVICE_TYPE and ACTION_deviceType, ACTION_USERID and ACTION_userID, ACTION_NAME
         * and ACTION_name, ACTION_emailAddress and ACTION_EMAIL_ADDRESS, ACTION_NOTIFICATION_TOKEN
         * and ACTION_notificationToken, ACTION_isLoyaltyPoints and ACTION_isLoyaltyPointsUsed.
         * Changing a key means changing every alias that carries it, or two call sites will send
         * different names for one value.
         */
        String ACTION_DEVICE_ID = "deviceID";
        String ACTION_DEVICE_TYPE = "deviceType";
        String ACTION_firebaseID = "firebaseID";
        String ACTION_isAdmin = "isAdmin";
        String ACTION_NOTIFICATION_TOKEN = "notificationToken";
        String ACTION_USERID = "userID";
        String ACTION_branchID = "branchID";
        String ACTION_typeID = "typeID";
        String ACTION_userType = "userType";
        String ACTION_longitude = "longitude";
        String ACTION_latitude = "latitude";
        String ACTION_tag = "tag";
        String ACTION_locality = "locality";
        String ACTION_notificationToken = "notificationToken";

        String ACTION_emailAddress = "emailAddress";
        String ACTION_EMAIL_ADDRESS = "emailAddress";
        String ACTION_PASSWORD = "password";
        String ACTION_NAME = "name";

        String ACTION_orderID = "orderID";
        String ACTION_paymentMethod = "paymentMethod";
        String ACTION_address = "address";
        String ACTION_zoneID = "zoneID";
        String ACTION_addressID = "addressID";
        String ACTION_orderType = "orderType";
        String ACTION_itemJson = "itemJson";
        String ACTION_couponCode = "couponCode";
        String ACTION_isLoyaltyPoints = "isLoyaltyPointsUsed";
        String ACTION_instruction = "instruction";
        String ACTION_batchNumber = "batchNumber";

        String ACTION_name = "name";
        String ACTION_endDate = "endDate";
        String ACTION_expiryDate = "expiryDate";
        String ACTION_text = "text";

        String ACTION_title = "title";
        String ACTION_itemID = "itemID";
        String ACTION_groupID = "groupID";
        String ACTION_totalPrice = "totalPrice";

        String ACTION_isOpen = "isOpen";
        String ACTION_merchantID = "merchantID";
        String ACTION_provider = "provider";
        String ACTION_providerID = "providerID";
        String ACTION_phoneNumber = "phoneNumber";
        String ACTION_usedLoyaltyPoints = "usedLoyaltyPoints";
        String ACTION_secretToken = "secretToken";


        String ACTION_adID = "adID";
        String ACTION_passcode = "passcode";
        String ACTION_businessID = "businessID";
        String ACTION_startDate = "startDate";
        String ACTION_type = "type";
        String ACTION_comment = "comment";
        String ACTION_username = "username";
        String ACTION_dateFrom = "dateFrom";
        String ACTION_dateTo = "dateTo";
        String ACTION_socialToken = "socialToken";
        String ACTION_socialID = "socialID";
        String ACTION_boostBit = "boostBit";
        String ACTION_userID = "userID";
        String ACTION_isLoyaltyPointsUsed = "isLoyaltyPointsUsed";
        String ACTION_deviceID = "deviceID";
        String ACTION_deviceType = "deviceType";
        String ACTION_restaurantID = "restaurantID";
        String ACTION_isNotificationEnabled = "isNotificationEnabled";
        String ACTION_isCouponUsed = "isCouponUsed";
    }

    /**
     * Takes no arguments and returns AddressDetails, while getAddress below returns
     * LoginUserDetail; callers must go by these return types, not by the method names.
     */
    AddressDetails getLoginDetails() throws IOException;

    SkipUser updateUser() throws IOException;

    LoginUserDetail getAddress() throws IOException;

    Offer getOffers(String branchId);

    Coupon applyCouponCode(String couponCode, String totalPrice);

    ActiveOrders getUserOrders(String branchID, String userID, String batchNumber);

    /**
     * Seven String arguments in a fixed order, with couponCode and isLoyaltyPointsUsed before
     * itemJson and userId, so a caller passing values positionally must follow this order exactly.
     */
    CartDetails getCartDetails(String branchID, String couponCode, String isLoyaltyPointsUsed, String itemJson, String userId, String addressID, String orderType);

    Gallery getGallery(String branchID);

    Price getPrice(String itemJson);

    /**
     * userID, latitude, longitude, tag, address, instruction and zoneID come first, then
     * notificationToken, firebaseID, deviceID, deviceType and branchID; the coordinates are passed
     * as text like every other value.
     */
    AddressDetails addUserAddress(String userID,
                                  String latitude,
                                  String longitude,
                                  String tag,
                                  String address,
                                  String instruction,
                                  String zoneID,
                                  String notificationToken,
                                  String firebaseID,
                                  String deviceID,
                                  String deviceType,
                                  String branchID
    );

    /**
     * Thirteen String parameters; isLoyaltyPoints and usedLoyaltyPoints sit side by side with the
     * same type, as do name and note, so swapping either pair still compiles.
     */
    CommonResponse makeOrder(String branchID, String userID, String itemJson, String addressID, String paymentMethod, String instruction, String orderType, String couponCode, String isLoyaltyPoints, String usedLoyaltyPoints, String secretToken, String name, String note);

    Menu getMenuDetails(String branchID);

    CommonResponse cancelOrder(String orderID);

    Customisations getCustomisationData(String itemID);

    /**
     * Returns SkipUser, the same type as updateUser; isAdmin is a flag passed as a String.
     */
    SkipUser addSkippedUserParameters
            (String restaurantID,
             String deviceID,
             String deviceType,
             String firebaseID,
             String isAdmin,
             String notificationToken
            );

    Zone getBranchZoneDetails(String branchID);


    Notification getNotification(String branchID);

    /**
     * totalPrice travels as a String here, as it does in applyCouponCode.
     */
    CommonResponse payAtRestaurant(String branchID, String userID, String totalPrice, String secretToken);

    LoyaltyPoint getUserLoyaltyPoints(String userID, String branchID);



    Branch getRestaurantBranches(String restaurantID);


    RestaurantStatus getRestaurantIsOpen(String branchID);

}
