/*
 * Fetches the user's loyalty points from the server and caches three values from the reply in app
 * preferences: the points and two URLs. Fetching is declared cloud only, and insert, update and
 * delete are local only. getFromCloud uses a blocking call, maps failures to EatRepeatException,
 * and converts the reply to the domain LoyaltyPoint.
 */
package io.app.utsav.data.repository;

import android.content.Context;

import io.app.utsav.R;
import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.network.RestClient;
import io.app.utsav.data.network.services.EatRepeat;
import io.app.utsav.data.network.utils.EatRepeatException;
import io.app.utsav.data.repository.base.AbstractBaseRepository;
import io.app.utsav.domain.converters.DomainModelConverters;
import io.app.utsav.domain.models.LoyaltyPoint;

import java.util.Map;

import retrofit2.Response;

public class PointsRepositoryImpl extends AbstractBaseRepository<LoyaltyPoint> {
    public PointsRepositoryImpl(Context context, RestApi restApi) {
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
    protected LoyaltyPoint getFromCloud(Object id, Map<String, String> params) throws Exception {
        // execute() blocks the calling thread until the server answers.
        Response<io.app.utsav.data.network.models.LoyaltyPoint> res =
                RestClient.getService(EatRepeat.class, mContext).getUserLoyaltyPoints(params).execute();

        // Statuses from 500 to 509 and replies without a body (any unsuccessful one) give the
        // generic error; otherwise the body's success flag decides.
        if (String.valueOf(res.code()).substring(0, 2).contains("50") || res.body() == null) {
            throw new EatRepeatException(mContext.getResources().getString(R.string.error_generic));
        } else {
            // A null flag or any value other than "1" is a failure that carries the server's
            // message.
            if (!"1".equals(res.body().getSuccess())) {
                throw new EatRepeatException(res.body().getMessage());
            } else {
                return DomainModelConverters.convert(res.body());
            }
        }
    }

    @Override
    protected boolean insertLocal(LoyaltyPoint model) throws Exception {

        // A model with null data throws inside the try and is reported as false. Any value written
        // before the failure stays saved.
        try {
            // Code that reads these values must use these exact keys.
            EatRepeatPref.getInstance().saveString(mContext, "loyalityPoints", model.getData().getLoyaltyPoints());
            EatRepeatPref.getInstance().saveString(mContext, "howToEarnURL", model.getData().getHowToEarnURL());
            EatRepeatPref.getInstance().saveString(mContext, "howToRedeemURL", model.getData().getHowToRedeemURL());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected boolean updateLocal(LoyaltyPoint model) throws Exception {
        try {
            // Makes the same writes as insertLocal, so an update simply overwrites the three keys.
            EatRepeatPref.getInstance().saveString(mContext, "loyalityPoints", model.getData().getLoyaltyPoints());
            EatRepeatPref.getInstance().saveString(mContext, "howToEarnURL", model.getData().getHowToEarnURL());
            EatRepeatPref.getInstance().saveString(mContext, "howToRedeemURL", model.getData().getHowToRedeemURL());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected boolean deleteLocal(LoyaltyPoint model) throws Exception {
        try {
            // Blanks all three keys instead of removing them.
            EatRepeatPref.getInstance().saveString(mContext, "loyalityPoints", "");
            EatRepeatPref.getInstance().saveString(mContext, "howToEarnURL", "");
            EatRepeatPref.getInstance().saveString(mContext, "howToRedeemURL", "");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
