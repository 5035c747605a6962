/*
 * Cancels an order through the remote service and reports the outcome as a CancelOrderResult. Only
 * the insert and fetch sources are overridden here. Inserts are LOCAL_ONLY and store nothing. The
 * fetch path is CLOUD_ONLY: getFromCloud sends the query map to cancelForUser, validates the
 * CommonResponse it gets back and converts it.
 */
package io.app.utsav.data.repository;

import android.content.Context;

import io.app.utsav.R;
import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.network.RestClient;
import io.app.utsav.data.network.models.CommonResponse;
import io.app.utsav.data.network.services.EatRepeat;
import io.app.utsav.data.network.utils.EatRepeatException;
import io.app.utsav.data.repository.base.AbstractBaseRepository;
import io.app.utsav.domain.converters.DomainModelConverters;
import io.app.utsav.domain.models.CancelOrderResult;

import java.util.Map;

import retrofit2.Response;

public class CancelOrderRepositoryImpl extends AbstractBaseRepository<CancelOrderResult> {

    public CancelOrderRepositoryImpl(Context mContext, RestApi mRestApi) {
        super(mContext, mRestApi);
    }

    @Override
    protected SOURCE insertSource() {
        return SOURCE.LOCAL_ONLY;
    }

    /**
     * Returns true without storing anything, so an insert always reports success.
     */
    @Override
    protected boolean insertLocal(CancelOrderResult cancelOrderResult) throws Exception {
        return true;
    }

    @Override
    protected SOURCE fetchSource() {
        return SOURCE.CLOUD_ONLY;
    }

    @Override
    protected CancelOrderResult getFromCloud(Object param, Map queryMap) throws Exception {
        Response<CommonResponse> res =
                RestClient.getService(EatRepeat.class, mContext)
                        .cancelForUser(queryMap)
                        .execute();

        // For example, a 503 status gives 50 and raises the generic error, as does a 404 status,
        // whose body is null; a 200 goes on to read the body.
        int firstTwoDigits = Integer.valueOf(String.valueOf(res.code()).substring(0, 2));
        // The generic text comes from the app's string resources, because a failed reply may have
        // no body to read a message from.
        if (String.valueOf(firstTwoDigits).contains("50") || res.body() == null) {
            throw new EatRepeatException(mContext.getResources().getString(R.string.error_generic));
        } else if (!"1".equals(res.body().getSuccess())) {
            throw new EatRepeatException(res.body().getMessage());
        } else {
            // Uses convertCancelOrderResult, the converter that turns the shared CommonResponse
            // type into a CancelOrderResult.
            return DomainModelConverters.convertCancelOrderResult(res.body());
        }
    }
}
