/*
 * Drives a dashboard screen by running three background jobs (restaurant data, restaurant status
 * and cart details) and relaying each result or failure to the view. Each fetch method starts an
 * interactor and then shows progress. Each interactor callback forwards its outcome to the
 * matching view method and then hides progress, and both steps are skipped when the view is null.
 * The data and status interactors are built once in the constructor for a fixed restaurant id and
 * reused on each fetch, while a new cart interactor is built for every cart request. The lifecycle
 * methods and onError do nothing.
 */
package io.app.utsav.presentation.presenters.impl;

import android.content.Context;

import io.app.utsav.data.network.RestApiImpl;
import io.app.utsav.data.network.utils.RetrofitRequest;
import io.app.utsav.data.repository.CartDetailsRepositoryImpl;
import io.app.utsav.data.repository.RestaurantDataRepositoryImpl;
import io.app.utsav.data.repository.RestaurantStatusRepositoryImpl;
import io.app.utsav.domain.executor.Executor;
import io.app.utsav.domain.executor.MainThread;
import io.app.utsav.domain.executor.impl.ThreadExecutor;
import io.app.utsav.domain.interactors.GetCartDetailsInteractor;
import io.app.utsav.domain.interactors.GetRestaurantDataInteractor;
import io.app.utsav.domain.interactors.GetRestaurantStatusInteractor;
import io.app.utsav.domain.interactors.impl.GetCartDetailsInteractorImpl;
import io.app.utsav.domain.interactors.impl.GetRestaurantDataInteractorImpl;
import io.app.utsav.domain.interactors.impl.GetRestaurantStatusInteractorImpl;
import io.app.utsav.domain.models.Branch;
import io.app.utsav.domain.models.CartDetails;
import io.app.utsav.domain.models.RestaurantStatus;
import io.app.utsav.domain.repository.CartDetailsRepository;
import io.app.utsav.domain.repository.RestaurantDataRepository;
import io.app.utsav.domain.repository.RestaurantStatusRepository;
import io.app.utsav.presentation.presenters.DashboardPresenter;
import io.app.utsav.presentation.presenters.base.AbstractPresenter;
import io.app.utsav.threading.MainThreadImpl;

import java.util.Map;

/**
 * One instance is the callback for all three interactors, so every result, whatever its source,
 * comes back through the methods below.
 */
public class DashboardPresenterImpl extends AbstractPresenter implements DashboardPresenter , GetRestaurantDataInteractor.Callback ,GetRestaurantStatusInteractor.Callback ,GetCartDetailsInteractor.Callback {

    private View mView;
    private Context mContext;
    /**
     * Bound into both the data and status interactors at construction, so a later change to this
     * field does not reach them.
     */
    private String mRestaurantId;
    private GetRestaurantDataInteractor restaurantDataInteractor;
    private GetRestaurantStatusInteractor restaurantStatusInteractor;
    private GetCartDetailsInteractor cartDetailsInteractor;
    private RestaurantDataRepository mRestroRepo;
    private RestaurantStatusRepository mStatusRepo;
    /**
     * Built with its own RestApiImpl and shared by every cart interactor that getCartDetails
     * creates.
     */
    private CartDetailsRepository mCartRepo;

