/*
 * Holds the app's custom permission name as a string constant.
 */
package io.app.utsav;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "io.app.utsav.permission.C2D_MESSAGE";
    }
}
