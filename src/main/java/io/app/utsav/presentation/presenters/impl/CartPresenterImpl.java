/*
 * Drives the cart and checkout flow: it fetches cart payment details, places an order, requests an
 * Instamojo access token, updates user details and saves menu items to the cart. It takes the
 * RestApi from its caller and shares it across the five repositories built in the constructor.
 * Each request method builds a fresh interactor with the inherited executor and main thread and
 * starts it at once. Cart details, order and Instamojo requests report through this presenter's
 * callbacks to the view, while saveItemJson and updateUserDetails send their results to a listener
 * that the caller passes in, without touching progress.
 */
package io.app.utsav.presentation.presenters.impl;

import android.content.Context;

import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.repository.CartDetailsRepositoryImpl;
import io.app.utsav.data.repository.InstaMoJoAccessRepositoryImpl;
import io.app.utsav.data.repository.MakeOrderRepository;
import io.app.utsav.data.repository.MenuToCartRepositoryImpl;
import io.app.utsav.data.repository.UpdateUserDetailsRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.interactors.GetCartDetailsInteractor;
import io.app.utsav.domain.interactors.GetInstaMojoAccessTokenInteractor;
import io.app.utsav.domain.interactors.MakeOrderInteractor;
import io.app.utsav.domain.interactors.MenuToCartInteractor;
import io.app.utsav.domain.interactors.UpdateUserDetailsInteractor;
import io.app.utsav.domain.interactors.impl.GetCartDetailsInteractorImpl;
import io.app.utsav.domain.interactors.impl.GetInstaMojoAccessTokenInteractorImpl;
import io.app.utsav.domain.interactors.impl.MakeOrderInteractorImpl;
import io.app.utsav.domain.interactors.impl.MenuToCartInteractorImpl;
import io.app.utsav.domain.interactors.impl.UpdateUserDetailsInteractorImpl;
import io.app.utsav.domain.models.CartDetails;
import io.app.utsav.domain.models.InstaMojoResponse;
import io.app.utsav.domain.models.MenuItemDictionary;
import io.app.utsav.domain.models.SkipUser;
import io.app.utsav.domain.repository.CartDetailsRepository;
import io.app.utsav.presentation.presenters.CartPresenter;
import io.app.utsav.presentation.presenters.MenuPresenter;
import io.app.utsav.presentation.presenters.base.AbstractPresenter;

import java.util.List;
import java.util.Map;

