/*
 * Fetches user address data from the remote service as a LoginUserDetail, and does not store
 * writes anywhere. The three write sources report LOCAL_ONLY and their local hooks return true
 * without reading their argument. fetchSource reports CLOUD_ONLY, and getFromCloud performs the
 * request, validates the reply and converts the network model.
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
import io.app.utsav.domain.models.LoginUserDetail;

import java.util.Map;

import retrofit2.Response;

public class AddressRepositoryImpl extends AbstractBaseRepository<LoginUserDetail>{
    public AddressRepositoryImpl(Context mContext, RestApi mRestApi) {
        super(mContext, mRestApi);
    }

    @Override
    protected SOURCE insertSource() {
        return SOURCE.LOCAL_ONLY;
    }

    /**
     * Accepts without storing: any LoginUserDetail, including null, yields true. updateLocal and
     * deleteLocal below behave the same way.
     */
    @Override
    protected boolean insertLocal(LoginUserDetail loginUserDetail) throws Exception {
        return true;
    }

    @Override
    protected SOURCE updateSource() {
        return SOURCE.LOCAL_ONLY;
    }

    @Override
    protected boolean updateLocal(LoginUserDetail loginUserDetail) throws Exception {
        return true;
    }

    @Override
    protected SOURCE deleteSource() {
        return SOURCE.LOCAL_ONLY;
    }

    @Override
    protected boolean deleteLocal(LoginUserDetail loginUserDetail) throws Exception {
        return true;
    }

    @Override
    protected SOURCE fetchSource() {
        return SOURCE.CLOUD_ONLY;
    }

    /**
     * Blocks on execute(). A network failure surfaces as the IOException thrown by Retrofit rather
     * than as an EatRepeatException.
     */
    @Override
    protected LoginUserDetail getFromCloud(Object param, Map<String, String> queryMap) throws Exception {
        Response<io.app.utsav.data.network.models.LoginUserDetail> res =
                RestClient.getService(EatRepeat.class, mContext)
                        .getUserAddress(queryMap)
                        .execute();

        // For example, status 502 gives "50", which counts as a server failure, as does a reply
        // without a body (a 4xx or 51x), and 200 gives "20", which goes on to the body check.
        int firstTwoDigits = Integer.valueOf(String.valueOf(res.code()).substring(0, 2));
        if (String.valueOf(firstTwoDigits).contains("50") || res.body() == null) {
            throw new EatRepeatException(mContext.getResources().getString(R.string.error_generic));
        } else if (!"1".equals(res.body().getSuccess())) {
            throw new EatRepeatException(res.body().getMessage());
        } else {
            return DomainModelConverters.convert(res.body());
        }
    }
}
