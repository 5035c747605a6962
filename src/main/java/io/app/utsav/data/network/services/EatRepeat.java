/*
 * Declares the Retrofit contract for the app's backend. Each method maps to one POST endpoint
 * under /api and sends its map entries as form-encoded body fields. It returns a Call that has not
 * yet run, and its reply is converted into the named model by the converter the Retrofit instance
 * was built with. Callers build a Map<String, String>, call a method on the implementation
 * Retrofit creates, then run the Call with execute() or enqueue(). The interface keeps no state,
 * so this code imposes no order among the calls.
 */
package io.app.utsav.data.network.services;

import io.app.utsav.data.network.models.ActiveOrders;
import io.app.utsav.data.network.models.AddressDetails;
import io.app.utsav.data.network.models.AdsData;
import io.app.utsav.data.network.models.AnalyticsData;
import io.app.utsav.data.network.models.Branch;
import io.app.utsav.data.network.models.CRM;
import io.app.utsav.data.network.models.CallData;
import io.app.utsav.data.network.models.CartDetails;
import io.app.utsav.data.network.models.CommentListData;
import io.app.utsav.data.network.models.CommonResponse;
import io.app.utsav.data.network.models.Coupon;
import io.app.utsav.data.network.models.Customisations;
import io.app.utsav.data.network.models.Gallery;
import io.app.utsav.data.network.models.InstaMojoResponse;
import io.app.utsav.data.network.models.LoginUserDetail;
import io.app.utsav.data.network.models.LoyaltyPoint;
import io.app.utsav.data.network.models.MentionData;
import io.app.utsav.data.network.models.Menu;
import io.app.utsav.data.network.models.MerchantReviews;
import io.app.utsav.data.network.models.Notification;
import io.app.utsav.data.network.models.Offer;
import io.app.utsav.data.network.models.Price;
import io.app.utsav.data.network.models.RestaurantStatus;
import io.app.utsav.data.network.models.SkipUser;
import io.app.utsav.data.network.models.Zone;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every path begins with a slash, so Retrofit resolves it against the host root of the base URL
 * and drops any path segments the base URL carries.
 */
public interface EatRepeat {

	/**
	 * This shape holds for every method here. A null key or value in the map makes Retrofit throw
	 * IllegalArgumentException when the request is built, and each returned Call can run only
	 * once, so a retry needs clone().
	 */
	@FormUrlEncoded
	@POST("/api/getBranchZones")
	Call<Zone> getBranchZones(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/addAddress")
	Call<AddressDetails> addUserAddress(@FieldMap Map<String, String> params);

	/**
	 * The reply is only a CommonResponse. Running a cloned Call sends the order fields in a second
	 * POST.
	 */
	@FormUrlEncoded
	@POST("/api/placeOrder")
	Call<CommonResponse> placeOrder(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/getPrice")
	Call<Price> getPrice(@FieldMap Map<String, String> params);

	/**
	 * Uses the same /api/getUserOrder endpoint and return type as getCRMUserOrder, so the two
	 * requests differ only in the fields callers put in the map.
	 */
	@FormUrlEncoded
	@POST("/api/getUserOrder")
	Call<ActiveOrders> getUserOrders(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/getCartDetails")
	Call<CartDetails> getCartDetails(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/isOpen")
	Call<RestaurantStatus> getRestaurantStatus(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/getRestaurantDetails")
	Call<Branch> getRestaurantBranches(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/getActiveOrder")
	Call<ActiveOrders> getActiveOrders(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/getMenu")
	Call<Menu> getMenu(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/getCustomisations")
	Call<Customisations> getCustomisations(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/addSkippedUser")
	Call<SkipUser> addSkippedUser(@FieldMap Map<String, String> params);

	/**
	 * The address lookup is read into LoginUserDetail, the same model used by sign-up, login, the
	 * social connects and merchant login, so a change to that model affects all of these replies.
	 */
	@FormUrlEncoded
	@POST("/api/getUserAddress")
	Call<LoginUserDetail> getUserAddress(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/cancelForUser")
	Call<CommonResponse> cancelForUser(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/signUp")
	Call<LoginUserDetail> getSignUp(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/login")
	Call<LoginUserDetail> getLoginDetails(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/googleConnect")
	Call<LoginUserDetail> getGoogleConnect(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/facebookConnect")
	Call<LoginUserDetail> getFacebookConnect(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/getUserLoyaltyPoints")
	Call<LoyaltyPoint> getUserLoyaltyPoints(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/getGalleryImages")
	Call<Gallery> getGalleryImages(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/getAllComments")
	Call<CommentListData> getAllComments(@FieldMap Map<String, String> params);

	/**
	 * Creating a comment is read into CommentListData, the same model getAllComments returns.
	 */
	@FormUrlEncoded
	@POST("/api/createComment")
	Call<CommentListData> createComment(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/applyCoupon")
	Call<Coupon> applyCouponCode(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/getUserList")
	Call<CRM> getCRMData(@FieldMap Map<String, String> params);

	/**
	 * Identical to getUserOrders apart from its name.
	 */
	@FormUrlEncoded
	@POST("/api/getUserOrder")
	Call<ActiveOrders> getCRMUserOrder(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/createNotification")
	Call<CommonResponse> createNotificationData(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/getNotifications")
	Call<Notification> getNotificationData(@FieldMap Map<String, String> params);

	/**
	 * This call's reply is read as a CommonResponse, while getMerchantAnalytics reads its reply
	 * into AnalyticsData.
	 */
	@FormUrlEncoded
	@POST("/api/getAnalytics")
	Call<CommonResponse> getAnalytics(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/payAtRestaurant")
	Call<CommonResponse> payAtRestaurant(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/merchantReviews")
	Call<MerchantReviews> merchantReviews(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/merchantMentions")
	Call<MentionData> merchantMentions(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/adRequest")
	Call<CommonResponse> adRequest(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/merchantLogin")
	Call<LoginUserDetail> getLoginUser(@FieldMap Map<String, String> params);

	/**
	 * Sends its fields to /api/socialLogin and reads the reply as a CommonResponse.
	 */
	@FormUrlEncoded
	@POST("/api/socialLogin")
	Call<CommonResponse> changeZone(@FieldMap Map<String, String> params);

	/**
	 * Posts to /api/loginUser and reads the reply into SkipUser, the model addSkippedUser also
	 * returns.
	 */
	@FormUrlEncoded
	@POST("/api/loginUser")
	Call<SkipUser> updateUserDetails(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/merchantFeed")
	Call<CommonResponse> getMerchantFeed(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/merchantSocialConnect")
	Call<LoginUserDetail> getMerchantSocialLogin(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/createOffer")
	Call<CommonResponse> createOfferData(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/getOffers")
	Call<Offer> getOfferData(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/getAdsForBusiness")
	Call<AdsData> getAdsForBusiness(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/merchantCallLog")
	Call<CallData> getCallLogs(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/api/merchantAnalytics")
	Call<AnalyticsData> getMerchantAnalytics(@FieldMap Map<String, String> params);

	/**
	 * The payment request's reply is read into InstaMojoResponse, a model no other method here
	 * uses.
	 */
	@FormUrlEncoded
	@POST("/api/makePaymentInstamojo")
	Call<InstaMojoResponse> makePaymentInstamojo(@FieldMap Map<String, String> params);
}
