/*
 * Lets the user pick a delivery address for an order. initView builds the toolbar and header, and
 * initData creates the presenter, resets two preference flags, restores the stored selection and
 * starts a first fetch; bindEvent then wires the adapter observer and buttons. This order is
 * required, because each step uses views or objects the previous one created. The presenter
 * reports back through showProgress, hideProgress, onAddressDetailsFetched and
 * onAddressDetailsFailed. A fetched list replaces the adapter contents and check marks follow the
 * stored selected_address_id. Returning from AddressDetailsActivity refetches only when the
 * isGetAddressUpdate preference reads "1", and "deliver here" sets changeaddress to "1" and
 * returns RESULT_OK.
 */
package io.app.utsav.presentation.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.app.utsav.ERApp;
import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.data.network.utils.EatRepeatException;
import io.app.utsav.data.network.utils.RetrofitRequest;
import io.app.utsav.domain.executor.impl.ThreadExecutor;
import io.app.utsav.domain.models.LoginUserDetail;
import io.app.utsav.domain.models.UserAddress;
import io.app.utsav.presentation.presenters.AddressPresenter;
import io.app.utsav.presentation.presenters.impl.AddressPresenterImpl;
import io.app.utsav.presentation.ui.activities.base.BaseActivity;
import io.app.utsav.presentation.ui.adapters.AddressRecyclerAdapter;
import io.app.utsav.presentation.utils.Constant;
import io.app.utsav.presentation.utils.NetworkUtil;
import io.app.utsav.threading.MainThreadImpl;

import java.util.ArrayList;
import java.util.Map;

import org.solovyev.android.views.llm.LinearLayoutManager;

/**
 * Add address activity to select address for deliver item
 */
public class AddAddressActivity extends BaseActivity implements AddressPresenter.View {
    ProgressDialog progressDialog;
    RecyclerView recyclerView_address;
    TextView emptytext;
    RelativeLayout relative_layout_add_new_address;
    Button button_deliver_here;
    AddressRecyclerAdapter addressRecyclerAdapter;
    ArrayList<UserAddress> userAddressArrayList;
    /**
     * Static, so it is shared by every instance; when it is 1, the next onResume resets it to 0
     * and closes this screen.
     */
    public static int isFinish = 0;
    TextView textView_header_title_only_textview;

    /**
     * Created in initData; it runs the fetch on the thread executor and calls this view back on
     * the main thread.
     */
    private AddressPresenter mPresenter;


    /**
     * Selected address id and name as stored in preferences; addressId decides which rows are
     * checked after each fetch.
     */
    String addressId = "";
    String address = "";

    @Override
    protected void initView() {
        // The content view is set here, and initData looks up views in it, so initView has to run
        // first.
        setContentView(R.layout.activity_add_address);
        setToolbar(true, R.drawable.cart_small, true, getResources().getString(R.string.add_address));
        textView_header_title_only_textview = (TextView) findViewById(R.id.hedear_text);
        textView_header_title_only_textview.setText(getResources().getString(R.string.deliver_to));
        relative_layout_add_new_address = (RelativeLayout) findViewById(R.id.relative_layout_add_new_address);
        button_deliver_here = (Button) findViewById(R.id.button_deliver_here);
    }

