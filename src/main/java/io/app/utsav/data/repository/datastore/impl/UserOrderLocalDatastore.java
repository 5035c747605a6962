/*
 * Stores the active orders as one Gson JSON string under "active_response" in EatRepeatPref, and
 * each write replaces the previous value. Reads through getStoredValueFor always return null.
 * Every write catches any exception, prints it and returns false instead of throwing.
 */
package io.app.utsav.data.repository.datastore.impl;

import android.content.Context;

import com.google.gson.Gson;

import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.data.repository.datastore.UserOrderDatastore;
import io.app.utsav.data.repository.datastore.base.AbstractCachedDatastore;
import io.app.utsav.domain.models.ActiveOrders;

import java.util.Map;

public class UserOrderLocalDatastore extends AbstractCachedDatastore<ActiveOrders>
        implements UserOrderDatastore {
    /**
     * Set from the same context that is passed to the base class.
     */
    private Context mContext;

    public UserOrderLocalDatastore(Context context) {
        super(context);
        mContext = context;
    }


    @Override
    protected ActiveOrders getStoredValueFor(String id, Map<String, String> params) {
        // Returns null for any id or params; the saved JSON is never read back here.
        return null;
    }

    @Override
    protected boolean insertOnStorage(ActiveOrders model) {

        try {
            // Serialized with the declared type ActiveOrders and overwrites the earlier value, so
            // only the latest set is kept.
            EatRepeatPref.getInstance().saveString(mContext, "active_response", new Gson().toJson(model, ActiveOrders.class));
        } catch (Exception ex) {
            // A serialization or save failure is reported as false, not rethrown.
            ex.printStackTrace();
            return false;
        }

        return true;
    }

    @Override
    protected boolean updateOnStorage(ActiveOrders model) {
        try {
            EatRepeatPref.getInstance().saveString(mContext, "active_response", new Gson().toJson(model, ActiveOrders.class));
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return true;
    }

    @Override
    protected boolean deleteOnStorage(ActiveOrders model) {
        try {
            // Writes "" instead of removing the key, so the entry still exists but holds no
            // orders.
            EatRepeatPref.getInstance().saveString(mContext, "active_response", "");
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return true;
    }
}
