/*
 * Data holder for one access entry: three String fields with getters and setters, no validation,
 * starting null until set, implementing NetworkBaseModel without adding any method for it.
 */
package io.app.utsav.data.network.models;

import io.app.utsav.data.network.models.base.NetworkBaseModel;

public class AccessDetails implements NetworkBaseModel {

    private String accessRights;
    private String accessName;
    private String iconName;

    public String getAccessRights() {
        return accessRights;
    }

    public void setAccessRights(String accessRights) {
        this.accessRights = accessRights;
    }

    public String getAccessName() {
        return accessName;
    }

    public void setAccessName(String accessName) {
        this.accessName = accessName;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }
}
