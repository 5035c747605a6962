/*
 * Records the chosen address in preferences and adds addresses through the remote service. Insert
 * and update both mark an address change by writing the same three preference keys, taking the
 * selected id from the response data. Delete resets those keys and forces expiry. Fetching is
 * cloud-only: getFromCloud posts the query map, checks the status and the success flag, and
 * converts the network model into the domain AddressDetails.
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
import io.app.utsav.domain.models.AddressDetails;

import java.util.Map;

import retrofit2.Response;

public class AddUserAddressRepositoryImpl extends AbstractBaseRepository<AddressDetails>{

    public AddUserAddressRepositoryImpl(Context mContext, RestApi mRestApi) {
        super(mContext, mRestApi);
    }

    @Override
    protected SOURCE insertSource() {
        return SOURCE.LOCAL_ONLY;
    }

    /**
     * Sets the update flag, the selected address id and the change flag together. If getData() is
     * null or a save throws, the exception is printed and false is returned instead of
     * propagating, so the caller sees only the boolean.
     */
    @Override
    protected boolean insertLocal(AddressDetails addressDetails) throws Exception {
        try {

            EatRepeatPref.getInstance().saveString(mContext, "isGetAddressUpdate", "1");
            EatRepeatPref.getInstance().saveString(mContext, "selected_address_id", addressDetails.getData().getAddressID());
            EatRepeatPref.getInstance().saveString(mContext, "changeaddress", "1");

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected SOURCE updateSource() {
        return SOURCE.LOCAL_ONLY;
    }

    /**
     * Identical to insertLocal, so an update leaves the same three keys as an insert of the same
     * address.
     */
    @Override
    protected boolean updateLocal(AddressDetails addressDetails) throws Exception {
        try {

            EatRepeatPref.getInstance().saveString(mContext, "isGetAddressUpdate", "1");
            EatRepeatPref.getInstance().saveString(mContext, "selected_address_id", addressDetails.getData().getAddressID());
            EatRepeatPref.getInstance().saveString(mContext, "changeaddress", "1");

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected SOURCE deleteSource() {
        return SOURCE.LOCAL_ONLY;
    }

    /**
     * Writes the opposite values ("0", an empty id and "0") and then calls the base class's
     * forceExpire(). If any save throws, control jumps to the catch and the expiry is skipped.
     */
    @Override
    protected boolean deleteLocal(AddressDetails addressDetails) throws Exception {
        try {

            EatRepeatPref.getInstance().saveString(mContext, "isGetAddressUpdate", "0");
            EatRepeatPref.getInstance().saveString(mContext, "selected_address_id", "");
            EatRepeatPref.getInstance().saveString(mContext, "changeaddress", "0");

            forceExpire();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected SOURCE fetchSource() {
        return SOURCE.CLOUD_ONLY;
    }

    /**
     * Runs addUserAddress synchronously with execute(), which blocks the calling thread until a
     * reply arrives or an IOException propagates to the caller.
     */
    @Override
    protected AddressDetails getFromCloud(Object param, Map<String, String> queryMap) throws Exception {

        Response<io.app.utsav.data.network.models.AddressDetails> res =
                RestClient.getService(EatRepeat.class, mContext)
                        .addUserAddress(queryMap)
                        .execute();

        int firstTwoDigits = Integer.valueOf(String.valueOf(res.code()).substring(0, 2));
        // Any code whose two-digit prefix contains "50" becomes a generic error, which covers 5xx.
        // So does a reply without a body, as any unsuccessful one such as a 4xx is. Other codes
        // fall through to the body checks.
        if (String.valueOf(firstTwoDigits).contains("50") || res.body() == null) {
            throw new EatRepeatException(mContext.getResources().getString(R.string.error_generic));
        } else if (!"1".equals(res.body().getSuccess())) {
            throw new EatRepeatException(res.body().getMessage());
        } else {
            return DomainModelConverters.convert(res.body());
        }
    }
}
