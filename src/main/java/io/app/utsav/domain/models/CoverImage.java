/*
 * Parcelable holder of one cover image's id and two URLs, so the image can travel between Android
 * components inside a Parcel.
 */
package io.app.utsav.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The restaurant cover image: id, full-size URL and thumbnail URL.
 */
public class CoverImage implements Parcelable {

    private String id;
    private String originalImageURL;
    private String thumbnailURL;

    public CoverImage() {
    }

    /**
     * Reads in the same order as writeToParcel writes. A Parcel has no field names, so both sides
     * change together.
     */
    protected CoverImage(Parcel in) {
        // All three reads are strings, so a mismatched order is not detected and values would land
        // in the wrong fields without any error.
        id = in.readString();
        originalImageURL = in.readString();
        thumbnailURL = in.readString();
    }

    /**
     * Android looks this field up by the exact name CREATOR when unparcelling, so it must stay
     * public, static and named so.
     */
    public static final Creator<CoverImage> CREATOR = new Creator<CoverImage>() {
        @Override
        public CoverImage createFromParcel(Parcel in) {
            return new CoverImage(in);
        }

        @Override
        public CoverImage[] newArray(int size) {
            return new CoverImage[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOriginalImageURL() {
        return originalImageURL;
    }

    public void setOriginalImageURL(String originalImageURL) {
        this.originalImageURL = originalImageURL;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives null back, so unset fields survive the
        // round trip.
        dest.writeString(id);
        dest.writeString(originalImageURL);
        dest.writeString(thumbnailURL);
    }
}
