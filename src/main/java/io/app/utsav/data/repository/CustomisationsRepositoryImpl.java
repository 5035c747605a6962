/*
 * Loads customisations from the remote service and converts them into the domain Customisations
 * model. Every write source is LOCAL_ONLY. Inserts are accepted without storage, while update,
 * local read and delete call the base class's implementations, so their behaviour is whatever
 * AbstractBaseRepository defines. Fetching is CLOUD_ONLY: getFromCloud calls getCustomisations
 * with the query map, rejects failed statuses or bodies, and converts the result.
 */
package io.app.utsav.data.repository;

import android.content.Context;

import io.app.utsav.R;
import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.network.RestClient;
import io.app.utsav.data.network.services.EatRepeat;
import io.app.utsav.data.network.utils.EatRepeatException;
import io.app.utsav.data.repository.base.AbstractBaseRepository;
import io.app.utsav.domain.converters.DomainModelConverters;
import io.app.utsav.domain.models.Customisations;

import java.util.Map;

import retrofit2.Response;

public class CustomisationsRepositoryImpl extends AbstractBaseRepository<Customisations> {
    public CustomisationsRepositoryImpl(Context mContext, RestApi mRestApi) {
        super(mContext, mRestApi);
    }

    @Override
    protected SOURCE insertSource() {
        return SOURCE.LOCAL_ONLY;
    }

    /**
     * Unlike the update and delete hooks, this one does not defer to the base class; it reports
     * success without storing anything.
     */
    @Override
    protected boolean insertLocal(Customisations customisations) throws Exception {
        return true;
    }

    @Override
    protected SOURCE updateSource() {
        return SOURCE.LOCAL_ONLY;
    }

    /**
     * This and the next two overrides only call super, so removing them would leave the base
     * behaviour unchanged.
     */
    @Override
    protected boolean updateLocal(Customisations customisations) throws Exception {
        return super.updateLocal(customisations);
    }

    @Override
    protected Customisations getLocal(Object id, Map<String, String> params) throws Exception {
        return super.getLocal(id, params);
    }

    @Override
    protected SOURCE deleteSource() {
        return SOURCE.LOCAL_ONLY;
    }

    @Override
    protected boolean deleteLocal(Customisations customisations) throws Exception {
        return super.deleteLocal(customisations);
    }

    @Override
    protected SOURCE fetchSource() {
        return SOURCE.CLOUD_ONLY;
    }

    @Override
    protected Customisations getFromCloud(Object param, Map<String, String> queryMap) throws Exception {
        Response<io.app.utsav.data.network.models.Customisations> res =
                RestClient.getService(EatRepeat.class, mContext)
                        .getCustomisations(queryMap)
                        .execute();

        // For example, 500 gives 50 and throws the generic error, as does a reply without a body (a
        // 4xx), while 201 gives 20 and continues to the body check.
        int firstTwoDigits = Integer.valueOf(String.valueOf(res.code()).substring(0, 2));

        // Both failure cases throw the same generic message, so a caller cannot tell a 5xx status
        // from a reply that has no body.
        if (String.valueOf(firstTwoDigits).contains("50") || res.body() == null) {
            throw new EatRepeatException(mContext.getResources().getString(R.string.error_generic));
        } else if (!"1".equals(res.body().getSuccess())) {
            throw new EatRepeatException(res.body().getMessage());
        } else {
            return DomainModelConverters.convert(res.body());
        }
    }
}
