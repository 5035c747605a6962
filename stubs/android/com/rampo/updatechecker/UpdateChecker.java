// Plain app-store stand-in for the update checker library: there is no app store here (and the library is
// not served for this build). Written from its caller (BranchSelectionActivity).
package com.rampo.updatechecker;

import android.app.Activity;

/**
 * Checks the app store for a newer version. The stand-in's store never has one, so nothing is shown.
 */
public class UpdateChecker {

    public UpdateChecker(Activity activity) {
    }

    public static void start() {
    }
}
