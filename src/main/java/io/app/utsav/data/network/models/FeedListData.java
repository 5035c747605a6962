/*
 * Models one feed entry: a type string, text fields, counters and is-prefixed flags all stored as
 * strings, ids for a review, story or post, and the user and businesses it refers to, plus
 * attached comments and ads. Entries are filled through setters or rebuilt from a Parcel. Only
 * part of the state travels in a Parcel: writeToParcel and the Parcel constructor share one fixed
 * order of thirty-two values. The fields ads, comments, comment and service are left out of the
 * Parcel, so those four come back null after a round trip. getTitle URL-decodes the stored title
 * on each read.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class FeedListData extends CommonResponse implements Parcelable {
    private String type;
    private String description;
    /**
     * Backs both getTags/setTags and getServices/setServices, so setting through one replaces what
     * the other returns. It is distinct from the service field below.
     */
    private ArrayList<String> serviceArray;
    private String numberOfShares;
    private ReusableUser user;
    private String numberOfLikes;
    private String createdAt;
    private String numberOfComments;
    private String title;
    private String isSponsored;
    private String caption;
    private String userRating;
    private String review;
    private String businessID;
    private String headLine;
    private String imageURL;
    /**
     * A single business, exposed as getReusableBusiness; businessArray holds a separate list.
     */
    private ReusableBusiness business;
    private String coverImageURL;
    private ArrayList<Ads> ads;
    private Comment comments;
    private String formatedCreatedAt;
    private String isFavourite;
    private String reviewID;
    private String storyID;
    private String postID;
    private ArrayList<Comment> comment;
    private String isBookmark;
    private ArrayList<String> service;
    private ArrayList<ReusableBusiness> businessArray;
    private String updatedAt;
    private String isadsPositionSetOnce;
    /**
     * A plain int, so it is 0 until set and never null, unlike the string fields.
     */
    private int sliderPosition;
    private String url;
    private String urlTitle;
    private String websiteName;
    private String isVideo;

    /**
     * No-argument constructor for building an empty entry and filling it through setters.
     */
    public FeedListData() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, starting with type, businessID
     * and headLine, which is not the declaration order. Any field added here must go at the same
     * position in writeToParcel, or every later value shifts by one and lands in the wrong field.
     */
    protected FeedListData(Parcel in) {
        type = in.readString();
        businessID = in.readString();
        headLine = in.readString();
        imageURL = in.readString();
        title = in.readString();
        caption = in.readString();
        numberOfComments = in.readString();
        isFavourite = in.readString();
        isBookmark = in.readString();
        reviewID = in.readString();
        storyID = in.readString();
        postID = in.readString();
        numberOfLikes = in.readString();
        numberOfShares = in.readString();
        isSponsored = in.readString();
        coverImageURL = in.readString();
        formatedCreatedAt = in.readString();
        description = in.readString();
        // createStringArrayList pairs with writeStringList and returns null when a null list was
        // written.
        serviceArray = in.createStringArrayList();
        // Nested objects are read with their class's loader. writeParcelable stores the class name
        // first, so a null user or business comes back null.
        user = in.readParcelable(ReusableUser.class.getClassLoader());
        // Pairs with writeTypedList, whose elements carry no class name, unlike the single
        // business read next with readParcelable.
        businessArray = in.createTypedArrayList(ReusableBusiness.CREATOR);
        business = in.readParcelable(ReusableBusiness.class.getClassLoader());
        createdAt = in.readString();
        userRating = in.readString();
        review = in.readString();
        updatedAt = in.readString();
        isadsPositionSetOnce = in.readString();
        sliderPosition = in.readInt();
        url = in.readString();
        urlTitle = in.readString();
        websiteName = in.readString();
        isVideo = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild FeedListData from a Parcel.
     */
    public static final Creator<FeedListData> CREATOR = new Creator<FeedListData>() {
        @Override
        public FeedListData createFromParcel(Parcel in) {
            return new FeedListData(in);
        }

        @Override
        public FeedListData[] newArray(int size) {
            return new FeedListData[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Alias of getServices: both return the same serviceArray list, not a copy.
     */
    public ArrayList<String> getTags() {
        return serviceArray;
    }

    public void setTags(ArrayList<String> tags) {
        this.serviceArray = tags;
    }

    public ArrayList<String> getServices() {
        return serviceArray;
    }

    public void setServices(ArrayList<String> services) {
        this.serviceArray = services;
    }

    public String getNumberOfShares() {
        return numberOfShares;
    }

    public void setNumberOfShares(String numberOfShares) {
        this.numberOfShares = numberOfShares;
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


    // Decodes the URL-encoded title; the stored value stays encoded, so each call decodes it once.
    public String getTitle() {
        // A null title stays null rather than reaching URLDecoder.
        if (title == null) {
            return null;
        }
        try {
            // Turns %XX escapes into UTF-8 characters and each '+' into a space; for example,
            // "50%25+off" becomes "50% off". A malformed escape such as a trailing '%' throws
            // IllegalArgumentException, which passes out of this getter.
            return URLDecoder.decode(title, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only after the catch, and returns the undecoded title.
        return title;
    }

    /**
     * Stores the value as given. getTitle decodes it later, so a plain title containing '%' or '+'
     * reads back changed or throws.
     */
    public void setTitle(String title) {
        this.title = title;
    }


    public String getIsSponsored() {
        return isSponsored;
    }

    public void setIsSponsored(String isSponsored) {
        this.isSponsored = isSponsored;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getUserRating() {
        return userRating;
    }

    public void setUserRating(String userRating) {
        this.userRating = userRating;
    }

    /**
     * Reads the field named review.
     */
    public String getUserReviewText() {
        return review;
    }

    public void setUserReviewText(String userReviewText) {
        this.review = userReviewText;
    }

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

    public ReusableBusiness getReusableBusiness() {
        return business;
    }

    public void setReusableBusiness(ReusableBusiness reusableBusiness) {
        this.business = reusableBusiness;
    }

    public String getCoverImageURL() {
        return coverImageURL;
    }

    public void setCoverImageURL(String coverImageURL) {
        this.coverImageURL = coverImageURL;
    }

    public ArrayList<Ads> getAds() {
        return ads;
    }

    public void setAds(ArrayList<Ads> ads) {
        this.ads = ads;
    }


    public ArrayList<ReusableBusiness> getReusableBusinessArrayList() {
        return businessArray;
    }

    public void setReusableBusinessArrayList(ArrayList<ReusableBusiness> reusableBusinessArrayList) {
        this.businessArray = reusableBusinessArrayList;
    }

    /**
     * Returns the single Comment held in the field comments. The list lives in the field named
     * comment and is returned by getCommentArrayList, so the names cross over.
     */
    public Comment getComment() {
        return comments;
    }

    public void setComment(Comment comment) {
        this.comments = comment;
    }

    public String getFormatedCreatedAt() {
        return formatedCreatedAt;
    }

    public void setFormatedCreatedAt(String formatedCreatedAt) {
        this.formatedCreatedAt = formatedCreatedAt;
    }

    /**
     * Maps to the field isFavourite; the value is a string, not a boolean.
     */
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

    public ArrayList<Comment> getCommentArrayList() {
        return comment;
    }

    public void setCommentArrayList(ArrayList<Comment> commentArrayList) {
        this.comment = commentArrayList;
    }

    public String getIsBookmarked() {
        return isBookmark;
    }

    public void setIsBookmarked(String isBookmarked) {
        this.isBookmark = isBookmarked;
    }

    /**
     * Zero means the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the contract with the Parcel constructor. The flags value is forwarded
     * only to the nested user and business writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(businessID);
        dest.writeString(headLine);
        dest.writeString(imageURL);
        dest.writeString(title);
        dest.writeString(caption);
        dest.writeString(numberOfComments);
        dest.writeString(isFavourite);
        dest.writeString(isBookmark);
        dest.writeString(reviewID);
        dest.writeString(storyID);
        dest.writeString(postID);
        dest.writeString(numberOfLikes);
        dest.writeString(numberOfShares);
        dest.writeString(isSponsored);
        dest.writeString(coverImageURL);
        dest.writeString(formatedCreatedAt);
        dest.writeString(description);
        dest.writeStringList(serviceArray);
        dest.writeParcelable(user, flags);
        dest.writeTypedList(businessArray);
        dest.writeParcelable(business, flags);
        dest.writeString(createdAt);
        dest.writeString(userRating);
        dest.writeString(review);
        dest.writeString(updatedAt);
        dest.writeString(isadsPositionSetOnce);
        dest.writeInt(sliderPosition);
        dest.writeString(url);
        dest.writeString(urlTitle);
        dest.writeString(websiteName);
        dest.writeString(isVideo);
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Backed by its own service field, separate from the serviceArray returned by getServices, and
     * not written to the Parcel.
     */
    public ArrayList<String> getService() {
        return service;
    }

    public void setService(ArrayList<String> service) {
        this.service = service;
    }

    public String getIsadsPositionSetOnce() {
        return isadsPositionSetOnce;
    }

    public void setIsadsPositionSetOnce(String isadsPositionSetOnce) {
        this.isadsPositionSetOnce = isadsPositionSetOnce;
    }

    public int getSliderPosition() {
        return sliderPosition;
    }

    public void setSliderPosition(int sliderPosition) {
        this.sliderPosition = sliderPosition;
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
     * isVideo is the last value in the Parcel, so a new field appended to writeToParcel must also
     * be read last in the constructor.
     */
    public String getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(String isVideo) {
        this.isVideo = isVideo;
    }
}
