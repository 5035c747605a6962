/*
 * Fetches Zone data with the getBranchZones call, using the given parameters. It throws the
 * generic error for server errors or an empty body and the server's message for a failed success
 * flag, otherwise it converts the reply. The base class is set to run insert, update and delete
 * locally and to fetch from the cloud. Only insertLocal is overridden here, and it stores nothing.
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
import io.app.utsav.domain.models.Zone;

import java.util.Map;

import retrofit2.Response;

public class ZoneRepositoryImpl extends AbstractBaseRepository<Zone> {
    public ZoneRepositoryImpl(Context context, RestApi restApi) {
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
    protected Zone getFromCloud(Object id, Map<String, String> params) throws Exception {
        // The params map is the only input the request uses. The id argument is not passed on, and
        // execute() blocks until the reply arrives.
        Response<io.app.utsav.data.network.models.Zone> res = RestClient.getService(EatRepeat.class,mContext)
                .getBranchZones(params).execute();
        // Codes from 500 to 509 and replies without a body (any unsuccessful one) map to the
        // generic message. Otherwise the body's success flag must equal "1".
        if(String.valueOf(res.code()).substring(0, 2).contains("50") || res.body() == null){
            throw new EatRepeatException(mContext.getResources().getString(R.string.error_generic));
        }else {
            if(!"1".equals(res.body().getSuccess())){
                throw new EatRepeatException(res.body().getMessage());
            }
        }

        // The reply is converted only after passing both checks above.
        return DomainModelConverters.convert(res.body());
    }

    @Override
    protected boolean insertLocal(Zone model) throws Exception {
        // Reports success without storing the zone.
        return true;
    }
}
