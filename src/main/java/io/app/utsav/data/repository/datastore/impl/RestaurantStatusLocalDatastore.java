/*
 * Keeps the restaurant status in two preference strings, "restaurantIsOpen" and
 * "restaurantOpenTime", through EatRepeatPref. Each read builds a fresh status from those strings
 * and ignores the id and params. Insert and update share the same logic, and delete blanks both
 * entries instead of removing them.
 */
package io.app.utsav.data.repository.datastore.impl;

import android.content.Context;

import io.app.utsav.Utility;
import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.data.repository.datastore.Datastore;
import io.app.utsav.data.repository.datastore.RestaurantStatusDatastore;
import io.app.utsav.data.repository.datastore.base.AbstractCachedDatastore;
import io.app.utsav.domain.models.RestaurantStatus;
import io.app.utsav.domain.models.RestaurantStatusData;

import java.util.Map;

public class RestaurantStatusLocalDatastore extends AbstractCachedDatastore<RestaurantStatus>
        implements RestaurantStatusDatastore {

    public RestaurantStatusLocalDatastore(Context context) {
        super(context);
    }

    /**
     * Never returns null; keys that were never written come back as the "" default.
     */
    @Override
    protected RestaurantStatus getStoredValueFor(String id, Map<String, String> params) {
        RestaurantStatus status = new RestaurantStatus();
        RestaurantStatusData data = new RestaurantStatusData();
        data.setOpenTiming(EatRepeatPref.getInstance().getString(mContext, "restaurantOpenTime", ""));
        data.setIsOpen(EatRepeatPref.getInstance().getString(mContext, "restaurantIsOpen", ""));
        status.setData(data);
        return status;
    }

    @Override
    protected boolean insertOnStorage(RestaurantStatus model) {
        // With valid data both the flag and the open time are stored. Otherwise only the flag is
        // set to "1" and the earlier open time stays.
        if (model.getData() != null && Datastore.Validator.isValid(model.getData().getIsOpen())) {


            EatRepeatPref.getInstance().saveString(mContext, "restaurantIsOpen", model.getData().getIsOpen());
            // The stored time is the output of the UTC helper, not the raw timing; reads hand that
            // value back unchanged.
            EatRepeatPref.getInstance().saveString(mContext, "restaurantOpenTime", Utility.getUTCFromTimeToTimeOnly(model.getData().getOpenTiming()));

        } else {
            // Example: a model with null data leaves restaurantIsOpen as "1" and leaves
            // restaurantOpenTime untouched.
            EatRepeatPref.getInstance().saveString(mContext, "restaurantIsOpen", "1");
        }

        // Both branches report success.
        return true;
    }

    @Override
    protected boolean updateOnStorage(RestaurantStatus model) {
        // Same rule as insertOnStorage; keep the two in step.
        if (model.getData() != null && Datastore.Validator.isValid(model.getData().getIsOpen())) {


            EatRepeatPref.getInstance().saveString(mContext, "restaurantIsOpen", model.getData().getIsOpen());
            EatRepeatPref.getInstance().saveString(mContext, "restaurantOpenTime", Utility.getUTCFromTimeToTimeOnly(model.getData().getOpenTiming()));

        } else {
            EatRepeatPref.getInstance().saveString(mContext, "restaurantIsOpen", "1");
        }

        return true;
    }

    @Override
    protected boolean deleteOnStorage(RestaurantStatus model) {
        // Blanking to "" makes a later read look exactly like a store that was never written.
        EatRepeatPref.getInstance().saveString(mContext, "restaurantIsOpen", "");
        EatRepeatPref.getInstance().saveString(mContext, "restaurantOpenTime", "");
        return true;
    }
}
