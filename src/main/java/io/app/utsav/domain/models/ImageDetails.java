package io.app.utsav.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image as the server stores it: id, full-size URL and thumbnail URL.
 */
public class ImageDetails implements Parcelable {

    /**
     * All three fields may be null. Nothing requires a URL to be present or well-formed.
     */
    private String id;
    private String originalImageURL;
    private String thumbnailURL;

    public ImageDetails() {
    }

    /**
     * Reads in the same order as writeToParcel writes. A Parcel has no field names, so both sides
     * change together.
     */
    protected ImageDetails(Parcel in) {
        id = in.readString();
        originalImageURL = in.readString();
        thumbnailURL = in.readString();
    }

    /**
     * Images reads this class through readParcelable, which looks up this CREATOR by name.
     * Renaming or removing it breaks Images too.
     */
    public static final Creator<ImageDetails> CREATOR = new Creator<ImageDetails>() {
        @Override
        public ImageDetails createFromParcel(Parcel in) {
            return new ImageDetails(in);
        }

        @Override
        public ImageDetails[] newArray(int size) {
            return new ImageDetails[size];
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, original URL, thumbnail URL. The constructor reads the same three
        // strings in the same order.
        dest.writeString(id);
        dest.writeString(originalImageURL);
        dest.writeString(thumbnailURL);
    }
}
