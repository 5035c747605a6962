/*
 * Builds the branch dashboard: a slider of branch images, a three-column grid of tiles, branch
 * texts read from stored preferences, and the open status. loadDashboard clears the
 * "isUpdateHomeData" flag, shows the stored name and tag, and asks the presenter for data. The
 * answers arrive through the View callbacks, which refill the slider list in place and set the
 * status text. The dashboard reloads when the flag is 1 on resume, or when branch selection
 * returns ACTION_BRANCH_CHANGED. The grid uses the tiles from the launching intent, or else the
 * six defaults from BaseActivity.
 */
package io.app.utsav.presentation.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.app.utsav.ERApp;
import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.data.network.utils.EatRepeatException;
import io.app.utsav.domain.executor.impl.ThreadExecutor;
import io.app.utsav.domain.models.Branch;
import io.app.utsav.domain.models.BranchArray;
import io.app.utsav.domain.models.CartDetails;
import io.app.utsav.domain.models.Images;
import io.app.utsav.domain.models.RestaurantDashboardGrid;
import io.app.utsav.domain.models.RestaurantStatus;
import io.app.utsav.presentation.presenters.DashboardPresenter;
import io.app.utsav.presentation.presenters.impl.DashboardPresenterImpl;
import io.app.utsav.presentation.ui.activities.base.BaseActivity;
import io.app.utsav.presentation.ui.adapters.RestaurantDashboardSliderPagerAdapter;
import io.app.utsav.presentation.ui.adapters.RestaurantGridRecyclerAdapter;
import io.app.utsav.presentation.utils.Constant;
import io.app.utsav.presentation.utils.NetworkUtil;
import io.app.utsav.threading.MainThreadImpl;

import java.util.ArrayList;

/**
 * Home screen of the chosen branch: cover slider, branch name and tag, open/closed status and the
 * six tiles; from here the user changes the branch or opens the notifications.
 */
public class RestaurantDashboardActivity extends BaseActivity implements DashboardPresenter.View, View.OnClickListener {
    ViewPager viewPager_restaurant_slider;
    RecyclerView recyclerView_dashboard_grid;
    TextView textView_branch_name, textView_change_branch, textView_tag, textView_tag_line, textView_restaurant_status, textView_notifications;

    RestaurantDashboardSliderPagerAdapter sliderPagerAdapter;
    RestaurantGridRecyclerAdapter gridRecyclerAdapter;
    /**
     * The slider adapter holds this same list object. onRestaurantDataFetched clears and refills
     * it and then notifies the adapter, so assigning a new list here would leave the slider
     * showing the old one.
     */
    ArrayList<Images> imagesArrayList;

