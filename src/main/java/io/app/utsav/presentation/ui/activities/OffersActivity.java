/*
 * Shows offers for the current branch in a list, reusing the notifications layout and falling back
 * to an empty-state view. initData reads the optional "isShowHomeScreen" extra and wraps
 * offerArrayArrayList in OffersListAdapter. It then builds GetOffersPresenterImpl over a
 * RestApiImpl and an OffersRepositoryImpl that share that API, and requests offers when the
 * network is up. Results arrive in onOffersFetched, which refills the list in place and calls
 * checkUIVisibility to switch between list and empty view. An extra of "1" makes back navigation
 * also reopen the dashboard.
 */
package io.app.utsav.presentation.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.app.utsav.ERApp;
import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.network.RestApiImpl;
import io.app.utsav.data.network.utils.EatRepeatException;
import io.app.utsav.data.network.utils.RetrofitRequest;
import io.app.utsav.data.repository.OffersRepositoryImpl;
import io.app.utsav.domain.executor.impl.ThreadExecutor;
import io.app.utsav.domain.models.Offer;
import io.app.utsav.domain.models.OfferArray;
import io.app.utsav.presentation.presenters.GetOffersPresenter;
import io.app.utsav.presentation.presenters.impl.GetOffersPresenterImpl;
import io.app.utsav.presentation.ui.activities.base.EmptyStateBaseActivity;
import io.app.utsav.presentation.ui.adapters.OffersListAdapter;
import io.app.utsav.presentation.utils.NetworkUtil;
import io.app.utsav.threading.MainThreadImpl;

import java.util.ArrayList;
import java.util.Map;

public class OffersActivity extends EmptyStateBaseActivity implements GetOffersPresenter.View{
    /**
     * Empty until initData loads it; getOffers sends it as the request's branch.
     */
    String branch_id = "";

    /**
     * Recreated on every showProgress; hideProgress dismisses only the latest instance.
     */
    ProgressDialog progressDialog;
    OffersListAdapter offersListAdapter;

    ArrayList<OfferArray> offerArrayArrayList;
    ListView listView_common;

    /**
     * One instance shared by the repository and the presenter.
     */
    private RestApi mRestApi;
    private OffersRepositoryImpl mOffersRepo;
    private GetOffersPresenter presenter;

    String isShowHomeScreen = "0";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_notification);
        listView_common = (ListView) findViewById(R.id.listView_common);
        textView_emptyTitle = (TextView) findViewById(R.id.textView_empty_title);
        textView_emptyMessage = (TextView) findViewById(R.id.textView_empty_message);
        imageView_empty = (ImageView) findViewById(R.id.imageView_empty);
        relativeLayout_emptyTop = (RelativeLayout) findViewById(R.id.relativeLayout_empty_top);
    }

    @Override
    protected void initData() {
        // Set here rather than in initView, after the layout from initView is already inflated.
        setToolbar(true, R.drawable.cart_small, true, getResources().getString(R.string.offers_));

        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey("isShowHomeScreen")) {
                    // A key holding no string stores null, which makes the check in onBackPressed
                    // throw into its catch.
                    isShowHomeScreen = bundle.getString("isShowHomeScreen");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        offerArrayArrayList = new ArrayList<>();
        offersListAdapter = new OffersListAdapter(this,offerArrayArrayList);
        listView_common.setAdapter(offersListAdapter);
        listView_common.setVisibility(View.VISIBLE);

        // Must be set before getOffers at the end of this method builds its request.
        branch_id= Utility.getBranchId(this);


        branch_id= Utility.getBranchId(this);
        mRestApi = new RestApiImpl(this);
        mOffersRepo = new OffersRepositoryImpl(this, mRestApi);

        // Receives the shared API, the repository built on it, and this activity for callbacks.
        presenter = new GetOffersPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), this, mRestApi, mOffersRepo, this);

        getOffers();

    }

    @Override
    protected void bindEvent() {

    }

    private void getOffers() {
        try {
            // Offline, only the alert shows; the presenter is not called, so no progress dialog or
            // callbacks follow.
            if (NetworkUtil.checkNetworkStatus(OffersActivity.this)) {
                Map<String, String> request = RetrofitRequest.getOffers(branch_id);
                presenter.getOffersData(request);
            } else {
                showAlertNoInternet();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkUIVisibility() {
        try {
            // An empty list hides only the list and leaves the empty-state view as it is. A
            // non-empty or null list hides the empty-state block and shows the list. For example,
            // 0 offers hide the list, while 4 offers hide relativeLayout_emptyTop.
            if (offerArrayArrayList != null && offerArrayArrayList.size() == 0) {
                listView_common.setVisibility(View.GONE);
            } else {
                relativeLayout_emptyTop.setVisibility(View.GONE);
                listView_common.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ERApp.firebaseCrashLog("checkUIVisibility OffersActivity", e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            // "1" in any case launches the dashboard after the default back handling.
            if (isShowHomeScreen.equalsIgnoreCase("1")) {
                Intent in = new Intent();
                in.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                in.setClass(OffersActivity.this, RestaurantDashboardActivity.class);
                in.putExtra(getString(R.string.constant_grid_list), gridArrayList);
                startActivity(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ERApp.firebaseCrashLog("onBackPress OffersActivity", e);
        }
    }

    @Override
    protected BaseAdapter getListViewAdapter() {
        return offersListAdapter;
    }

    @Override
    protected EmptyScreenConfig getEmptyScreenConfiguration() {
        return new EmptyScreenConfig()
                .withEmptyTitle(getString(R.string.no_offers))
                .withEmptyMessage(getString(R.string.no_offers_message))
                .withEmptyImageRes(R.drawable.no_offers);
    }

    @Override
    public void showProgress() {
        try {
            progressDialog = new ProgressDialog(OffersActivity.this);
            progressDialog.setIndeterminate(true);
            // Not cancelable, so only hideProgress closes it.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        try {
            // The field is null if this runs before showProgress; the catch prints that and moves
            // on.
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(OffersActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOffersFetched(Offer offer) {
        // Replaces the rows in the list shared with the adapter, so notifying the adapter redraws
        // them; 2 old and 6 new offers leave 6.
        offerArrayArrayList.clear();
        offerArrayArrayList.addAll(offer.getData().getOfferArray());
        registerDatasetObserver();
        offersListAdapter.notifyDataSetChanged();
        // Must follow the refill because it reads the new list size.
        checkUIVisibility();
    }

    @Override
    public void onOffersFailed(Exception e) {
        // Business errors are toasted and the visibility check rerun, so an empty list gets
        // hidden; other failures go only to crash logging and leave the screen unchanged.
        if (e instanceof EatRepeatException){
            showError(e.getMessage());
            checkUIVisibility();
        } else {
            e.printStackTrace();
            ERApp.firebaseCrashLog("OffersActivity onOffersFailed", e);
        }
    }
}
