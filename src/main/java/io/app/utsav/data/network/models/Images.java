package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One gallery entry of a branch, wrapping its image details.
 */
public class Images implements Parcelable {

    private ImageDetails image;

    public Images() {
    }

    /**
     * Reads in the same order as writeToParcel writes. A Parcel has no field names, so both sides
     * change together.
     */
    protected Images(Parcel in) {
        // ImageDetails' class loader is needed to rebuild the nested object; a null image written
        // by writeParcelable reads back as null.
        image = in.readParcelable(ImageDetails.class.getClassLoader());
    }

    public static final Creator<Images> CREATOR = new Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel in) {
            return new Images(in);
        }

        @Override
        public Images[] newArray(int size) {
            return new Images[size];
        }
    };

    public ImageDetails getImage() {
        return image;
    }

    public void setImage(ImageDetails image) {
        this.image = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags pass through, so the nested image is written under the same flags as this object.
        dest.writeParcelable(image, flags);
    }
}
