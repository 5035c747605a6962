/*
 * Holds the contents of a user profile page. That means flat profile fields as strings, a
 * ReusableUser, and lists of bookmarks, ReusableReviewsUser reviews, talk entries and user
 * content. It supports only Java serialization, which requires every referenced element type to be
 * serializable as well. Each member is a getter/setter pair with no checks or copying, so lists
 * are shared with whoever set them.
 */
package io.app.utsav.data.network.models;

import java.io.Serializable;
import java.util.ArrayList;

public class UserProfileItem implements Serializable {

    private String isFollowing;
    private String designation;

    private ArrayList<ReusableBookmark> bookmark;
    private ArrayList<ReusableReviewsUser> review;
    /**
     * talk and userContent share the element type FeedListData but are separate lists with
     * separate accessors.
     */
    private ArrayList<FeedListData> talk;
    /**
     * Separate from the flat fields here, such as name and userID; nothing in this class keeps the
     * two in step.
     */
    private ReusableUser user;
    private ArrayList<FeedListData> userContent;

    public String getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(String isFollowing) {
        this.isFollowing = isFollowing;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getProfileImageURL() {
        return profileImageURL;
    }

    /**
     * Stores the value as given, unlike ReusableUser.setProfileImageURL, which passes it through
     * Utility.getFormattedURL first.
     */
    public void setProfileImageURL(String profileImageURL) {
        this.profileImageURL = profileImageURL;
    }

    public String getNumberOfFavourite() {
        return numberOfFavourite;
    }

    public void setNumberOfFavourite(String numberOfFavourite) {
        this.numberOfFavourite = numberOfFavourite;
    }

    public String getNumberOfFollowers() {
        return numberOfFollowers;
    }

    public void setNumberOfFollowers(String numberOfFollowers) {
        this.numberOfFollowers = numberOfFollowers;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumberOfPost() {
        return numberOfPost;
    }

    public void setNumberOfPost(String numberOfPost) {
        this.numberOfPost = numberOfPost;
    }

    /**
     * These fields are declared after the accessors that use them, which Java allows, since
     * declaration position does not limit access within the class.
     */
    private String profileImageURL;
    private String numberOfFavourite;
    private String numberOfFollowers;
    private String name;
    private String numberOfPost;
    private String userID;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public ArrayList<ReusableBookmark> getBookmark() {
        return bookmark;
    }

    public void setBookmark(ArrayList<ReusableBookmark> bookmark) {
        this.bookmark = bookmark;
    }

    public ArrayList<ReusableReviewsUser> getReview() {
        return review;
    }

    public void setReview(ArrayList<ReusableReviewsUser> review) {
        this.review = review;
    }

    public ArrayList<FeedListData> getTalk() {
        return talk;
    }

    public void setTalk(ArrayList<FeedListData> talk) {
        this.talk = talk;
    }

    public ReusableUser getUser() {
        return user;
    }

    public void setUser(ReusableUser user) {
        this.user = user;
    }

    public ArrayList<FeedListData> getUserContent() {
        return userContent;
    }

    public void setUserContent(ArrayList<FeedListData> userContent) {
        this.userContent = userContent;
    }
}
