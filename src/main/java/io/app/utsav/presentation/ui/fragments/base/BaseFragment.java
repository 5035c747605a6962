/*
 * Base fragment that defers data loading until the fragment has both a created view and been made
 * visible through setUserVisibleHint. Whichever of onCreateView or onVisibleToUser happens second
 * runs initData, and the haveInitData flag keeps it to a single call. Subclasses supply the view,
 * data loading and event wiring; initEvent runs on each onCreateView.
 */
package io.app.utsav.presentation.ui.fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.app.utsav.presentation.ui.activities.base.BaseActivity;

import timber.log.Timber;

public abstract class BaseFragment extends Fragment {
    /**
     * None of these flags is ever reset, so a view recreated later gets initView and initEvent
     * again but not initData.
     */
    protected boolean isFragmentVisible = false;
    protected boolean haveInitData = false;
    protected boolean haveInitView = false;
    private View view;
    protected BaseActivity mBaseActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must extend BaseActivity, or this cast throws ClassCastException.
        mBaseActivity = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = initView(inflater);
        haveInitView = true;

        // Example: a fragment already shown before its view exists loads here; one created
        // off-screen waits for onVisibleToUser.
        if (!haveInitData && isFragmentVisible) {
            initData();
            haveInitData = true;
        }

        initEvent();
        return view;
    }

    /**
     * Returns null until onCreateView has run.
     */
    public View getRootView() {
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            //相当于Fragment的onResume
            onVisibleToUser();
        } else {
            //相当于Fragment的onPause
            onInvisibleToUser();
        }
    }

    protected abstract View initView(LayoutInflater inflater);

    protected abstract void initData();

    protected abstract void initEvent();





    public void onVisibleToUser() {
        Timber.i("onVisibleToUser");
        isFragmentVisible = true;
        // load data once, after the view has been created
        if (!haveInitData && haveInitView) {
            haveInitData = true;
            initData();
        }
    }

    public void onInvisibleToUser() {
        Timber.i("onInvisibleToUser");
        isFragmentVisible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
