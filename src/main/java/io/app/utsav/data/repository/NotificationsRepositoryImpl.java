/*
 * Loads notification data from the server and caches it as Gson JSON in app preferences under
 * "notification_response". getFromCloud makes a blocking Retrofit call, turns server errors and
 * failure flags into EatRepeatException, and converts the network model to the domain model. The
 * local methods write, read and blank the cached JSON. Insert, update and delete are declared
 * local only, and no fetch source is set in this class.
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
import io.app.utsav.domain.models.Notification;

import java.util.Map;

import retrofit2.Response;

public class NotificationsRepositoryImpl extends AbstractBaseRepository<Notification> {
    public NotificationsRepositoryImpl(Context context, RestApi restApi) {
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
    protected Notification getFromCloud(Object id, Map<String, String> params) throws Exception {
        // execute() runs the request on the calling thread and blocks it until the reply arrives.
        Response<io.app.utsav.data.network.models.Notification> res =
                RestClient.getService(EatRepeat.class, mContext).getNotificationData(params).execute();
        // Takes the first two digits of the status code, so any 500–509 response becomes the
        // generic error message, as does a reply without a body (any unsuccessful one).
        if (String.valueOf(res.code()).substring(0, 2).contains("50") || res.body() == null) {
            throw new EatRepeatException(mContext.getResources().getString(R.string.error_generic));
        } else {
            // A missing success flag also fails this check, so only an explicit "1" counts as
            // success. On failure the server's message becomes the exception text.
            if (!"1".equals(res.body().getSuccess())) {
                throw new EatRepeatException(res.body().getMessage());
            } else {
                return DomainModelConverters.convert(res.body());
            }
        }
    }

    @Override
    protected boolean insertLocal(Notification model) throws Exception {
        try {
            // Insert and update write the same key, so either one overwrites the cached value.
            String result_json = new Gson().toJson(model, Notification.class);
            EatRepeatPref.getInstance().saveString(mContext, "notification_response", result_json);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected boolean updateLocal(Notification model) throws Exception {
        try {
            String result_json = new Gson().toJson(model, Notification.class);
            EatRepeatPref.getInstance().saveString(mContext, "notification_response", result_json);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected Notification getLocal(Object id, Map<String, String> params) throws Exception {
        String result_json = EatRepeatPref.getInstance().getString(mContext, "notification_response", "");
        // Returns null when nothing is cached or deleteLocal has blanked the key, since Gson gives
        // null for an empty string.
        return new Gson().fromJson(result_json, Notification.class);
    }

    @Override
    protected boolean deleteLocal(Notification model) throws Exception {
        try {
            // Blanks the key instead of removing it, so getLocal then yields null.
            EatRepeatPref.getInstance().saveString(mContext, "notification_response", "");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


}
