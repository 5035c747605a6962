/*
 * Sends a pay-at-restaurant request with the given parameters and turns the reply into a
 * PaymentResult. Fetching is declared cloud only, and nothing is stored locally.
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
import io.app.utsav.domain.models.PaymentResult;

import java.util.Map;

import retrofit2.Response;

public class PaymentRepositoryImpl extends AbstractBaseRepository<PaymentResult> {
    public PaymentRepositoryImpl(Context context, RestApi restApi) {
        super(context, restApi);
    }

    @Override
    protected SOURCE fetchSource() {
        return SOURCE.CLOUD_ONLY;
    }

    @Override
    protected PaymentResult getFromCloud(Object id, Map<String, String> params) throws Exception {
        // This call blocks the calling thread, and the params go to the server unchanged.
        Response<CommonResponse> res =
                RestClient.getService(EatRepeat.class, mContext).payAtRestaurant(params).execute();

        // Any status from 500 to 509, or a reply without a body (any unsuccessful one), maps to the
        // generic error text. Other codes fall through to the success flag check.
        if (String.valueOf(res.code()).substring(0, 2).contains("50") || res.body() == null) {
            throw new EatRepeatException(mContext.getResources().getString(R.string.error_generic));
        } else {
            // Only a success flag of exactly "1" passes; any other value throws the server's
            // message.
            if (!"1".equals(res.body().getSuccess())) {
                throw new EatRepeatException(res.body().getMessage());
            } else {
                return DomainModelConverters.convert(res.body());
            }
        }
    }

    @Override
    protected boolean insertLocal(PaymentResult model) throws Exception {
        // Reports success without storing anything, so a payment result is never cached.
        return true;
    }
}
