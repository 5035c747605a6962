/*
 * Fetches login details from the server by sending the given parameters through getLoginDetails.
 * It rejects server errors, empty replies and any success flag other than "1", then converts the
 * body to a domain LoginUserDetail. The base class is set to run insert, update and delete locally
 * and to fetch from the cloud. All three local methods return true without storing anything, so
 * nothing is kept on the device by this class.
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

public class VerificationRepositoryImpl extends AbstractBaseRepository<LoginUserDetail> {

    public VerificationRepositoryImpl(Context mContext, RestApi mRestApi) {
        super(mContext, mRestApi);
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
    protected LoginUserDetail getFromCloud(Object id, Map<String, String> params) throws Exception {
        // execute() is synchronous, so the calling thread waits for the network reply.
        Response<io.app.utsav.data.network.models.LoginUserDetail> res = RestClient.getService(EatRepeat.class, mContext)
                .getLoginDetails(params).execute();

        // A code of 500 to 509, or a reply without a body (any unsuccessful one), gives the generic
        // error string. Any other code needs a success value of "1" in the body.
        if(String.valueOf(res.code()).substring(0, 2).contains("50") || res.body() == null) {
           throw  new EatRepeatException(mContext.getResources().getString(R.string.error_generic));
        }else {
            if(!"1".equals(res.body().getSuccess())){
                // The server's message becomes the exception text, so whatever it sends is what
                // the caller sees.
                throw new EatRepeatException(res.body().getMessage());
            }
        }

        return DomainModelConverters.convert(res.body());

    }

    @Override
    protected boolean insertLocal(LoginUserDetail model) throws Exception {
        // Reports success without storing the model, so a later local read cannot find it here.
        return true;
    }

    @Override
    protected boolean updateLocal(LoginUserDetail model) throws Exception {
        // Like insertLocal, this reports success without storing or changing anything.
        return true;
    }

    @Override
    protected boolean deleteLocal(LoginUserDetail model) throws Exception {
        // Nothing is stored, so there is nothing to delete, and the method reports true.
        return true;
    }
}
