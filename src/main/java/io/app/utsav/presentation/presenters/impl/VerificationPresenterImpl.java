/*
 * Handles login verification: doLogin shows progress and runs a verification interactor with the
 * request map, and the interactor's callbacks hand the LoginUserDetail or the exception to the
 * view before hiding progress. The RestApi is supplied by the caller and wrapped in a verification
 * repository built once in the constructor. Every view call is guarded so an exception from the
 * view, or a null view, is printed instead of propagated.
 */
package io.app.utsav.presentation.presenters.impl;

import android.content.Context;

import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.repository.VerificationRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.VerificationInteractor;
import io.app.utsav.domain.interactors.impl.VerificationInteractorImpl;
import io.app.utsav.domain.models.LoginUserDetail;
import io.app.utsav.presentation.presenters.VerificationPresenter;
import io.app.utsav.presentation.presenters.base.AbstractPresenter;

import java.util.Map;

public class VerificationPresenterImpl extends AbstractPresenter implements VerificationPresenter, VerificationInteractor.Callback {

    private VerificationInteractor mVerificationInteractor;
    private Context mContext;
    private RestApi mRestApi;
    private View mView;
    private VerificationRepositoryImpl mVerificationRepo;

    public VerificationPresenterImpl(Executor executor, MainThread mainThread, Context mContext, RestApi mRestApi,View mView) {
        super(executor, mainThread);
        this.mContext=mContext;
        this.mRestApi=mRestApi;
        this.mView=mView;
        // The repository wraps the caller's RestApi and is reused by every login attempt.
        mVerificationRepo=new VerificationRepositoryImpl(mContext,mRestApi);
    }

    /**
     * The lifecycle hooks and onError are empty, so a login in progress is not cancelled here.
     */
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

    @Override
    public void onError(String message) {

    }

    @Override
    public void doLogin(Map<String, String> request) {
        invokeShowProgress();
        // A fresh interactor is built per call with this presenter as callback; the field keeps
        // only the latest one.
        mVerificationInteractor=new VerificationInteractorImpl(mExecutor,mMainThread,mVerificationRepo,request,this);
        mVerificationInteractor.execute();
    }

    private void invokeShowProgress() {
        try {
            mView.showProgress();
        } catch (final Exception exception) {
            exception.printStackTrace();
        }
    }

    private void invokeHideProgress() {
        try {
            mView.hideProgress();
        } catch (final Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onLoginDone(LoginUserDetail mVerificationResponse) {
        // The view receives the login details first; progress is hidden afterwards even if the
        // view handler throws, since the wrapper catches it.
        invokeLoginDoneOnView(mVerificationResponse);
        invokeHideProgress();
    }

    @Override
    public void onLoginFailed(Exception e) {
        invokeLoginFailedOnView(e);
        // A failed login is reported to the view and the progress indicator is cleared the same
        // way as on success.
        invokeHideProgress();
    }

    private void invokeLoginDoneOnView(LoginUserDetail mVerificationResponse){
        try {
            mView.onLoginDone(mVerificationResponse);
        } catch (final Exception exception) {
            exception.printStackTrace();
        }
    }

    private void invokeLoginFailedOnView(final Exception exception) {
        try {
            mView.onLoginFailed(exception);
        } catch (final Exception exception2) {
            exception2.printStackTrace();
        }
    }
}
