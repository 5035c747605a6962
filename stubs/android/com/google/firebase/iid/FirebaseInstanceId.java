// Plain stand-in for Firebase instance ids (a push service): there is no push service here, and every
// served Firebase release that still has getToken() is built on AndroidX. Written from its callers
// (SplashActivity, AddressDetailsActivity, MyCartRecyclerAdapter).
package com.google.firebase.iid;

import java.util.UUID;

/**
 * Gives this app install a push token: one made on this device, kept for the life of the process.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    /**
     * This token is new on each launch. Firebase keeps an install's token across restarts.
     */
    private final String mToken = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * @return the token; never null, so the splash screen need not wait for one.
     */
    public String getToken() {
        return mToken;
    }
}
