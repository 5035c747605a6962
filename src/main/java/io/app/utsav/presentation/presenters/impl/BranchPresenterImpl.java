/*
 * Loads branch data for the restaurant id fixed at construction and deletes stored menu data,
 * reporting each result to a view. The constructor builds a RestaurantDataRepositoryImpl from the
 * context alone, and a MenuDataRepositoryImpl over a RestApiImpl that it creates itself. Each
 * request builds a new interactor with the inherited executor and main thread. The fetch and the
 * no-argument delete report through this presenter's callbacks, while the listener form of
 * deleteMenuData routes its result to the caller's listener instead of the view. No call here
 * shows progress, and each view or listener call is wrapped so that its exception is only printed.
 */
package io.app.utsav.presentation.presenters.impl;

import android.content.Context;

import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.network.RestApiImpl;
import io.app.utsav.data.repository.MenuDataRepositoryImpl;
import io.app.utsav.data.repository.NotificationsRepositoryImpl;
import io.app.utsav.data.repository.RestaurantDataRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.DeleteMenuDataInteractor;
import io.app.utsav.domain.interactors.GetRestaurantDataInteractor;
import io.app.utsav.domain.interactors.impl.DeleteMenuDataInteractorImpl;
import io.app.utsav.domain.interactors.impl.GetRestaurantDataInteractorImpl;
import io.app.utsav.domain.models.Branch;
import io.app.utsav.domain.repository.RestaurantDataRepository;
import io.app.utsav.presentation.presenters.BranchPresenter;
import io.app.utsav.presentation.presenters.base.AbstractPresenter;

import java.util.Map;

public class BranchPresenterImpl extends AbstractPresenter implements BranchPresenter, GetRestaurantDataInteractor.Callback, DeleteMenuDataInteractor.Callback {

    private Context mContext;
    private RestApi mRestApi;
    /**
     * Set once in the constructor, so every branch fetch targets the same restaurant.
     */
    private String mRestaurantId;
    private BranchPresenter.View mView;
    private GetRestaurantDataInteractor mRestaurantDataInteractor;
    private RestaurantDataRepository mRestaurantRepo;
    private DeleteMenuDataInteractor mDeleteMenuInteractor;
    private MenuDataRepositoryImpl mMenuDataRepository;

    public BranchPresenterImpl(Executor executor, MainThread mainThread, Context mContext, String restaurantId, BranchPresenter.View view) {
        super(executor, mainThread);
        this.mContext = mContext;
        this.mRestaurantId = restaurantId;
        this.mView = view;
        mRestaurantRepo = new RestaurantDataRepositoryImpl(this.mContext);
        mRestApi = new RestApiImpl(mContext);
        mMenuDataRepository = new MenuDataRepositoryImpl(mContext, mRestApi);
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
    public void getBranchData(Map<String, String> map) {
        // The interactor receives mRestaurantId and the restaurant repository, so each fetch is
        // tied to the restaurant chosen at construction.
        mRestaurantDataInteractor = new GetRestaurantDataInteractorImpl(mExecutor, mMainThread, mRestaurantId, mRestaurantRepo, this);
        mRestaurantDataInteractor.execute();
    }

    @Override
    public void deleteMenuData() {
        // The result arrives in onMenuDataDelete below and goes from there to the view.
        mDeleteMenuInteractor = new DeleteMenuDataInteractorImpl(mExecutor, mMainThread, mMenuDataRepository, this);
        mDeleteMenuInteractor.execute();
    }

    @Override
    public void onRestaurantDataFetched(Branch branch) {
        invokeSuccessCallbackOnView(branch);
    }

    @Override
    public void onRestaurantDataFailed(Exception e) {
        invokeFailureCallbackOnView(e);
    }

    @Override
    public void deleteMenuData(final MenuDataDeleteListener listener) {
        // Both overloads write to mDeleteMenuInteractor, so a later call replaces the reference to
        // the earlier interactor.
        mDeleteMenuInteractor = new DeleteMenuDataInteractorImpl(mExecutor, mMainThread, mMenuDataRepository, new DeleteMenuDataInteractor.Callback() {
            @Override
            public void onMenuDataDelete(boolean result) {
                try {
                    listener.onMenuDataDelete(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The cached notifications belong to the previous branch as well.
        new NotificationsRepositoryImpl(mContext, mRestApi).forceExpire();
        // forceExpire is called before execute, so the notifications cache is expired even if the
        // deletion later reports false.
        mDeleteMenuInteractor.execute();
    }

    @Override
    public void onMenuDataDelete(boolean result) {
        invokeDeleteResultOnView(result);
    }

    private void invokeDeleteResultOnView(boolean result) {
        try {
            mView.onMenuDataDelete(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void invokeSuccessCallbackOnView(Branch branch) {
        try {
            mView.onRestaurantDataFetched(branch);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void invokeFailureCallbackOnView(Exception e) {
        try {
            mView.onRestaurantDataFailed(e);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
