/*
 * Response type whose data is a BranchData holding a RestaurantDictionary.
 */
package io.app.utsav.data.network.models;

public class Branch extends CommonResponse {

    private BranchData data;

    public BranchData getData() {
        return data;
    }

    public void setData(BranchData data) {
        this.data = data;
    }
}
