/*
 * Check box whose typeface comes from FontFacade: the font id is read from the ERTextView
 * styleable attributes when XML attributes are given, and the regular face is used for
 * code-created instances.
 */
package io.app.utsav.presentation.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import io.app.utsav.R;
import io.app.utsav.presentation.utils.FontFacade;

public class ERCheckBox extends AppCompatCheckBox {
    /**
     * Stays 0 unless the textFont attribute is present, so a missing attribute resolves as
     * TYPEFACE.fromId(0).
     */
    private int mFont;

    public ERCheckBox(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ERCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ERCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            // Reads the ERTextView styleable, so the check box accepts the same textFont attribute
            // as that text view.
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.ERTextView, 0, 0);

            try {
                if (a.hasValue(R.styleable.ERTextView_textFont)) {
                    mFont = a.getInt(R.styleable.ERTextView_textFont, 0);
                }
                setTypeface(FontFacade.getInstance(context).getTypeface(FontFacade.TYPEFACE.fromId(mFont)));
            } finally {
                // Recycling in finally returns the TypedArray even if typeface lookup throws.
                a.recycle();
            }
        } else {
            // Instances created without attributes always get the regular face.
            setTypeface(FontFacade.getInstance(context).getRegularFontFace());
        }
    }
}
