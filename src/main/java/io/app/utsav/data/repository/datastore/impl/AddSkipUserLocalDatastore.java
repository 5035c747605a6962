/*
 * Keeps one skipped-user record in EatRepeatPref. The SkipUser is stored as JSON under "userData",
 * next to flat keys for the skip flag, the user id and two fields that are blanked. Reads parse
 * that JSON back. Writes refresh every key together, and deletes set the flag to "0" and empty the
 * rest.
 */
package io.app.utsav.data.repository.datastore.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.data.repository.datastore.AddSkipUserDatastore;
import io.app.utsav.data.repository.datastore.base.AbstractCachedDatastore;
import io.app.utsav.domain.models.SkipUser;

import java.util.Map;

/**
 * Implementation of {@link AddSkipUserLocalDatastore} class to get or put SkipUser from
 * the local preferences.
 */
public class AddSkipUserLocalDatastore extends AbstractCachedDatastore<SkipUser> implements AddSkipUserDatastore {

    public AddSkipUserLocalDatastore(Context context) {
        super(context);
    }

    @Override
    protected SkipUser getStoredValueFor(String id, Map<String, String> params) {
        SkipUser userData;
        Gson gson = new Gson();
        try {
            // The id and params are ignored. Gson returns null for the empty default, so when
            // nothing is stored the result is null.
            userData = gson.fromJson(EatRepeatPref.getInstance().getString(mContext, "userData",""), SkipUser.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // Malformed stored JSON gives an empty SkipUser instead of an exception.
            userData = new SkipUser();
        }
        return userData;
    }

    @Override
    protected boolean insertOnStorage(SkipUser model) {
        boolean insertedOnStorage = false;
        try {
            // Any exception in this block makes the method return false, for example a model whose
            // nested data is null at the userID step. Keys written before that step keep their new
            // values.
            EatRepeatPref.getInstance().saveString(mContext, "isCalledSkip", "1");
            Gson gson = new Gson();
            EatRepeatPref.getInstance().saveString(mContext, "userData", gson.toJson(model, SkipUser.class));
            EatRepeatPref.getInstance().saveString(mContext, "phoneNumberOfUser", "");
            EatRepeatPref.getInstance().saveString(mContext, "userName", "");
            EatRepeatPref.getInstance().saveString(mContext, "userID",  model.getData().getUserDictionary().getId());
            insertedOnStorage = true;
        } catch (Exception e) {
            e.printStackTrace();
            insertedOnStorage = false;
        }

        return insertedOnStorage;
    }

    @Override
    protected boolean updateOnStorage(SkipUser model) {
        // Update is the same full overwrite as insert and follows the same false-on-exception
        // rule.
        return insertOnStorage(model);
    }

    @Override
    protected boolean deleteOnStorage(SkipUser model) {
        boolean deletedOnStorage = false;
        try {
            // The model argument is not read, so every call clears the same keys.
            EatRepeatPref.getInstance().saveString(mContext, "isCalledSkip", "0");
            EatRepeatPref.getInstance().saveString(mContext, "userData", "");
            EatRepeatPref.getInstance().saveString(mContext, "phoneNumberOfUser", "");
            EatRepeatPref.getInstance().saveString(mContext, "userName", "");
            EatRepeatPref.getInstance().saveString(mContext, "userID", "");
            deletedOnStorage = true;
        } catch (Exception e) {
            e.printStackTrace();
            deletedOnStorage = false;
        }
        return deletedOnStorage;
    }
}