public class CartPresenterImpl extends AbstractPresenter implements CartPresenter, GetCartDetailsInteractor.Callback,
        MakeOrderInteractor.Callback, GetInstaMojoAccessTokenInteractor.Callback {

    private Context mContext;
    private RestApi mRestApi;
    private CartPresenter.View mView;
    /**
     * The interactor fields hold only the most recent request of each kind, because each call
     * overwrites them.
     */
    private GetCartDetailsInteractor mGetCartDetailsInteractor;
    private MakeOrderInteractor mMakeOrderInteractor;
    private GetInstaMojoAccessTokenInteractor mInstaMojoInteractor;
    private CartDetailsRepository mCartDetailsRepository;
    private MakeOrderRepository mMakeOrderRepository;
    private UpdateUserDetailsInteractor mUpdateUserDetailsInteractor;
    private UpdateUserDetailsRepositoryImpl mUpdateUserDetailsRepository;
    private InstaMoJoAccessRepositoryImpl mInstaMojoRepository;
    private MenuToCartInteractor mMenuToCartInteractor;
    private MenuToCartRepositoryImpl mMenuToCartRepository;

    public CartPresenterImpl(Executor executor, MainThread mainThread, Context context, RestApi restApi, CartPresenter.View view) {
        super(executor, mainThread);
        mContext = context;
        // The injected RestApi is shared by every repository built below, so all cart requests go
        // through this one instance.
        mRestApi = restApi;
        mView = view;
        mCartDetailsRepository = new CartDetailsRepositoryImpl(mContext, mRestApi);
        mMakeOrderRepository = new MakeOrderRepository(mContext, mRestApi);
        mUpdateUserDetailsRepository = new UpdateUserDetailsRepositoryImpl(mContext, mRestApi);
        mInstaMojoRepository = new InstaMoJoAccessRepositoryImpl(mContext, mRestApi);
        mMenuToCartRepository = new MenuToCartRepositoryImpl(mContext, mRestApi);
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
     * The only result that comes back is a notifyObservers call on the listener, which carries no
     * data and has no failure path in this callback.
     */
    @Override
    public void saveItemJson(List<MenuItemDictionary> menuItemDictionaries, final MenuPresenter.CartDataListener cartDataListener) {
        // The anonymous callback adapts the interactor's notifyObservers to the caller's
        // MenuPresenter.CartDataListener, and an exception from the listener is printed and
        // swallowed.
        mMenuToCartInteractor = new MenuToCartInteractorImpl(mExecutor, mMainThread, mMenuToCartRepository, menuItemDictionaries, new MenuToCartInteractor.Callback() {
            @Override
            public void notifyObservers() {
                try {
                    cartDataListener.notifyObservers();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mMenuToCartInteractor.execute();
    }

    @Override
    public void makeOrderDetails(Map<String, String> map) {
        // Shown before the request, and hidden again by both onMakeOrderSuccess and
        // onMakeOrderFailed.
        invokeShowProgress();
        mMakeOrderInteractor = new MakeOrderInteractorImpl(mExecutor, mMainThread, mMakeOrderRepository, map, this);
        mMakeOrderInteractor.execute();
    }

    @Override
    public void getCartPaymentDetails(Map<String, String> map, String isCouponCodeApplied) {
        invokeShowProgress();
        // isCouponCodeApplied is a string flag carried through the interactor and handed back in
        // onCartDetailsFetched, so the view receives the same value it made the request with.
        mGetCartDetailsInteractor = new GetCartDetailsInteractorImpl(mExecutor, mMainThread, mCartDetailsRepository, map, isCouponCodeApplied, this);
        mGetCartDetailsInteractor.execute();
    }

    @Override
    public void updateUserDetails(Map<String, String> map, final CartPresenter.UserDetailsUpdateListener userDetailsUpdateListener) {
        // The listener is guarded by a null check rather than a try/catch, so a null listener
        // silently drops the result, while an exception thrown by the listener is not caught.
        mUpdateUserDetailsInteractor = new UpdateUserDetailsInteractorImpl(mExecutor, mMainThread, map, mUpdateUserDetailsRepository, new UpdateUserDetailsInteractor.Callback() {

            @Override
            public void onUpdateUserDetailsSuccessful(SkipUser response) {
                if (userDetailsUpdateListener != null)
                    userDetailsUpdateListener.onUpdateUserDetailsSuccessful(response);
            }

            @Override
            public void onUpdateUserDetailsFailed(Exception e) {
                if (userDetailsUpdateListener != null)
                    userDetailsUpdateListener.onUpdateUserDetailsFailed(e);
            }
        });
        // This path never shows or hides progress, so the caller owns any loading state while the
        // update runs.
        mUpdateUserDetailsInteractor.execute();
    }

    @Override
    public void makePaymentInstamojo(Map<String, String> map) {
        invokeShowProgress();
        mInstaMojoInteractor = new GetInstaMojoAccessTokenInteractorImpl(mExecutor, mMainThread, map, mInstaMojoRepository, this);
        mInstaMojoInteractor.execute();
    }

    @Override
    public void onCartDetailsFetched(CartDetails cartDetails, String isCouponCodeApplied) {
        invokeOnCartDetailsFetched(cartDetails, isCouponCodeApplied);
        // The view callback runs first and progress is hidden after it, and the try/catch in each
        // helper keeps a throwing view from skipping the hide.
        invokeHideProgress();
    }

    @Override
    public void onCartDetailsFailed(Exception e) {
        invokeCartDetailsFailedOnView(e);
        invokeHideProgress();
    }

    private void invokeOnCartDetailsFetched(CartDetails cartDetails, String isCouponCodeApplied) {
        try {
            mView.onCartDetailsFetched(cartDetails, isCouponCodeApplied);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void invokeCartDetailsFailedOnView(Exception e) {
        try {
            mView.onCartDetailsFailed(e);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Every view helper catches Exception, so a null mView shows up only as a printed
     * NullPointerException and does not stop the callback chain.
     */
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

    @Override
    public void onMakeOrderSuccess(boolean orderPlaced) {
        // orderPlaced is passed to the view unchanged.
        invokeMakeOrderSuccessOnView(orderPlaced);
        invokeHideProgress();
    }

    @Override
    public void onMakeOrderFailed(Exception e) {
        invokeMakeOrderFailedOnView(e);
        invokeHideProgress();
    }

    private void invokeMakeOrderSuccessOnView(boolean orderPlaced) {
        try {
            mView.onMakeOrderSuccess(orderPlaced);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void invokeMakeOrderFailedOnView(Exception e) {
        try {
            mView.onMakeOrderFailed(e);

        } catch (Exception e1) {

            e1.printStackTrace();
        }
    }

    @Override
    public void onInstaMojoAccessSuccess(InstaMojoResponse instaMojoResponse) {
        invokeInstaMojoAccessSuccessOnView(instaMojoResponse);
    }

    @Override
    public void onInstaMojoAccessFailed(Exception e) {
        invokeInstaMojoAccessFailedOnView(e);
        invokeHideProgress();
    }

    private void invokeInstaMojoAccessSuccessOnView(InstaMojoResponse instaMojoResponse) {
        try {
            mView.onInstaMojoAccessSuccess(instaMojoResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The wrapper keeps an exception from the view's failure handler from preventing the
     * hideProgress call in onInstaMojoAccessFailed.
     */
    private void invokeInstaMojoAccessFailedOnView(Exception e) {
        try {
            mView.onInstaMojoAccessFailed(e);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
