/*
 * Gets a SkipUser by sending the request parameters through the updateUserDetails call. It checks
 * the reply status and success flag, then converts the network model into the domain model.
 * insertLocal stores the model and some of its user fields in EatRepeatPref. The base class is set
 * to run inserts locally only and fetches from the cloud only.
 */
package io.app.utsav.data.repository;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;

import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.network.RestClient;
import io.app.utsav.data.network.services.EatRepeat;
import io.app.utsav.data.network.utils.EatRepeatException;
import io.app.utsav.data.repository.base.AbstractBaseRepository;
import io.app.utsav.domain.converters.DomainModelConverters;
import io.app.utsav.domain.models.SkipUser;

import java.util.Map;

import retrofit2.Response;

public class UpdateUserDetailsRepositoryImpl extends AbstractBaseRepository<SkipUser> {


    public UpdateUserDetailsRepositoryImpl(Context context, RestApi restApi) {
        super(context, restApi);
    }

    @Override
    protected SOURCE insertSource() {
        return SOURCE.LOCAL_ONLY;
    }

    @Override
    protected SOURCE fetchSource() {
        return SOURCE.CLOUD_ONLY;
    }

    @Override
    protected SkipUser getFromCloud(Object id, Map<String, String> params) throws Exception {
        // execute() runs the Retrofit call synchronously, so this method blocks the calling thread
        // until the reply or a network error arrives.
        Response<io.app.utsav.data.network.models.SkipUser> res = RestClient.getService(EatRepeat.class, mContext)
                .updateUserDetails(params).execute();

        // Codes whose first two digits are "50" count as server errors, and so does a reply
        // without a body, such as 510 or 404. Other codes read the body for the success flag.
        if (String.valueOf(res.code()).substring(0, 2).contains("50") || res.body() == null) {
            throw new EatRepeatException(mContext.getResources().getString(R.string.error_generic));
        } else {
            // Only the exact string "1" counts as success. A null or any other value throws with
            // the server's own message.
            if (!"1".equals(res.body().getSuccess())) {
                throw new EatRepeatException(res.body().getMessage());
            }
        }

        return DomainModelConverters.convert(res.body());
    }

    @Override
    protected boolean insertLocal(SkipUser model) throws Exception {
        try {
            // The whole model is saved as JSON under "updateSkipUser" before any of its nested
            // fields are read.
            String result_json = new Gson().toJson(model);
            EatRepeatPref.getInstance().saveString(mContext, "updateSkipUser", result_json);
            // A null data or user dictionary throws here and is caught below, leaving the JSON
            // already saved but not the phone, name or ID.
            EatRepeatPref.getInstance().saveString(mContext, "phoneNumberOfUser", model.getData().getUserDictionary().getPhoneNumber());
            // If the context is not an Activity, this cast throws and the method returns false
            // after the JSON and phone number are saved but before the user ID is.
            Utility.saveUserName((Activity) mContext, model.getData().getUserDictionary().getName());
            EatRepeatPref.getInstance().saveString(mContext, "userID", model.getData().getUserDictionary().getId());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
