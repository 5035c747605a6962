package io.app.utsav;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.View;

import io.app.utsav.integrations.InstaMojoHandler;
import io.app.utsav.presentation.utils.FontFacade;

/**
 * The application: the restaurant this build serves, its ordering modes, and app-wide helpers.
 */
public class ERApp extends Application {

    /**
     * Set when the class loads, since EatRepeatPref's static initialiser reads it.
     */
    public static String restaurantId = "1";
    /**
     * 1 = take-away only, 2 = delivery only, anything else = both.
     */
    public static int deliveryMode;
    /**
     * 1 = cash only, 2 = online only, anything else = both.
     */
    public static int paymentMode;

    private static ERApp sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set when the system creates the application, before any activity starts.
        sInstance = this;
    }

    public static ERApp getInstance() {
        // Null until onCreate has run.
        return sInstance;
    }

    public InstaMojoHandler getInstaMojoHandler() {
        return InstaMojoHandler.getInstance(this);
    }

    /**
     * Logs a caught exception (crash reporting on a device).
     */
    public static void firebaseCrashLog(String tag, Exception e) {
        // The message is the exception's toString(), and the stack trace is logged with it.
        Log.e(tag, String.valueOf(e), e);
    }

    public static void overrideFonts(Context context, View view) {
        FontFacade.getInstance(context).overrideFonts(context, view);
    }
}
