/*
 * Sends a map of address fields through an add-address interactor and reports the outcome to a
 * view. The constructor builds its own RestApiImpl and user-address repository from the context.
 * Each addUserAddressDetails call shows progress, creates a fresh interactor with the inherited
 * executor and main-thread objects, and passes itself as the callback. Both callbacks forward to
 * the view and then hide progress, and each view call is wrapped so that an exception from the
 * view is only printed.
 */
package io.app.utsav.presentation.presenters.impl;

import android.content.Context;

import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.network.RestApiImpl;
import io.app.utsav.data.repository.AddUserAddressRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.AddAddressInteractor;
import io.app.utsav.domain.interactors.impl.AddAddressInteractorImpl;
import io.app.utsav.domain.models.AddressDetails;
import io.app.utsav.presentation.presenters.AddAddressPresenter;
import io.app.utsav.presentation.presenters.base.AbstractPresenter;

import java.util.Map;

public class AddAddressPresenterImpl extends AbstractPresenter
        implements AddAddressPresenter, AddAddressInteractor.Callback {

    private Context mContext;
    private RestApi mRestApi;
    private AddAddressPresenter.View mView;
    private AddAddressInteractor mAddAddressInteractor;
    private AddUserAddressRepositoryImpl mAddUserAddressRepository;

    public AddAddressPresenterImpl(Executor executor, MainThread mainThread, Context context, AddAddressPresenter.View view) {
        super(executor, mainThread);
        mContext = context;
        mView = view;
        mRestApi = new RestApiImpl(mContext);
        mAddUserAddressRepository = new AddUserAddressRepositoryImpl(mContext, mRestApi);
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
    public void addUserAddressDetails(Map<String, String> map) {
        // Progress is shown before the interactor exists, so the matching hide comes only from one
        // of the two callbacks below.
        invokeShowProgress();
        // Each call creates a new interactor that replaces the field, and the map is handed over
        // as given.
        mAddAddressInteractor = new AddAddressInteractorImpl(mExecutor, mMainThread, mAddUserAddressRepository, map, this);
        mAddAddressInteractor.execute();
    }

    @Override
    public void onAddAddressSuccess(AddressDetails addressDetails) {
        invokeAddAddressSuccessOnView(addressDetails);
        // Hide runs after the view callback, and that callback catches its own exceptions, so a
        // throwing view cannot skip the hide.
        invokeHideProgress();
    }

    @Override
    public void onAddAddressFailed(Exception e) {
        invokeAddAddressFailedOnView(e);
        invokeHideProgress();
    }

    private void invokeAddAddressSuccessOnView(AddressDetails addressDetails) {
        try {
            mView.onAddAddressSuccess(addressDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void invokeAddAddressFailedOnView(Exception e) {
        try {
            mView.onAddAddressFailed(e);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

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
}