    private DashboardPresenter mPresenter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_restaurant_dashboard);
        setToolbar(true, R.drawable.logo, false, getString(R.string.app_name));
        viewPager_restaurant_slider = (ViewPager) findViewById(R.id.viewPager_restaurant_slider);
        recyclerView_dashboard_grid = (RecyclerView) findViewById(R.id.recyclerView_dashboard_grid);
        textView_branch_name = (TextView) findViewById(R.id.textView_branch_name);
        textView_change_branch = (TextView) findViewById(R.id.textView_change_branch);
        textView_tag = (TextView) findViewById(R.id.textView_tag);
        textView_tag_line = (TextView) findViewById(R.id.textView_tag_line);
        textView_restaurant_status = (TextView) findViewById(R.id.textView_restaurant_status);
        textView_notifications = (TextView) findViewById(R.id.textView_notifications);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        // The tiles come with the launching intent; without them the base class list is used.
        Object gridList = getIntent().getSerializableExtra(getString(R.string.constant_grid_list));
        if (gridList != null) {
            // The unchecked cast assumes the sender put an ArrayList of RestaurantDashboardGrid
            // under this key; any other list type fails only later, when the adapter reads an
            // element.
            gridArrayList = (ArrayList<RestaurantDashboardGrid>) gridList;
        }
        imagesArrayList = new ArrayList<>();
        sliderPagerAdapter = new RestaurantDashboardSliderPagerAdapter(this, imagesArrayList);
        viewPager_restaurant_slider.setAdapter(sliderPagerAdapter);

        // The adapter is created after gridArrayList has been chosen, so it binds the intent's
        // tiles when they were given.
        gridRecyclerAdapter = new RestaurantGridRecyclerAdapter(this, gridArrayList);
        // With three columns, the six default tiles fill two rows.
        recyclerView_dashboard_grid.setLayoutManager(new GridLayoutManager(this, 3));
        // Nested scrolling is turned off so the grid does not run its own nested scroll with its
        // parent layout.
        recyclerView_dashboard_grid.setNestedScrollingEnabled(false);
        recyclerView_dashboard_grid.setAdapter(gridRecyclerAdapter);

        // ERApp.restaurantId is read only once, here. A later change to it does not reach this
        // presenter.
        mPresenter = new DashboardPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
                this, this, ERApp.restaurantId);
        // The first load happens in onCreate. onResume runs right after it, but loadDashboard has
        // already reset the flag to 0, so the screen does not load twice on start.
        loadDashboard();
    }

    @Override
    protected void bindEvent() {
        textView_change_branch.setOnClickListener(this);
        textView_notifications.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set to 1 when a branch is picked; the dashboard then reloads for the new branch.
        if (EatRepeatPref.getInstance().getInt(this, "isUpdateHomeData", 0) == 1) {
            loadDashboard();
        }
    }

    /**
     * Shows the stored branch details and fetches the restaurant data and its open status.
     */
    private void loadDashboard() {
        // The flag is cleared before the fetch, so each setting of it to 1 causes at most one
        // reload on resume.
        EatRepeatPref.getInstance().saveInt(this, "isUpdateHomeData", 0);
        textView_branch_name.setText(Utility.getBranchName(this));
        textView_tag.setText(EatRepeatPref.getInstance().getString(this, "tagText", ""));
        textView_tag_line.setText(EatRepeatPref.getInstance().getString(this, "tagLine", ""));
        try {
            // Color.parseColor throws on an empty or malformed value, such as the default "". The
            // catch then leaves the tag's background unchanged.
            textView_tag.setBackgroundColor(Color.parseColor(EatRepeatPref.getInstance().getString(this, "tagColor", "")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When offline, only the stored texts are refreshed. The slider and status keep their
        // previous content.
        if (NetworkUtil.checkNetworkStatus(this)) {
            mPresenter.fetchDashboardData();
        } else {
            showAlertNoInternet();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_change_branch:
                Intent intent = new Intent(this, BranchSelectionActivity.class);
                intent.putExtra("isShowBack", true);
                // The result is handled in onActivityResult. Android calls that before onResume,
                // and the reload there resets the flag, so a branch change that also set the flag
                // loads only once.
                startActivityForResult(intent, Constant.REQUEST_BRANCH_CODE);
                break;
            case R.id.textView_notifications:
                startActivity(new Intent(this, NotificationActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dashboard reloads only when the branch screen returns RESULT_OK with the
        // branch-changed action. Backing out, or any other action, leaves it as it is.
        if (requestCode == Constant.REQUEST_BRANCH_CODE && resultCode == RESULT_OK
                && data != null && Constant.ACTION_BRANCH_CHANGED.equals(data.getAction())) {
            loadDashboard();
        }
    }

    @Override
    public void onRestaurantDataFetched(Branch restaurant) {
        try {
            EatRepeatPref.getInstance().saveString(this, "coverImageUrl",
                    restaurant.getData().getRestaurantDictionary().getCoverImage().getOriginalImageURL());
            // The list is cleared first so that a reload replaces the images instead of appending
            // duplicates.
            imagesArrayList.clear();
            for (BranchArray branchArray : restaurant.getData().getRestaurantDictionary().getBranchArray()) {
                // Only the branch whose id matches the stored branch id contributes images. A
                // matching branch with null images adds none, and the slider stays empty.
                if (branchArray.getId().equals(Utility.getBranchId(this)) && branchArray.getImages() != null) {
                    imagesArrayList.addAll(branchArray.getImages());
                }
            }
        } catch (Exception e) {
            // A null anywhere along the chain stops the loop, but images already added are kept.
            e.printStackTrace();
        }
        // This call sits outside the try, so the slider is refreshed even after a partial or
        // failed parse.
        sliderPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRestaurantDataFailed(Exception e) {
        if (e instanceof EatRepeatException) {
            showError(e.getMessage());
        } else {
            ERApp.firebaseCrashLog("RestaurantDashboardActivity onRestaurantDataFailed", e);
        }
        // Every failure, whatever its type, puts the grid adapter into its error state.
        gridRecyclerAdapter.setAndShowError();
    }

    @Override
    public void onStatusFetched(RestaurantStatus status) {
        // The status chain has stored "restaurantIsOpen" and "restaurantOpenTime" by now.
        if (Utility.restaurantIsOpen(this).equalsIgnoreCase("1")) {
            textView_restaurant_status.setText(getString(R.string.open_now));
        } else {
            textView_restaurant_status.setText(getString(R.string.closed_opens_at,
                    EatRepeatPref.getInstance().getString(this, "restaurantOpenTime", "")));
        }
    }

    @Override
    public void onStatusFetchFailed(Exception e) {
        if (e instanceof EatRepeatException) {
            showError(e.getMessage());
        } else {
            ERApp.firebaseCrashLog("RestaurantDashboardActivity onStatusFetchFailed", e);
        }
    }

    @Override
    public void onCartDetailsFetched(CartDetails cartDetails) {
        // The dashboard does not ask for cart details.
    }

    @Override
    public void onCartDetailsFailed(Exception e) {
        // The dashboard does not ask for cart details.
    }
}
