// Billing stand-in for the card SDK's CheckoutKit (card tokens): there is no card gateway here and the SDK is
// not served by any registry. It answers unpaid (an error, no token); only a test's own call to
// setPaidForTest(true) makes it issue a token. Written from its caller, PaymentActivity.
package com.checkout;

import com.checkout.exceptions.CheckoutException;
import com.checkout.httpconnector.Response;
import com.checkout.models.Card;
import com.checkout.models.CardTokenResponse;

import java.io.IOException;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Client of the card gateway: turns a validated card into a card token.
 */
public class CheckoutKit {

    private static final Pattern PUBLIC_KEY =
            Pattern.compile("^pk_(test_)?[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$");

    private static volatile boolean sPaidForTest;

    /** The gateway to talk to. */
    public enum Environment {
        SANDBOX, LIVE
    }

    private CheckoutKit() {
    }

    /**
     * @throws CheckoutException when the key does not look like a public key ("pk_" or "pk_test_" and a UUID)
     */
    public static CheckoutKit getInstance(String publicKey, Environment environment) throws CheckoutException {
        if (publicKey == null || !PUBLIC_KEY.matcher(publicKey.trim()).matches()) {
            throw new CheckoutException("Invalid public key");
        }
        // The environment is ignored here, whereas the card SDK's client sends requests to the
        // sandbox or live gateway it names.
        return new CheckoutKit();
    }

    /**
     * Test hook: a test that wants the card gateway to accept cards calls this with true.
     */
    public static void setPaidForTest(boolean paid) {
        sPaidForTest = paid;
    }

    /**
     * @return an error (unpaid), or a card token only after {@link #setPaidForTest(boolean)} set it paid.
     */
    public Response<CardTokenResponse> createCardToken(Card card) throws CheckoutException, IOException {
        Response<CardTokenResponse> response = new Response<>();
        if (sPaidForTest) {
            response.model = new CardTokenResponse(card, "card_tok_" + UUID.randomUUID());
        } else {
            response.hasError = true;
            response.error = new Response.ResponseError("Card payment was not accepted");
        }
        return response;
    }
}
