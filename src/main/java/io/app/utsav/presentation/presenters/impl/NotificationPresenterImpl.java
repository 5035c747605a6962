/*
 * Connects a notifications View to a notifications interactor. getNotificationsData shows
 * progress, builds a new interactor from the shared executor, the main thread and the repository
 * created in the constructor, and executes it with this presenter as its callback. The fetched or
 * failed callback forwards the result to mView and then hides progress. Every view call is
 * wrapped, so an exception from the view, including one from a null view, is printed instead of
 * propagated.
 */
package io.app.utsav.presentation.presenters.impl;

import android.content.Context;

import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.repository.NotificationsRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.GetNotificationsInteractor;
import io.app.utsav.domain.interactors.impl.GetNotificationDataInteractorImpl;
import io.app.utsav.domain.models.Notification;
import io.app.utsav.presentation.presenters.NotificationPresenter;
import io.app.utsav.presentation.presenters.base.AbstractPresenter;

import java.util.Map;

public class NotificationPresenterImpl extends AbstractPresenter implements NotificationPresenter,
        GetNotificationsInteractor.Callback {

    /**
     * This field is replaced on every getNotificationsData call, so only the latest request's
     * interactor is kept.
     */
    private GetNotificationsInteractor mGetNotificationsDataInteractor;
    private Context mContext;
    private RestApi mRestApi;
    private NotificationPresenter.View mView;
    private NotificationsRepositoryImpl mNotificationsDataRepository;

    public NotificationPresenterImpl(Executor executor, MainThread mainThread,
                                     Context context, RestApi restApi, NotificationPresenter.View view) {
        super(executor, mainThread);

        mContext = context;
        mRestApi = restApi;
        mView = view;
        // One repository is made per presenter and shared by all notification requests.
        mNotificationsDataRepository = new NotificationsRepositoryImpl(mContext, mRestApi);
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
    public void getNotificationsData(Map<String, String> queryParams) {
        invokeShowProgress();
        mGetNotificationsDataInteractor = new GetNotificationDataInteractorImpl(mExecutor, mMainThread,
                mNotificationsDataRepository, queryParams, this);
        mGetNotificationsDataInteractor.execute();
    }

    @Override
    public void onNotificationDataFetched(Notification notification) {
        // The result is delivered before progress is hidden; since the helper swallows view
        // exceptions, hideProgress still runs even if delivery fails.
        invokeNotificationsDataFetchedOnView(notification);
        invokeHideProgress();
    }

    @Override
    public void onNotificationDataFailed(Exception ex) {
        // Failure follows the same order as success, so the view receives the error while its
        // progress indicator is still showing.
        invokeNotificationsDataFailedOnView(ex);
        invokeHideProgress();
    }

    private void invokeNotificationsDataFetchedOnView(Notification notification) {
        try {
            mView.onNotificationDataFetched(notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void invokeNotificationsDataFailedOnView(Exception ex) {
        try {
            mView.onNotificationDataFailed(ex);
        } catch (Exception e) {
            e.printStackTrace();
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
