/*
 * Holds shared constants for the presentation layer: int codes, string keys and display labels,
 * default coordinates, server endpoint addresses, action tags, HTTP mode codes and the CARTOPS
 * cart operation enum. Code that stores a value under one key and reads it under another only
 * works if both sides use the same constant, and keys match exactly, so case matters. The nested
 * API and API_ACTION interfaces group strings whose fields are implicitly public, static and
 * final. CARTOPS maps integer ids to operations and back.
 */
package io.app.utsav.presentation.utils;


/**
 * Static final primitives and Strings set from constant expressions are inlined by javac into the
 * classes that read them, so after changing such a value, every class that uses it must be
 * recompiled too.
 */
public class Constant {
    /**
     * All seven int codes have different values; code that branches on a returned code can only
     * tell two requests apart if their codes differ, so a new code must not reuse any of these.
     */
    public static final int REQUEST_VERIFY_PHONE = 7654;
    public static final int REQUEST_BRANCH_CODE = 1989;
    public static final int REQUEST_ADDRESS = 6475;
    public static final int REQUEST_ADD_USER_ADDRESS = 9091;
    public static final int REQUEST_LEVELTWO_CUSTOMIZATIONS = 4321;
    public static final int REQUEST_TO_CART = 9876;
    public static final int REQUEST_ORDER_CUSTOMIZATIONS = 3210;

    /**
     * phoneCall is static but not final, so any code can reassign it and every later reader sees
     * the new value; feed, isUpdateMenu, ClassName, review, the analytics keys, Android and
     * ACTION_BRANCH_CHANGED are declared the same way.
     */
    public static String phoneCall = "phoneCall";
    public static final String branchIsOpen = "branchIsOpen";
    public static final String LEVELTWO_CUSTOMIZATIONS = "LEVELTWO_CUSTOMIZATIONS";
    public static final String LEVELTWO_CUSTOMIZATIONS_POSITION = "LEVELTWO_CUSTOMIZATIONS_POSITION";


    /**
     * Most string keys from here on hold exactly their own field name, so a key that differs only
     * in case is a different key.
     */
    public static final String isShowBack = "isShowBack";
    public static final String isShowHomeScreen = "isShowHomeScreen";
    public static final String url = "url";
    public static final String isLoadUserProfile = "isLoadUserProfile";
    public static final String isLoggedIn = "isLoggedIn";
    public static final String discoverPopularCategory = "discoverPopularCategory";

    /**
     * phoneNumber and PHONE_NUMBER hold different strings, one camel case and one with an
     * underscore, so data written under one cannot be read back with the other.
     */
    public static final String phoneNumber = "phoneNumber";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String verificationCode = "verificationCode";
    public static final String requestDetails = "requestDetails";

    public static final String userIdForProfile = "userIdForProfile";
    public static final String Post = "Post";
    public static final String home = "home";
    public static final String title = "title";
    public static String feed = "feed";
    /**
     * Coordinates kept as strings; they are a different pair from the numeric LATITUDE and
     * LONGITUDE below.
     */
    public static final String lat = "25.2048888";
    public static final String lng = "55.2708888";
    /**
     * These are doubles and can be used in arithmetic directly, whereas lat and lng are strings
     * that must be parsed first.
     */
    public static final double LATITUDE = 19.1004375;
    public static final double LONGITUDE = 72.8452364;

    /**
     * Here the value differs from the field name: friendlists holds friends. The same is true of
     * ad, which holds ads, and order, which holds Order, so match against the constant and not
     * against the field name.
     */
    public static final String friendlists = "friends";
    public static final String other = "other";
    public static final String group = "group";

    public static final String km = "km";
    public static final String m = "m";
    /**
     * A fixed string laid out as year-month-day hour:minute:second; it is a constant and never
     * reflects the current time.
     */
    public static final String updatedAt = "2000-01-01 00:00:00";
    public static final String object_response_home = "object_response_home";
    public static final String nearByList = "nearByList";

