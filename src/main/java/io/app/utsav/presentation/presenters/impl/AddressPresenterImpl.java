/*
 * Fetches address details for a request map and hands the result, together with the caller's
 * action code, back to a view, showing and hiding progress around the request. The constructor
 * creates its own RestApiImpl and AddressRepositoryImpl from the context. Each getAddressDetails
 * call builds a fresh interactor wired to the inherited executor and main thread, with this
 * presenter as the callback. Each view call here is skipped when mView is null, and an exception
 * thrown by the view is not caught.
 */
package io.app.utsav.presentation.presenters.impl;

import android.content.Context;

import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.network.RestApiImpl;
import io.app.utsav.data.repository.AddressRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.GetAddressDetailInteractor;
import io.app.utsav.domain.interactors.impl.GetAddressDetailInteractorImpl;
import io.app.utsav.domain.models.LoginUserDetail;
import io.app.utsav.presentation.presenters.AddressPresenter;
import io.app.utsav.presentation.presenters.base.AbstractPresenter;

import java.util.Map;

/**
 * Presenter for fetching address details; the action value passes through the interactor unchanged
 * and comes back with the result.
 */
public class AddressPresenterImpl extends AbstractPresenter implements AddressPresenter, GetAddressDetailInteractor.Callback {

    private Context mContext;
    private RestApi mRestApi;
    private AddressPresenter.View mView;
    private GetAddressDetailInteractor mGetAddressDetailInteractor;
    private AddressRepositoryImpl mAddressRepository;

    public AddressPresenterImpl(Executor executor, MainThread mainThread, Context context, AddressPresenter.View view) {
        super(executor, mainThread);
        mContext = context;
        mView = view;
        mRestApi = new RestApiImpl(mContext);
        mAddressRepository = new AddressRepositoryImpl(mContext, mRestApi);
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
    public void onError(String message) {

    }

    @Override
    public void getAddressDetails(Map<String, String> map, int action) {
        // The interactor is built before progress is shown, so if its constructor throws, no
        // progress indicator is left showing.
        mGetAddressDetailInteractor = new GetAddressDetailInteractorImpl(mExecutor, mMainThread, mAddressRepository, map, action, this);
        invokeShowProgress();
        mGetAddressDetailInteractor.execute();
    }

    @Override
    public void onAddressDetailsFetched(LoginUserDetail loginUserDetail, int action) {
        // No try/catch guards the view call, so if onAddressDetailsFetched throws, the
        // hideProgress call below is never reached.
        invokeSuccessCallbackOnView(loginUserDetail, action);
        invokeHideProgress();
    }

    @Override
    public void onAddressDetailsFailed(Exception e) {
        invokeFailedCallbackOnView(e);
        invokeHideProgress();
    }

    private void invokeSuccessCallbackOnView(LoginUserDetail loginUserDetail, int action) {
        if (mView != null)
            mView.onAddressDetailsFetched(loginUserDetail, action);
    }

    private void invokeFailedCallbackOnView(Exception e) {
        if (mView != null) mView.onAddressDetailsFailed(e);
    }

    private void invokeShowProgress() {
        if (mView != null) mView.showProgress();
    }

    private void invokeHideProgress() {
        if (mView != null) mView.hideProgress();
    }
}
