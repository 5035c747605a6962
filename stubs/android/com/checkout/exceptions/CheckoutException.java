// Small working replacement of the card SDK's CheckoutException: the SDK is not served by any registry.
// Written from its caller (PaymentActivity catches it beside CardException).
package com.checkout.exceptions;

/**
 * Thrown when the checkout client cannot be set up, e.g. for a key that is not a public key.
 */
public class CheckoutException extends Exception {

    public CheckoutException(String message) {
        super(message);
    }
}
