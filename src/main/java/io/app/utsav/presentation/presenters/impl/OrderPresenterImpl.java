/*
 * Loads a user's orders for an order list View. getUserOrderData builds a new orders interactor
 * from the shared executor, the main thread and a repository made once in the constructor,
 * optionally shows progress, and then executes the interactor with this presenter as its callback.
 * The fetched or failed callback forwards the result to mView and then hides progress.
 */
package io.app.utsav.presentation.presenters.impl;

import android.content.Context;

import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.repository.UserOrderRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.GetUserOrdersInteractor;
import io.app.utsav.domain.interactors.impl.GetUserOrdersInteractorImpl;
import io.app.utsav.domain.models.ActiveOrders;
import io.app.utsav.presentation.presenters.OrderPresenter;
import io.app.utsav.presentation.presenters.base.AbstractPresenter;

import java.util.Map;

public class OrderPresenterImpl extends AbstractPresenter implements OrderPresenter,
        GetUserOrdersInteractor.Callback {

    private Context mContext;
    private RestApi mRestApi;
    private OrderPresenter.View mView;
    private UserOrderRepositoryImpl orderRepository;
    /**
     * This field is replaced on every getUserOrderData call, so only the latest interactor is
     * referenced.
     */
    private GetUserOrdersInteractor ordersInteractor;

    public OrderPresenterImpl(Executor executor, MainThread mainThread, Context mContext,
                              RestApi mRestApi, View mView) {
        super(executor, mainThread);
        this.mContext = mContext;
        this.mRestApi = mRestApi;
        this.mView = mView;
        orderRepository = new UserOrderRepositoryImpl(this.mContext, this.mRestApi);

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
    public void getUserOrderData(boolean showProgress, Map<String, String> queryParams) {
        ordersInteractor = new GetUserOrdersInteractorImpl(mExecutor, mMainThread,
                orderRepository, queryParams, this);
        // Progress is shown only when asked for, yet both callbacks always hide it, so a silent
        // refresh with showProgress false still ends in a hideProgress call.
        if (showProgress) {
            invokeShowProgress();
        }
        ordersInteractor.execute();
    }


    /**
     * The progress helpers catch any exception from the view, including one from a null mView,
     * while the result helpers below use a null check instead. An exception thrown inside a result
     * callback therefore skips the hide that follows it.
     */
    private void invokeShowProgress() {
        try {
            mView.showProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void invokeHideProgress() {
        try {
            mView.hideProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUserOrdersFetched(ActiveOrders activeOrders) {
        invokeOnSuccessCallback(activeOrders);
        invokeHideProgress();
    }

    @Override
    public void onUserOrdersFailed(Exception ex) {
        invokeOnFailedCallback(ex);
        invokeHideProgress();
    }

    private void invokeOnSuccessCallback(ActiveOrders activeOrders) {
        if (mView != null) {
            mView.onUserOrdersFetched(activeOrders);
        }

    }

    private void invokeOnFailedCallback(Exception ex) {
        if (mView != null) {
            mView.onUserOrdersFailed(ex);
        }
    }
}
