/*
 * Reads the cart contents as a MenuToCartModel of MenuItemDictionary from MenuToCartRepositoryImpl
 * and posts them, or the failure, to a callback on mMainThread. run first forces the repository's
 * cache to expire. It then calls get with a fixed key and an empty parameter map, so no caller
 * input reaches the repository.
 */
package io.app.utsav.domain.interactors.impl;

import io.app.utsav.data.repository.MenuToCartRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.CartToMenuInteractor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;
import io.app.utsav.domain.models.MenuItemDictionary;
import io.app.utsav.domain.models.MenuToCartModel;

import java.util.HashMap;

public class CartToMenuInteractorImpl extends AbstractInteractor implements CartToMenuInteractor {

    private MenuToCartRepositoryImpl mRepository;
    private Callback mCallback;

    public CartToMenuInteractorImpl(Executor threadExecutor, MainThread mainThread,
                                    MenuToCartRepositoryImpl repo, Callback callback) {
        super(threadExecutor, mainThread);
        mRepository = repo;
        mCallback = callback;
    }


    @Override
    public void run() {
        try {
            // Expire any cached result so the cart is read afresh.
            mRepository.forceExpire();
            final MenuToCartModel<MenuItemDictionary> menuToCartModel =
                    mRepository.get("temp key", new HashMap<String, String>());
            invokeSuccessCallback(menuToCartModel);
        } catch (Exception e) {
            // Here the failure is posted before the stack trace is printed.
            invokeFailureCallback(e);
            e.printStackTrace();
        }
    }


    private void invokeSuccessCallback(final MenuToCartModel<MenuItemDictionary> menuToCartModel) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                // No null check guards mCallback here, so the constructor must receive a non-null
                // callback, or this Runnable throws a NullPointerException on the posting thread.
                mCallback.onMenuItemFetchedFromCart(menuToCartModel);
            }
        });
    }


    private void invokeFailureCallback(final Exception e) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onMenuItemFailedFromCart(e);
            }
        });
    }
}
