/*
 * Holds one review as received from the network: counters, rating, text, id and creation time as
 * strings, plus the author, one business, a list of businesses, a list of string tags and a list
 * of service objects. It can travel through Java serialization or through an Android Parcel. The
 * Parcel path pairs writeToParcel with the protected constructor, which CREATOR calls. Both must
 * handle the same fields in the same order, because a Parcel carries no field names.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class ReusableReviews implements Serializable,Parcelable {

    private String numberOfComments;
    private String userRating;
    private String numberOfLikes;
    private String review;
    private String reviewID;
    private String numberOfShares;
    private String createdAt;

    /**
     * Reached through getTags/setTags, not getService; it is parcelled with writeStringList and
     * read back with createStringArrayList.
     */
    private ArrayList<String> service;

    private String isFavourited;
    private String isBookmarked;

    private ReusableUser user;

    private ReusableBusiness business;
    /**
     * Reached through getBusinessList/setBusinessList, while the single business field has
     * getBusiness/setBusiness.
     */
    private ArrayList<ReusableBusiness> businessArray;

    /**
     * Reached through getService/setService. Its elements are parcelled with
     * ReusableServices.CREATOR, so that type must stay Parcelable.
     */
    private ArrayList<ReusableServices>reuseservice;

    public ReusableReviews() {
    }

    /**
     * Reads in exactly the sequence writeToParcel writes, which is not declaration order:
     * createdAt comes after isBookmarked. Moving a line here without the matching line in
     * writeToParcel shifts every later value into the wrong field.
     */
    protected ReusableReviews(Parcel in) {
        numberOfComments = in.readString();
        userRating = in.readString();
        numberOfLikes = in.readString();
        review = in.readString();
        reviewID = in.readString();
        numberOfShares = in.readString();
        isFavourited = in.readString();
        isBookmarked = in.readString();
        createdAt = in.readString();
        // Passing the nested type's class loader lets readParcelable find its CREATOR. A null user
        // written by writeParcelable reads back as null.
        user = in.readParcelable(ReusableUser.class.getClassLoader());
        business = in.readParcelable(ReusableBusiness.class.getClassLoader());
        // When a null list was written, createStringArrayList and createTypedArrayList return null
        // rather than an empty list, so null lists survive the round trip as null.
        service = in.createStringArrayList();
        businessArray = in.createTypedArrayList(ReusableBusiness.CREATOR);
        reuseservice = in.createTypedArrayList(ReusableServices.CREATOR);
    }

    public static final Creator<ReusableReviews> CREATOR = new Creator<ReusableReviews>() {
        @Override
        public ReusableReviews createFromParcel(Parcel in) {
            return new ReusableReviews(in);
        }

        @Override
        public ReusableReviews[] newArray(int size) {
            return new ReusableReviews[size];
        }
    };

    public String getNumberOfComments() {
        return numberOfComments;
    }

    public void setNumberOfComments(String numberOfComments) {
        this.numberOfComments = numberOfComments;
    }

    public String getUserRating() {
        return userRating;
    }

    public void setUserRating(String userRating) {
        this.userRating = userRating;
    }

    public String getNumberOfLikes() {
        return numberOfLikes;
    }

    public void setNumberOfLikes(String numberOfLikes) {
        this.numberOfLikes = numberOfLikes;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getNumberOfShares() {
        return numberOfShares;
    }

    public void setNumberOfShares(String numberOfShares) {
        this.numberOfShares = numberOfShares;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public ReusableUser getUser() {
        return user;
    }

    public void setUser(ReusableUser user) {
        this.user = user;
    }

    public ArrayList<ReusableBusiness> getBusinessList() {
        return businessArray;
    }

    public void setBusinessList(ArrayList<ReusableBusiness> business) {
        this.businessArray = business;
    }

    public ReusableBusiness getBusiness() {
        return business;
    }

    public void setBusiness(ReusableBusiness business) {
        this.business = business;
    }

    public String getIsFavourited() {
        return isFavourited;
    }

    public void setIsFavourited(String isFavourited) {
        this.isFavourited = isFavourited;
    }


    public ArrayList<ReusableServices> getService() {
        return reuseservice;
    }

    public void setService(ArrayList<ReusableServices> service) {
        this.reuseservice = service;
    }

    public ArrayList<String> getTags() {
        return service;
    }

    public void setTags(ArrayList<String> tags) {
        this.service = tags;
    }

    public String getIsBookmarked() {
        return isBookmarked;
    }

    public void setIsBookmarked(String isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public String getReviewID() {
        return reviewID;
    }

    public void setReviewID(String reviewID) {
        this.reviewID = reviewID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor field for field. The flags are forwarded to the nested
     * Parcelable writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(numberOfComments);
        dest.writeString(userRating);
        dest.writeString(numberOfLikes);
        dest.writeString(review);
        dest.writeString(reviewID);
        dest.writeString(numberOfShares);
        dest.writeString(isFavourited);
        dest.writeString(isBookmarked);
        dest.writeString(createdAt);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(business, flags);
        dest.writeStringList(service);
        dest.writeTypedList(businessArray);
        dest.writeTypedList(reuseservice);
    }
}
