// Small working replacement of the card SDK's CardException: the SDK is not served by any registry.
// Written from its callers (com.checkout.models.Card, PaymentActivity).
package com.checkout.exceptions;

/**
 * Thrown when card details fail validation; tells which part was rejected.
 */
public class CardException extends Exception {

    /** The part of the card that failed validation. */
    public enum CardExceptionType {
        INVALID_NUMBER, INVALID_EXPIRY_DATE, INVALID_CVV
    }

    public CardException(CardExceptionType type) {
        super(type.name());
    }
}
