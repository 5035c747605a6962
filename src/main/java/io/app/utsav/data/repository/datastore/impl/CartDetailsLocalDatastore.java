/*
 * Holds the current cart as one JSON string under the "selectedcartItems" preference key. Writes
 * serialise the domain CartDetails. Reads parse the string as the network CartDetails type and
 * pass it through DomainModelConverters, and delete blanks the key.
 */
package io.app.utsav.data.repository.datastore.impl;

import android.content.Context;

import com.google.gson.Gson;

import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.data.repository.datastore.CartDetailsDatastore;
import io.app.utsav.data.repository.datastore.base.AbstractCachedDatastore;
import io.app.utsav.domain.converters.DomainModelConverters;
import io.app.utsav.domain.models.CartDetails;

import java.util.Map;

/**
 * Implementation of {@link CartDetailsDatastore} class to get or put CartDetails in
 * the local preferences
 */
public class CartDetailsLocalDatastore extends AbstractCachedDatastore<CartDetails> implements CartDetailsDatastore {

    public CartDetailsLocalDatastore(Context context) {
        super(context);
    }

    @Override
    protected CartDetails getStoredValueFor(String id, Map<String, String> params) {
        // The id and params are not used, since there is a single cart. When the key is empty,
        // Gson returns null and that null is passed to the converter.
        Gson gson = new Gson();
        io.app.utsav.data.network.models.CartDetails cartDetails = gson.fromJson(
                EatRepeatPref.getInstance().getString(mContext, "selectedcartItems", ""),
                io.app.utsav.data.network.models.CartDetails.class);

        return DomainModelConverters.convert(cartDetails);
    }

    @Override
    protected boolean insertOnStorage(CartDetails model) {
        boolean insertedOnStorage = false;
        // A null model returns false and leaves the stored cart unchanged.
        if (model != null) {
            Gson gson = new Gson();
            String cartItems = gson.toJson(model);
            // The whole previous cart string is replaced, not merged.
            EatRepeatPref.getInstance().saveString(mContext, "selectedcartItems", cartItems);
            insertedOnStorage = true;
        } else {
            insertedOnStorage = false;
        }
        return insertedOnStorage;
    }

    @Override
    protected boolean updateOnStorage(CartDetails model) {
        // This is the same write as insert, with the same false result for a null model.
        boolean updatedOnStorage = false;
        if (model != null) {
            Gson gson = new Gson();
            String cartItems = gson.toJson(model);
            EatRepeatPref.getInstance().saveString(mContext, "selectedcartItems", cartItems);
            updatedOnStorage = true;
        } else {
            updatedOnStorage = false;
        }
        return updatedOnStorage;
    }

    @Override
    protected boolean deleteOnStorage(CartDetails model) {
        boolean deletedOnStorage = false;
        // Only whether the model is null is checked. Any non-null model clears the entire cart,
        // whatever it contains.
        if (model != null) {
            EatRepeatPref.getInstance().saveString(mContext, "selectedcartItems", "");
            deletedOnStorage = true;
        } else {
            deletedOnStorage = false;
        }
        return deletedOnStorage;
    }

}
