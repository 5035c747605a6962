/*
 * Sends a cancel-order request for an order details View. cancelOrderRequest shows progress,
 * builds a new cancel interactor from the shared executor, the main thread and a repository made
 * once in the constructor, and executes it with this presenter as its callback. The success or
 * failure callback passes the result to mView and then hides progress. View calls here are guarded
 * by a null check rather than try/catch, so a null view is skipped silently, but an exception
 * thrown by the view propagates.
 */
package io.app.utsav.presentation.presenters.impl;

import android.content.Context;

import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.repository.CancelOrderRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.CancelOrdersInteractor;
import io.app.utsav.domain.interactors.impl.CancelOrderInteractorImpl;
import io.app.utsav.domain.models.CancelOrderResult;
import io.app.utsav.presentation.presenters.OrderDetailsPresenter;
import io.app.utsav.presentation.presenters.base.AbstractPresenter;

import java.util.Map;

public class OrderDetailsPresenterImpl extends AbstractPresenter implements
        OrderDetailsPresenter, CancelOrdersInteractor.Callback {

    private CancelOrdersInteractor mCancelOrdersInteractor;
    private Context mContext;
    private RestApi mRestApi;
    private CancelOrderRepositoryImpl mCancelOrderRepository;
    private OrderDetailsPresenter.View mView;

    /**
     * The parameters shadow the fields, so the assignments need this.; the repository line reads
     * the parameters, which hold the same values as the fields.
     */
    public OrderDetailsPresenterImpl(Executor executor, MainThread mainThread, Context mContext,
                                     RestApi mRestApi, View mView) {
        super(executor, mainThread);
        this.mContext = mContext;
        this.mRestApi = mRestApi;
        this.mView = mView;
        mCancelOrderRepository = new CancelOrderRepositoryImpl(mContext, mRestApi);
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
    public void cancelOrderRequest(Map<String, String> queryParams) {
        invokeShowProgress();
        mCancelOrdersInteractor = new CancelOrderInteractorImpl(mExecutor, mMainThread,
                mCancelOrderRepository,
                queryParams, this);
        mCancelOrdersInteractor.execute();
    }

    @Override
    public void onCancelOrderRequestSuccess(CancelOrderResult cancelOrderResult) {
        // If the view throws here, the exception leaves this method before invokeHideProgress
        // runs.
        invokeSuccessCallbackOnView(cancelOrderResult);
        invokeHideProgress();
    }

    @Override
    public void onCancelOrderRequestFailed(Exception ex) {
        invokeFailedCallbackOnView(ex);
        invokeHideProgress();
    }

    private void invokeSuccessCallbackOnView(CancelOrderResult cancelOrderResult) {
        // A null view is skipped, so a presenter built with a null view still runs the request but
        // produces no visible callback.
        if (mView != null) {
            mView.onCancelOrderRequestSuccess(cancelOrderResult);
        }
    }

    private void invokeFailedCallbackOnView(Exception ex) {
        if (mView != null) {
            mView.onCancelOrderRequestFailed(ex);
        }
    }

    private void invokeShowProgress() {
        if (mView != null) {
            mView.showProgress();
        }
    }

    private void invokeHideProgress() {
        if (mView != null) {
            mView.hideProgress();
        }
    }
}
