/*
 * Collects a delivery address for the current user. The area picked on SearchActivity comes back
 * through EatRepeatPref keys, which onResume reads. The user types the full address and checks one
 * of three tags, and Save checks all three before building a request map and passing it to
 * AddAddressPresenter. The presenter answers through the View callbacks: showProgress and
 * hideProgress around the call, onAddAddressSuccess to store the new address id and finish with
 * RESULT_OK, and onAddAddressFailed to show or log the error. The area fields lat, lng, zoneID and
 * locality are shared by onResume, onClick and saveAddress, and clearSelectedAreaData resets them
 * on setup, on back and on success.
 */
package io.app.utsav.presentation.ui.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.firebase.iid.FirebaseInstanceId;

import io.app.utsav.ERApp;
import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.data.network.utils.EatRepeatException;
import io.app.utsav.data.network.utils.RetrofitRequest;
import io.app.utsav.domain.executor.impl.ThreadExecutor;
import io.app.utsav.domain.models.AddressDetails;
import io.app.utsav.presentation.presenters.AddAddressPresenter;
import io.app.utsav.presentation.presenters.impl.AddAddressPresenterImpl;
import io.app.utsav.presentation.ui.activities.base.BaseActivity;
import io.app.utsav.presentation.utils.NetworkUtil;
import io.app.utsav.threading.MainThreadImpl;

import java.util.Map;

/* user address*/
public class AddressDetailsActivity extends BaseActivity implements View.OnClickListener, AddAddressPresenter.View {

    /**
     * Address label sent with the request; stays empty until a toggle is checked, and Save is
     * refused while it is empty.
     */
    String tag = "";

    ToggleButton toggle_other_tag, toggle_home_address_tag, toggle_work_tag;
    TextView textView_address_area_name, textView_header_title_only_textview;
    EditText editText_complete_address;
    Button button_save, button_change_address;
    ProgressDialog progressDialog;
    /**
     * Selected-area values, filled in onResume from preferences; an empty locality blocks Save.
     */
    String lat = "", zoneID = "", lng = "", locality = "";
    private AddAddressPresenter mPresenter;
    private View view_divider;
    private RelativeLayout relative_layout_delivery_content;
    private TextView textView_delivery_charge, textView_delivery_time, textView_delivery_amt;
    private LinearLayout linear_layout_charges, linear_layout_delivery_amt, linear_layout_delivery_time;

