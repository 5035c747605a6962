package io.app.utsav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import com.google.gson.Gson;

import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.domain.models.DeliveryArray;
import io.app.utsav.domain.models.OrderArray;
import io.app.utsav.presentation.utils.UtilDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

/**
 * App-wide helpers: stored values (preferences), dates, phone, location and small view helpers.
 */
public class Utility {

    /**
     * Local date-time form used to compare two moments (see getDateTimeDifferenceInMilliSecond).
     */
    private static final String LOCAL_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /**
     * 12-hour clock with an AM/PM marker, e.g. "07:30 PM".
     */
    private static final String TIME_ONLY = "hh:mm a";

    private static String getPref(Context context, String key) {
        // A key that was never saved reads as "", not null.
        return EatRepeatPref.getInstance().getString(context, key, "");
    }

    public static String getBranchId(Activity activity) {
        return getPref(activity, "branchID");
    }

    public static String getBranchName(Activity activity) {
        return getPref(activity, "branchName");
    }

    public static int getBranchPosition(Activity activity) {
        // 0 when no branch position was saved.
        return EatRepeatPref.getInstance().getInt(activity, "branchPosition", 0);
    }

    public static int getSelectedBranchPosition(Activity activity) {
        // Reads the same key as getBranchPosition.
        return getBranchPosition(activity);
    }

    public static String getCurrency(Activity activity) {
        return getPref(activity, "currency");
    }

    public static String getUserId(Activity activity) {
        return getPref(activity, "userID");
    }

    public static String getUserName(Activity activity) {
        return getPref(activity, "userName");
    }

    public static void saveUserName(Activity activity, String userName) {
        EatRepeatPref.getInstance().saveString(activity, "userName", userName);
    }

    public static String getPhoneNumberOfUser(Activity activity) {
        return getPref(activity, "phoneNumberOfUser");
    }

    public static String getPhoneNumberOfBranch(Activity activity) {
        return getPref(activity, "phoneNumberOfBranch");
    }

    public static String getSelectedAddressID(Activity activity) {
        return getPref(activity, "selected_address_id");
    }

