/*
 * Builds and shows an AlertDialog in one call, adding the title and each button only when its text
 * is non-empty. The shorter overload feeds the full one with no neutral button, and every button
 * click goes through one listener wrapper that accepts a null action.
 */
package io.app.utsav.presentation.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Simple message dialogs. A button whose label is null or "" is not shown; a null action just
 * closes the dialog.
 */
public class Alert {

    /**
     * Passes null as the first label, so this form never has a neutral button.
     */
    public static void alert(Activity activity, String title, String message, String negativeLabel, String positiveLabel,
                             Runnable onNegative, Runnable onPositive) {
        alert(activity, title, message, null, negativeLabel, positiveLabel, null, onNegative, onPositive);
    }

    /**
     * Three buttons, shown left to right: neutral (first), negative (second), positive (third).
     */
    public static void alert(Activity activity, String title, String message, String firstLabel, String secondLabel,
                             String thirdLabel, Runnable onFirst, Runnable onSecond, Runnable onThird) {
        // The message is set unconditionally; only the title and the button labels are checked for
        // null or empty.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message);
        if (title != null && title.length() > 0) {
            builder.setTitle(title);
        }
        if (firstLabel != null && firstLabel.length() > 0) {
            builder.setNeutralButton(firstLabel, listener(onFirst));
        }
        if (secondLabel != null && secondLabel.length() > 0) {
            builder.setNegativeButton(secondLabel, listener(onSecond));
        }
        if (thirdLabel != null && thirdLabel.length() > 0) {
            builder.setPositiveButton(thirdLabel, listener(onThird));
        }
        builder.show();
    }

    /**
     * Wraps the action so that a null one does nothing on click; the dialog's own button handling
     * still closes it.
     */
    private static DialogInterface.OnClickListener listener(final Runnable action) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (action != null) {
                    action.run();
                }
            }
        };
    }
}
