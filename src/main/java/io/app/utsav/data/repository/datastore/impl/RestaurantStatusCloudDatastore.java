/*
 * Fetches a branch's open status from the remote service with a blocking call, copies it into the
 * local status store and stamps the cache update time. Only the get path works; insert, update and
 * delete throw UnsupportedOperationException. get(id, params) ignores its params and delegates to
 * get(id), which builds its own request from the branch id and the current user id. When the
 * server flags failure, an open status is written to the local store before the server's message
 * is thrown, so the local copy is replaced either way.
 */
package io.app.utsav.data.repository.datastore.impl;

import android.app.Activity;
import android.content.Context;

import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.data.cache.RestaurantStatusCache;
import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.network.RestClient;
import io.app.utsav.data.network.services.EatRepeat;
import io.app.utsav.data.network.utils.EatRepeatException;
import io.app.utsav.data.repository.datastore.RestaurantStatusDatastore;
import io.app.utsav.domain.converters.DomainModelConverters;
import io.app.utsav.domain.models.RestaurantStatus;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class RestaurantStatusCloudDatastore implements RestaurantStatusDatastore {

    private final Context mContext;
    private final RestApi mRestApi;
    /**
     * Written on both the success path and the server-reported failure path of get.
     */
    private final RestaurantStatusDatastore mRestaurantStatusLocalDatastore;
    private final RestaurantStatusCache mCache;

    /**
     * The context must be an Activity by the time get runs, because get casts it to read the user
     * id.
     */
    public RestaurantStatusCloudDatastore(Context context, RestApi restApi, RestaurantStatusDatastore restaurantStatusLocalDatastore, RestaurantStatusCache cache) {
        mContext = context;
        mRestApi = restApi;
        mRestaurantStatusLocalDatastore = restaurantStatusLocalDatastore;
        mCache = cache;
    }

    @Override
    public boolean insert(RestaurantStatus model, Map<String, String> params) throws Exception {
        throw new UnsupportedOperationException("This operation is currently not supported");
    }

    @Override
    public boolean update(RestaurantStatus model, Map<String, String> params) throws Exception {
        throw new UnsupportedOperationException("This operation is currently not supported");

    }

    @Override
    public RestaurantStatus get(Object id, Map<String, String> params) throws Exception {
        // The caller's params are dropped; get(id) builds its own with branchID and userID.
        return get(id);
    }

    /**
     * The id must be a String branch id, or the cast throws ClassCastException.
     */
    public RestaurantStatus get(Object id) throws Exception {
        String branchId = (String) id;

        Map<String, String> params = new HashMap<>();
        params.put("branchID", branchId);
        // A context that is not an Activity makes this cast throw ClassCastException.
        params.put("userID", Utility.getUserId(((Activity) mContext)));

        RestaurantStatus status;
        // execute() runs the call synchronously and blocks the calling thread until the reply
        // arrives.
        Response<io.app.utsav.data.network.models.RestaurantStatus> res = RestClient.getService(EatRepeat.class, mContext).getRestaurantStatus(params).execute();


        // Any status code whose first two digits contain "50" (500 to 509), or a reply without a
        // body (any unsuccessful one), is reported as a generic error. The local store is left
        // untouched.
        if (String.valueOf(res.code()).substring(0, 2).contains("50") || res.body() == null) {
            throw new EatRepeatException(mContext.getResources().getString(R.string.error_generic));
        }
        // The body is non-null here: a reply without one ended above with the generic
        // error.
        if (!"1".equals(res.body().getSuccess())) {

            // Store the restaurant as open before reporting the failure
            status = new RestaurantStatus();
            status.getData().setIsOpen("1");

            // The same branchID and userID params built above go to the local store.
            mRestaurantStatusLocalDatastore.insert(status, params);

            throw new EatRepeatException(res.body().getMessage());
        }

        // Converts the network model into the domain model that is stored and returned.
        status = DomainModelConverters.convert(res.body());
        mRestaurantStatusLocalDatastore.insert(status, params);
        // Reached only after a successful fetch and store, so a failed fetch leaves the last
        // update time as it was.
        mCache.setLastCacheUpdateTimeMillis();

        return status;

    }

    @Override
    public boolean delete(RestaurantStatus model, Map<String, String> params) throws Exception {
        throw new UnsupportedOperationException("This operation is currently not supported");

    }


}
