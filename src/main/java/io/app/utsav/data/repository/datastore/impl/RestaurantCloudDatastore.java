/*
 * Loads a restaurant's branches from the EatRepeat service by restaurant id and turns server-side
 * failures into EatRepeatException. A good reply is converted to the domain Branch, saved through
 * the local datastore and stamped on RestaurantCache. RestaurantDataFactory.create checks that
 * cache to choose between the local and cloud stores. Both get overloads end in the same request,
 * and the other operations throw UnsupportedOperationException.
 */
package io.app.utsav.data.repository.datastore.impl;

import android.content.Context;

import io.app.utsav.R;
import io.app.utsav.data.cache.RestaurantCache;
import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.network.RestClient;
import io.app.utsav.data.network.services.EatRepeat;
import io.app.utsav.data.network.utils.EatRepeatException;
import io.app.utsav.data.repository.datastore.RestaurantDatastore;
import io.app.utsav.domain.converters.DomainModelConverters;
import io.app.utsav.domain.models.Branch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Cloud executor of {@link RestaurantDatastore} that serves restaurant branches
 * Implementation of {@link RestaurantCloudDatastore} class to get {@link Branch} from
 * the network.
 */
public class RestaurantCloudDatastore implements RestaurantDatastore {


    private final RestaurantCache mCache;
    private Context context;
    private RestaurantDatastore mRestaurantLocalDatastore;

    public RestaurantCloudDatastore(Context context, RestApi restApi, RestaurantDatastore restaurantLocalDatastore, RestaurantCache cache) {
        this.context = context;
        mRestaurantLocalDatastore = restaurantLocalDatastore;
        mCache = cache;
    }

    @Override
    public boolean insert(Branch model, Map<String, String> params) {
        throw new UnsupportedOperationException("This operation is currently not supported");
    }

    @Override
    public boolean update(Branch model, Map<String, String> params) {
        throw new UnsupportedOperationException("This operation is currently not supported");
    }

    @Override
    public Branch get(Object id) throws Exception {

        // An id that is not a String fails here with ClassCastException before any request is
        // made.
        String restaurantId = (String) id;

        Map<String, String> params = new HashMap<>();
        // The request map is built from the id alone, so restaurantID is the only parameter sent.
        params.put("restaurantID" , restaurantId);
        // The call runs synchronously on the calling thread, and network failures surface as
        // exceptions from execute().
        Response<io.app.utsav.data.network.models.Branch> res = RestClient.getService(EatRepeat.class, context).getRestaurantBranches(params).execute();

        // The first two digits of the HTTP code are checked, so 500 to 509 raise the generic
        // error, as does a reply without a body (any unsuccessful one, such as a 4xx).
        if (String.valueOf(res.code()).substring(0, 2).contains("50") || res.body() == null) {
            throw new EatRepeatException(context.getResources().getString(R.string.error_generic));
        } else if (!"1".equals(res.body().getSuccess())) {
            // Any success value other than exactly "1" passes the server's message up as the
            // error.
            throw new EatRepeatException(res.body().getMessage());
        } else {

            io.app.utsav.domain.models.Branch branch = DomainModelConverters.convert(res.body());

            // The branch is saved before the timestamp is set, so a failing local write leaves the
            // cache unstamped and the exception propagates.
            mRestaurantLocalDatastore.insert(branch, params);
            mCache.setLastCacheUpdateTimeMillis();
            return branch;

        }

    }

    @Override
    public Branch get(Object id, Map<String, String> parameters) throws Exception {
        // Caller parameters are dropped, and the request is rebuilt from the id in get(Object).
        return get(id);
    }

    @Override
    public List<Branch> getAll() {
        throw new UnsupportedOperationException("This operation is currently not supported");
    }

    @Override
    public boolean delete(Branch model, Map<String, String> params) {
        throw new UnsupportedOperationException("This operation is currently not supported");
    }
}
