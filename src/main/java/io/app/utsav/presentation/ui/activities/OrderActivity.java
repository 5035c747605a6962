/*
 * Shows the signed-in user's orders for their branch as a paged list, fetched through a presenter
 * that answers with onUserOrdersFetched or onUserOrdersFailed. initView binds the views, initData
 * builds the list, adapter and presenter, and bindEvent wires swipe-refresh and scroll paging,
 * sends the first request and starts a repeating reload; each step uses what the one before it set
 * up. The fields batchNumber, isStopLoadMore and isRefreshing are shared by every request path. A
 * reply for page 1 replaces the list, later pages are appended, and isRefreshing keeps requests
 * from overlapping. An adapter observer switches the empty screen on the adapter's item count.
 */
package io.app.utsav.presentation.ui.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.app.utsav.ERApp;
import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.data.network.RestApiImpl;
import io.app.utsav.data.network.utils.RetrofitRequest;
import io.app.utsav.domain.executor.impl.ThreadExecutor;
import io.app.utsav.domain.models.ActiveOrders;
import io.app.utsav.domain.models.OrderArray;
import io.app.utsav.presentation.presenters.OrderPresenter;
import io.app.utsav.presentation.presenters.impl.OrderPresenterImpl;
import io.app.utsav.presentation.ui.activities.base.EmptyStateBaseActivity;
import io.app.utsav.presentation.ui.adapters.OrderedRecyclerAdapter;
import io.app.utsav.presentation.ui.listeners.HidingScrollListener;
import io.app.utsav.presentation.utils.NetworkUtil;
import io.app.utsav.threading.MainThreadImpl;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.solovyev.android.views.llm.LinearLayoutManager;

public class OrderActivity extends EmptyStateBaseActivity implements AdapterView.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, OrderPresenter.View {
    /**
     * Static, so one listener is shared by every instance and is set through
     * setOrderListItemSelectedListener.
     */
    static OnOrderListItemSelectedListener orderListener;
    String userID = "", branch_id = "";
    /**
     * Page number sent with the next request. After each successful reply it goes up by one: the
     * first load sends 1 and leaves 2, so the next load-more asks for page 2.
     */
    int batchNumber = 1;
    /**
     * Set to "1" by the extra of the same name, which makes back open the dashboard.
     */
    String isShowHomeScreen = "0";

    private Activity activity;

    int isShowing = 0;
    SwipeRefreshLayout activity_main_swipe_refresh_layout;
    ArrayList<OrderArray> orderArrayArrayList;
    /**
     * Becomes 1 after an empty page and blocks getLoadMoreData until a refresh sets it back to 0.
     */
    int isStopLoadMore = 0;
    Timer timer;
    ProgressDialog progressDialog;
    RecyclerView recyclerView_order_details;
    OrderedRecyclerAdapter orderedRecyclerAdapter;
    private RecyclerView.AdapterDataObserver mObserver;
    private OrderPresenter presenter;

    public interface OnOrderListItemSelectedListener {

        boolean onOrderListItemSelected(AdapterView<?> parent, View view, int position, long id);
    }

    /**
     * No ListView adapter is supplied; the orders are shown through the RecyclerView adapter built
     * in initData.
     */
    @Override
    protected BaseAdapter getListViewAdapter() {
        return null;
    }

