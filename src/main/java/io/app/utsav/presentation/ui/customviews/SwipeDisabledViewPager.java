package io.app.utsav.presentation.ui.customviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that ignores swipes, so the menu pages change only through setCurrentItem (the tabs)
 * and a sideways drag inside a page never flips it. Touches still reach the page's own views.
 */
public class SwipeDisabledViewPager extends ViewPager {

    public SwipeDisabledViewPager(Context context) {
        super(context);
    }

    public SwipeDisabledViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming no touch means the pager never starts a drag of its own.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercepting leaves every touch, sideways ones included, to the page's child
        // views.
        return false;
    }
}
