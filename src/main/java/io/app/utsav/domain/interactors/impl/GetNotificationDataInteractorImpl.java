/*
 * Retrieves a Notification model from NotificationsRepositoryImpl with the caller's parameters and
 * reports it, or the failure, through a GetNotificationsInteractor callback. run makes the
 * repository call and posts the outcome to mMainThread as a Runnable. That Runnable checks
 * mCallback for null before calling it, so results are dropped when no callback was given.
 */
package io.app.utsav.domain.interactors.impl;

import io.app.utsav.data.repository.NotificationsRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.GetNotificationsInteractor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;
import io.app.utsav.domain.models.Notification;

import java.util.Map;

public class GetNotificationDataInteractorImpl extends AbstractInteractor implements GetNotificationsInteractor
{

    private NotificationsRepositoryImpl mRepository;
    private Map<String, String> mParams;
    private Callback mCallback;

    public GetNotificationDataInteractorImpl(Executor threadExecutor, MainThread mainThread, NotificationsRepositoryImpl repo, Map<String, String> params, Callback callback)
    {
        super(threadExecutor, mainThread);

        mRepository = repo;
        mParams = params;
        mCallback = callback;
    }

    @Override
    public void run()
    {
        try
        {
            // The key is a fixed string, and mParams carries the request.
            final Notification model = mRepository.get("temp key", mParams);
            invokeOnSuccessCallback(model);
        }
        catch (Exception e)
        {
            // Any exception from get, or from posting the success result, is printed and then
            // forwarded as a failure.
            e.printStackTrace();
            invokeOnFailureCallback(e);
        }
    }

    void invokeOnSuccessCallback(final Notification model)
    {

        mMainThread.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (mCallback!=null)
                    mCallback.onNotificationDataFetched(model);
            }
        });
    }

    void invokeOnFailureCallback(final Exception  e)
    {
        mMainThread.post(new Runnable() {
            @Override
            public void run()
            {
                if (mCallback!=null)
                    mCallback.onNotificationDataFailed(e);
            }
        });
    }



}
