// Small working replacement of the ccp country code picker: every served ccp version is built on AndroidX,
// whose resources aapt refuses beside the support library's (duplicate attributes). Written from its caller,
// PhoneVerificationActivity (and its layout): a Spinner of a few country codes, +91 by default.
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

/**
 * Lets the user pick a country calling code.
 */
public class CountryCodePicker extends LinearLayout {

    /**
     * Only these eight codes are offered, and the first is the default. The ccp library offers
     * every country and reads its default from the layout's attributes.
     */
    private static final String[] CODES = {"+91", "+1", "+44", "+61", "+65", "+971", "+966", "+974"};

    private final Spinner mSpinner;
    private int mSelected;
    private OnCountryChangeListener mListener;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpinner = new Spinner(context, Spinner.MODE_DROPDOWN);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, CODES);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also reports its first layout; only a change of code is a country change.
                if (position != mSelected) {
                    mSelected = position;
                    if (mListener != null) {
                        mListener.onCountrySelected();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        addView(mSpinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** @return the chosen code, e.g. "+91". */
    public String getSelectedCountryCodeWithPlus() {
        return CODES[mSelected];
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        mListener = listener;
    }

    /** Told when the user picks another country. */
    public interface OnCountryChangeListener {
        void onCountrySelected();
    }
}
