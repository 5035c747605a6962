/*
 * Implements the generic repository for SampleModel with fixed results. Every write returns false
 * and get returns null, whatever the arguments, with no storage or network access.
 */
package io.app.utsav.data.repository;

import android.content.Context;

import io.app.utsav.data.repository.datastore.factory.CuratedFactory;
import io.app.utsav.domain.models.SampleModel;
import io.app.utsav.domain.repository.Repository;

import java.util.Map;

public class CuratedRepositoryImpl implements Repository<SampleModel> {

    private final static String BASE_URL = "";

    private CuratedFactory curatedFactory;

    public CuratedRepositoryImpl(Context context) {
        curatedFactory = new CuratedFactory(context);
    }

    /**
     * Returning false here, as update and delete also do, means a caller checking the boolean sees
     * every write fail.
     */
    @Override
    public boolean insert(SampleModel model, Map<String, String> param) throws Exception {
        return false;
    }

    @Override
    public boolean update(SampleModel model, Map<String, String> param) throws Exception {
        return false;
    }

    /**
     * Returns null for any id, so callers must handle a missing model.
     */
    @Override
    public SampleModel get(Object userId, Map<String, String> param) throws Exception {
        return null;
    }

    @Override
    public boolean delete(SampleModel model, Map<String, String> param) throws Exception {
        return false;
    }

}
