// Plain stand-in for Firebase sign-in (an account service): there is no sign-in service here, and the
// served Firebase releases are built on AndroidX. Written from its caller (MyCartRecyclerAdapter).
package com.google.firebase.auth;

/**
 * Sign-in state. Nobody signs in through this service here, so signing out has nothing to end.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void signOut() {
    }
}
