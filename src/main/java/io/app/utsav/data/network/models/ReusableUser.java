/*
 * Holds a summary of a user: id, name, designation, image URL, a follow flag and several counters
 * as strings, plus two lists of posts. It travels by Java serialization or by Parcel. The Parcel
 * path carries only the eleven string fields, so post and reusablePosts come back null after a
 * round trip through CREATOR. setProfileImageURL passes the image URL through
 * Utility.getFormattedURL before storing it.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.app.utsav.Utility;

import java.io.Serializable;
import java.util.ArrayList;

public class ReusableUser implements Serializable,Parcelable {
    private String isFollowing;
    private String userID;
    private String name;
    /**
     * Separate from numberOfPosts below. Each has its own accessor pair, and both are parcelled.
     */
    private String numberOfPost;
    private String designation;
    private String profileImageURL;
    private String numberOfFollowers;
    private String numberOfLikes;
    private String numberOfFollowing;
    private String numberOfReviews;
    private String numberOfPosts;

    /**
     * post and reusablePosts are independent lists with their own accessors. Neither is written by
     * writeToParcel or read by the Parcel constructor.
     */
    private ArrayList<ReusablePost>post;

    private ArrayList<ReusablePost> reusablePosts;

    public ReusableUser() {
    }

    /**
     * Reads in writeToParcel's order, which puts userID before isFollowing, unlike the declaration
     * order. The two methods must change together, or each later string lands in the wrong field.
     * This path assigns profileImageURL directly and skips setProfileImageURL, so the value keeps
     * whatever form it had when it was written.
     */
    protected ReusableUser(Parcel in) {
        userID = in.readString();
        isFollowing = in.readString();
        name = in.readString();
        numberOfPost = in.readString();
        designation = in.readString();
        profileImageURL = in.readString();
        numberOfFollowers = in.readString();
        numberOfLikes = in.readString();
        numberOfFollowing = in.readString();
        numberOfReviews = in.readString();
        numberOfPosts = in.readString();
    }

    public static final Creator<ReusableUser> CREATOR = new Creator<ReusableUser>() {
        @Override
        public ReusableUser createFromParcel(Parcel in) {
            return new ReusableUser(in);
        }

        @Override
        public ReusableUser[] newArray(int size) {
            return new ReusableUser[size];
        }
    };

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(String isFollowing) {
        this.isFollowing = isFollowing;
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
     * The URL passes through Utility.getFormattedURL before it is stored. If that call throws, the
     * stack trace is printed and the raw value is stored instead, so the setter never fails.
     */
    public void setProfileImageURL(String profileImageURL) {
        try {
            profileImageURL = Utility.getFormattedURL(profileImageURL);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Runs whether or not formatting succeeded. If getFormattedURL threw, the parameter still
        // holds the caller's original argument.
        this.profileImageURL = profileImageURL;
    }

    public String getNumberOfFollowers() {
        return numberOfFollowers;
    }

    public void setNumberOfFollowers(String numberOfFollowers) {
        this.numberOfFollowers = numberOfFollowers;
    }

    public String getNumberOfLikes() {
        return numberOfLikes;
    }

    public void setNumberOfLikes(String numberOfLikes) {
        this.numberOfLikes = numberOfLikes;
    }

    public ArrayList<ReusablePost> getPost() {
        return post;
    }

    public void setPost(ArrayList<ReusablePost> post) {
        this.post = post;
    }

    public ArrayList<ReusablePost> getReusablePosts() {
        return reusablePosts;
    }

    public void setReusablePosts(ArrayList<ReusablePost> reusablePosts) {
        this.reusablePosts = reusablePosts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eleven strings in the same order the Parcel constructor reads them. The flags
     * argument is not used, because no nested Parcelables are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userID);
        dest.writeString(isFollowing);
        dest.writeString(name);
        dest.writeString(numberOfPost);
        dest.writeString(designation);
        dest.writeString(profileImageURL);
        dest.writeString(numberOfFollowers);
        dest.writeString(numberOfLikes);
        dest.writeString(numberOfFollowing);
        dest.writeString(numberOfReviews);
        dest.writeString(numberOfPosts);
    }

    public String getNumberOfFollowing() {
        return numberOfFollowing;
    }

    public void setNumberOfFollowing(String numberOfFollowing) {
        this.numberOfFollowing = numberOfFollowing;
    }

    public String getNumberOfReviews() {
        return numberOfReviews;
    }

    public void setNumberOfReviews(String numberOfReviews) {
        this.numberOfReviews = numberOfReviews;
    }

    public String getNumberOfPosts() {
        return numberOfPosts;
    }

    public void setNumberOfPosts(String numberOfPosts) {
        this.numberOfPosts = numberOfPosts;
    }
}
