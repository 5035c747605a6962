/*
 * Fetches the user's active orders from the remote service with a blocking call that uses the
 * caller's params. It converts the reply to the domain model, hands it to the local datastore with
 * the same params and stamps the cache update time. Only get is supported; insert, update and
 * delete throw UnsupportedOperationException. Server errors, a missing body or a success flag
 * other than "1" all end in an EatRepeatException, and nothing is stored in those cases.
 */
package io.app.utsav.data.repository.datastore.impl;

import android.content.Context;

import io.app.utsav.R;
import io.app.utsav.data.cache.base.BaseCache;
import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.network.RestClient;
import io.app.utsav.data.network.services.EatRepeat;
import io.app.utsav.data.network.utils.EatRepeatException;
import io.app.utsav.data.repository.datastore.Datastore;
import io.app.utsav.data.repository.datastore.UserOrderDatastore;
import io.app.utsav.data.repository.datastore.base.AbstractCloudDatastore;
import io.app.utsav.domain.converters.DomainModelConverters;
import io.app.utsav.domain.models.ActiveOrders;

import java.util.Map;

import retrofit2.Response;

public class UserOrderCloudDatastore
        extends AbstractCloudDatastore<ActiveOrders>
        implements UserOrderDatastore {

    /**
     * The context, API, local datastore and cache are handed to the base class, and get uses the
     * context, local datastore and cache.
     */
    public UserOrderCloudDatastore(Context mContext, RestApi mRestApi, Datastore<ActiveOrders> localDatastore, BaseCache mCache) {
        super(mContext, mRestApi, localDatastore, mCache);

    }


    @Override
    public boolean insert(ActiveOrders model, Map<String, String> params) throws Exception {
        throw new UnsupportedOperationException("This operation is currently not supported");

    }

    @Override
    public boolean update(ActiveOrders model, Map<String, String> params) throws Exception {
        throw new UnsupportedOperationException("This operation is currently not supported");

    }

    @Override
    public ActiveOrders get(Object id, Map<String, String> params) throws Exception {
        // The id must be a String, or the cast throws ClassCastException.
        String ids = (String) id;

        ActiveOrders activeOrders;
        // The params are passed through unchanged to build the request, and execute() blocks until
        // the reply arrives.
        Response<io.app.utsav.data.network.models.ActiveOrders> res = RestClient.getService(EatRepeat.class, mContext).getUserOrders(params).execute();
        // Status codes 500 to 509, and a reply without a body (any unsuccessful one), map to a
        // generic error before the server message is consulted.
        if (String.valueOf(res.code()).substring(0, 2).contains("50") || res.body() == null) {
            throw new EatRepeatException(mContext.getResources().getString(R.string.error_generic));
        }
        // Only an exact "1" counts as success. A null or "0" flag throws the server's message, and
        // nothing is stored.
        if (!"1".equals(res.body().getSuccess())) {
            throw new EatRepeatException(res.body().getMessage());
        }

        // Conversion runs only after the status checks, so it sees a successful body alone.
        activeOrders = DomainModelConverters.convert(res.body());
        // The local store receives the same params that were sent to the server.
        localDatastore.insert(activeOrders, params);
        // Stamped only after the local insert call returns normally.
        mCache.setLastCacheUpdateTimeMillis();

        return activeOrders;

    }

    @Override
    public boolean delete(ActiveOrders model, Map<String, String> params) throws Exception {
        // Delete is not supported for the remote order source.
        throw new UnsupportedOperationException("This operation is currently not supported");


    }
}
