/*
 * Fetches the user's active orders from the server with getUserOrders, checks the reply and
 * converts it to ActiveOrders. All local operations work on one EatRepeatPref entry,
 * "active_response", which holds the orders as JSON. Insert and update overwrite it, getLocal
 * parses it back, and delete blanks it. The base class is set to run insert, update and delete
 * locally only, and to fetch from the cloud only.
 */
package io.app.utsav.data.repository;

import android.content.Context;

import com.google.gson.Gson;

import io.app.utsav.R;
import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.network.RestClient;
import io.app.utsav.data.network.services.EatRepeat;
import io.app.utsav.data.network.utils.EatRepeatException;
import io.app.utsav.data.repository.base.AbstractBaseRepository;
import io.app.utsav.domain.converters.DomainModelConverters;
import io.app.utsav.domain.models.ActiveOrders;

import java.util.Map;

import retrofit2.Response;

public class UserOrderRepositoryImpl extends AbstractBaseRepository<ActiveOrders> {

    public UserOrderRepositoryImpl(Context context, RestApi restApi) {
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
    protected ActiveOrders getFromCloud(Object id, Map<String, String> params) throws Exception {
        // The id must be a String or null. Any other type throws ClassCastException before the
        // request is sent.
        String orderId = (String)id;
        // The params map is passed unchanged as the request's parameters, and execute() blocks
        // until the reply arrives.
        Response<io.app.utsav.data.network.models.ActiveOrders> res = RestClient.getService(EatRepeat.class,mContext)
                .getUserOrders(params).execute();
        // As in the other repositories, 500 to 509 and a reply without a body (any unsuccessful
        // one) map to the generic error. Other codes are judged by the body's success flag.
        if(String.valueOf(res.code()).substring(0,2).contains("50") || res.body() == null){
            throw new EatRepeatException(mContext.getResources().getString(R.string.error_generic));
        }else {
            if (!"1".equals(res.body().getSuccess())) {
                throw new EatRepeatException(res.body().getMessage());
            }
        }

        // The body is converted only once its status has passed the checks above.
        return DomainModelConverters.convert(res.body());

    }

    @Override
    protected boolean insertLocal(ActiveOrders model) throws Exception {
        try {
            // Insert and update write the same key, so only one ActiveOrders value is kept and the
            // last write wins.
            String result_json = new Gson().toJson(model,ActiveOrders.class);
            EatRepeatPref.getInstance().saveString(mContext,"active_response",result_json);
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected boolean updateLocal( ActiveOrders model) throws Exception {
        try {
            // The method is identical to insertLocal, so an update of a missing entry simply
            // creates it.
            String result_json = new Gson().toJson(model,ActiveOrders.class);
            EatRepeatPref.getInstance().saveString(mContext,"active_response",result_json);
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected ActiveOrders getLocal(Object id, Map<String, String> params) throws Exception {
        // When nothing has been stored, the default is the empty string.
        String response = EatRepeatPref.getInstance().getString(mContext,"active_response","");
        // Gson returns null for an empty string, so this gives null both before any insert and
        // after deleteLocal.
        return new Gson().fromJson(response,ActiveOrders.class);
    }

    @Override
    protected boolean deleteLocal(ActiveOrders model) throws Exception {
        try {

            // The entry is overwritten with an empty string rather than removed, which getLocal
            // then treats the same as never stored.
            EatRepeatPref.getInstance().saveString(mContext,"active_response","");
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