    /**
     * zoneId is a String, not an int, so comparing it with a numeric id needs a conversion first.
     */
    public static final String zoneId = "18";
    public static final String offerDetail = "offerDetail";
    public static final String isOffer = "isOffer";
    public static final String positon_clicked = "positon_clicked";
    public static final String comingSoon = "Coming soon!";
    public static final String select_location = "Select location";
    public static final String defaultLocationName = "We are not available for this area!";
    public static final String LOGIN_DATA = "login_data";
    public static final String ProfileData = "ProfileData";

    public static final String loginDetails = "loginDetails";
    public static final String link = "link";
    public static final String storyId = "storyId";
    public static final String fullStoryItem = "fullStoryItem";

    public static final String ordered_lists = "ordered_lists";
    public static final String likes = "likes";
    public static final String unlikes = "unlikes";
    public static final String bookmark = "bookmark";
    public static final String unbookmark = "unbookmark";
    public static final String reshare = "reshare";
    public static final String paymentRequest = "paymentRequest";
    public static final String subcategories = "subcategories";
    public static final String back = "back";



    /*
 * An interface defining the URLs used for connectivity
 * */
    public interface API {
        /**
         * Every value below is a compile-time constant string built by concatenation. All
         * endpoints except login and imageUpload are BASEURL_api followed by a path, so changing
         * BASEURL_api moves them all together. Because BASEURL_api ends in a slash, each path is
         * appended without one: getAllZones becomes BASEURL_api followed by getAllZones.
         * BASEURL_api_old, login and imageUpload each name their own address and change
         * independently.
         */
        String BASEURL_api_old = "https://backend-old.example/api/";
        String BASEURL_api = "https://backend.example/api/";
        String LOGIN_USER = BASEURL_api + "loginUser";
        String login = "https://sandbox.backend-two.example/v2/";
        String getAllZones = BASEURL_api + "getAllZones";
        String FB_CHECK = BASEURL_api + "facebookCheck";
        String RESEND_PIN = BASEURL_api + "resendPin";
        /**
         * The path is not the field name: getPosts targets getFeed and likePost targets
         * addUserFavourites, so search by the path string when matching a server route.
         */
        String getPosts = BASEURL_api + "getFeed";
        String loadMoreFeed = BASEURL_api + "loadMoreFeed";
        String likePost = BASEURL_api + "addUserFavourites";
        String userFavourites = BASEURL_api + "userFavourites";
        String businessFavourited = BASEURL_api + "businessFavourited";
        String getBusinessOnService = BASEURL_api + "getBusinessOnService";
        String getIndividualItem = BASEURL_api + "getIndividualItem";
        String userFollowings = BASEURL_api + "userFollowings";
        String getFeedPosts = BASEURL_api + "getFeedPosts";
        String imageUpload = "https://upload-service.example/api/uploadImage";
        String followUser = BASEURL_api + "followUser";
        String createReview = BASEURL_api + "createReview";
        String activities = BASEURL_api + "activities";
        String createPost = BASEURL_api + "createPost";
        String getBusinessForPost = BASEURL_api + "getBusinessForPost";
        String followPeopleSuggestion = BASEURL_api + "followPeopleSuggestion";
        String getStartedPosts = BASEURL_api + "getStartedPosts";
        String getServices = BASEURL_api + "getServices";
        String loadMoreNearBy = BASEURL_api + "loadMoreNearBy";
        String createPostWithoutImage = BASEURL_api + "createPostWithoutImage";
        String GetHomeDetails = BASEURL_api + "getHomeDetails";

    }



