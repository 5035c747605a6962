/*
 * Holds a payment card's details and keeps the number, expiry and CVV valid. The constructor and
 * the matching setters run each value through CardValidator and throw a CardException naming the
 * failed check instead of storing the value. The CVV rule depends on the card type derived from
 * the number, so a number must already be known. Name and billing details are stored unchecked.
 */
package com.checkout.models;

import com.checkout.CardValidator;
import com.checkout.exceptions.CardException;

public class Card {
    private String number;
    private String name;
    private String expiryMonth;
    private String expiryYear;
    private String cvv;
    private CustDetails billingDetails;

    public Card(String cardNumber, String name, String expMonth, String expYear, String cvv) throws CardException {
        // Billing details are optional; this form runs the same validation and stores null for
        // them.
        this(cardNumber, name, expMonth, expYear, cvv, null);
    }

    public Card(String cardNumber, String name, String expMonth, String expYear, String cvv, CustDetails billingDetails) throws CardException{
        // Checks run in the order number, expiry, CVV, and the first failure throws with its own
        // type, so input with both a bad number and a bad CVV reports INVALID_NUMBER.
        boolean validateNumber = CardValidator.validateCardNumber(cardNumber);
        if(validateNumber==false){
            throw  new CardException(CardException.CardExceptionType.INVALID_NUMBER);
        }

        validateNumber = CardValidator.validateExpiryDate(expMonth,expYear);
        if(validateNumber==false){
            throw  new CardException(CardException.CardExceptionType.INVALID_EXPIRY_DATE);
        }
        // The type comes from the raw number, already validated above, and decides which CVV is
        // accepted.
        CardValidator.Cards card = CardValidator.getCardType(cardNumber);
        validateNumber = CardValidator.validateCVV(cvv,card);
        if(validateNumber==false){
            throw  new CardException(CardException.CardExceptionType.INVALID_CVV);
        }

        // Validation used the raw input, but the stored number is the form returned by
        // sanitizeEntry.
        this.number = CardValidator.sanitizeEntry(cardNumber, true);
        this.name = name;
        this.expiryMonth = expMonth;
        this.expiryYear = expYear;
        this.cvv = cvv;
        this.billingDetails =billingDetails;
    }

    /**
     * @param number, card number to set.
     * @throws CardException, if the number is invalid.
     */
    public void setNumber(String number) throws CardException{
        boolean validateNumber = CardValidator.validateCardNumber(number);
        if(validateNumber==false){
            throw  new CardException(CardException.CardExceptionType.INVALID_NUMBER);
        }

        // Assigned only after the new number validates, so a failure keeps the old number.
        this.number = CardValidator.sanitizeEntry(number, true);
    }

    /**
     * @param name, Name of card.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param expiryMonth, Expiry month
     * @param expiryYear, Expiry Year
     * @throws CardException, if expiry date is invalid.
     */
    public void setExpiryDate(String expiryMonth, String expiryYear) throws CardException {
        boolean validateNumber = CardValidator.validateExpiryDate(expiryMonth,expiryYear);
        if(validateNumber==false){
            throw  new CardException(CardException.CardExceptionType.INVALID_EXPIRY_DATE);
        }
        // Month and year are checked as a pair and replaced together, so a failure keeps both old
        // values.
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
    }

    /**
     * @param cvv, CVV to set.
     * @throws CardException, if cvv is invalid.
     */
    public void setCvv(String cvv) throws CardException {
        // With no stored number there is no card type to check against, so this reports an invalid
        // number rather than an invalid CVV.
        if(number == null){
            throw  new CardException(CardException.CardExceptionType.INVALID_NUMBER);
        }
        CardValidator.Cards card = CardValidator.getCardType(number);
        boolean validateNumber = CardValidator.validateCVV(cvv,card);
        if(validateNumber==false){
            throw  new CardException(CardException.CardExceptionType.INVALID_CVV);
        }

        this.cvv = cvv;
    }

    /**
     * @param billingDetails, card holders address details.
     */
    public void setBillingDetails(CustDetails billingDetails) {
        this.billingDetails = billingDetails;
    }
}
