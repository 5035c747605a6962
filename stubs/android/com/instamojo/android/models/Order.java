// Billing stand-in for the Instamojo SDK 1.x Order (see com.instamojo.android.Instamojo for why).
// Written from InstaMojoHandler; the validation is done for real from the fields.
package com.instamojo.android.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.URLUtil;

/**
 * A payment order: buyer, amount and purpose, the gateway's order id once created. Parcelable so the
 * payment screen can receive it (Intent extra "order").
 */
public class Order implements Parcelable {

    /** Where the payment screen sends the buyer back when done. */
    private static final String REDIRECT_URL = "https://localhost/integrations/android/redirect/";

    private String mId;
    private final String mAuthToken;
    private final String mTransactionID;
    private final String mBuyerName;
    private final String mBuyerEmail;
    private final String mBuyerPhone;
    private final String mAmount;
    private final String mDescription;
    private final String mRedirectURL;
    private String mWebhook;

    public Order(String authToken, String transactionID, String buyerName, String buyerEmail, String buyerPhone,
                 String amount, String description) {
        mAuthToken = authToken;
        mTransactionID = transactionID;
        mBuyerName = buyerName;
        mBuyerEmail = buyerEmail;
        mBuyerPhone = buyerPhone;
        mAmount = amount;
        mDescription = description;
        mRedirectURL = REDIRECT_URL;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getAuthToken() {
        return mAuthToken;
    }

    public String getTransactionID() {
        return mTransactionID;
    }

    public void setWebhook(String webhook) {
        mWebhook = webhook;
    }

    /**
     * @return true when every field is valid: token, buyer name, e-mail, phone, a positive amount, a purpose,
     * transaction id, redirect URL and webhook.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mAuthToken)
                && !TextUtils.isEmpty(mBuyerName)
                && mBuyerEmail != null && Patterns.EMAIL_ADDRESS.matcher(mBuyerEmail).matches()
                && mBuyerPhone != null && Patterns.PHONE.matcher(mBuyerPhone).matches()
                && isPositiveAmount()
                && !TextUtils.isEmpty(mDescription)
                && isValidTransactionID() && isValidRedirectURL() && isValidWebhook();
    }

    /** The transaction id is the app's own unique reference, at most 64 characters. */
    public boolean isValidTransactionID() {
        return !TextUtils.isEmpty(mTransactionID) && mTransactionID.length() <= 64;
    }

    public boolean isValidRedirectURL() {
        return URLUtil.isNetworkUrl(mRedirectURL);
    }

    /** The webhook is optional; when given it must be an http(s) URL. */
    public boolean isValidWebhook() {
        return TextUtils.isEmpty(mWebhook) || URLUtil.isNetworkUrl(mWebhook);
    }

    private boolean isPositiveAmount() {
        try {
            return Double.parseDouble(mAmount) > 0;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    protected Order(Parcel in) {
        mId = in.readString();
        mAuthToken = in.readString();
        mTransactionID = in.readString();
        mBuyerName = in.readString();
        mBuyerEmail = in.readString();
        mBuyerPhone = in.readString();
        mAmount = in.readString();
        mDescription = in.readString();
        mRedirectURL = in.readString();
        mWebhook = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mAuthToken);
        dest.writeString(mTransactionID);
        dest.writeString(mBuyerName);
        dest.writeString(mBuyerEmail);
        dest.writeString(mBuyerPhone);
        dest.writeString(mAmount);
        dest.writeString(mDescription);
        dest.writeString(mRedirectURL);
        dest.writeString(mWebhook);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
