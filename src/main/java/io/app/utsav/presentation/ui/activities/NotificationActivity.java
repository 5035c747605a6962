/*
 * Shows the current branch's notifications in a list, with an empty-state screen when there are
 * none. initView binds the layout views, and initData relies on listView_common from initView,
 * wraps a list in the adapter and asks NotificationPresenter for data. The presenter answers
 * through showProgress, hideProgress, onNotificationDataFetched and onNotificationDataFailed. The
 * fetch callback refills that same list in place so the adapter picks up the new rows. An
 * "isShowHomeScreen" extra of "1" makes the back action also open the restaurant dashboard.
 */
package io.app.utsav.presentation.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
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
import io.app.utsav.data.network.RestApiImpl;
import io.app.utsav.data.network.utils.EatRepeatException;
import io.app.utsav.data.network.utils.RetrofitRequest;
import io.app.utsav.domain.executor.impl.ThreadExecutor;
import io.app.utsav.domain.models.Notification;
import io.app.utsav.domain.models.NotificationArray;
import io.app.utsav.presentation.presenters.NotificationPresenter;
import io.app.utsav.presentation.presenters.impl.NotificationPresenterImpl;
import io.app.utsav.presentation.ui.activities.base.EmptyStateBaseActivity;
import io.app.utsav.presentation.ui.adapters.NotificationListAdapter;
import io.app.utsav.presentation.utils.NetworkUtil;
import io.app.utsav.threading.MainThreadImpl;

import java.util.ArrayList;
import java.util.Map;

public class NotificationActivity extends EmptyStateBaseActivity implements NotificationPresenter.View {

    /**
     * Replaced by a new dialog on each showProgress call; hideProgress only dismisses the most
     * recent one.
     */
    ProgressDialog progressDialog;
    NotificationListAdapter notificationListAdapter;
    /**
     * Shared with the adapter; it is cleared and refilled, never reassigned, so the adapter always
     * reads the current rows.
     */
    ArrayList<NotificationArray> notificationArrayArrayList;
    ListView listView_common;

    private NotificationPresenter mPresenter;
    /**
     * Stays "0" unless the launching intent carries the extra; only "1", in any letter case,
     * changes back navigation.
     */
    String isShowHomeScreen = "0";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_notification);
        setToolbar(true, R.drawable.cart_small, true, getResources().getString(R.string.notifications));
        listView_common = (ListView) findViewById(R.id.listView_common);

        // These empty-state views are inherited fields, filled here from this screen's layout.
        textView_emptyTitle = (TextView) findViewById(R.id.textView_empty_title);
        textView_emptyMessage = (TextView) findViewById(R.id.textView_empty_message);
        imageView_empty = (ImageView) findViewById(R.id.imageView_empty);
        relativeLayout_emptyTop = (RelativeLayout) findViewById(R.id.relativeLayout_empty_top);
    }

    @Override
    protected void initData() {

        notificationArrayArrayList = new ArrayList<>();

        // Built before getNotifications at the end of this method, which calls it directly.
        mPresenter = new NotificationPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), this, new RestApiImpl(this), this);

        // Reading extras is guarded so a bad intent leaves the default "0" in place.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey("isShowHomeScreen")) {
                    // If the key holds no string, this stores null; the equalsIgnoreCase in
                    // onBackPressed then throws into its catch and the dashboard is not opened.
                    isShowHomeScreen = bundle.getString("isShowHomeScreen");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        notificationListAdapter = new NotificationListAdapter(this, notificationArrayArrayList);
        listView_common.setAdapter(notificationListAdapter);
        // The list starts visible; only onNotificationDataFetched hides it.
        listView_common.setVisibility(View.VISIBLE);

        getNotifications();

    }

    @Override
    protected void bindEvent() {

    }

    private void getNotifications() {
        try {
            // Offline, no request is sent and no progress or data callbacks follow, so the list
            // stays empty.
            if (NetworkUtil.checkNetworkStatus(this)) {
                Map<String, String> request = RetrofitRequest.getNotification(Utility.getBranchId(this));
                getNotificationData(request);
            } else {
                showAlertNoInternet();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getNotificationData(Map<String, String> request) {
        mPresenter.getNotificationsData(request);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; the dashboard launch below happens in addition to
        // it, not instead of it.
        super.onBackPressed();
        try {
            if (isShowHomeScreen.equalsIgnoreCase("1")) {
                Intent in = new Intent();
                // CLEAR_TOP removes activities above an existing dashboard in the task instead of
                // stacking a second copy.
                in.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                in.setClass(NotificationActivity.this, RestaurantDashboardActivity.class);
                in.putExtra(getString(R.string.constant_grid_list), gridArrayList);
                startActivity(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ERApp.firebaseCrashLog("onBackpress NotificationActivity",e);
        }
    }

    @Override
    protected BaseAdapter getListViewAdapter() {
        return notificationListAdapter;
    }

    @Override
    protected EmptyScreenConfig getEmptyScreenConfiguration() {
        return new EmptyScreenConfig()
                .withEmptyImageRes(R.drawable.no_notifications)
                .withEmptyTitle(getString(R.string.no_notifications))
                .withEmptyMessage(getString(R.string.no_notifications_message));
    }

    @Override
    public void showProgress() {
        try {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            // Not cancelable, so only hideProgress can close it.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
        } catch (Exception e ) {

        }

    }

    @Override
    public void hideProgress() {
        try {
            // If this runs before any showProgress the field is null; the catch swallows that.
            progressDialog.dismiss();
        } catch (Exception e ) {

        }

    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNotificationDataFetched(Notification notification) {
        // A null response is ignored, leaving whatever rows were already shown.
        if (notification!=null){
            try {
                // clear then addAll replaces the rows rather than appending; 3 old and 5 new
                // notifications leave exactly 5.
                notificationArrayArrayList.clear();
                notificationArrayArrayList.addAll(notification.getData().getNotificationArray());
                registerDatasetObserver();
                notificationListAdapter.notifyDataSetChanged();
                // With 0 items the list goes GONE; any positive count shows it.
                if (notificationArrayArrayList != null && notificationArrayArrayList.size() > 0) {
                    listView_common.setVisibility(View.VISIBLE);
                } else {
                    listView_common.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNotificationDataFailed(Exception e) {
        // Only EatRepeatException messages reach the user as a toast; any other failure goes to
        // crash logging with nothing shown on screen.
        if (e instanceof EatRepeatException){
            showError(e.getMessage());
        } else {
            ERApp.firebaseCrashLog("NotificationsActivity onNotificationDataFailed",e);
        }
        e.printStackTrace();
    }
}
