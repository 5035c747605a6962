// Small working replacement of the creditcardentry card form: the library is not served by any registry.
// Written from its caller, PaymentActivity (and its layout).
package com.devmarvel.creditcardentry.library;

/**
 * The card the form holds: number (digits only), security code, expiry month and four-digit year.
 */
public class CreditCard {

    private final String mCardNumber;
    private final String mSecurityCode;
    private final Integer mExpMonth;
    private final Integer mExpYear;

    public CreditCard(String cardNumber, String securityCode, Integer expMonth, Integer expYear) {
        mCardNumber = cardNumber;
        mSecurityCode = securityCode;
        mExpMonth = expMonth;
        mExpYear = expYear;
    }

    public String getCardNumber() {
        return mCardNumber;
    }

    public String getSecurityCode() {
        return mSecurityCode;
    }

    public Integer getExpMonth() {
        return mExpMonth;
    }

    public Integer getExpYear() {
        return mExpYear;
    }
}
