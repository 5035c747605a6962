/*
 * Adds a SkipUserData payload, held in data, to the fields inherited from CommonResponse.
 */
package io.app.utsav.data.network.models;

public class SkipUser extends CommonResponse {
    private SkipUserData data;

    public SkipUserData getData() {
        return data;
    }

    public void setData(SkipUserData data) {
        this.data = data;
    }
}
