/*
 * Backs the payment screen with two asynchronous actions, placing an order and paying at the
 * restaurant, each carried out by an interactor that reports back to this presenter. A request
 * shows progress, creates a new interactor with this presenter as callback and executes it. The
 * success or failure callback forwards to the view first and then hides progress. View calls are
 * wrapped so that anything they throw, including an exception from a null view, is printed rather
 * than propagated. The order and payment repositories are built once in the constructor.
 */
package io.app.utsav.presentation.presenters.impl;

import android.content.Context;

import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.network.RestApiImpl;
import io.app.utsav.data.repository.MakeOrderRepository;
import io.app.utsav.data.repository.PaymentRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.MakeOrderInteractor;
import io.app.utsav.domain.interactors.MakePaymentAtRestaurantInteractor;
import io.app.utsav.domain.interactors.impl.MakeOrderInteractorImpl;
import io.app.utsav.domain.interactors.impl.MakePaymentAtRestaurantInteractorImpl;
import io.app.utsav.domain.models.PaymentResult;
import io.app.utsav.presentation.presenters.PaymentPresenter;
import io.app.utsav.presentation.presenters.base.AbstractPresenter;

import java.util.Map;

public class PaymentPresenterImpl extends AbstractPresenter
        implements PaymentPresenter, MakeOrderInteractor.Callback,
        MakePaymentAtRestaurantInteractor.Callback {

    private Context mContext;
    private MakePaymentAtRestaurantInteractor mMakePaymentInteractor;
    private View mView;
    private RestApi mRestApi;
    private MakeOrderRepository mMakeOrderRepository;
    private PaymentRepositoryImpl mPaymentRepository;
    /**
     * Like mMakePaymentInteractor, this keeps only the interactor of the most recent request; a
     * new call overwrites it.
     */
    private MakeOrderInteractor mMakeOrderInteractor;

    public PaymentPresenterImpl(Executor executor, MainThread mainThread,
                                  Context mContext, View view) {
        super(executor, mainThread);
        this.mContext = mContext;
        this.mView = view;
        // A single RestApi is built from the context and shared by the order and payment
        // repositories created below.
        mRestApi=new RestApiImpl(this.mContext);
        mMakeOrderRepository = new MakeOrderRepository(mContext, mRestApi);
        mPaymentRepository=new PaymentRepositoryImpl(mContext,mRestApi);
    }

    /**
     * The lifecycle hooks and onError are empty; running interactors are not cancelled here.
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
    public void makeOrderDetails(Map<String, String> request) {
        // Progress stays visible until onMakeOrderSuccess or onMakeOrderFailed hides it.
        invokeShowProgress();
        mMakeOrderInteractor = new MakeOrderInteractorImpl(mExecutor,
            mMainThread,
            mMakeOrderRepository,
            request,
            this);
        mMakeOrderInteractor.execute();
    }

    @Override
    public void payAtRestaurantRequest(Map<String, String> request) {
        invokeShowProgress();
        // The raw request map is passed to the payment interactor unchanged; its result returns
        // through onPaymentSuccess or onPaymentFailed.
        mMakePaymentInteractor=new MakePaymentAtRestaurantInteractorImpl(mExecutor,mMainThread,mPaymentRepository,request,this);
        mMakePaymentInteractor.execute();
    }

    private void invokeShowProgress() {
        // A view exception is caught and printed so that a failing view cannot stop the interactor
        // from being built and executed.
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
    public void onMakeOrderSuccess(boolean makeOrderResult) {
        // The boolean result from the order interactor is handed to the view as is, before
        // progress is hidden.
        invokeMakeOrderSuccessOnView(makeOrderResult);
        invokeHideProgress();
    }

    @Override
    public void onMakeOrderFailed(Exception e) {
        // Because the wrapper catches view exceptions, progress is hidden even when the view's
        // failure handler throws.
        invokeMakeOrderFailedOnView(e);
        invokeHideProgress();
    }

    private void invokeMakeOrderSuccessOnView(final boolean makeOrderResult) {
        try {
            mView.onMakeOrderSuccess(makeOrderResult);
        } catch (final Exception exception) {
            exception.printStackTrace();
        }
    }

    private void invokeMakeOrderFailedOnView(final Exception exception) {
        try {
            mView.onMakeOrderFailed(exception);
        } catch (final Exception exception2) {
            exception2.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(PaymentResult paymentResult) {
        invokePaymentSuccessOnView(paymentResult);
        invokeHideProgress();
    }

    private void invokePaymentSuccessOnView(final PaymentResult paymentResult) {
        try {
            mView.onPaymentSuccess(paymentResult);
        } catch (final Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onPaymentFailed(Exception exception) {
        invokePaymentFailedOnView(exception);
        // Failure mirrors success: the view is told about the exception, then progress is cleared.
        invokeHideProgress();
    }

    private void invokePaymentFailedOnView(final Exception exception) {
        try {
            mView.onPaymentFailed(exception);
        } catch (final Exception exception2) {
            exception2.printStackTrace();
        }
    }
}
