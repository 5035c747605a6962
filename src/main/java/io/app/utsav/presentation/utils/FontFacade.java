/*
 * Loads bundled font files from the app's assets and applies them to menu items and view trees. A
 * single shared instance, created on the first getInstance call, keeps the Context used for every
 * asset load, and each getter builds a new Typeface from its file every time it is called.
 * getTypeface maps a TYPEFACE value to one of those getters. applyCustomTypeFace wraps a menu
 * title in a span that sets the chosen face at draw and measure time. The other methods either
 * walk a ViewGroup recursively or set a face on a single TextView or Button.
 */
package io.app.utsav.presentation.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class FontFacade {


    /**
     * Ids run from 0 to 6 in declaration order; fromId returns REGULAR for any id outside that
     * range, for example 7 or -1.
     */
    public enum TYPEFACE {
        BLACK(0),
        BOLD(1),
        LIGHTITALIC(2),
        REGULAR(3),
        OPENSANS(4),
        OPENSANS_SEMIBOLD(5),
        RUBRIK_BOLD(6);

        private int id;

        TYPEFACE(int id) {
            this.id = id;
        }

        public static TYPEFACE fromId(int id) {
            for (TYPEFACE op : values()) {
                if (op.id == id) {
                    return op;
                }
            }
            return REGULAR;
        }
    }

    private static FontFacade gInstance;
    private Context mContext;

    private FontFacade(Context context) {
        this.mContext = context;
    }

    /**
     * The Context passed on the first call is kept, and contexts passed on later calls are
     * ignored, so every font load reads from that first Context's assets.
     */
    public static FontFacade getInstance(Context context) {
        if (gInstance == null) {
            gInstance = new FontFacade(context);
        }
        return gInstance;
    }

    /**
     * createFromAsset builds a new Typeface from the file on every call, so code that needs the
     * same face many times can keep the returned object instead of calling again.
     */
    public Typeface getBlackFontFace() {
        return Typeface.createFromAsset(mContext.getAssets(), "Lato-Black.ttf");
    }

    public Typeface getBoldFontFace() {
        return Typeface.createFromAsset(mContext.getAssets(), "Lato-Bold.ttf");
    }

    public Typeface getLightItalicFontFace() {
        return Typeface.createFromAsset(mContext.getAssets(), "Lato-LightItalic.ttf");
    }

    public Typeface getRegularFontFace() {
        return Typeface.createFromAsset(mContext.getAssets(), "Lato-Regular.ttf");
    }

    public Typeface getOpenSansFontFace() {
        return Typeface.createFromAsset(mContext.getAssets(), "OpenSans.ttf");
    }

    public Typeface getOpenSansSemiboldFontFace() {
        return Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Semibold.ttf");
    }

    public Typeface getRubrikBoldFontFace() {
        return Typeface.createFromAsset(mContext.getAssets(), "RubrikBold.otf");
    }

    /**
     * REGULAR has no case of its own and reaches getRegularFontFace through default, as would any
     * constant later added to TYPEFACE without a matching case. A null argument makes the switch
     * throw NullPointerException.
     */
    public Typeface getTypeface(TYPEFACE typeface) {
        Typeface result;
        switch (typeface) {
            case BLACK: result = getBlackFontFace();
                break;
            case BOLD: result = getBoldFontFace();
                break;
            case LIGHTITALIC: result = getLightItalicFontFace();
                break;
            case OPENSANS: result = getOpenSansFontFace();
                break;
            case OPENSANS_SEMIBOLD: result = getOpenSansSemiboldFontFace();
                break;
            case RUBRIK_BOLD: result = getRubrikBoldFontFace();
                break;
            default: result = getRegularFontFace();
            break;
        }
        return result;
    }

    /**
     * Sets the span over the whole title, from 0 to its length, with inclusive flags so text added
     * at either end also takes the face. The styled title is then set back on the item, and the
     * span is also stored in mCustomTypefaceSpan, which is overwritten on each call.
     */
    public void applyCustomTypeFace(MenuItem item, TYPEFACE typeface) {
        mCustomTypefaceSpan = new CustomTypefaceSpan("", getTypeface(typeface));
        SpannableString mNewTitle = new SpannableString(item.getTitle());
        mNewTitle.setSpan(mCustomTypefaceSpan, 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(mNewTitle);
    }

    private CustomTypefaceSpan mCustomTypefaceSpan;

    /**
     * TypefaceSpan implements Parcelable, and this annotation silences the lint check for a
     * missing CREATOR field. Being an inner class, each span holds a reference to its FontFacade.
     * The family string passed in is empty; the face actually applied comes from newType.
     */
    @SuppressLint("ParcelCreator")
    private class CustomTypefaceSpan extends TypefaceSpan {
        private Typeface newType;

        public CustomTypefaceSpan(String family, Typeface type) {
            super(family);
            newType = type;
        }

        /**
         * Draw and measure both get the same face, so text is measured with the face it is drawn
         * in; setting only one would make the measured widths disagree with the drawn glyphs.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            applyCustomTypeFace(ds, newType);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyCustomTypeFace(paint, newType);
        }

        /**
         * Fakes any style the paint's old face had that the new face lacks. With an old
         * BOLD_ITALIC style (3) and a new NORMAL face (0), fake is 3 & ~0 = 3, so fake bold and a
         * -0.25 skew are both set. With no old face, the old style counts as 0 and nothing is
         * faked. Fake bold or skew already on the paint is never cleared here.
         */
        private void applyCustomTypeFace(Paint paint, Typeface tf) {

            Typeface old = paint.getTypeface();
            final int oldStyle = (old == null) ? 0 : old.getStyle();

            int fake = oldStyle & ~tf.getStyle();
            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }

            if ((fake & Typeface.ITALIC) != 0) {
                paint.setTextSkewX(-0.25f);
            }

            paint.setTypeface(tf);
        }

    }



    /**
     * EditText and Button extend TextView, so they also match the TextView check. Each recursive
     * call has its own try, so an exception stops only the loop at the level where it is thrown,
     * and the caller's loop goes on to the remaining siblings. Every TextView reached gets its own
     * newly loaded Typeface.
     */
    public void overrideFonts(final Context context, final View v) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    overrideFonts(context, child);
                }
            } else if (v instanceof TextView) {
                ((TextView) v).setTypeface(getRegularFontFace());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Has the same effect as changeTypeFaceLatoRegular: one regular Typeface is loaded and shared
     * by every matching view in the tree.
     */
    public void changeTypeFaceLato(ViewGroup myLayout) {
        applyTypeface(myLayout, getTypefaceRegular());
    }

    /**
     * Returns the root of the view's hierarchy, not its direct parent, cast to ViewGroup. A null
     * view gives null, and a root that is not a ViewGroup makes the cast throw ClassCastException.
     */
    public ViewGroup getParentView(View view) {
        ViewGroup rootView = null;
        if (view != null) {
            rootView = (ViewGroup) view.getRootView();
        }
        return rootView;
    }

    public void changeTypeFaceLatoRegular(ViewGroup myLayout) {
        applyTypeface(myLayout, getTypefaceRegular());
    }

    public void changeTypeFaceLatoBold(ViewGroup myLayout) {
        applyTypeface(myLayout, getTypefaceBold());
    }

    public Typeface getTypefaceRegular() {
        return getRegularFontFace();
    }

    public Typeface getTypefaceBold() {
        return getBoldFontFace();
    }

    /**
     * Loads nothing itself; the given Typeface is reused for every matching descendant. A null
     * group does nothing, and null children are skipped. The child count is read once, before the
     * loop starts.
     */
    public void applyTypeface(ViewGroup view, Typeface typeface) {
        if (view != null) {
            int vgCount = view.getChildCount();
            for (int i = 0; i < vgCount; i++) {
                if (view.getChildAt(i) != null) {
                    if (view.getChildAt(i) instanceof ViewGroup) {
                        applyTypeface((ViewGroup) view.getChildAt(i), typeface);
                    } else {
                        View v = view.getChildAt(i);
                        if (v instanceof TextView) {
                            ((TextView) v).setTypeface(typeface);
                        } else if (v instanceof EditText) {
                            ((EditText) v).setTypeface(typeface);
                        } else if (v instanceof Button) {
                            ((Button) v).setTypeface(typeface);
                        }
                    }
                }
            }
        }
    }

    /**
     * Which overload runs is decided at compile time by the argument's declared type. A ViewGroup
     * passed through a View-typed variable comes here, gets a face only if it is a TextView, and
     * its children are not visited.
     */
    public void applyTypeface(View view, Typeface typeface) {
        if (view != null && view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        }
    }

    public void applyTypefaceRegular(View view) {
        if (view != null && view instanceof TextView) {
            ((TextView) view).setTypeface(getRegularFontFace());
        }
    }

    public void applyTypefaceBold(View view) {
        if (view != null && view instanceof TextView) {
            ((TextView) view).setTypeface(getBoldFontFace());
        }
    }
    /**
     * Unlike the other single-view methods, this one accepts only Buttons, so a plain TextView
     * passed here is left unchanged.
     */
    public void applyTypefaceBoldToButton(View view) {
        if (view != null && view instanceof Button) {
            ((Button) view).setTypeface(getBoldFontFace());
        }
    }

    /**
     * Has the same effect as applyTypefaceBold, and applyTypefaceLato below matches
     * applyTypefaceRegular; each call loads its font file afresh.
     */
    public void applyTypefaceLatoBold(View view) {
        if (view != null && view instanceof TextView) {
            ((TextView) view).setTypeface(getBoldFontFace());
        }
    }

    public void applyTypefaceLato(View view) {
        if (view != null && view instanceof TextView) {
            ((TextView) view).setTypeface(getRegularFontFace());
        }
    }

}
