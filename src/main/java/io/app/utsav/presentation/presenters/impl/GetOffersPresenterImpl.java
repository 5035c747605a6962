/*
 * Fetches offers for a caller-supplied request form and reports the outcome to a view.
 * getOffersData shows progress and then starts a new interactor. The success and failure callbacks
 * forward their result to the view and then hide progress. Every view call sits in its own
 * try/catch that prints the stack trace, so a null view or a throwing view method does not stop
 * the steps that follow.
 */
package io.app.utsav.presentation.presenters.impl;

import android.content.Context;

import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.repository.OffersRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.GetOffersInteractor;
import io.app.utsav.domain.interactors.impl.GetOffersInteractorImpl;
import io.app.utsav.domain.models.Offer;
import io.app.utsav.presentation.presenters.GetOffersPresenter;
import io.app.utsav.presentation.presenters.base.AbstractPresenter;

import java.util.Map;

public class GetOffersPresenterImpl extends AbstractPresenter implements GetOffersPresenter, GetOffersInteractor.Callback {

    private Context mContext;
    private RestApi mRestApi;
    /**
     * Supplied by the caller and handed unchanged to every interactor this presenter creates.
     */
    private OffersRepositoryImpl offersRepository;
    private View mView;
    private GetOffersInteractor offersInteractor;

    public GetOffersPresenterImpl(Executor executor,MainThread mainThread,Context context,RestApi restApi,OffersRepositoryImpl repository,View view) {
        super(executor,mainThread);

        this.mContext = context;
        this.mRestApi = restApi;
        this.offersRepository = repository;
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
    public void getOffersData(Map<String, String> requestForm) {
        // Progress is shown before the job starts, so it is visible even if the result returns
        // quickly.
        invokeShowProgress();
        // A new interactor is built on each call using the executor and main thread inherited from
        // AbstractPresenter, and the request form map is passed through as is.
        offersInteractor = new GetOffersInteractorImpl(mExecutor,mMainThread,offersRepository,requestForm,this);
        offersInteractor.execute();
    }

    @Override
    public void onOffersDataFetched(Offer offer) {
        invokeSuccessCallbackOnView(offer);
        // This still runs if forwarding the offer threw, because invokeSuccessCallbackOnView
        // catches the exception itself.
        invokeHideProgress();
    }

    private void invokeSuccessCallbackOnView(Offer offer) {
        // Catching Exception also covers a NullPointerException from a null mView, which the other
        // presenters handle with explicit null checks instead.
        try {
            mView.onOffersFetched(offer);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onOffersDataFailed(Exception e) {
        invokeFailureCallbackOnView(e);
        invokeHideProgress();
    }

    private void invokeFailureCallbackOnView(Exception e) {
        try {
            mView.onOffersFailed(e);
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
