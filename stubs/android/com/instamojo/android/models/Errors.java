// Billing stand-in for the Instamojo SDK 1.x errors (see com.instamojo.android.Instamojo for why).
// Written from InstaMojoHandler, which tells these apart with instanceof.
package com.instamojo.android.models;

/**
 * The errors a Request can answer with.
 */
public final class Errors {

    private Errors() {
    }

    /** No connection to the gateway. */
    public static class ConnectionError extends Exception {
    }

    /** The gateway could not answer the request. */
    public static class ServerError extends Exception {
        public ServerError(String message) {
            super(message);
        }
    }

    /** The access token is missing, invalid or expired. */
    public static class AuthenticationError extends Exception {
        public AuthenticationError(String message) {
            super(message);
        }
    }

    /** The order's fields are not valid; tells which of the checked ones failed. */
    public static class ValidationError extends Exception {
        private final boolean mValidTransactionID;
        private final boolean mValidRedirectURL;
        private final boolean mValidWebhook;

        public ValidationError(boolean validTransactionID, boolean validRedirectURL, boolean validWebhook) {
            super("Order is not valid");
            mValidTransactionID = validTransactionID;
            mValidRedirectURL = validRedirectURL;
            mValidWebhook = validWebhook;
        }

        public boolean isValidTransactionID() {
            return mValidTransactionID;
        }

        public boolean isValidRedirectURL() {
            return mValidRedirectURL;
        }

        public boolean isValidWebhook() {
            return mValidWebhook;
        }
    }
}
