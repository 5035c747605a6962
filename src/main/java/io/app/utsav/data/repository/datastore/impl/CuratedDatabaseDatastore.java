/*
 * Abstract local side of CuratedDatastore with no state of its own. Every write returns false and
 * getAll returns null.
 */
package io.app.utsav.data.repository.datastore.impl;

import io.app.utsav.data.repository.datastore.CuratedDatastore;

import java.util.List;
import java.util.Map;

/**
 * Implementation of {@link CuratedDatabaseDatastore} class to get or put {@link io.app.utsav.domain.models.SampleModel} from
 * the local database
 */
public abstract class  CuratedDatabaseDatastore implements CuratedDatastore {

    @Override
    public <SampleModel> List<SampleModel> getAll() {
        return null;
    }

    @Override
    public boolean insert(io.app.utsav.domain.models.SampleModel model, Map<String, String> params) throws Exception {
        return false;
    }

    @Override
    public boolean update(io.app.utsav.domain.models.SampleModel model, Map<String, String> params) throws Exception {
        return false;
    }

    @Override
    public boolean delete(io.app.utsav.domain.models.SampleModel model, Map<String, String> params) throws Exception {
        return false;
    }

}
