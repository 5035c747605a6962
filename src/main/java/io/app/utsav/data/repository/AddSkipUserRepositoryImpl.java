/*
 * Backs the skip-user repository interface by delegating every call to a datastore obtained from
 * an AddSkipUserFactory built in the constructor. Insert, update and delete ask the factory for
 * its local datastore, while get asks for its cloud datastore. Each call asks the factory again
 * rather than holding on to a datastore.
 */
package io.app.utsav.data.repository;

import android.content.Context;

import io.app.utsav.data.repository.datastore.factory.AddSkipUserFactory;
import io.app.utsav.domain.models.SkipUser;
import io.app.utsav.domain.repository.AddSkipUserRepository;

import java.util.Map;

public class AddSkipUserRepositoryImpl implements AddSkipUserRepository {

    private Context mContext;
    private AddSkipUserFactory addSkipUserFactory;

    public AddSkipUserRepositoryImpl(Context context) {
        this.mContext = context;
        addSkipUserFactory = new AddSkipUserFactory(mContext);
    }

    @Override
    public boolean insert(SkipUser modelSkipUser, Map<String, String> param) throws Exception {
        return addSkipUserFactory.createLocalDatastore().insert(modelSkipUser, param);
    }

    @Override
    public boolean update(SkipUser modelSkipUser, Map<String, String> param) throws Exception {
        return addSkipUserFactory.createLocalDatastore().update(modelSkipUser, param);
    }

    /**
     * This is the only method that uses the cloud datastore; the userId and param map are passed
     * through unchanged.
     */
    @Override
    public SkipUser get(Object userId, Map<String, String> param) throws Exception {
        return addSkipUserFactory.createCloudDatastore().get(userId, param);
    }

    @Override
    public boolean delete(SkipUser modelSkipUser, Map<String, String> param) throws Exception {
        return addSkipUserFactory.createLocalDatastore().delete(modelSkipUser, param);
    }

}
