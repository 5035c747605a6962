/*
 * Drives the direct-payment screen by turning three view requests (load branch data, obtain an
 * InstaMojo access token, pay at the restaurant) into background interactors and passing their
 * results back to the view. Each request shows progress, builds a fresh interactor with this
 * presenter as its callback, and executes it. The matching callback forwards the result or
 * exception to the view and then hides progress, except after a successful token fetch. Every view
 * call goes through a wrapper that catches and prints exceptions. The repositories are built once
 * in the constructor.
 */
package io.app.utsav.presentation.presenters.impl;

import android.content.Context;

import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.network.RestApiImpl;
import io.app.utsav.data.repository.InstaMoJoAccessRepositoryImpl;
import io.app.utsav.data.repository.PaymentRepositoryImpl;
import io.app.utsav.data.repository.RestaurantDataRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.GetInstaMojoAccessTokenInteractor;
import io.app.utsav.domain.interactors.GetRestaurantDataInteractor;
import io.app.utsav.domain.interactors.MakePaymentAtRestaurantInteractor;
import io.app.utsav.domain.interactors.impl.GetInstaMojoAccessTokenInteractorImpl;
import io.app.utsav.domain.interactors.impl.GetRestaurantDataInteractorImpl;
import io.app.utsav.domain.interactors.impl.MakePaymentAtRestaurantInteractorImpl;
import io.app.utsav.domain.models.Branch;
import io.app.utsav.domain.models.InstaMojoResponse;
import io.app.utsav.domain.models.PaymentResult;
import io.app.utsav.domain.repository.RestaurantDataRepository;
import io.app.utsav.presentation.presenters.PayDirectPresenter;
import io.app.utsav.presentation.presenters.base.AbstractPresenter;

import java.util.Map;

/**
 * This presenter implements {@link PayDirectPresenter}.
 *
 */
public class PayDirectPresenterImpl extends AbstractPresenter
        implements PayDirectPresenter, GetRestaurantDataInteractor.Callback,
        GetInstaMojoAccessTokenInteractor.Callback, MakePaymentAtRestaurantInteractor.Callback {

    private Context mContext;
    /**
     * Each interactor field holds only the interactor from the latest request of its kind, since
     * every call replaces the previous reference.
     */
    private GetInstaMojoAccessTokenInteractorImpl mInstaMojoInteractor;
    private View mView;
    /**
     * Fixed at construction; every branch-data request is built from this id.
     */
    private String mRestaurantId;
    private RestApi mRestApi;
    private RestaurantDataRepository mRestaurantRepo;
    private InstaMoJoAccessRepositoryImpl mInstaMojoRepository;
    private PaymentRepositoryImpl mPaymentRepository;
    private MakePaymentAtRestaurantInteractor mMakePaymentInteractor;
    private GetRestaurantDataInteractor mRestaurantDataInteractor;

    public PayDirectPresenterImpl(Executor executor, MainThread mainThread,
                                  Context mContext,String restaurantId,
                                  View view) {
        super(executor, mainThread);
        this.mContext = mContext;
        this.mRestaurantId=restaurantId;
        this.mView = view;
        // One RestApi is created here and handed to both the InstaMojo and payment repositories,
        // so they share it; the restaurant repository is built from the context alone.
        mRestApi=new RestApiImpl(this.mContext);
        mRestaurantRepo=new RestaurantDataRepositoryImpl(mContext);
        mInstaMojoRepository=new InstaMoJoAccessRepositoryImpl(mContext,mRestApi);
        mPaymentRepository=new PaymentRepositoryImpl(mContext,mRestApi);
    }

    /**
     * The lifecycle hooks and onError are empty, so nothing is cancelled or released when the
     * screen pauses or is destroyed.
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
    public void getBranchData(Map<String, String> params) {
        // Progress shown here is hidden again in onRestaurantDataFetched or
        // onRestaurantDataFailed.
        invokeShowProgress();
            // The lookup is keyed by the restaurant id stored at construction, with this presenter
            // receiving the result.
            mRestaurantDataInteractor=new GetRestaurantDataInteractorImpl(mExecutor,
                mMainThread,
                mRestaurantId,
                mRestaurantRepo,
                this);
        mRestaurantDataInteractor.execute();
    }

    @Override
    public void makePaymentInstamojo(Map<String, String> request) {
        invokeShowProgress();
        // The request map goes straight to the token interactor, whose outcome arrives in
        // onInstaMojoAccessSuccess or onInstaMojoAccessFailed.
        mInstaMojoInteractor=new GetInstaMojoAccessTokenInteractorImpl(mExecutor,mMainThread,request,mInstaMojoRepository,this);
        mInstaMojoInteractor.execute();
    }

    @Override
    public void payAtRestaurantRequest(Map<String, String> request) {
        invokeShowProgress();
        // The payment repository and request map feed the interactor, which reports back through
        // onPaymentSuccess or onPaymentFailed.
        mMakePaymentInteractor=new MakePaymentAtRestaurantInteractorImpl(mExecutor,
            mMainThread,
            mPaymentRepository,
            request,
            this);
        mMakePaymentInteractor.execute();
    }



    // GetRestaurantDataInteractor implementation

    @Override
    public void onRestaurantDataFetched(Branch branch) {
        // The view gets the branch before progress is hidden; since the wrapper swallows view
        // exceptions, hiding still runs even if the view's handler throws.
        invokeSuccessCallbackOnView(branch);
        invokeHideProgress();
    }

    @Override
    public void onRestaurantDataFailed(Exception e) {
        invokeFailureCallbackOnView(e);
        invokeHideProgress();
    }

    private void invokeSuccessCallbackOnView(final Branch restaurant) {
        // Any exception from the view is printed and swallowed, including a NullPointerException
        // when mView is null, so it never propagates back into the interactor callback.
        try {
            mView.onRestaurantDataFetched(restaurant);
        } catch (final Exception exception) {
            exception.printStackTrace();
        }
    }

    private void invokeFailureCallbackOnView(final Exception exception) {
        try {
            mView.onRestaurantDataFailed(exception);
        } catch (final Exception exception2) {
            exception2.printStackTrace();
        }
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

    // GetInstaMojoAccessTokenInteractorImpl Callback
    @Override
    public void onInstaMojoAccessSuccess(InstaMojoResponse instaMojoResponse) {
        // Progress is not hidden on this path, so the indicator stays visible after the view
        // receives the token response.
        invokeInstaMojoAccessSuccessOnView(instaMojoResponse);
    }

    @Override
    public void onInstaMojoAccessFailed(Exception e) {
        // A token failure both reports the exception and clears the progress indicator.
        invokeInstaMojoAccessFailedOnView(e);
        invokeHideProgress();
    }

    private void invokeInstaMojoAccessSuccessOnView(final InstaMojoResponse instaMojoResponse) {
        try {
            mView.onInstaMojoAccessSuccess(instaMojoResponse);
        } catch (final Exception exception) {
            exception.printStackTrace();
        }
    }

    private void invokeInstaMojoAccessFailedOnView(final Exception exception) {
        try {
            mView.onInstaMojoAccessFailed(exception);
        } catch (final Exception exception2) {
            exception2.printStackTrace();
        }
    }

    // MakePaymentAtRestaurantInteractor Callback
    @Override
    public void onPaymentSuccess(PaymentResult paymentResult) {
        // As with the other callbacks, the view is told first and progress is hidden afterwards,
        // regardless of whether the view call threw.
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
