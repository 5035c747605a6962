package io.app.utsav.data.repository.base;

import android.content.Context;

import io.app.utsav.data.cache.base.AbstractBaseCache;
import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.repository.datastore.Datastore;
import io.app.utsav.data.repository.datastore.base.AbstractCachedDatastore;
import io.app.utsav.domain.repository.Repository;

import java.util.Map;

/**
 * Base of the repositories. Each operation goes to a local datastore (over the *Local hooks) or a
 * cloud datastore (over the *Cloud hooks), as its SOURCE hook says. Writes default to local; reads
 * default to local while the repository's cache is fresh, else to the cloud, whose successful
 * answer is stored through insertLocal and refreshes the cache.
 */
public abstract class AbstractBaseRepository<T> implements Repository<T> {

    /**
     * Where an operation goes; CACHED is local while the cache is fresh, else cloud.
     */
    public enum SOURCE {
        LOCAL_ONLY, CLOUD_ONLY, CACHED
    }

    protected Context mContext;
    protected RestApi mRestApi;
    protected Factory mFactory;
    /**
     * Operations reach their datastores through this wrapper, which builds new ones from mFactory
     * on each call. The cache is built over localDatastore below; the operations use neither
     * field.
     */
    protected FactoryWrapper mWrapper;
    protected Datastore<T> cloudDatastore;
    protected Datastore<T> localDatastore;

    private final AbstractBaseCache<Datastore<T>> mCache;

    public AbstractBaseRepository(Context context, RestApi restApi) {
        mContext = context;
        mRestApi = restApi;
        mFactory = new Factory(context);
        mWrapper = new FactoryWrapper(mFactory);
        localDatastore = mFactory.createLocalDatastore();
        cloudDatastore = mFactory.createCloudDatastore();
        // One cache per repository class: its last update time is kept in a file of its name.
        mCache = new AbstractBaseCache<Datastore<T>>(context, localDatastore, getClass().getSimpleName() + "_update") {
            @Override
            protected String getPreferenceName() {
                // AbstractBaseRepository.this matters here. A bare getClass() would give the
                // anonymous cache class, not the repository's own class.
                return AbstractBaseRepository.this.getClass().getSimpleName();
            }
        };
    }

    @Override
    public boolean insert(T model, Map<String, String> params) throws Exception {
        return datastoreFor(insertSource()).insert(model, params);
    }

    @Override
    public boolean update(T model, Map<String, String> params) throws Exception {
        return datastoreFor(updateSource()).update(model, params);
    }

    @Override
    public boolean delete(T model, Map<String, String> params) throws Exception {
        return datastoreFor(deleteSource()).delete(model, params);
    }

    @Override
    public T get(Object key, Map<String, String> params) throws Exception {
        return datastoreFor(fetchSource()).get(key, params);
    }

    /**
     * Expires the cache, so the next cache-driven read goes to the cloud.
     */
    public void forceExpire() {
        mCache.evictAll();
    }

    /**
     * CACHED is resolved on every call. Reads therefore switch to the cloud as soon as the cache
     * expires, and back to local once a cloud get stamps it. After this step, anything but
     * LOCAL_ONLY goes to the cloud.
     */
    private Datastore<T> datastoreFor(SOURCE source) {
        if (source == SOURCE.CACHED) {
            source = mCache.isExpired() ? SOURCE.CLOUD_ONLY : SOURCE.LOCAL_ONLY;
        }
        return source == SOURCE.LOCAL_ONLY ? mWrapper.getLocalDatastore() : mWrapper.getCloudDatastore();
    }

    /**
     * Writes default to local only. To reach the server, a subclass overrides the matching source
     * hook and the *ToCloud hook together.
     */
    protected SOURCE insertSource() {
        return SOURCE.LOCAL_ONLY;
    }

    protected SOURCE updateSource() {
        return SOURCE.LOCAL_ONLY;
    }

    protected SOURCE deleteSource() {
        return SOURCE.LOCAL_ONLY;
    }

    /**
     * Override with LOCAL_ONLY or CLOUD_ONLY to ignore the cache for reads.
     */
    protected SOURCE fetchSource() {
        return SOURCE.CACHED;
    }