    @Override
    protected void initData() {
        mPresenter = new AddressPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), AddAddressActivity.this, this);
        userAddressArrayList = new ArrayList<UserAddress>();

        // Both flags start at "0" on each creation, so values left by an earlier visit neither
        // trigger a refetch nor signal a changed address.
        EatRepeatPref.getInstance().saveString(AddAddressActivity.this, "isGetAddressUpdate", "0");
        EatRepeatPref.getInstance().saveString(AddAddressActivity.this, "changeaddress", "0");

        recyclerView_address = (RecyclerView) findViewById(R.id.recyclerView_address);
        emptytext = (TextView) findViewById(R.id.addresses_empty);

        try {
            addressId = EatRepeatPref.getInstance().getString(AddAddressActivity.this, "selected_address_id", "");
            address = EatRepeatPref.getInstance().getString(AddAddressActivity.this, "selected_address_name", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        addressRecyclerAdapter = new AddressRecyclerAdapter(AddAddressActivity.this, userAddressArrayList);
        recyclerView_address.setLayoutManager(new LinearLayoutManager(AddAddressActivity.this));
        recyclerView_address.setNestedScrollingEnabled(false);
        recyclerView_address.setAdapter(addressRecyclerAdapter);
        // Flag 1 marks the first load; onAddressDetailsFetched uses it to check a lone address
        // automatically.
        getAddress(Utility.getUserId(AddAddressActivity.this), 1);
    }

    @Override
    protected void bindEvent() {
        // The adapter is created in initData, so bindEvent has to run after it.
        addressRecyclerAdapter.registerAdapterDataObserver(new DataSetObserver());

        relative_layout_add_new_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(AddAddressActivity.this, AddressDetailsActivity.class);
                // The outcome is handled in onActivityResult under the same request code.
                AddAddressActivity.this.startActivityForResult(intent, Constant.REQUEST_ADD_USER_ADDRESS);
            }
        });

        button_deliver_here.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    switch (view.getId()) {
                        case R.id.button_deliver_here:
                            try {
                                // An empty stored id means no address has been chosen yet, so only
                                // a toast is shown and the screen stays open.
                                if (EatRepeatPref.getInstance().getString(AddAddressActivity.this, "selected_address_id", "").equals("")) {
                                    try {
                                        Toast.makeText(AddAddressActivity.this, getString(R.string.address_select_error), Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // The result is set before onBackPressed, because it is
                                    // delivered when this activity finishes; the caller can also
                                    // read changeaddress as "1".
                                    EatRepeatPref.getInstance().saveString(AddAddressActivity.this, "changeaddress", "1");
                                    AddAddressActivity.this.setResult(RESULT_OK);
                                    onBackPressed();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ERApp.firebaseCrashLog("Button click: button_deliver_here", e);
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (Constant.REQUEST_ADD_USER_ADDRESS == requestCode) {
                if (RESULT_OK == resultCode) {
                    // A refetch needs both RESULT_OK and the flag "1"; the flag is reset to "0"
                    // before fetching, so a later return without a new address does not fetch
                    // again.
                    if (EatRepeatPref.getInstance().getString(AddAddressActivity.this, "isGetAddressUpdate", "0").equalsIgnoreCase("1")) {
                        // Any dialog still showing is dismissed first, because showProgress
                        // creates a new dialog and replaces the only reference to the old one.
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        EatRepeatPref.getInstance().saveString(AddAddressActivity.this, "isGetAddressUpdate", "0");
                        // Flag 2 marks a refetch, so a lone address is not auto-checked this time.
                        getAddress(Utility.getUserId(AddAddressActivity.this), 2);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ERApp.firebaseCrashLog("AddAddressActivity onActivityResult()", e);
        }
    }

    /**
     * With at least one address, the deliver button and header are shown; with zero, only the
     * empty-state text is shown.
     */
    private void setEmptyScreen(int count) {
        if (count > 0) {
            emptytext.setVisibility(View.GONE);
            button_deliver_here.setVisibility(View.VISIBLE);
            textView_header_title_only_textview.setVisibility(View.VISIBLE);
        } else {
            emptytext.setVisibility(View.VISIBLE);
            button_deliver_here.setVisibility(View.GONE);
            textView_header_title_only_textview.setVisibility(View.GONE);
        }
    }

    /**
     * Every kind of change notification recomputes the empty state from the adapter's full item
     * count, whatever range was reported.
     */
    private class DataSetObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            setEmptyScreen(addressRecyclerAdapter.getItemCount());
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            setEmptyScreen(addressRecyclerAdapter.getItemCount());
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
            setEmptyScreen(addressRecyclerAdapter.getItemCount());
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            setEmptyScreen(addressRecyclerAdapter.getItemCount());
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            setEmptyScreen(addressRecyclerAdapter.getItemCount());
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            setEmptyScreen(addressRecyclerAdapter.getItemCount());
        }
    }

    /**
     * With no network, an alert is shown and no fetch starts, so the list keeps its current
     * contents.
     */
    private void getAddress(String User_ID, int fromOncreate) {
        if (NetworkUtil.checkNetworkStatus(AddAddressActivity.this)) {
            Map<String, String> addressMap = RetrofitRequest.getAddress(User_ID, Utility.getBranchId(AddAddressActivity.this));
            getAddressDetails(addressMap, fromOncreate);
        } else {
            showAlertNoInternet();
        }
    }

    private void getAddressDetails(Map<String, String> addressMap, int fromOncreate) {
        mPresenter.getAddressDetails(addressMap, fromOncreate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The static flag is checked on every resume, so it can close this screen after
            // returning from another one.
            if (isFinish == 1) {
                isFinish = 0;
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finishThis() {
        AddAddressActivity.this.finish();
    }


    @Override
    public void showProgress() {
        try {
            // A new dialog is built on each call and any exception is swallowed, so a failed show
            // leaves no visible dialog.
            progressDialog = new ProgressDialog(AddAddressActivity.this);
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
            // Dismisses only the most recently created dialog; if none exists, the exception is
            // swallowed.
            progressDialog.dismiss();
        } catch (Exception e) {

        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(AddAddressActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddressDetailsFetched(LoginUserDetail user, int fromOncreate) {
        if (user != null) {
            try {
                // The stored selection is read again, since it may have changed while another
                // screen was open.
                addressId = EatRepeatPref.getInstance().getString(AddAddressActivity.this, "selected_address_id", "");
                address = EatRepeatPref.getInstance().getString(AddAddressActivity.this, "selected_address_name", "");

                // Any exception from here on is caught below, which also skips
                // notifyDataSetChanged.
                userAddressArrayList.clear();
                userAddressArrayList.addAll(user.getData().getUserAddress());

                if (userAddressArrayList != null && userAddressArrayList.size() > 0) {
                    try {
                        // On the first load, a list of exactly one address gets that address
                        // checked before the pass below.
                        if (fromOncreate == 1 && userAddressArrayList.size() == 1) {
                            userAddressArrayList.get(0).setChecked(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Checks are rebuilt from addressId: every address with a non-empty id is
                    // unchecked, then those whose id equals addressId (ignoring case) are checked.
                    // For example, addressId "12" and ids "7" and "12" leave only the second row
                    // checked.
                    try {
                        for (int i = 0; i < userAddressArrayList.size(); i++) {
                            UserAddress address = userAddressArrayList.get(i);
                            if (address != null && address.getId() != null && address.getId().length() > 0) {
                                address.setChecked(false);
                            }
                        }
                        for (UserAddress address : userAddressArrayList) {
                            if (address != null && address.getId() != null && address.getId().length() > 0 && addressId.equalsIgnoreCase(address.getId())) {
                                address.setChecked(true);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                addressRecyclerAdapter.notifyDataSetChanged();

                // The scroll is posted 100 ms later, so it runs after the adapter has processed
                // the data change; it moves to the last address in the list.
                recyclerView_address.postDelayed(new Runnable() {
                    public void run() {
                        recyclerView_address.scrollToPosition(userAddressArrayList.size() - 1);
                    }
                }, 100);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAddressDetailsFailed(Exception e) {
        // Only EatRepeatException messages are shown to the user; any other failure goes to the
        // crash log without a message on screen.
        if (e instanceof EatRepeatException) {
            showError(e.getMessage());
        } else {
            ERApp.firebaseCrashLog(AddAddressActivity.class.getSimpleName() + " onAddressDetailsFailed", e);
        }
        e.printStackTrace();
    }
}
