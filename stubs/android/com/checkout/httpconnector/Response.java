// Small working replacement of the card SDK's Response: the SDK is not served by any registry.
// Written from its caller (PaymentActivity reads the public fields model, hasError and error.message).
package com.checkout.httpconnector;

/**
 * The answer of a card SDK call: either a model or an error.
 */
public class Response<T> {

    public T model;

    public boolean hasError;

    public ResponseError error;

    /** What went wrong when {@link #hasError} is true. */
    public static class ResponseError {
        public String message;

        public ResponseError(String message) {
            this.message = message;
        }
    }
}
