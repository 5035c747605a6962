/*
 * Forwards each Datastore call to one abstract storage hook, so a subclass only supplies how to
 * read, insert, update and delete a single model. The params map is passed on for reads alone;
 * insert, update and delete drop it.
 */
package io.app.utsav.data.repository.datastore.base;

import android.content.Context;

import io.app.utsav.data.repository.datastore.Datastore;

import java.util.Map;

/**
 * Base of the local datastores: each operation is handed to the storage hook the subclass
 * implements (preferences, in this app).
 */
public abstract class AbstractCachedDatastore<T> implements Datastore<T> {

    protected Context mContext;

    public AbstractCachedDatastore(Context context) {
        mContext = context;
    }

    /**
     * Receives the key after get has already turned it into a string.
     */
    protected abstract T getStoredValueFor(String id, Map<String, String> params) throws Exception;

    protected abstract boolean insertOnStorage(T model) throws Exception;

    protected abstract boolean updateOnStorage(T model) throws Exception;

    protected abstract boolean deleteOnStorage(T model) throws Exception;

    @Override
    public boolean insert(T model, Map<String, String> params) throws Exception {
        return insertOnStorage(model);
    }

    @Override
    public boolean update(T model, Map<String, String> params) throws Exception {
        return updateOnStorage(model);
    }

    @Override
    public T get(Object id, Map<String, String> params) throws Exception {
        // Any key type is converted with String.valueOf. A null key therefore arrives as the text
        // "null", not as null.
        return getStoredValueFor(String.valueOf(id), params);
    }

    @Override
    public boolean delete(T model, Map<String, String> params) throws Exception {
        return deleteOnStorage(model);
    }
}
