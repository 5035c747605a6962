/*
 * Loads zone data for the search screen. getBranchZoneDetails shows progress and runs a zone
 * interactor, whose callbacks pass the Zone or the exception to the view and then hide progress.
 * The RestApi comes from the caller and is used to build the zone repository. Progress calls skip
 * a null view, while result calls catch and print any exception from the view.
 */
package io.app.utsav.presentation.presenters.impl;

import android.content.Context;

import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.repository.ZoneRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.GetZoneInteractor;
import io.app.utsav.domain.interactors.impl.GetZoneDataInteractorImpl;
import io.app.utsav.domain.models.Zone;
import io.app.utsav.presentation.presenters.SearchPresenter;
import io.app.utsav.presentation.presenters.base.AbstractPresenter;

import java.util.Map;

public class SearchPresenterImpl extends AbstractPresenter
        implements SearchPresenter,GetZoneInteractor.Callback {

    private Context mContext;
    private SearchPresenter.View mView;
    private RestApi mRestApi;
    private ZoneRepositoryImpl mZoneRepository;
    private GetZoneInteractor mGetZoneInteractor;

    public SearchPresenterImpl(Executor executor, MainThread mainThread,
                               Context mContext,
                               RestApi mRestApiImpl, View mView) {
        super(executor, mainThread);
        this.mContext = mContext;
        this.mRestApi = mRestApiImpl;
        this.mView = mView;
        // The caller's RestApi is reused for the zone repository rather than a new one being
        // created.
        mZoneRepository = new ZoneRepositoryImpl(mContext, mRestApiImpl);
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

    /**
     * Shows progress, builds the zone interactor from the given params, keeping it in a field, and
     * runs it.
     */
    @Override
    public void getBranchZoneDetails(Map<String, String> params) {
        invokeShowProgress();
        mGetZoneInteractor = new GetZoneDataInteractorImpl(mExecutor,
            mMainThread,
            mZoneRepository,
            params,
            this);
        mGetZoneInteractor.execute();
    }

    /**
     * Exceptions thrown by the view, or a NullPointerException from a null view, are printed and
     * swallowed so the callback can go on to hide progress.
     */
    private void invokeZoneDataFetchedOnView(final Zone zone) {
        try {
            mView.onZoneDataFetched(zone);
        } catch (final Exception exception) {
            exception.printStackTrace();
        }
    }

    private void invokeZoneDataFailedOnView(final Exception exception) {
        try {
            mView.onZoneDataFailed(exception);
        } catch (final Exception exception2) {
            exception2.printStackTrace();
        }
    }

    @Override
    public void onZoneDataFetched(Zone zone) {
        // The zone reaches the view before the progress indicator is removed.
        invokeZoneDataFetchedOnView(zone);
        invokeHideProgress();
    }

    @Override
    public void onZoneDataFailed(Exception e) {
        // The exception is forwarded unchanged, then progress is hidden just as on success.
        invokeZoneDataFailedOnView(e);
        invokeHideProgress();
    }

    /**
     * A null view is skipped, but an exception thrown by showProgress is not caught, so from
     * getBranchZoneDetails it propagates before the interactor is created.
     */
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
