// Small working replacement of the creditcardentry card form: the library is not served by any registry.
// Written from its caller, PaymentActivity (and its layout).
package com.devmarvel.creditcardentry.fields;

import android.content.Context;
import android.widget.EditText;

/**
 * Card number field of the CreditCardForm (id R.id.cc_card).
 */
public class CreditCardText extends EditText {

    public CreditCardText(Context context) {
        super(context);
    }
}