    public DashboardPresenterImpl(Executor executor, MainThread mainThread, View view, Context context, String restaurantId) {
        super(executor, mainThread);
        mView = view;
        this.mContext = context;
        this.mRestaurantId = restaurantId;

        // The repositories are created here from the context rather than passed in, so callers
        // supply only the executor, main thread, view, context and id.
        mRestroRepo = new RestaurantDataRepositoryImpl(mContext);
        restaurantDataInteractor = new GetRestaurantDataInteractorImpl(executor,mainThread,mRestaurantId,mRestroRepo,this);

        mStatusRepo = new RestaurantStatusRepositoryImpl(mContext);
        restaurantStatusInteractor = new GetRestaurantStatusInteractorImpl(executor,mainThread,mContext,mRestaurantId,mStatusRepo,this);

        // Only the repository is prepared here, because the cart interactor needs per-request
        // parameters that are known only when getCartDetails runs.
        mCartRepo  = new CartDetailsRepositoryImpl(mContext,new RestApiImpl(mContext));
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
    public void fetchDashboardData() {
        // Both jobs start together, and each of their callbacks hides progress on its own, so the
        // first result to arrive hides the indicator.
        restaurantDataInteractor.execute();
        restaurantStatusInteractor.execute();
        // Progress is requested only after the jobs are started, and a null view skips it.
        invokeShowProgress();
    }

    @Override
    public void fetchRestaurantData() {
        restaurantDataInteractor.execute();
        invokeShowProgress();
    }

    @Override
    public void fetchRestaurantStatus() {
        restaurantStatusInteractor.execute();
        invokeShowProgress();
    }


    @Override
    public void getCartDetails(String branchID, String couponCode, String isLoyaltyPointsUsed, String items, String storedUserID, String deliveryAddressID, String orderType) {
        // The seven string arguments are packed into a request map by RetrofitRequest, and the
        // interactor receives only that map.
        Map<String ,String> params = RetrofitRequest.getCartDetails(branchID,couponCode,isLoyaltyPointsUsed, items, storedUserID, deliveryAddressID, orderType);
        // This uses the ThreadExecutor and MainThreadImpl singletons rather than the executor and
        // main thread given to the constructor. The literal "0" is passed through unchanged.
        cartDetailsInteractor = new GetCartDetailsInteractorImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), mCartRepo, params, "0", this);
        cartDetailsInteractor.execute();
        invokeShowProgress();
    }


    /**
     * Guards against a null view so that starting a fetch never calls into a missing screen.
     */
    private void invokeShowProgress() {
        if(mView !=null){
            mView.showProgress();
        }
    }

    @Override
    public void onRestaurantDataFetched(Branch branch) {
        invokeSuccessCallbackOnView(branch);
    }

    @Override
    public void onRestaurantDataFailed(Exception e) {
        invokeFailedCallbackOnView(e);
    }

    /**
     * The view gets the data first and then hides progress, so progress stays visible while
     * onRestaurantDataFetched runs.
     */
    private void invokeSuccessCallbackOnView(Branch branch) {
        if(mView != null){
            mView.onRestaurantDataFetched(branch);
            mView.hideProgress();
        }
    }

    private void invokeFailedCallbackOnView(Exception e) {
        if(mView != null){
            mView.onRestaurantDataFailed(e);
            mView.hideProgress();
        }
    }

    @Override
    public void onStatusFetched(RestaurantStatus restaurantStatus) {
        invokeStatusFetchedCallback(restaurantStatus);
    }

    @Override
    public void onStatusFetchFailed(Exception e) {
        invokeStatusFailedCallback(e);
    }

    /**
     * Same order as the other callbacks: the view reports the failure first, then hides progress.
     */
    private void invokeStatusFailedCallback(Exception e) {
        if(mView != null){
            mView.onStatusFetchFailed(e);
            mView.hideProgress();
        }
    }

    private void invokeStatusFetchedCallback(RestaurantStatus restaurantStatus) {
        if(mView != null){
            mView.onStatusFetched(restaurantStatus);
            mView.hideProgress();
        }
    }

    @Override
    public void onCartDetailsFetched(CartDetails cartDetails, String isCouponCodeApplied) {
        invokeCartDetailsFetchedCallback(cartDetails);
    }

    @Override
    public void onCartDetailsFailed(Exception error) {
        invokeCartDetailsFailedCallback(error);
    }

    private void invokeCartDetailsFailedCallback(Exception error) {
        if(mView != null){
            mView.onCartDetailsFailed(error);
            mView.hideProgress();
        }
    }

    private void invokeCartDetailsFetchedCallback(CartDetails cartDetails) {
        if(mView != null){
            mView.onCartDetailsFetched(cartDetails);
            mView.hideProgress();
        }
    }
}
