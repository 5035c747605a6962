/*
 * Stores a list of MenuItemDictionary entries as a cart by wrapping them in a MenuToCartModel and
 * inserting it into a MenuToCartRepositoryImpl with an empty parameter map. Only a true result
 * from insert leads to a notification, which is posted through the inherited mMainThread as
 * notifyObservers on the callback. A false result or an exception produces no callback at all;
 * exceptions are only printed.
 */
package io.app.utsav.domain.interactors.impl;

import io.app.utsav.data.repository.MenuToCartRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.MenuToCartInteractor;
import io.app.utsav.domain.interactors.base.AbstractInteractor;
import io.app.utsav.domain.models.MenuItemDictionary;
import io.app.utsav.domain.models.MenuToCartModel;

import java.util.HashMap;
import java.util.List;

public class MenuToCartInteractorImpl extends AbstractInteractor implements MenuToCartInteractor {

    private List<MenuItemDictionary> dictionaryList;
    /**
     * Must be non-null whenever insert returns true, because the posted Runnable calls it without
     * a null check.
     */
    private MenuToCartInteractor.Callback mCallback;
    private MenuToCartRepositoryImpl mRepository;

    public MenuToCartInteractorImpl(Executor threadExecutor,
                                    MainThread mainThread,
                                    MenuToCartRepositoryImpl repository,
                                    List<MenuItemDictionary> dictionaryList,
                                    MenuToCartInteractor.Callback callback) {
        super(threadExecutor, mainThread);
        mRepository = repository;
        mCallback = callback;
        this.dictionaryList = dictionaryList;
    }

    @Override
    public void run() {
        try {
            boolean isDataAdded = false;

            // The list is wrapped as given, and the repository receives a new empty HashMap as its
            // parameters.
            isDataAdded = mRepository.insert(new MenuToCartModel(dictionaryList), new HashMap<>());

            // A false insert ends run silently, so observers are not told that nothing was added.
            if (isDataAdded) {
                invokeSuccessCallback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void invokeSuccessCallback() {
        mMainThread.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Carries no data; observers must read the cart state themselves.
                        mCallback.notifyObservers();
                    }
                });
    }
}
