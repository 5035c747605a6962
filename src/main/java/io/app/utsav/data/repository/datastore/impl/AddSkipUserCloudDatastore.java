package io.app.utsav.data.repository.datastore.impl;

import android.content.Context;

import io.app.utsav.R;
import io.app.utsav.data.cache.AddSkipUserCache;
import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.network.RestClient;
import io.app.utsav.data.network.services.EatRepeat;
import io.app.utsav.data.network.utils.EatRepeatException;
import io.app.utsav.data.repository.datastore.AddSkipUserDatastore;
import io.app.utsav.domain.converters.DomainModelConverters;
import io.app.utsav.domain.models.SkipUser;

import java.util.Map;

import retrofit2.Response;

/**
 * Cloud executor of {@link AddSkipUserDatastore} that serves adding of a user on skip.
 * Implementation of {@link AddSkipUserCloudDatastore} class to get SkipUser from
 * the network.
 */
public class AddSkipUserCloudDatastore implements AddSkipUserDatastore {

    private Context mContext;
    private final RestApi mRestApi;
    private final AddSkipUserCache mCache;
    private final AddSkipUserDatastore mAddSkipUserDatastore;

    public AddSkipUserCloudDatastore(Context context, RestApi restApi, AddSkipUserDatastore addSkipUserLocalDatastore, AddSkipUserCache cache) {
        mContext = context;
        mRestApi = restApi;
        mAddSkipUserDatastore = addSkipUserLocalDatastore;
        mCache = cache;
    }

    @Override
    public boolean insert(SkipUser model, Map<String, String> params) throws Exception {
        throw new UnsupportedOperationException("This operation is currently not supported");
    }

    @Override
    public boolean update(SkipUser model, Map<String, String> params) throws Exception {
        throw new UnsupportedOperationException("This operation is currently not supported");
    }

    /**
     * The id is cast to String but not used; the request is sent with params alone.
     */
    @Override
    public SkipUser get(Object id, Map<String, String> params) throws Exception {
        String userId = (String) id;
        Response<io.app.utsav.data.network.models.SkipUser> res = RestClient.getService(EatRepeat.class, mContext).addSkippedUser(params).execute();

        // Looks at the first two digits of the HTTP code, so any 50x status, for example 503
        // giving "50", raises the generic error, as does a reply without a body (any unsuccessful
        // one, such as a 4xx).
        if (String.valueOf(res.code()).substring(0, 2).contains("50") || res.body() == null) {
            throw new EatRepeatException(mContext.getResources().getString(R.string.error_generic));
        } else if (!"1".equals(res.body().getSuccess())) {
            throw new EatRepeatException(res.body().getMessage());
        } else {
            // The body is converted only once both checks have passed.
            io.app.utsav.domain.models.SkipUser skipUser = DomainModelConverters.convert(res.body());
            // Saves locally before stamping the cache time, so a failed insert throws before the
            // cache is marked fresh.
            mAddSkipUserDatastore.insert(skipUser, params);
            mCache.setLastCacheUpdateTimeMillis();
            return skipUser;
        }
    }

    @Override
    public boolean delete(SkipUser model, Map<String, String> params) throws Exception {
        throw new UnsupportedOperationException("This operation is currently not supported");
    }
}