    /**
     * Each value is API_ACTION_REQUEST_ followed by an action name, and all 27 values differ, so
     * code that dispatches on the tag can map each tag to exactly one request. profileimageUpload
     * is the only field whose name lacks the REQUEST_ prefix, yet its value still carries that
     * prefix.
     */
    public interface API_ACTION {
        String REQUEST_login = "API_ACTION_REQUEST_login";
        String REQUEST_getFeed = "API_ACTION_REQUEST_getFeed";
        String REQUEST_like = "API_ACTION_REQUEST_like";
        String REQUEST_businessFavourited = "API_ACTION_REQUEST_businessFavourited";
        String REQUEST_unlike = "API_ACTION_REQUEST_unlike";
        String REQUEST_bookmark = "API_ACTION_REQUEST_bookmark";
        String REQUEST_unbookmark = "API_ACTION_REQUEST_unbookmark";
        String REQUEST_reshare = "API_ACTION_REQUEST_reshare";
        String REQUEST_getIndividualItem = "API_ACTION_REQUEST_getIndividualItem";
        String REQUEST_userFavourites = "API_ACTION_REQUEST_userFavourites";
        String REQUEST_unbusinessFavourited = "API_ACTION_REQUEST_unbusinessFavourited";
        String REQUEST_userFollowings = "API_ACTION_REQUEST_userFollowings";
        String REQUEST_followed = "API_ACTION_REQUEST_followed";
        String REQUEST_getBusinessOnService = "API_ACTION_REQUEST_getBusinessOnService";
        String REQUEST_createReview = "API_ACTION_REQUEST_createReview";
        String REQUEST_createPost = "API_ACTION_REQUEST_createPost";
        String REQUEST_getBusinessForPost = "API_ACTION_REQUEST_getBusinessForPost";
        String REQUEST_unfollow = "API_ACTION_REQUEST_unfollow";
        String REQUEST_followPeopleSuggestion = "API_ACTION_REQUEST_followPeopleSuggestion";
        String REQUEST_getZoneForLocation = "API_ACTION_REQUEST_getZoneForLocation";
        String REQUEST_getStartedPosts = "API_ACTION_REQUEST_getStartedPosts";
        String REQUEST_getServices = "API_ACTION_REQUEST_getServices";
        String REQUEST_loadMoreNearBy = "API_ACTION_REQUEST_loadMoreNearBy";
        String profileimageUpload = "API_ACTION_REQUEST_profileimageUpload";
        String REQUEST_getAllZones = "API_ACTION_REQUEST_getAllZones";
        String REQUEST_loadMoreFeed = "API_ACTION_REQUEST_loadMoreFeed";
        String REQUEST_createPostWithoutImage = "API_ACTION_REQUEST_createPostWithoutImage";

    }

    /**
     * Four consecutive codes, 100 to 103, one per way of sending a request: non-multipart,
     * multipart, GET and JSON POST.
     */
    public static final int HTTP_NON_MULTIPART = 100;
    public static final int HTTP_MULTIPART = 101;
    public static final int HTTP_GET = 102;
    public static final int HTTP_POST_JSON = 103;


    /**
     * selectLocation and select_location hold text that differs only in the case of its second
     * word, so equals treats them as different strings.
     */
    public static final String user = "user";
    public static final String selectLocation = "Select Location";
    public static final String feedListData = "feedListData";
    public static final String userFavourites = "userFavourites";
    public static String isUpdateMenu = "isUpdateMenu";
    public static final String UPDATE_MENU = "update_menu";
    /**
     * The value is not simply the name in lower case, so any code that matches this action has to
     * use the constant rather than retype the name.
     */
    public static final String ACTION_FIREBASE_TOKEN_RETRIEVED = "action_firbase_token_retrived";
    public static final String FIREBASE_TOKEN = "firebase_token";

    public static String ClassName = "ClassName";
    public static final String dataForDiscovery = "dataForDiscovery";
    public static String review = "review";
    public static final String raisedAmount = "raisedAmount";
    public static final String requestID = "requestID";
    public static String analytics = "analytics";
    public static String analyticsData = "analyticsData";
    public static String analyticsType = "analyticsType";
    public static String analyticsWeek = "analyticsWeek";
    public static final String total_order_price = "total_order_price";
    public static String paymentRequestAtRestaurant = "paymentRequestAtRestaurant";
    public static final String order = "Order";


