/*
 * Requests a payment through the remote service's makePaymentInstamojo call and returns the reply
 * as a domain InstaMojoResponse. Only fetchSource, getFromCloud and insertLocal are overridden;
 * the other sources and hooks keep the base class's defaults. The fetch is CLOUD_ONLY and runs
 * synchronously, checking the status, the body and the success flag before converting.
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
import io.app.utsav.domain.models.InstaMojoResponse;

import java.util.Map;

import retrofit2.Response;

public class InstaMoJoAccessRepositoryImpl extends AbstractBaseRepository<InstaMojoResponse> {

    public InstaMoJoAccessRepositoryImpl(Context mContext, RestApi mRestApi) {
        super(mContext, mRestApi);
    }

    @Override
    protected SOURCE fetchSource() {
        return SOURCE.CLOUD_ONLY;
    }

    @Override
    protected InstaMojoResponse getFromCloud(Object param, final Map<String, String> queryMap) throws Exception {
        Response<io.app.utsav.data.network.models.InstaMojoResponse> res =
                RestClient.getService(EatRepeat.class, mContext)
                        .makePaymentInstamojo(queryMap)
                        .execute();

        // For example, status 504 gives 50 and raises a generic error, as does a reply without a
        // body (any unsuccessful one, such as a 4xx). Others depend on the body flag.
        int firstTwoDigits = Integer.valueOf(String.valueOf(res.code()).substring(0, 2));
        // The generic text comes from string resources rather than the server, since a failed
        // reply may have no body to read a message from.
        if (String.valueOf(firstTwoDigits).contains("50") || res.body() == null) {
            throw new EatRepeatException(mContext.getResources().getString(R.string.error_generic));
        } else if (!"1".equals(res.body().getSuccess())) {
            throw new EatRepeatException(res.body().getMessage());
        } else {
            return DomainModelConverters.convert(res.body());
        }
    }

    /**
     * No insert source is declared here, so whether this hook is reached depends on the base class
     * default. When it is reached, it reports success without storing anything.
     */
    @Override
    protected boolean insertLocal(InstaMojoResponse instaMojoResponse) throws Exception {
        return true;
    }
}