    /**
     * One listener shared by the three toggles so that they behave like a single-choice group.
     */
    private CompoundButton.OnCheckedChangeListener toggleListener;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_address_details);
        setToolbar(true, R.drawable.cart_small, true, getResources().getString(R.string.add_address));
        toggle_other_tag = (ToggleButton) findViewById(R.id.toggle_other_tag);
        toggle_home_address_tag = (ToggleButton) findViewById(R.id.toggle_home_address_tag);
        toggle_work_tag = (ToggleButton) findViewById(R.id.toggle_work_tag);
        textView_address_area_name = (TextView) findViewById(R.id.textView_address_area_name);
        textView_header_title_only_textview = (TextView) findViewById(R.id.textView_header_title_only_textview);
        editText_complete_address = (EditText) findViewById(R.id.editText_complete_address);
        button_save = (Button) findViewById(R.id.button_save);
        button_change_address = (Button) findViewById(R.id.button_change_address);
        view_divider = findViewById(R.id.view_divider);

        relative_layout_delivery_content = (RelativeLayout) findViewById(R.id.relative_layout_delivery_content);
        textView_delivery_charge = (TextView) findViewById(R.id.textView_delivery_charge);
        textView_delivery_time = (TextView) findViewById(R.id.textView_delivery_time);
        textView_delivery_amt = (TextView) findViewById(R.id.textView_delivery_amt);
        linear_layout_charges = (LinearLayout) findViewById(R.id.linear_layout_charges);
        linear_layout_delivery_amt = (LinearLayout) findViewById(R.id.linear_layout_delivery_amt);
        linear_layout_delivery_time = (LinearLayout) findViewById(R.id.linear_layout_delivery_time);


    }

    @Override
    protected void initData() {
        textView_header_title_only_textview.setText(getResources().getString(R.string.delivery_area));
        mPresenter = new AddAddressPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
                this, this);
        // Wipes any area left in preferences so that a later onResume finds lat empty and shows no
        // area until one is picked again.
        clearSelectedAreaData();
    }

    @Override
    protected void bindEvent() {
        button_save.setOnClickListener(this);
        button_change_address.setOnClickListener(this);
        this.toggleListener = new CompoundButton.OnCheckedChangeListener() {

            // Guards against re-entry: the setChecked calls below fire this same listener again,
            // and while the flag is true those nested calls do nothing.
            boolean avoidRecursions = false;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!avoidRecursions) {
                    avoidRecursions = true;

                    /*A checked toggle button cannot be switched off directly*/
                    if (!isChecked) {
                        // Undoes an uncheck, so tapping the already checked Home button leaves it
                        // checked and tag unchanged; the nested callback this fires is ignored
                        // because the flag is set.
                        buttonView.setChecked(true);
                        avoidRecursions = false;
                        return;
                    }

                    /*Check one toggle button at a time*/
                    if (buttonView != toggle_home_address_tag && toggle_home_address_tag.isChecked()) {
                        toggle_home_address_tag.setChecked(false);
                    } else if (buttonView != toggle_work_tag && toggle_work_tag.isChecked()) {
                        toggle_work_tag.setChecked(false);
                    } else if (buttonView != toggle_other_tag && toggle_other_tag.isChecked()) {
                        toggle_other_tag.setChecked(false);
                    }
                    // Reset before the tag is set; assigning tag fires no callbacks, so no guard
                    // is needed past this point.
                    avoidRecursions = false;

                    /*Set Tag of address form button*/
                    if (buttonView == toggle_home_address_tag) {
                        tag = "home";
                    } else if (buttonView == toggle_work_tag) {
                        tag = "work";
                    } else if (buttonView == toggle_other_tag) {
                        tag = "other";
                    }
                }
            }
        };

        // The same instance, and so the same avoidRecursions flag, serves all three buttons; this
        // matters because unchecking Home from Work's callback fires Home's callback.
        toggle_home_address_tag.setOnCheckedChangeListener(this.toggleListener);
        toggle_work_tag.setOnCheckedChangeListener(this.toggleListener);
        toggle_other_tag.setOnCheckedChangeListener(this.toggleListener);
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.button_save:
                    try {
                        // Checks run in order: address text, then selected area, then tag. The
                        // first one that fails shows its toast and nothing is sent.
                        if (editText_complete_address.getText().toString().trim().length() == 0) {
                            Toast.makeText(this, getString(R.string.complete_address_error),
                                    Toast.LENGTH_SHORT).show();
                        } else if (locality.trim().length() == 0) {
                            Toast.makeText(this, getString(R.string.select_area_name),
                                    Toast.LENGTH_SHORT).show();
                        } else if (tag.trim().length() == 0) {
                            Toast.makeText(this, getString(R.string.select_tag_error),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            saveAddress();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ERApp.firebaseCrashLog("add address button_save", e);
                    }
                    break;
                // The chosen area is not returned as an activity result: SearchActivity's choice
                // is picked up from preferences when this screen's onResume runs again.
                case R.id.button_change_address:
                    Intent intent = new Intent();
                    intent.setClass(AddressDetailsActivity.this, SearchActivity.class);
                    startActivity(intent);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveAddress() {
        try {
            if (NetworkUtil.checkNetworkStatus(this)) {
                // Values come from the current fields and the typed address; the Firebase instance
                // token is passed for two of the parameters.
                Map<String, String> request = RetrofitRequest.addUserAddress(Utility.getUserId(this),
                        lat, lng, tag, editText_complete_address.getText().toString().trim(),
                        "", zoneID, FirebaseInstanceId.getInstance().getToken(), FirebaseInstanceId.
                                getInstance().getToken(), Utility.getDeviceID(this), "Android",
                        Utility.getBranchId(this));

                addUserAddressDetails(request);
            } else {
                // With no network the presenter is not called, so no progress dialog or callback
                // follows.
                showAlertNoInternet();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void addUserAddressDetails(Map<String, String> request) {
        mPresenter.addUserAddressDetails(request);
    }

    /**
     * Marks the address as changed in preferences and sets the static AddAddressActivity.isFinish
     * flag to 1.
     */
    private void previousScreen() {
        EatRepeatPref.getInstance().saveString(this, "changeaddress", "1");
        AddAddressActivity.isFinish = 1;
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes the screen; clearing afterwards still removes the stored
        // area so the next visit starts with none.
        super.onBackPressed();
        try {
            clearSelectedAreaData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the branch name, lat and lng keys are cleared in preferences; zoneID and the charge
     * keys stay stored, but onResume reads them only when lat is non-empty.
     */
    private void clearSelectedAreaData() {
        try {
            EatRepeatPref.getInstance().saveString(this, "selected_branchName", "");
            EatRepeatPref.getInstance().saveString(this, "lat", "");
            EatRepeatPref.getInstance().saveString(this, "lng", "");
            locality = "";
            lat = "";
            lng = "";
            zoneID = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // lat acts as the marker: when it is empty no area has been picked, the other keys are
            // not read, and the delivery panel keeps its current visibility.
            lat = EatRepeatPref.getInstance().getString(AddressDetailsActivity.this, "lat", "");
            if (!lat.equalsIgnoreCase("")) {
                lng = EatRepeatPref.getInstance().getString(AddressDetailsActivity.this, "lng", "");
                zoneID = EatRepeatPref.getInstance().getString(AddressDetailsActivity.this, "zoneID", "");
                locality = EatRepeatPref.getInstance().getString(AddressDetailsActivity.this,
                        "selected_branchName", "");
                String charges = EatRepeatPref.getInstance().getString(AddressDetailsActivity.this, "selected_branch_delivey_charge", "");
                String deliveryAmount = EatRepeatPref.getInstance().getString(AddressDetailsActivity.this, "selected_branch_minimum_order", "");
                String deliveryTime = EatRepeatPref.getInstance().getString(AddressDetailsActivity.this, "selected_branch_delivery_time", "");
                textView_address_area_name.setText(locality);
                view_divider.setVisibility(View.VISIBLE);
                relative_layout_delivery_content.setVisibility(View.VISIBLE);
                Log.e("charges: ", " " + charges + " deliveryAmount:" + deliveryAmount
                        + " deliveryTime:" + deliveryTime);
                // Each of charge, minimum order and delivery time is shown with its row only when
                // non-empty, e.g. a charge of "40" is shown as the currency from
                // Utility.getCurrency, a space, then 40.
                if (charges != null && charges.length() > 0) {
                    charges = Utility.getCurrency(AddressDetailsActivity.this) + " " + charges;
                    textView_delivery_charge.setText(charges);
                    textView_delivery_charge.setVisibility(View.VISIBLE);
                    linear_layout_charges.setVisibility(View.VISIBLE);
                } else {
                    textView_delivery_charge.setVisibility(View.GONE);
                    linear_layout_charges.setVisibility(View.GONE);
                }
                if (deliveryAmount != null && deliveryAmount.length() > 0) {
                    deliveryAmount = Utility.getCurrency(AddressDetailsActivity.this) + " " + deliveryAmount;
                    textView_delivery_amt.setText(deliveryAmount);
                    textView_delivery_amt.setVisibility(View.VISIBLE);
                    linear_layout_delivery_amt.setVisibility(View.VISIBLE);
                } else {
                    textView_delivery_amt.setVisibility(View.GONE);
                    linear_layout_delivery_amt.setVisibility(View.GONE);
                }
                if (deliveryTime != null && deliveryTime.length() > 0) {
                    // The delivery time is formatted by Utility.getDeliveryTime and gets no
                    // currency prefix.
                    deliveryTime = Utility.getDeliveryTime(AddressDetailsActivity.this, deliveryTime);
                    textView_delivery_time.setText(deliveryTime);
                    textView_delivery_time.setVisibility(View.VISIBLE);
                    linear_layout_delivery_time.setVisibility(View.VISIBLE);
                } else {
                    textView_delivery_time.setVisibility(View.GONE);
                    linear_layout_delivery_time.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reads the same keys again inside a separate try, so the area fields and name are still
        // set if the first block threw partway through filling the delivery panel.
        try {
            lat = EatRepeatPref.getInstance().getString(AddressDetailsActivity.this, "lat", "");
            if (!lat.equalsIgnoreCase("")) {
                lng = EatRepeatPref.getInstance().getString(AddressDetailsActivity.this, "lng", "");
                zoneID = EatRepeatPref.getInstance().getString(AddressDetailsActivity.this, "zoneID", "");
                locality = EatRepeatPref.getInstance().getString(AddressDetailsActivity.this,
                        "selected_branchName", "");
                textView_address_area_name.setText(locality);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress() {
        try {
            // A new dialog is created on every call, and hideProgress dismisses only the latest
            // one; it cannot be cancelled by the user.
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
            // If showProgress never assigned a dialog, the null access throws here and is
            // swallowed.
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddAddressSuccess(AddressDetails addressDetails) {

        try {
            // The picked area is cleared first. When the response has no address id, nothing is
            // saved, but the screen still finishes with RESULT_OK.
            clearSelectedAreaData();
            String addressID = addressDetails.getData().getAddressID();
            if (addressID != null) {
                // Stores the flag "1", the new id under two keys, and the typed address text as
                // the selected address name.
                EatRepeatPref.getInstance().saveString(this, "changeaddress", "1");
                EatRepeatPref.getInstance().saveString(this, "selected_address_id", addressID);
                EatRepeatPref.getInstance().saveString(this, "addressIdOfUser", addressID);
                EatRepeatPref.getInstance().saveString(this, "selected_address_name",
                        editText_complete_address.getText().toString().trim());
            }
            setResult(Activity.RESULT_OK);
            finish();
        } catch (Exception e) {
            // If crash logging itself throws, the method returns before onBackPressed; otherwise
            // it falls through to it.
            try {
                e.printStackTrace();
                ERApp.firebaseCrashLog("Add address api response", e);
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        }
        try {
            // Runs after finish(): the superclass back handling, then a second clear of the area
            // data.
            onBackPressed();
        } catch (Exception exx) {
            exx.printStackTrace();
        }
    }

    @Override
    public void onAddAddressFailed(Exception e) {

        // Messages from EatRepeatException are shown to the user as a toast; any other exception
        // is only sent to crash logging, with nothing shown.
        if (e instanceof EatRepeatException) {
            showError(e.getMessage());
        } else {
            ERApp.firebaseCrashLog("MenuActivity onAddAddressFailed", e);
        }
        e.printStackTrace();
    }
}
