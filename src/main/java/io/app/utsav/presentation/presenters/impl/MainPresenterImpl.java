/*
 * Runs a splash interactor and turns its outcome into navigation: to the dashboard, to branch
 * selection, or an error message on the view. Both forms of showSplash build a new
 * SplashInteractorImpl with the data and skip-user repositories, the stored skip parameters and
 * the restaurant id read from ERApp at call time. The only difference is that one form passes a
 * timeout. The interactor calls back into this presenter, which forwards to the view. The
 * lifecycle methods and onError are empty.
 */
package io.app.utsav.presentation.presenters.impl;

import android.content.Context;

import io.app.utsav.ERApp;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.SplashInteractor;
import io.app.utsav.domain.interactors.impl.SplashInteractorImpl;
import io.app.utsav.domain.models.Branch;
import io.app.utsav.domain.repository.AddSkipUserRepository;
import io.app.utsav.domain.repository.RestaurantDataRepository;
import io.app.utsav.presentation.presenters.MainPresenter;
import io.app.utsav.presentation.presenters.base.AbstractPresenter;

import java.util.Map;

public class MainPresenterImpl extends AbstractPresenter implements MainPresenter, SplashInteractor.Callback {

    private View mView;
    private Branch mBranch;
    private Context mContext;
    /**
     * Fixed at construction and handed to every splash interactor that this presenter creates.
     */
    private Map<String ,String> mSkipParams;
    private RestaurantDataRepository mRepository;
    private SplashInteractor splashInteractor;
    private AddSkipUserRepository skipRepo;

    public MainPresenterImpl(Executor executor, MainThread mainThread, Context context, RestaurantDataRepository mRepository,AddSkipUserRepository skipRepo, Map<String, String> params, View view) {
        super(executor, mainThread);
        this.mView = view;
        this.mRepository = mRepository;
        this.skipRepo = skipRepo;
        this.mSkipParams = params;
        this.mContext = context;
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void destroy() {
    }

    /**
     * Skipped when the view is null, so a late result does not try to navigate.
     */
    private void invokeShowDashboardActivityCallback(Branch branch) {
        if(mView!=null){
            mView.onShowDashboardActivity(branch);
        }
    }

    private void invokeShowBranchActivityCallback(Branch branch) {
        if(mView!=null){
            mView.onShowSelectBranchActivity(branch);
        }
    }

    @Override
    public void showSplash(long timeout) {
        // The timeout is passed straight to the interactor. ERApp.restaurantId is read on each
        // call, so a change to it affects the next splash.
        splashInteractor = new SplashInteractorImpl(mExecutor,mMainThread,mContext, timeout,mRepository,skipRepo, ERApp.restaurantId,mSkipParams,this);
        splashInteractor.execute();
    }

    @Override
    public void showSplash() {
        // Same as the timed form but without a timeout, which uses the interactor's other
        // constructor.
        splashInteractor = new SplashInteractorImpl(mExecutor,mMainThread,mContext,mRepository,skipRepo, ERApp.restaurantId,mSkipParams,this);
        splashInteractor.execute();
    }

    @Override
    public void onStartDashboard(Branch branch) {
        invokeShowDashboardActivityCallback(branch);
    }

    @Override
    public void onStartBranchSelect(Branch branch) {
        invokeShowBranchActivityCallback(branch);
    }

    @Override
    public void onRestaurantDataFailed(Exception e) {
        // The view receives whatever getMessage returns, which may be null, and the stack trace is
        // also printed.
        mView.showError(e.getMessage());
        e.printStackTrace();
    }
}
