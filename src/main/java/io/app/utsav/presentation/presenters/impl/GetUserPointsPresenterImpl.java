/*
 * Loads a user's loyalty points for given request parameters and reports them to a view. The
 * constructor builds a points repository from the context and RestApi. getPoints shows progress,
 * then runs a new interactor against that repository. The fetched or failed callback forwards to
 * the view and then hides progress. Every view call is wrapped in its own try/catch that prints
 * the stack trace, so a null view or a throwing view method does not skip the progress step after
 * it.
 */
package io.app.utsav.presentation.presenters.impl;

import android.content.Context;

import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.repository.PointsRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.GetUserPointsInteractor;
import io.app.utsav.domain.interactors.impl.GetUserPointsInteractorImpl;
import io.app.utsav.domain.models.LoyaltyPoint;
import io.app.utsav.presentation.presenters.GetUserPointsPresenter;
import io.app.utsav.presentation.presenters.base.AbstractPresenter;

import java.util.Map;

public class GetUserPointsPresenterImpl extends AbstractPresenter implements GetUserPointsPresenter,GetUserPointsInteractor.Callback{

    private GetUserPointsPresenter.View mView;
    private Context mContext;
    private RestApi mRestApi;
    private PointsRepositoryImpl pointsRepository;
    private GetUserPointsInteractor getUserPointsInteractor;

    public GetUserPointsPresenterImpl(Executor executor, MainThread mainThread,Context context,RestApi mRestApi, View view) {
        super(executor, mainThread);
        this.mContext = context;
        this.mRestApi = mRestApi;
        // Created once here and shared by every interactor that getPoints builds, so all requests
        // go through the same RestApi.
        this.pointsRepository = new PointsRepositoryImpl(mContext,mRestApi);
        this.mView = view;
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

    @Override
    public void getPoints(Map<String, String> requestParams) {
        // Shown before the interactor starts, so a quick reply still finds the indicator in place
        // to hide.
        invokeShowProgress();
        // A new interactor is created on every call with the inherited executor and main thread,
        // so earlier requests keep their own parameters.
        getUserPointsInteractor = new GetUserPointsInteractorImpl(mExecutor,mMainThread,pointsRepository,requestParams,this);
        getUserPointsInteractor.execute();
    }

    @Override
    public void onUserPointsFetched(LoyaltyPoint loyaltyPoint) {
        invokeSuccessCallbackOnView(loyaltyPoint);
        // This runs even if the view's success method threw, because that exception is caught and
        // printed inside invokeSuccessCallbackOnView.
        invokeHideProgress();
    }

    @Override
    public void onUserPointsFailed(Exception e) {
        invokeFailureCallbackOnView(e);
        invokeHideProgress();
    }

    private void invokeSuccessCallbackOnView(LoyaltyPoint loyaltyPoint) {
        try {
            mView.onUserPointsFetched(loyaltyPoint);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void invokeFailureCallbackOnView(Exception e) {
        // Any exception here, including one caused by a null mView, is printed and swallowed so
        // that invokeHideProgress still runs next.
        try {
            mView.onUserPointsFailed(e);
        }catch (Exception exp){
            exp.printStackTrace();
        }
    }

    private void invokeShowProgress(){
        try {
            mView.showProgress();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void invokeHideProgress(){
        try {
            mView.hideProgress();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
