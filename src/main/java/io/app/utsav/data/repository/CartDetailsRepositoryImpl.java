/*
 * Backs the cart repository interface by delegating to datastores from a CartDetailsFactory
 * created with the given Context. Insert, update and delete go to the factory's local datastore,
 * and get goes to its cloud datastore; each call asks the factory again. Arguments pass through
 * unchanged, and results or exceptions come straight back to the caller.
 */
package io.app.utsav.data.repository;

import android.content.Context;

import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.repository.datastore.factory.CartDetailsFactory;
import io.app.utsav.domain.models.CartDetails;
import io.app.utsav.domain.repository.CartDetailsRepository;

import java.util.Map;

public class CartDetailsRepositoryImpl implements CartDetailsRepository {

    private Context mContext;
    private RestApi mRestApi;
    private CartDetailsFactory mCartDetailsFactory;

    public CartDetailsRepositoryImpl(Context mContext, RestApi mRestApi) {
        this.mContext = mContext;
        this.mCartDetailsFactory = new CartDetailsFactory(mContext);
        this.mRestApi = mRestApi;
    }

    @Override
    public boolean insert(CartDetails cartDetails, Map<String, String> param) throws Exception {
        return mCartDetailsFactory.createLocalDatastore().insert(cartDetails, param);
    }

    @Override
    public boolean update(CartDetails cartDetails, Map<String, String> param) throws Exception {
        return mCartDetailsFactory.createLocalDatastore().update(cartDetails, param);
    }

    /**
     * This is the only cloud-backed call. Because userId is typed as Object, its accepted type is
     * whatever the cloud datastore handles.
     */
    @Override
    public CartDetails get(Object userId, Map<String, String> param) throws Exception {
        return mCartDetailsFactory.createCloudDatastore().get(userId, param);
    }

    @Override
    public boolean delete(CartDetails cartDetails, Map<String, String> param) throws Exception {
        return mCartDetailsFactory.createLocalDatastore().delete(cartDetails, param);
    }

}
