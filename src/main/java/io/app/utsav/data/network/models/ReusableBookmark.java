/*
 * Holds one bookmarked entry in a single flat shape, with IDs for a review, story, post and
 * business alongside text, media, location, counts and flags. It implements Serializable rather
 * than Parcelable, so every non-null field, including nested ReusableBusiness, ReusableUser and
 * Comment objects, must itself be serializable or writing the object throws
 * NotSerializableException. Nearly every accessor reads or writes a field directly;
 * getCoverImageURL is the exception. Counts, ratings, coordinates and flags are all strings, left
 * for callers to parse.
 */
package io.app.utsav.data.network.models;

import io.app.utsav.Utility;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding,
 * removing or retyping a field makes copies serialized before the change fail to load with
 * InvalidClassException.
 */
public class ReusableBookmark implements Serializable{

    private String caption;
    private String createdAt;
    private String type;
    private String title;
    private String businessID;
    private String headLine;
    private String imageURL;
    /**
     * Accessed through getIsFavourited and setIsFavourited; like the other is-prefixed fields it
     * is a string, so callers compare text rather than test a boolean.
     */
    private String isFavourite;
    private String reviewID;
    private String storyID;
    private String postID;
    private String isSponsored;
    private String coverImageURL;
    /**
     * Kept separate from createdAt; nothing here derives one from the other, so both must be set
     * if both are shown.
     */
    private String formatedCreatedAt;
    private String description;
    /**
     * Read and written through getIsBookmarked and setIsBookmarked.
     */
    private String isBookmark;
    private String updatedAt;
    private String rating;
    private String name;
    /**
     * Coordinates are strings; both latitude and longitude must be parsed before use, and nothing
     * here guarantees either is present.
     */
    private String latitude;
    /**
     * The list getters in this class return the stored list itself, so adding to or clearing a
     * returned list changes this object.
     */
    private ArrayList<String> phoneNumberArray;
    private String longitude;
    private String zoneName;
    private String url;
    private String urlTitle;
    private String websiteName;
    private String isVideo;
    private String numberOfComments;
    private String numberOfLikes;
    private String numberOfShares;
    private String userRating;
    /**
     * Exposed as getUserReviewText and setUserReviewText.
     */
    private String review;
    private ArrayList<String> tags;
    /**
     * Exposed as getServices and setServices.
     */
    private ArrayList<String> serviceArray;
    /**
     * Exposed as getCommentArrayList and setCommentArrayList; each Comment is serialized along
     * with this object.
     */
    private ArrayList<Comment> comment;
    /**
     * Exposed as getReusableBusinessArrayList; it is separate from the single business field, and
     * nothing here keeps the two consistent.
     */
    private ArrayList<ReusableBusiness> businessArray;
    private ReusableBusiness business;
    private ReusableUser user;
    private String voteCount;

    public ReusableBusiness getBusiness() {
        return business;
    }

    public void setBusiness(ReusableBusiness business) {
        this.business = business;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public ArrayList<String> getServices() {
        return serviceArray;
    }

    public void setServices(ArrayList<String> services) {
        this.serviceArray = services;
    }

    /**
     * Share, like and comment counts are strings, so incrementing one means parsing, adding and
     * writing back, for example "4" becomes "5".
     */
    public String getNumberOfShares() {
        return numberOfShares;
    }

    public void setNumberOfShares(String numberOfShares) {
        this.numberOfShares = numberOfShares;
    }

    public String getUserRating() {
        return userRating;
    }

    public void setUserRating(String userRating) {
        this.userRating = userRating;
    }

    public ReusableUser getUser() {
        return user;
    }

    public void setUser(ReusableUser user) {
        this.user = user;
    }

    public String getNumberOfLikes() {
        return numberOfLikes;
    }

    public void setNumberOfLikes(String numberOfLikes) {
        this.numberOfLikes = numberOfLikes;
    }

    public String getUserReviewText() {
        return review;
    }

    public void setUserReviewText(String userReviewText) {
        this.review = userReviewText;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getNumberOfComments() {
        return numberOfComments;
    }

    public void setNumberOfComments(String numberOfComments) {
        this.numberOfComments = numberOfComments;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * businessID sits alongside the nested business object, and the setters do not keep the two in
     * step.
     */
    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getHeadLine() {
        return headLine;
    }

    public void setHeadLine(String headLine) {
        this.headLine = headLine;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getIsFavourited() {
        return isFavourite;
    }

    public void setIsFavourited(String isFavourited) {
        this.isFavourite = isFavourited;
    }

    public String getReviewID() {
        return reviewID;
    }

    public void setReviewID(String reviewID) {
        this.reviewID = reviewID;
    }

    public String getStoryID() {
        return storyID;
    }

    public void setStoryID(String storyID) {
        this.storyID = storyID;
    }

    public String getPostID() {
        return postID;
    }

    public void setPostID(String postID) {
        this.postID = postID;
    }

    public String getIsSponsored() {
        return isSponsored;
    }

    public void setIsSponsored(String isSponsored) {
        this.isSponsored = isSponsored;
    }

    /**
     * Returns the stored URL passed through Utility.getFormattedURL, so the result may differ from
     * what setCoverImageURL stored.
     */
    public String getCoverImageURL() {
        return Utility.getFormattedURL(coverImageURL);
    }

    public void setCoverImageURL(String coverImageURL) {
        this.coverImageURL = coverImageURL;
    }

    public String getFormatedCreatedAt() {
        return formatedCreatedAt;
    }

    public void setFormatedCreatedAt(String formatedCreatedAt) {
        this.formatedCreatedAt = formatedCreatedAt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<Comment> getCommentArrayList() {
        return comment;
    }

    public void setCommentArrayList(ArrayList<Comment> commentArrayList) {
        this.comment = commentArrayList;
    }

    public ArrayList<ReusableBusiness> getReusableBusinessArrayList() {
        return businessArray;
    }

    public void setReusableBusinessArrayList(ArrayList<ReusableBusiness> reusableBusinessArrayList) {
        this.businessArray = reusableBusinessArrayList;
    }

    public String getIsBookmarked() {
        return isBookmark;
    }

    public void setIsBookmarked(String isBookmarked) {
        this.isBookmark = isBookmarked;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Vote count is a string; a count such as "12" must be parsed before it is changed.
     */
    public String getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(String voteCount) {
        this.voteCount = voteCount;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public ArrayList<String> getPhoneNumberArray() {
        return phoneNumberArray;
    }

    public void setPhoneNumberArray(ArrayList<String> phoneNumberArray) {
        this.phoneNumberArray = phoneNumberArray;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlTitle() {
        return urlTitle;
    }

    public void setUrlTitle(String urlTitle) {
        this.urlTitle = urlTitle;
    }

    public String getWebsiteName() {
        return websiteName;
    }

    public void setWebsiteName(String websiteName) {
        this.websiteName = websiteName;
    }

    /**
     * Flag kept as a string like the other is-fields; callers decide which text means true.
     */
    public String getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(String isVideo) {
        this.isVideo = isVideo;
    }

}
