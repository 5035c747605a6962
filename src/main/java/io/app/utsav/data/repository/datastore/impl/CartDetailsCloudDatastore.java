/*
 * Fetches cart details from the EatRepeat service using the caller's params. Failure codes, empty
 * bodies and a success flag other than "1" become an EatRepeatException, and a good reply is
 * converted to the domain model. That result is written to the local datastore and the cache time
 * is stamped, so CartDetailsFactory.create keeps returning the local store until mCache reports
 * expiry. Insert, update and delete always throw UnsupportedOperationException.
 */
package io.app.utsav.data.repository.datastore.impl;

import android.content.Context;

import io.app.utsav.R;
import io.app.utsav.data.cache.CartDetailsCache;
import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.network.RestClient;
import io.app.utsav.data.network.services.EatRepeat;
import io.app.utsav.data.network.utils.EatRepeatException;
import io.app.utsav.data.repository.datastore.CartDetailsDatastore;
import io.app.utsav.domain.converters.DomainModelConverters;
import io.app.utsav.domain.models.CartDetails;

import java.util.Map;

import retrofit2.Response;

/**
 * Cloud executor of {@link CartDetailsDatastore} that serves Details of cart items
 * Implementation of {@link CartDetailsCloudDatastore} class to get CartDetails from
 * the network.
 */
public class CartDetailsCloudDatastore implements CartDetailsDatastore {

    private Context mContext;
    private RestApi mRestApi;
    private CartDetailsCache mCache;
    private CartDetailsDatastore mCartLocalDatastore;

    public CartDetailsCloudDatastore(Context context, RestApi restApi, final CartDetailsDatastore cartDetailsDatastore, CartDetailsCache cache) {
        mContext = context;
        mCartLocalDatastore = cartDetailsDatastore;
        mRestApi = restApi;
        mCache = cache;
    }

    @Override
    public boolean insert(CartDetails model, Map<String, String> params) throws Exception {
        throw new UnsupportedOperationException("This operation is currently not supported");
    }

    @Override
    public boolean update(CartDetails model, Map<String, String> params) throws Exception {
        throw new UnsupportedOperationException("This operation is currently not supported");
    }

    @Override
    public CartDetails get(Object id, Map<String, String> params) throws Exception {
        // The id is only cast, so an id that is not a String throws ClassCastException. The
        // request itself is built entirely from params.
        String cartId = (String) id;
        // execute() runs the call synchronously on the calling thread and throws on network
        // failure.
        Response<io.app.utsav.data.network.models.CartDetails> res = RestClient.getService(EatRepeat.class, mContext).getCartDetails(params).execute();

        // A code whose first two digits are "50", for example 502, maps to the generic error text,
        // as does a reply without a body (any unsuccessful one, such as 401).
        if (String.valueOf(res.code()).substring(0, 2).contains("50") || res.body() == null) {
            throw new EatRepeatException(mContext.getResources().getString(R.string.error_generic));
        } else if (!"1".equals(res.body().getSuccess())) {
            // The success field must equal "1" exactly. For "0" or a missing flag, the server's
            // message becomes the exception text.
            throw new EatRepeatException(res.body().getMessage());
        } else {
            io.app.utsav.domain.models.CartDetails cartDetails = DomainModelConverters.convert(res.body());

            // The data is stored before the time is stamped. If the local insert throws, the old
            // timestamp stays, so the cache never reports fresh data that was not saved.
            mCartLocalDatastore.insert(cartDetails, params);
            mCache.setLastCacheUpdateTimeMillis();
            return cartDetails;
        }
    }

    @Override
    public boolean delete(CartDetails model, Map<String, String> params) throws Exception {
        throw new UnsupportedOperationException("This operation is currently not supported");
    }
}
