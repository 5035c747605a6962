/*
 * Implements RestApi over an Android Context supplied at construction. Every override here returns
 * null without reading its arguments or the context, so callers must treat a null model as the
 * result of each call, including the three methods that declare IOException but do not throw it
 * here.
 */
package io.app.utsav.data.network;

import android.content.Context;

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

public class RestApiImpl implements RestApi {

    /**
     * Held for the lifetime of this instance, so whatever Context is passed in stays referenced as
     * long as this object lives.
     */
    private final Context context;

    /**
     * Stores the given context as is; nothing checks it, so a null argument is accepted and
     * stored.
     */
    public RestApiImpl(Context context) {
        this.context = context;
    }

    @Override
    public AddressDetails getLoginDetails() throws IOException {
        return null;
    }

    @Override
    public SkipUser updateUser() throws IOException {
        return null;
    }

    @Override
    public LoginUserDetail getAddress() throws IOException {
        return null;
    }

    @Override
    public Offer getOffers(String branchId) {
        return null;
    }

    @Override
    public Coupon applyCouponCode(String couponCode, String totalPrice) {
        return null;
    }

    @Override
    public ActiveOrders getUserOrders(String branchID, String userID, String batchNumber) {
        return null;
    }

    /**
     * Returns null for any cart inputs, so no coupon, loyalty or price result reaches the caller
     * from this method.
     */
    @Override
    public CartDetails getCartDetails(String branchID, String couponCode, String isLoyaltyPointsUsed, String itemJson, String userId, String addressID, String orderType) {
        return null;
    }

    @Override
    public Gallery getGallery(String branchID) {
        return null;
    }

    @Override
    public Price getPrice(String itemJson) {
        return null;
    }

    @Override
    public AddressDetails addUserAddress(String userID, String latitude, String longitude, String tag, String address, String instruction, String zoneID, String notificationToken, String firebaseID, String deviceID, String deviceType, String branchID) {
        return null;
    }

    @Override
    public CommonResponse makeOrder(String branchID, String userID, String itemJson, String addressID, String paymentMethod, String instruction, String orderType, String couponCode, String isLoyaltyPoints, String usedLoyaltyPoints, String secretToken, String name, String note) {
        return null;
    }

    @Override
    public Menu getMenuDetails(String branchID) {
        return null;
    }

    @Override
    public CommonResponse cancelOrder(String orderID) {
        return null;
    }

    @Override
    public Customisations getCustomisationData(String itemID) {
        return null;
    }

    @Override
    public Notification getNotification(String branchID) {
        return null;
    }

    @Override
    public Zone getBranchZoneDetails(String branchID) {
        return null;
    }

    @Override
    public CommonResponse payAtRestaurant(String branchID, String userID, String totalPrice, String secretToken) {
        return null;
    }

    @Override
    public LoyaltyPoint getUserLoyaltyPoints(String userID, String branchID) {
        return null;
    }

    @Override
    public Branch getRestaurantBranches(String restaurantID) {
        return null;
    }

    @Override
    public RestaurantStatus getRestaurantIsOpen(String branchID) {
        return null;
    }

    @Override
    public SkipUser addSkippedUserParameters(String restaurantID, String deviceID, String deviceType, String firebaseID, String isAdmin, String notificationToken) {
        return null;
    }

}