    /**
     * Each hook throws until a subclass overrides it. An operation routed to an unimplemented side
     * therefore surfaces as UnsupportedOperationException instead of doing nothing.
     */
    protected boolean insertLocal(T model) throws Exception {
        throw new UnsupportedOperationException(Datastore.UNSUPPORTED_MESSAGE);
    }

    protected boolean updateLocal(T model) throws Exception {
        throw new UnsupportedOperationException(Datastore.UNSUPPORTED_MESSAGE);
    }

    protected boolean deleteLocal(T model) throws Exception {
        throw new UnsupportedOperationException(Datastore.UNSUPPORTED_MESSAGE);
    }

    protected T getLocal(Object id, Map<String, String> params) throws Exception {
        throw new UnsupportedOperationException(Datastore.UNSUPPORTED_MESSAGE);
    }

    protected boolean insertToCloud(T model, Map<String, String> params) throws Exception {
        throw new UnsupportedOperationException(Datastore.UNSUPPORTED_MESSAGE);
    }

    protected boolean updateToCloud(T model, Map<String, String> params) throws Exception {
        throw new UnsupportedOperationException(Datastore.UNSUPPORTED_MESSAGE);
    }

    protected boolean deleteFromCloud(T model, Map<String, String> params) throws Exception {
        throw new UnsupportedOperationException(Datastore.UNSUPPORTED_MESSAGE);
    }

    protected T getFromCloud(Object id, Map<String, String> params) throws Exception {
        throw new UnsupportedOperationException(Datastore.UNSUPPORTED_MESSAGE);
    }

    /**
     * Builds the repository's datastores over its hooks. Subclasses may swap in their own.
     */
    public class Factory {

        protected Context mContext;

        public Factory(Context context) {
            mContext = context;
        }

        public Datastore<T> createLocalDatastore() {
            return new AbstractCachedDatastore<T>(mContext) {
                @Override
                protected T getStoredValueFor(String id, Map<String, String> params) throws Exception {
                    // The key arrives as a string, because AbstractCachedDatastore passes
                    // String.valueOf(id) into this hook.
                    return getLocal(id, params);
                }

                @Override
                protected boolean insertOnStorage(T model) throws Exception {
                    return insertLocal(model);
                }

                @Override
                protected boolean updateOnStorage(T model) throws Exception {
                    return updateLocal(model);
                }

                @Override
                protected boolean deleteOnStorage(T model) throws Exception {
                    return deleteLocal(model);
                }
            };
        }

        public Datastore<T> createCloudDatastore() {
            return new Datastore<T>() {
                @Override
                public boolean insert(T model, Map<String, String> params) throws Exception {
                    return insertToCloud(model, params);
                }

                @Override
                public boolean update(T model, Map<String, String> params) throws Exception {
                    return updateToCloud(model, params);
                }

                @Override
                public T get(Object id, Map<String, String> params) throws Exception {
                    // A successful answer is stored locally before the cache is stamped fresh.
                    T model = getFromCloud(id, params);
                    // The default insertLocal throws, so cloud reads need it overridden. If the
                    // fetch or the store throws, the cache time is left as it was, so an expired
                    // cache stays expired.
                    insertLocal(model);
                    mCache.setLastCacheUpdateTimeMillis();
                    return model;
                }

                @Override
                public boolean delete(T model, Map<String, String> params) throws Exception {
                    return deleteFromCloud(model, params);
                }
            };
        }
    }

    /**
     * Hands out the datastores of the factory it wraps, asking it at each use.
     */
    public class FactoryWrapper {

        private final Factory mWrappedFactory;

        public FactoryWrapper(Factory factory) {
            mWrappedFactory = factory;
        }

        /**
         * Each call builds a new datastore; nothing is kept between operations.
         */
        Datastore<T> getLocalDatastore() {
            return mWrappedFactory.createLocalDatastore();
        }

        Datastore<T> getCloudDatastore() {
            return mWrappedFactory.createCloudDatastore();
        }
    }
}
