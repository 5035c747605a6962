/*
 * Requests a price from the server with the given parameters and converts the reply to the domain
 * Price. Fetching is declared cloud only and the other operations local only. insertLocal stores
 * nothing, and the remaining local operations pass straight to the base class.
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
import io.app.utsav.domain.models.Price;

import java.util.Map;

import retrofit2.Response;

public class PriceRepositoryImpl extends AbstractBaseRepository<Price> {
    public PriceRepositoryImpl(Context context, RestApi restApi) {
        super(context, restApi);
    }

    @Override
    protected SOURCE insertSource() {
        return SOURCE.LOCAL_ONLY;
    }

    @Override
    protected SOURCE updateSource() {
        return SOURCE.LOCAL_ONLY;
    }

    @Override
    protected SOURCE deleteSource() {
        return SOURCE.LOCAL_ONLY;
    }

    @Override
    protected SOURCE fetchSource() {
        return SOURCE.CLOUD_ONLY;
    }

    @Override
    protected Price getFromCloud(Object id, Map<String, String> params) throws Exception {
        // execute() runs the request synchronously on the calling thread.
        Response<io.app.utsav.data.network.models.Price> res =
                RestClient.getService(EatRepeat.class, mContext).getPrice(params).execute();

        // Statuses from 500 to 509 and replies without a body (a 4xx) become the generic error;
        // others depend on the success flag in the body.
        if (String.valueOf(res.code()).substring(0, 2).contains("50") || res.body() == null) {
            throw new EatRepeatException(mContext.getResources().getString(R.string.error_generic));
        } else {
            // Only an explicit "1" success flag returns a Price; anything else throws with the
            // server's message.
            if (!"1".equals(res.body().getSuccess())) {
                throw new EatRepeatException(res.body().getMessage());
            } else {
                return DomainModelConverters.convert(res.body());
            }
        }
    }

    @Override
    protected boolean insertLocal(Price model) throws Exception {
        // Reports success without writing anything, so a fetched price is never cached in this
        // class.
        return true;
    }

    @Override
    protected boolean updateLocal(Price model) throws Exception {
        // These three overrides add nothing; their behaviour comes entirely from
        // AbstractBaseRepository.
        return super.updateLocal(model);
    }

    @Override
    protected Price getLocal(Object id, Map<String, String> params) throws Exception {
        return super.getLocal(id, params);
    }

    @Override
    protected boolean deleteLocal(Price model) throws Exception {
        return super.deleteLocal(model);
    }


}