    @Override
    protected EmptyScreenConfig getEmptyScreenConfiguration() {
        // Image, title and message for the empty screen that DataSetObserver shows when the
        // adapter has no items.
        return new EmptyScreenConfig()
                .withEmptyImageRes(R.drawable.no_past_oders)
                .withEmptyTitle(getString(R.string.no_order))
                .withEmptyMessage(getString(R.string.no_order_message));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order);
        // The layout must contain these ids; the empty-state fields are inherited from the base
        // activity.
        textView_emptyTitle = (TextView) findViewById(R.id.textView_empty_title);
        textView_emptyMessage = (TextView) findViewById(R.id.textView_empty_message);
        imageView_empty = (ImageView) findViewById(R.id.imageView_empty);
        relativeLayout_emptyTop = (RelativeLayout) findViewById(R.id.relativeLayout_empty_top);
        activity_main_swipe_refresh_layout = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        recyclerView_order_details = (RecyclerView) findViewById(R.id.recyclerView_crm_details);
    }

    /**
     * "1" from the "back" extra also sends back to the dashboard.
     */
    String back = "0";

    /**
     * True from the moment a request is sent until its reply or failure arrives. Load-more, swipe
     * and timer reloads all check it to avoid a second request.
     */
    boolean isRefreshing = false;

    @Override
    protected void initData() {
        setToolbar(true, R.drawable.cart_small, true, getResources().getString(R.string.orders));
        // Created here but registered with the adapter only in handleOrdersData, after the first
        // reply.
        mObserver = new DataSetObserver();
        activity = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                if (bundle.containsKey("isShowHomeScreen")) {
                    isShowHomeScreen = bundle.getString("isShowHomeScreen");
                }

            } catch (Exception e) {
                e.printStackTrace();
                ERApp.firebaseCrashLog("bundle onCreate OrderActivity", e);
            }
        }

        userID = Utility.getUserId(this);
        orderArrayArrayList = new ArrayList<>();

        if (bundle != null) {
            if (bundle.containsKey("back")) {
                back = bundle.getString("back");
            }
        }

        activity_main_swipe_refresh_layout.setRefreshing(false);
        orderedRecyclerAdapter = new OrderedRecyclerAdapter(this, orderArrayArrayList);
        recyclerView_order_details.setNestedScrollingEnabled(false);
        recyclerView_order_details.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_order_details.setAdapter(orderedRecyclerAdapter);

        // Must exist before bindEvent runs, because bindEvent's first getUserOrder call goes
        // through it.
        presenter = new OrderPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), this, new RestApiImpl(this), this);


    }

    @Override
    protected void bindEvent() {
        activity_main_swipe_refresh_layout.setOnRefreshListener(this);
        recyclerView_order_details.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onScrolledListener(RecyclerView recyclerView, int dx, int dy) {
                // The cast expects the solovyev LinearLayoutManager set in initData; another
                // manager type would throw here.
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                // Swipe-refresh is enabled only while the first row is fully visible, so pulling
                // down mid-list scrolls rather than reloading.
                boolean enable = layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
                activity_main_swipe_refresh_layout.setEnabled(enable);
            }

            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onLoadMore() {
                // At least two entries are needed before paging, so an empty or one-row list never
                // asks for more.
                if (orderArrayArrayList.size() >= 2)
                    getLoadMoreData();
            }
        });

        // First load, with the progress dialog, for page 1.
        getUserOrder(true);

        // Reloads the first batch of orders every 15 seconds while this screen is shown
        try {
            timer = new Timer();
            // The timer thread cannot touch views, hence runOnUiThread. With a zero delay the
            // first tick comes at once, but it is skipped if the request above has already set
            // isRefreshing.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (!isRefreshing) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // The refresh only fires while className matches this activity's
                                // simple name, and no load-more started since the check above.
                                if (!isRefreshing && className.equalsIgnoreCase(OrderActivity.class.getSimpleName())) {
                                    // Going back to page 1 makes the reply replace the list and
                                    // lets paging resume.
                                    batchNumber = 1;
                                    isStopLoadMore = 0;
                                    activity_main_swipe_refresh_layout.setRefreshing(true);
                                    getUserOrder(false);
                                }
                            }
                        });
                    }
                }

            }, 0, 15000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept in a field, though getUserOrder reads the branch id afresh from Utility on each
        // request.
        branch_id = Utility.getBranchId(this);

        recyclerView_order_details.setVisibility(View.VISIBLE);
    }

    private void getLoadMoreData() {
        try {
            Log.e("isRefreshing", ":" + isRefreshing + " isStopLoadMore:" + isStopLoadMore);
            // Paging needs both no running request and no empty page seen since the last reload.
            if (!isRefreshing && isStopLoadMore == 0) {
                if (NetworkUtil.checkNetworkStatus(activity)) {
                    // Set before the footer is added, so further onLoadMore calls during the same
                    // scroll cannot add a second footer.
                    isRefreshing = true;
                    // null entry acts as the loading footer
                    orderArrayArrayList.add(orderArrayArrayList.size(), null);
                    // Posted so the adapter is notified after the current scroll callback returns,
                    // not while the RecyclerView is mid-scroll.
                    recyclerView_order_details.post(new Runnable() {
                        @Override
                        public void run() {
                            orderedRecyclerAdapter.notifyItemInserted(orderArrayArrayList.size() - 1);
                            orderedRecyclerAdapter.notifyDataSetChanged();

                        }
                    });
                    // Asks for the current batchNumber, which the previous reply already advanced.
                    getUserOrder(false);
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the request from branch id, user id and batchNumber as text. When offline nothing is
     * sent, batchNumber stays as it is, and the flag and spinner are cleared so a later swipe can
     * retry.
     */
    private void getUserOrder(boolean showLoader) {
        try {
            if (NetworkUtil.checkNetworkStatus(this)) {
                isRefreshing = true;
                Map<String, String> request = RetrofitRequest.getUserOrders(Utility.getBranchId(this), Utility.getUserId(this), "" + batchNumber);
                presenter.getUserOrderData(showLoader, request);
            } else {
                isRefreshing = false;
                activity_main_swipe_refresh_layout.setRefreshing(false);
                showAlertNoInternet();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the RecyclerView when the list is empty; the empty screen itself is switched by
     * DataSetObserver.
     */
    private void checkUIForOrderedItem() {
        try {
            if (orderArrayArrayList != null && orderArrayArrayList.size() > 0) {
                recyclerView_order_details.setVisibility(View.VISIBLE);
            } else {
                recyclerView_order_details.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ERApp.firebaseCrashLog("checkUIForOrderedItem OrderActivity", e);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }


    public static void setOrderListItemSelectedListener(OnOrderListItemSelectedListener listener) {
        orderListener = listener;
    }

    @Override
    public void showProgress() {
        try {
            // A new dialog is built on each call; hideProgress dismisses only the latest one.
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void hideProgress() {
        try {
            // Before any showProgress call progressDialog is null; the exception is swallowed.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The list is updated first, then the request flag and spinner are cleared.
     */
    @Override
    public void onUserOrdersFetched(ActiveOrders response) {
        handleOrdersData(response);
        isRefreshing = false;
        if (activity_main_swipe_refresh_layout.isRefreshing())
            activity_main_swipe_refresh_layout.setRefreshing(false);
    }

    private void handleOrdersData(ActiveOrders response) {
        // For page 1 the list is replaced. Otherwise the trailing null footer is removed first:
        // [a, b, null] for page 2 becomes [a, b], and then page 2 is appended.
        if (batchNumber == 1) {
            orderArrayArrayList.clear();
        } else {
            try {
                // On an empty list get(-1) throws; the catch lets processing go on.
                if (orderArrayArrayList.get(orderArrayArrayList.size() - 1) == null) {
                    orderArrayArrayList.remove(orderArrayArrayList.size() - 1);
                    orderedRecyclerAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An empty or null page leaves the list unchanged, though batchNumber still advances, and
        // stops paging until the list is reloaded from page 1.
        if (response.getData().getOrderArray() != null && response.getData().getOrderArray().size() > 0)
            orderArrayArrayList.addAll(response.getData().getOrderArray());
        else
            isStopLoadMore = 1;

        // Unregistering first keeps the observer registered only once across replies. The first
        // time it was never registered, so the call throws, and unregisterObserver ignores that.
        unregisterObserver();

        orderedRecyclerAdapter.registerAdapterDataObserver(mObserver);
        orderedRecyclerAdapter.notifyDataSetChanged();
        checkUIForOrderedItem();
        // After the reply to page n, the next load-more asks for page n+1.
        batchNumber++;
    }

    @Override
    public void onUserOrdersFailed(Exception e) {
        // The toast shows the exception message, which may be null.
        showError(e.getMessage());
        // A failed load-more takes its loading footer off again.
        if (!orderArrayArrayList.isEmpty() && orderArrayArrayList.get(orderArrayArrayList.size() - 1) == null) {
            orderArrayArrayList.remove(orderArrayArrayList.size() - 1);
            orderedRecyclerAdapter.notifyDataSetChanged();
        }
        isRefreshing = false;
        if (activity_main_swipe_refresh_layout.isRefreshing())
            activity_main_swipe_refresh_layout.setRefreshing(false);

        e.printStackTrace();
    }

    @Override
    public void onBackPressed() {
        // The normal back handling runs first. The timer is then cancelled, and only afterwards
        // may the dashboard be started.
        super.onBackPressed();
        try {
            stop();
        } catch (Exception e) {
            e.printStackTrace();
            ERApp.firebaseCrashLog("onBackPress stop OrderActivity", e);
        }
        try {
            // Either extra set to "1" routes back to the dashboard instead of the previous screen.
            if (back.equalsIgnoreCase("1") || isShowHomeScreen.equalsIgnoreCase("1")) {
                Intent in = new Intent();
                in.setClass(this, RestaurantDashboardActivity.class);
                // gridArrayList comes from the base activity and is handed on to the dashboard.
                in.putExtra(getString(R.string.constant_grid_list), gridArrayList);
                // NEW_TASK with CLEAR_TASK leaves the dashboard as the only activity in a fresh
                // task.
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(in);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ERApp.firebaseCrashLog("onBackPress OrderActivity", e);
        }

    }

    @Override
    public void onRefresh() {
        // The swipe is ignored while another request is running. It reloads from page 1.
        if (!isRefreshing) {
            batchNumber = 1;
            isStopLoadMore = 0;
            getUserOrder(false);
        }
    }

    @Override
    protected void onDestroy() {
        // However the screen goes, its 15-second reload goes with it.
        stop();
        super.onDestroy();
    }

    /**
     * Setting timer to null makes a second call a no-op, as happens when onBackPressed and then
     * onDestroy both call it.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    private void unregisterObserver() {
        try {
            orderedRecyclerAdapter.unregisterAdapterDataObserver(mObserver);
        } catch (Exception ignore) {

        }
    }

    /**
     * Every kind of adapter change re-reads the adapter's item count: zero shows the empty screen,
     * anything else hides it.
     */
    private class DataSetObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            try {
                // Only this callback swallows errors from the check; the range callbacks let them
                // through.
                checkEmptyAndShow(orderedRecyclerAdapter.getItemCount());
            } catch (Exception e) {

            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            checkEmptyAndShow(orderedRecyclerAdapter.getItemCount());
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
            checkEmptyAndShow(orderedRecyclerAdapter.getItemCount());
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            checkEmptyAndShow(orderedRecyclerAdapter.getItemCount());
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            checkEmptyAndShow(orderedRecyclerAdapter.getItemCount());
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            checkEmptyAndShow(orderedRecyclerAdapter.getItemCount());
        }

        private void checkEmptyAndShow(int count) {
            if (count == 0) {
                showEmptyState();
            } else {
                hideEmptyState();
            }
        }
    }
}