    /**
     * The balance is stored as a String; nothing stored (or no number) counts as 0.
     */
    public static double getLoyalityPoints(Activity activity) {
        try {
            // An empty or non-numeric value throws here and reads as 0.
            return Double.parseDouble(getPref(activity, "loyalityPoints"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * "1" open, "0" closed; open until the restaurant status has said otherwise.
     */
    public static String restaurantIsOpen(Activity activity) {
        return EatRepeatPref.getInstance().getString(activity, "restaurantIsOpen", "1");
    }

    public static String getCardNumber(Activity activity) {
        return getPref(activity, "cardNumber");
    }

    /**
     * The remembered card expiry as "MM/YY".
     */
    public static String getCardExpDate(Activity activity) {
        String month = getPref(activity, "cardMonth");
        String year = getPref(activity, "cardYear");
        // Month "3" and year "2027" give "03/27"; "12" and "27" give "12/27".
        return (month.length() == 1 ? "0" + month : month) + "/" + (year.length() > 2 ? year.substring(year.length() - 2) : year);
    }

    public static String getDeviceID(Activity activity) {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void makePhoneCall(Activity activity, String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user places the
        // call, so no call permission is needed.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    public static boolean isLocationEnabled(Activity activity) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Either GPS or network location is enough.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The delivery zone nearest to the position within the branch's delivery reach (P:deliveryKM,
     * when set), or null when there is none.
     */
    public static DeliveryArray getNearestZone(Activity activity, String lat, String lng, ArrayList<DeliveryArray> deliveryArrays) {
        DeliveryArray nearest = null;
        // a zone farther than the reach (in km, saved with the branch) is never the nearest
        String reachKm = getPref(activity, "deliveryKM");
        // A reach of "5" or "2.5" gives 5000 or 2500 m, the unit distanceBetween reports. An empty
        // or non-numeric value means no limit.
        float nearestDistance = reachKm.matches("\\d+(\\.\\d+)?") ? Float.parseFloat(reachKm) * 1000 : Float.MAX_VALUE;
        // Output array for distanceBetween, reused for every zone.
        float[] distance = new float[1];
        for (DeliveryArray deliveryArray : deliveryArrays) {
            try {
                Location.distanceBetween(Double.parseDouble(lat), Double.parseDouble(lng),
                        Double.parseDouble(deliveryArray.getZone().getLatitude()),
                        Double.parseDouble(deliveryArray.getZone().getLongitude()), distance);
            } catch (Exception e) {
                // A zone whose coordinates are missing or unreadable is skipped. If lat or lng is
                // unreadable, every zone is skipped and the result is null.
                continue;
            }
            // The test is strictly less, so a zone exactly at the reach is left out, and of two
            // equally near zones the earlier one is kept.
            if (distance[0] < nearestDistance) {
                nearestDistance = distance[0];
                nearest = deliveryArray;
            }
        }
        return nearest;
    }

    /**
     * A delivery time in minutes as display text, e.g. "30" gives "30 mins".
     */
    public static String getDeliveryTime(Activity activity, String deliveryTime) {
        // " 45 " gives "45 mins"; text that is not all digits, such as "30-40", is returned
        // unchanged.
        return deliveryTime.trim().matches("\\d+") ? deliveryTime.trim() + " mins" : deliveryTime;
    }

    /**
     * The drawable named by a server icon name, or 0 when there is none.
     */
    public static int getLocalImage(Activity activity, String iconName) {
        // getIdentifier returns 0 when no drawable has that name.
        return activity.getResources().getIdentifier(iconName, "drawable", activity.getPackageName());
    }

    /**
     * White icon of an order type, "delivery" or "takeaway" (ic_delivery_white / ic_takeaway_white).
     */
    public static int getIconDrawableWhite(Activity activity, String orderType) {
        return getLocalImage(activity, "ic_" + orderType + "_white");
    }

    /**
     * Fills a shape background with a colour such as "#FF8800".
     */
    public static void changeRoundedCornerColor(Drawable drawable, String color) {
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable.mutate()).setColor(Color.parseColor(color));
        }
    }

    /**
     * True when the order has a status with a non-empty icon list.
     */
    public static boolean checkOrderStatusWithsizeAndNotNull(OrderArray orderArray) {
        return orderArray != null && orderArray.getStatus() != null
                && orderArray.getStatus().getIconArray() != null && !orderArray.getStatus().getIconArray().isEmpty();
    }

    /**
     * A server time stamp as local date and time, e.g. "05 Mar 2024, 07:30 PM".
     */
    public static String getISODate(String isoDate) {
        return UtilDate.getISODate(isoDate);
    }

    /**
     * A server time stamp as local time only, e.g. "07:30 PM".
     */
    public static String getISOTimeOnly(String isoDate) {
        return UtilDate.convert(isoDate, UtilDate.ISO_FORMAT, TIME_ONLY);
    }

    /**
     * A server time stamp in the local form getDateTimeDifferenceInMilliSecond compares.
     */
    public static String getISODateTime(String isoDate) {
        return UtilDate.convert(isoDate, UtilDate.ISO_FORMAT, LOCAL_DATE_TIME);
    }

    public static String getCurrentDateISODateTime() {
        // Locale.US keeps the digits ASCII so getDateTimeDifferenceInMilliSecond can parse the
        // result. The time is in the device's time zone.
        return new SimpleDateFormat(LOCAL_DATE_TIME, Locale.US).format(new Date());
    }

    /**
     * to - from, in ms, for two values from getISODateTime / getCurrentDateISODateTime (0 if unreadable).
     */
    public static long getDateTimeDifferenceInMilliSecond(String from, String to) {
        // A new format is made on each call, since SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(LOCAL_DATE_TIME, Locale.US);
        try {
            // Two values half an hour apart give 1800000; a negative result means "to" is the
            // earlier one.
            return format.parse(to).getTime() - format.parse(from).getTime();
        } catch (Exception e) {
            // An unreadable value gives 0, the same result as two equal times.
            return 0;
        }
    }

    /**
     * A UTC time "HH:mm:ss" as local time only, e.g. "07:30 PM".
     */
    public static String getUTCFromTimeToTimeOnly(String utcTime) {
        return UtilDate.convert(utcTime, "HH:mm:ss", TIME_ONLY);
    }

    public static String getFormattedURL(String url) {
        // Null passes through unchanged.
        return url == null ? null : url.trim();
    }

    public static String toJson(Collection<?> collection) {
        // Uses default Gson settings, so null fields are left out of the JSON.
        return new Gson().toJson(collection);
    }
}
