/*
 * Places orders through the remote service, with every source set to CLOUD_ONLY. insertToCloud
 * posts the query map to placeOrder and returns true only when the reply passes the status, body
 * and success-flag checks; otherwise it throws EatRepeatException. Update reuses insert, delete
 * reports success without a request, and fetch returns an empty MakeOrderResult without contacting
 * the server.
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
import io.app.utsav.domain.models.MakeOrderResult;

import java.util.Map;

import retrofit2.Response;

public class MakeOrderRepository extends AbstractBaseRepository<MakeOrderResult> {

    public MakeOrderRepository(Context mContext, RestApi mRestApi) {
        super(mContext, mRestApi);
    }

    @Override
    protected SOURCE insertSource() {
        return SOURCE.CLOUD_ONLY;
    }

    /**
     * The request carries only queryMap, so every order field the server needs must be in the map.
     */
    @Override
    protected boolean insertToCloud(MakeOrderResult commonResult, Map<String, String> queryMap) throws Exception {
        Response<CommonResponse> res =
                RestClient.getService(EatRepeat.class, mContext)
                        .placeOrder(queryMap)
                        .execute();

        // For example, 500 gives 50 and throws a generic error, as does a reply without a body (any
        // unsuccessful one, such as 401). Otherwise the body's success field must be "1".
        int firstTwoDigits = Integer.valueOf(String.valueOf(res.code()).substring(0, 2));
        if (String.valueOf(firstTwoDigits).contains("50") || res.body() == null) {
            throw new EatRepeatException(mContext.getResources().getString(R.string.error_generic));
        } else if (!"1".equals(res.body().getSuccess())) {
            throw new EatRepeatException(res.body().getMessage());
        } else {
            return true;
        }
    }

    @Override
    protected SOURCE updateSource() {
        return SOURCE.CLOUD_ONLY;
    }

    /**
     * Delegates to insertToCloud, so an update issues a placeOrder request exactly as an insert
     * does.
     */
    @Override
    protected boolean updateToCloud(MakeOrderResult makeOrderResult, Map<String, String> queryMap) throws Exception {
        return this.insertToCloud(makeOrderResult, queryMap);
    }

    @Override
    protected SOURCE deleteSource() {
        return SOURCE.CLOUD_ONLY;
    }

    /**
     * Returns true without any request, so a delete always reports success.
     */
    @Override
    protected boolean deleteFromCloud(MakeOrderResult makeOrderResult, Map<String, String> queryMap) throws Exception {
        return true;
    }

    @Override
    protected SOURCE fetchSource() {
        return SOURCE.CLOUD_ONLY;
    }

    /**
     * Makes no request; each call returns a new MakeOrderResult built by its no-argument
     * constructor.
     */
    @Override
    protected MakeOrderResult getFromCloud(Object param, Map<String, String> queryMap) throws Exception {
        return new MakeOrderResult();
    }
}
