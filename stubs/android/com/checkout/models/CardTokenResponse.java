// Small working replacement of the card SDK's CardTokenResponse: the SDK is not served by any registry.
// Written from its caller (PaymentActivity calls getCard() and getCardToken()).
package com.checkout.models;

/**
 * A card token issued for a card.
 */
public class CardTokenResponse {

    private final Card mCard;

    private final String mCardToken;

    public CardTokenResponse(Card card, String cardToken) {
        mCard = card;
        mCardToken = cardToken;
    }

    public Card getCard() {
        return mCard;
    }

    public String getCardToken() {
        return mCardToken;
    }
}
