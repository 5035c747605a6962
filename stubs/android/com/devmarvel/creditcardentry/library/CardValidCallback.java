// Small working replacement of the creditcardentry card form: the library is not served by any registry.
// Written from its caller, PaymentActivity (and its layout).
package com.devmarvel.creditcardentry.library;

/**
 * Told when the form holds a valid card.
 */
public interface CardValidCallback {
    void cardValid(CreditCard card);
}
