/*
 * Fetches offers from the server and keeps a JSON copy in app preferences under "offers_response".
 * Fetching is declared cloud only, while insert, update and delete are local only. getFromCloud
 * makes a blocking call, maps server errors and non-"1" success flags to EatRepeatException, and
 * converts the reply to the domain Offer.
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
import io.app.utsav.domain.models.Offer;

import java.util.Map;

import retrofit2.Response;

public class OffersRepositoryImpl extends AbstractBaseRepository<Offer> {
    public OffersRepositoryImpl(Context context, RestApi restApi) {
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
    protected Offer getFromCloud(Object id, Map<String, String> params) throws Exception {
        // execute() is synchronous, so this must run off the Android main thread, where network
        // calls are not allowed.
        Response<io.app.utsav.data.network.models.Offer> res =
                RestClient.getService(EatRepeat.class, mContext).getOfferData(params).execute();
        // Any status from 500 to 509 becomes the generic error, whatever body the server sent, and
        // so does a reply without a body (any unsuccessful one, such as a 4xx).
        if (String.valueOf(res.code()).substring(0, 2).contains("50") || res.body() == null) {
            throw new EatRepeatException(mContext.getResources().getString(R.string.error_generic));
        } else {
            // Only an explicit "1" counts as success. A null flag fails too, and the body's
            // message is thrown.
            if (!"1".equals(res.body().getSuccess())) {
                throw new EatRepeatException(res.body().getMessage());
            } else {
                return DomainModelConverters.convert(res.body());
            }
        }
    }

    @Override
    protected boolean insertLocal(Offer model) throws Exception {
        try {
            // The domain Offer is serialised with Gson. Insert and update are identical, and both
            // replace the stored value.
            EatRepeatPref.getInstance().saveString(mContext, "offers_response", new Gson().toJson(model, Offer.class));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected boolean updateLocal(Offer model) throws Exception {
        try {
            EatRepeatPref.getInstance().saveString(mContext, "offers_response", new Gson().toJson(model, Offer.class));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    @Override
    protected Offer getLocal(Object id, Map<String, String> params) throws Exception {
        String stringOffer = EatRepeatPref.getInstance().getString(mContext, "offers_response", "");
        // An empty stored string, which is both the default and what deleteLocal writes, gives
        // null rather than an Offer.
        return new Gson().fromJson(stringOffer, Offer.class);
    }

    @Override
    protected boolean deleteLocal(Offer model) throws Exception {
        try {
            // Clears the cache by writing an empty string under the same key.
            EatRepeatPref.getInstance().saveString(mContext, "offers_response", "");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


}
