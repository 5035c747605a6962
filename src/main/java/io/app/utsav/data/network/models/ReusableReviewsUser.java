/*
 * Holds a review as shown in a user's profile. It has the same counter, text and id strings as
 * ReusableReviews, plus a formatted creation time and an image URL, the author, one business,
 * string tags and service objects. It supports only Java serialization, so every object it
 * references must be serializable too. Each member is a plain getter/setter pair with no checks or
 * copying.
 */
package io.app.utsav.data.network.models;

import java.io.Serializable;
import java.util.ArrayList;

public class ReusableReviewsUser implements Serializable {

    private String numberOfComments;
    private String userRating;
    private String numberOfLikes;
    private String review;
    private String reviewID;
    private String numberOfShares;
    private String createdAt;

    /**
     * Reached through getTags/setTags, not through getService.
     */
    private ArrayList<String> serviceArray;

    /**
     * The field names differ from their accessors: getIsFavourited/setIsFavourited use
     * isFavourite, and getIsBookmarked/setIsBookmarked use isBookmark.
     */
    private String isFavourite;
    private String isBookmark;

    private ReusableUser user;

    private ReusableBusiness business;

    /**
     * Kept apart from createdAt. Nothing here derives one from the other, so whoever fills the
     * object must set both.
     */
    private String formatedCreatedAt;
    private String imageURL;

    /**
     * Reached through getService/setService, unlike serviceArray.
     */
    private ArrayList<ReusableServices>reuseservice;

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

    public ReusableBusiness getBusiness() {
        return business;
    }

    public void setBusiness(ReusableBusiness business) {
        this.business = business;
    }

    public String getIsFavourited() {
        return isFavourite;
    }

    public void setIsFavourited(String isFavourited) {
        this.isFavourite = isFavourited;
    }


    public ArrayList<ReusableServices> getService() {
        return reuseservice;
    }

    public void setService(ArrayList<ReusableServices> service) {
        this.reuseservice = service;
    }

    public ArrayList<String> getTags() {
        return serviceArray;
    }

    public void setTags(ArrayList<String> tags) {
        this.serviceArray = tags;
    }

    public String getIsBookmarked() {
        return isBookmark;
    }

    public void setIsBookmarked(String isBookmarked) {
        this.isBookmark = isBookmarked;
    }

    public String getReviewID() {
        return reviewID;
    }

    public void setReviewID(String reviewID) {
        this.reviewID = reviewID;
    }

    public String getFormatedCreatedAt() {
        return formatedCreatedAt;
    }

    public void setFormatedCreatedAt(String formatedCreatedAt) {
        this.formatedCreatedAt = formatedCreatedAt;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }
}
