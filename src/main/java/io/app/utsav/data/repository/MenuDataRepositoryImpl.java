/*
 * Keeps the menu as a JSON string in preferences and refreshes it from the remote service.
 * Inserts, updates and deletes are LOCAL_ONLY: the first two serialise the Menu with Gson under
 * "menu_response", delete blanks that key and forces expiry, and getLocal parses the string back.
 * The constructor swaps in a PassThroughFactory. Its local datastore first calls the cloud
 * datastore and ignores the result and any failure, then returns the local copy; its storage hooks
 * route back to this class's local methods.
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
import io.app.utsav.data.repository.datastore.Datastore;
import io.app.utsav.data.repository.datastore.base.AbstractCachedDatastore;
import io.app.utsav.domain.converters.DomainModelConverters;
import io.app.utsav.domain.models.Menu;

import java.util.Map;

import retrofit2.Response;

public class MenuDataRepositoryImpl extends AbstractBaseRepository<Menu> {

    /**
     * Both fields are assigned after super(...), replacing whatever the base constructor set. The
     * wrapper is rebuilt from the new factory so that both refer to the pass-through one.
     */
    public MenuDataRepositoryImpl(Context mContext, RestApi mRestApi) {
        super(mContext, mRestApi);
        mFactory = new PassThroughFactory(mContext);
        mWrapper = new AbstractBaseRepository.FactoryWrapper(mFactory);
    }

    @Override
    protected SOURCE insertSource() {
        return SOURCE.LOCAL_ONLY;
    }

    /**
     * Any serialisation or save failure is printed and reported as false rather than thrown;
     * updateLocal below does exactly the same.
     */
    @Override
    protected boolean insertLocal(Menu menu) throws Exception {
        boolean success;
        try {
            Gson gson = new Gson();

            final String result_json = gson.toJson(menu, Menu.class);

            EatRepeatPref.getInstance().saveString(mContext, "menu_response", result_json);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    @Override
    protected SOURCE updateSource() {
        return SOURCE.LOCAL_ONLY;
    }

    @Override
    protected boolean updateLocal(Menu menu) throws Exception {
        boolean success;
        try {
            Gson gson = new Gson();

            final String result_json = gson.toJson(menu, Menu.class);

            EatRepeatPref.getInstance().saveString(mContext, "menu_response", result_json);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * Parse errors are not caught here, so malformed stored JSON propagates to the caller as a
     * Gson exception.
     */
    @Override
    protected Menu getLocal(Object param, Map<String, String> queryMap) throws Exception {
        final String jsonMenu = EatRepeatPref.getInstance().getString(mContext, "menu_response","");
        return new Gson().fromJson(jsonMenu, Menu.class);
    }

    @Override
    protected SOURCE deleteSource() {
        return SOURCE.LOCAL_ONLY;
    }

    /**
     * Blanks the stored JSON before calling forceExpire(). If the save throws, expiry is skipped
     * and false is returned.
     */
    @Override
    protected boolean deleteLocal(Menu menu) throws Exception {
        boolean success;
        try {
            EatRepeatPref.getInstance().saveString(mContext, "menu_response","");
            forceExpire();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * No fetchSource override appears in this class, so which path reaches this method depends on
     * the base class default. Like the other cloud fetches, it blocks on execute().
     */
    @Override
    protected Menu getFromCloud(Object param, Map<String, String> queryMap) throws Exception {
        Response<io.app.utsav.data.network.models.Menu> res =
                RestClient.getService(EatRepeat.class, mContext)
                        .getMenu(queryMap)
                        .execute();

        // For example, 503 gives 50 and throws a generic error, as does a 4xx, whose body is
        // null.
        int firstTwoDigits = Integer.valueOf(String.valueOf(res.code()).substring(0, 2));
        if (String.valueOf(firstTwoDigits).contains("50") || res.body() == null) {
            throw new EatRepeatException(mContext.getResources().getString(R.string.error_generic));
        } else if (!"1".equals(res.body().getSuccess())) {
            throw new EatRepeatException(res.body().getMessage());
        } else {
            return DomainModelConverters.convert(res.body());
        }
    }

    /**
     * An inner class, so it can call the outer repository's local hooks and read its fields. It
     * pairs the cloud datastore with the cached local datastore handed over by PassThroughFactory.
     */
    protected class PassThroughDatastore extends AbstractCachedDatastore<Menu> {

        Datastore<Menu> cloudDatastore;
        private AbstractCachedDatastore<Menu> localDatastore;

        public PassThroughDatastore(Context context, Datastore<Menu> cloudDatastore, AbstractCachedDatastore<Menu> localDatastore) {
            super(context);
            this.cloudDatastore = cloudDatastore;
            this.localDatastore = localDatastore;
        }

        /**
         * The cloud get is called only for its side effects and its return value is dropped. The
         * menu returned always comes from localDatastore, reflecting whatever it holds after the
         * attempt.
         */
        @Override
        protected Menu getStoredValueFor(String id, Map<String, String> params) throws Exception {
            try {
                cloudDatastore.get(id, params);
            } catch (Exception e) { // a failed cloud refresh falls back to the stored menu
            }
            return localDatastore.get(id, params);
        }

        /**
         * This and the next two hooks call MenuDataRepositoryImpl's local methods, so writes made
         * through this datastore land in the same "menu_response" entry.
         */
        @Override
        protected boolean insertOnStorage(Menu element) throws Exception {
            return MenuDataRepositoryImpl.this.insertLocal(element);
        }

        @Override
        protected boolean updateOnStorage(Menu element) throws Exception {
            return MenuDataRepositoryImpl.this.updateLocal(element);
        }

        @Override
        protected boolean deleteOnStorage(Menu element) throws Exception {
            return MenuDataRepositoryImpl.this.deleteLocal(element);
        }
    }

    /**
     * Extends the base repository's Factory and overrides only local datastore creation.
     */
    protected class PassThroughFactory extends Factory {

        public PassThroughFactory(Context context) {
            super(context);
        }

        /**
         * The outer cloudDatastore and localDatastore fields are read on each call, not when the
         * factory is built, so they must be set by then. The cast throws ClassCastException if
         * localDatastore is not an AbstractCachedDatastore.
         */
        @Override
        public Datastore<Menu> createLocalDatastore() {
            return new PassThroughDatastore(mContext, MenuDataRepositoryImpl.this.cloudDatastore,
                    (AbstractCachedDatastore<Menu>) MenuDataRepositoryImpl.this.localDatastore);
        }
    }
}
