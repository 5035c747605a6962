/*
 * Wraps one UserProfileItem in item. Because it is Serializable, the item and everything it
 * references must be serializable too.
 */
package io.app.utsav.data.network.models;

import java.io.Serializable;

public class UserProfileData implements Serializable {

    private UserProfileItem item;

    public UserProfileItem getItem() {
        return item;
    }

    public void setItem(UserProfileItem item) {
        this.item = item;
    }
}
