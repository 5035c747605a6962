/*
 * Keeps the latest branch data as one JSON string under the "getRestaurantBranches" preference
 * key. Each insert or update overwrites it, and reads parse it back through DomainModelConverters.
 */
package io.app.utsav.data.repository.datastore.impl;

import android.content.Context;

import com.google.gson.Gson;

import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.data.repository.datastore.RestaurantDatastore;
import io.app.utsav.domain.converters.DomainModelConverters;
import io.app.utsav.domain.models.Branch;

import java.util.List;
import java.util.Map;

/**
 * Implementation of {@link RestaurantDatastore} class to get or put {@link Branch} in
 * the local preferences.
 */
public class RestaurantLocalDatastore implements RestaurantDatastore {

    private Context mContext;

    public RestaurantLocalDatastore(Context context) {
        mContext = context;
    }

    @Override
    public boolean insert(Branch model, Map<String, String> params) {

        // Insert and update write the same key, so the last write wins, and both return true on
        // every call.
        String result_json = new Gson().toJson(model);
        EatRepeatPref.getInstance().saveString(mContext, "getRestaurantBranches", result_json);

        return true;
    }

    @Override
    public boolean update(Branch model, Map<String, String> params) {


        String result_json = new Gson().toJson(model);
        EatRepeatPref.getInstance().saveString(mContext, "getRestaurantBranches", result_json);

        return true;
    }

    @Override
    public Branch get(Object id, Map<String, String> params) throws Exception {
        return get(id);
    }

    @Override
    public Branch get(Object id) {

        // The id is cast but not used to select data, so every id returns the one stored branch
        // set. An empty key makes Gson return null, which is passed to the converter.
        String restaurantId = (String) id;
        Gson gson = new Gson();
        io.app.utsav.data.network.models.Branch netBranch = gson.fromJson(
                EatRepeatPref.getInstance().getString(mContext, "getRestaurantBranches", ""),
                io.app.utsav.data.network.models.Branch.class);
        return DomainModelConverters.convert(netBranch);
    }

    @Override
    public List<Branch> getAll() {
        throw new UnsupportedOperationException("This operation is currently not supported");
    }

    @Override
    public boolean delete(Branch model, Map<String, String> params) {
        // Nothing is removed: the stored JSON stays and false is returned.
        return false;
    }
}
