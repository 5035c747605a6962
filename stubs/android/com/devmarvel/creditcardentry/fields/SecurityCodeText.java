// Small working replacement of the creditcardentry card form: the library is not served by any registry.
// Written from its caller, PaymentActivity (and its layout).
package com.devmarvel.creditcardentry.fields;

import android.content.Context;
import android.widget.EditText;

/**
 * Security code (CVV) field of the CreditCardForm (id R.id.cc_ccv).
 */
public class SecurityCodeText extends EditText {

    public SecurityCodeText(Context context) {
        super(context);
    }
}
