// Small working replacement of the creditcardentry card form: the library is not served by any registry.
// Written from its caller, PaymentActivity (and its layout).
package com.devmarvel.creditcardentry.fields;

import android.content.Context;
import android.widget.EditText;

/**
 * Expiry date field of the CreditCardForm, "MM/YY" (id R.id.cc_exp).
 */
public class ExpDateText extends EditText {

    public ExpDateText(Context context) {
        super(context);
    }
}
