/*
 * Edit text that tells registered listeners about cut, copy and paste picked from its text context
 * menu. The override lets the platform perform the action first and then fans out to every
 * listener in registration order; any other menu item id is passed through without a callback.
 */
package io.app.utsav.presentation.ui.customviews;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import java.util.ArrayList;

public class PasteListnerEditText extends AppCompatEditText {
    /**
     * Kept in registration order; the same listener may be added twice and is then called twice
     * per action.
     */
    ArrayList<ActionableEditTextListener> listeners = new ArrayList<>();

    public PasteListnerEditText(Context context) {
        super(context);
    }

    public PasteListnerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasteListnerEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addActionableListener(ActionableEditTextListener listener) {
        try {
            listeners.add(listener);
        }catch (NullPointerException ex){
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The superclass runs first, so by the time listeners are called the text and clipboard
        // already reflect the action; its result is returned unchanged.
        boolean consumed = super.onTextContextMenuItem(id);
        switch (id) {
            case android.R.id.cut:
                onTextCut();
                break;
            case android.R.id.copy:
                onTextCopy();
                break;
            case android.R.id.paste:
                onTextPaste();
                break;
        }
        return consumed;
    }

    /**
     * Notify the registered listeners of cut, copy and paste actions.
     */
    public void onTextCut() {
        for (ActionableEditTextListener listener: listeners) {
            listener.onCut(this);
        }
    }
    public void onTextCopy() {
        for (ActionableEditTextListener listener: listeners) {
            listener.onCopy(this);
        }
    }
    public void onTextPaste() {
        for (ActionableEditTextListener listener: listeners) {
            listener.onPaste(this);
        }
    }

    /**
     * Each callback receives the edit text itself, so one listener can serve several fields.
     */
    public interface ActionableEditTextListener {
        void onPaste(PasteListnerEditText editText);
        void onCopy(PasteListnerEditText editText);
        void onCut(PasteListnerEditText editText);
    }
}
