/*
 * Response wrapper that adds one GalleryData payload, reached through getData and setData.
 */
package io.app.utsav.data.network.models;

public class Gallery extends CommonResponse {

    private GalleryData data;

    public GalleryData getData() {
        return data;
    }

    public void setData(GalleryData data) {
        this.data = data;
    }

}
