// Small working replacement of the creditcardentry card form: the library is not served by any registry.
// Written from its caller, PaymentActivity (and its layout).
package com.devmarvel.creditcardentry.library;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.devmarvel.creditcardentry.fields.CreditCardText;
import com.devmarvel.creditcardentry.fields.ExpDateText;
import com.devmarvel.creditcardentry.fields.SecurityCodeText;
import com.checkout.CardValidator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.app.utsav.R;

/**
 * A card form of three fields (number, expiry "MM/YY", security code), built in code. Each time the fields
 * together hold a valid card (Luhn-valid number, expiry not past, CVV of the issuer's length), the valid-card
 * callback gets it.
 */
public class CreditCardForm extends LinearLayout {

    private static final Pattern EXPIRY = Pattern.compile("^\\s*(\\d{1,2})\\s*/\\s*(\\d{2}|\\d{4})\\s*$");

    private final CreditCardText mCardText;
    private final ExpDateText mExpDateText;
    private final SecurityCodeText mSecurityCodeText;
    private CardValidCallback mCallback;
    private String mLastValid;

    public CreditCardForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mCardText = new CreditCardText(context);
        mExpDateText = new ExpDateText(context);
        mSecurityCodeText = new SecurityCodeText(context);
        addField(mCardText, R.id.cc_card, "1234 5678 9012 3456", InputType.TYPE_CLASS_NUMBER, 3);
        addField(mExpDateText, R.id.cc_exp, "MM/YY", InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE, 1);
        addField(mSecurityCodeText, R.id.cc_ccv, "CVV", InputType.TYPE_CLASS_NUMBER, 1);
    }

    private void addField(EditText field, int id, String hint, int inputType, float weight) {
        field.setId(id);
        field.setHint(hint);
        field.setInputType(inputType);
        field.setSingleLine(true);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCard();
            }
        });
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
    }

    /**
     * @param nextField true to move the focus on to the expiry field
     */
    public void setCardNumber(String cardNumber, boolean nextField) {
        mCardText.setText(cardNumber);
        if (nextField) {
            mExpDateText.requestFocus();
        }
    }

    public void setOnCardValidCallback(CardValidCallback callback) {
        mCallback = callback;
    }

    private void checkCard() {
        String number = CardValidator.sanitizeEntry(mCardText.getText().toString(), true);
        String cvv = mSecurityCodeText.getText().toString().trim();
        Matcher expiry = EXPIRY.matcher(mExpDateText.getText());
        if (!expiry.matches() || !CardValidator.validateCardNumber(number)
                || !CardValidator.validateExpiryDate(expiry.group(1), expiry.group(2))
                || !CardValidator.validateCVV(cvv, CardValidator.getCardType(number))) {
            mLastValid = null;
            return;
        }
        int month = Integer.parseInt(expiry.group(1));
        int year = Integer.parseInt(expiry.group(2));
        if (year < 100) {
            year += 2000;
        }
        // One report per valid card: edits that leave the same card (or focus moves) do not repeat it.
        String valid = number + "|" + month + "|" + year + "|" + cvv;
        if (mCallback != null && !valid.equals(mLastValid)) {
            mLastValid = valid;
            mCallback.cardValid(new CreditCard(number, cvv, month, year));
        }
    }
}