    public static String isPayAtRestaurant = "isPayAtRestaurant";
    public static String menuItemDictionary = "menuItemDictionary";
    public static String bottomcount = "bottomcount";
    public static String menuSection = "menuSection";
    public static String menuPosition = "menuPosition";
    public static String AddOrRemove = "AddOrRemove";
    public static final String business = "business";
    public static final String followingList = "followingList";
    public static final String sectionArrayArrayList = "sectionArrayArrayList";
    public static final String itemArray = "itemArray";
    public static final String Collected = "Collected";
    public static final String Delivery = "Delivery";
    public static final String TakeAway = "TakeAway";
    public static final String ad = "ads";
    public static final String Story = "Story";
    public static final String dispatched = "dispatched";
    /**
     * cancel holds capitalised Cancel, while cancelled holds lowercase cancelled; equals is
     * case-sensitive, so each comparison must use the exact constant.
     */
    public static final String cancel = "Cancel";
    public static final String cancelled = "cancelled";
    public static final String delivered = "delivered";
    public static final String RemovedCartItems = "RemovedCartItems";
    public static final String Review = "Review";
    public static final String closed = "Closed";
    public static final String ok = "Ok";

    /**
     * Android and android hold the same text and compare equal with equals, but only android is
     * final.
     */
    public static String Android = "Android";
    public static String commentNameValues = "commentNameValues";
    public static final String venueNameValues = "venueNameValues";
    public static final String reusabelReviews = "reusabelReviews";
    public static final String userID = "userID";
    public static final String work = "work";
    public static final String Ready = "Ready";
    public static final String post_tags = "post_tags";
    public static final String post_Title = "post_Title";
    public static final String post_imageUrl = "post_imageUrl";

    public static final String Veg = "Veg";
    /**
     * Business and business, and Review and review, are pairs that differ only in case, so each
     * pair is two separate keys.
     */
    public static final String Business = "Business";
    public static final String Customisation = "Customisation";
    public static final String Decline = "Decline";
    /**
     * False is the String False, not the boolean false; it must be compared as a string, or parsed
     * first, before it can be used as a boolean.
     */
    public static final String False = "False";
    public static final String android = "Android";
    public static String ACTION_BRANCH_CHANGED = "action_branch_changed";
    public static final String BRANCH_DATA = "branch_data";

    public static final String menuHeaderArray = "menuHeaderArray";
    public static final String menuArrayPosition = "menuArrayPosition";
    public static final String menuItems = "menuItems";
    public static final String selectedMenuItems = "selectedMenuItems";
    public static final String selectedMenuItemsList = "selectedMenuItemsList";
    public static final String selectedcustomizationArray = "selectedcustomizationArray";
    public static final String customizationItemArray = "customizationItemArray";
    public static final String customizationArray = "customizationArray";
    public static final String customizationitempos = "customizationitempos";

    public static final String customizationArrayHeader = "customizationArrayHeader";
    public static final String customizationArrayDescription = "customizationArrayDescription";
    public static final String customizationArrayPosition = "customizationArrayPosition";
    public static final String customizationArraySection = "customizationArraySection";

    public static final String customizationIsBase = "customizationIsBase";
    public static final String customizationItemHeader = "customizationItemHeader";
    public static final String customizationItemDescription = "customizationItemDescription";
    public static final String customizationItemChoice = "customizationItemChoice";

    public static final String customizationMaxSelect = "customizationMaxSelect";

    public static final String order_details = "order_details";
    public static final String cartItemDetails = "cartItemDetails";
    public static final String affectsBasePrice = "affectsBasePrice";
    /**
     * Ids are 1 to 4 for the real operations and -1 for NO_OP. They must stay distinct, because
     * fromId returns the first constant in declaration order whose id matches.
     */
    public enum CARTOPS {
        ADD(1), REMOVE (2), CART_CLEAR(3), CART_CHANGED(4), NO_OP(-1);

        public int getId() {
            return id;
        }

        private int id;
        CARTOPS (int id) {
            this.id = id;
        }

        /**
         * Does a linear search over values(), which returns a fresh copy of the constant array on
         * each call. For example, fromId(3) gives CART_CLEAR. fromId(-1) gives NO_OP by a direct
         * match, while fromId(0) or fromId(5) also give NO_OP through the fallback, so a caller
         * cannot tell an unknown id from an explicit NO_OP.
         */
        public static CARTOPS fromId(int id) {
            for (CARTOPS op : values()) {
                if (op.id == id) {
                    return op;
                }
            }
            return NO_OP;
        }
    }

}
