/*
 * Response wrapper that adds one CustomisationsData payload, reached through getData and setData.
 */
package io.app.utsav.data.network.models;

public class Customisations extends CommonResponse {

    private CustomisationsData data;

    public CustomisationsData getData() {
        return data;
    }

    public void setData(CustomisationsData data) {
        this.data = data;
    }

}
