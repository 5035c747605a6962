/*
 * Lets the user choose a delivery zone for the selected branch, either by filtering a list or by
 * detecting the device location. initData reads the branch JSON cached in preferences, picks the
 * branch at the stored branchPosition and fills the list adapter with that branch's delivery
 * entries; typing in the search box filters the adapter. Tapping the auto-detect view sets
 * isAutoClicked to 1 and runs checkPermissions, then setupGoogleClient, then
 * createLocationRequest, which checks location settings and passes a location into
 * onLocationChanged. If isAutoClicked is still 1 there, the nearest zone's details are written to
 * preferences and the screen closes. If no zone matches, an alert is shown instead.
 */
package io.app.utsav.presentation.ui.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.greysonparrelli.permiso.Permiso;

import io.app.utsav.ERApp;
import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.data.network.RestApiImpl;
import io.app.utsav.data.network.utils.EatRepeatException;
import io.app.utsav.data.network.utils.RetrofitRequest;
import io.app.utsav.domain.executor.impl.ThreadExecutor;
import io.app.utsav.domain.models.Branch;
import io.app.utsav.domain.models.DeliveryArray;
import io.app.utsav.domain.models.Zone;
import io.app.utsav.presentation.presenters.SearchPresenter;
import io.app.utsav.presentation.presenters.impl.SearchPresenterImpl;
import io.app.utsav.presentation.ui.activities.base.BaseActivity;
import io.app.utsav.presentation.ui.adapters.SelectDeliveryRecyclerAdapter;
import io.app.utsav.presentation.utils.Alert;
import io.app.utsav.presentation.utils.NetworkUtil;
import io.app.utsav.threading.MainThreadImpl;

import java.util.ArrayList;
import java.util.Map;

import org.solovyev.android.views.llm.LinearLayoutManager;

public class SearchActivity extends BaseActivity implements View.OnClickListener, LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, SearchPresenter.View {

    EditText editText_search;
    TextView textView_auto_detect_location_area, textView_header_title_only_textview;
    RecyclerView recyclerView_search;
    /**
     * Created only when the cached branch has delivery entries; otherwise it stays null.
     */
    SelectDeliveryRecyclerAdapter selectDeliveryRecyclerAdapter;
    /**
     * Holds the delivery entries for the list. The nearest-zone lookup reads the same list. It
     * stays empty when no usable cached branch data exists, and the text watcher checks this
     * before it touches the adapter.
     */
    ArrayList<DeliveryArray> deliveryArrayList;


    /**
     * Built on the first permission grant and reused after that. onResume reconnects it and onStop
     * disconnects it. It is null until auto-detection has run once.
     */
    public GoogleApiClient mGoogleApiClient;
    /**
     * The last location passed to onLocationChanged. It may be null when no fix has been obtained.
     */
    public Location mCurrentLocation;
    public static final long FASTEST_INTERVAL = 1000; /* 1 sec */
    public static final long INTERVAL = 2000; /* 2 sec */
    /**
     * Low-power request built in createLocationRequest and reused by startLocationUpdates. It is
     * null until the first permission grant.
     */
    public LocationRequest mLocationRequest;
    /**
     * Default coordinate strings. They are replaced by the decimal text of the first non-null
     * location.
     */
    public String lat = "25.2048888";
    public String lng = "55.2708888";
    ProgressDialog progressDialog;
    boolean isLocationEnabled;
    /**
     * Used as a flag. 1 means the user asked for auto-detection, so the next non-null location
     * picks a zone. 0 means locations only update lat and lng.
     */
    int isAutoClicked = 0;
    private SearchPresenter mPresenter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_search);
        setToolbar(true, R.drawable.cart_small, true, getResources().getString(R.string.select_delivery_area));
        editText_search = (EditText) findViewById(R.id.editText_search);
        textView_auto_detect_location_area = (TextView) findViewById(R.id.textView_auto_detect_location_area);
        textView_header_title_only_textview = (TextView) findViewById(R.id.textView_header_title_only_textview);
        recyclerView_search = (RecyclerView) findViewById(R.id.recyclerView_search);
    }

    @Override
    protected void initData() {

        // This activity is passed in two argument positions; the presenter reports zone results
        // back through onZoneDataFetched and onZoneDataFailed.
        mPresenter = new SearchPresenterImpl(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                this,
                new RestApiImpl(this),
                this
        );

        textView_header_title_only_textview.setText(getResources().getString(R.string.delivery_to));
        deliveryArrayList = new ArrayList<>();
        // The cached branch response is stored as JSON text. The empty default means nothing is
        // cached, and the list then stays empty.
        String branchJson = EatRepeatPref.getInstance().getString(this, "getRestaurantBranches", "");
        if (branchJson.length() > 0) {
            Branch branch = new Gson().fromJson(branchJson, Branch.class);
            // Index of the selected branch in the branch array, defaulting to 0. For example, with
            // three branches and position 2, the third branch's delivery entries are listed.
            int pos = EatRepeatPref.getInstance().getInt(this, "branchPosition", 0);

            // Each link in the chain is checked before the next call. A partial response therefore
            // leaves the list empty rather than failing, and the delivery array must also be
            // non-empty.
            if (branch.getData() != null &&
                    branch.getData().getRestaurantDictionary() != null &&
                    branch.getData().getRestaurantDictionary().getBranchArray() != null &&
                    branch.getData().getRestaurantDictionary().getBranchArray().get(pos) != null &&
                    branch.getData().getRestaurantDictionary().getBranchArray().get(pos).getDeliveryArray() != null &&
                    branch.getData().getRestaurantDictionary().getBranchArray().get(pos).getDeliveryArray().size() > 0) {

                // Copies the entries into deliveryArrayList so the adapter and the nearest-zone
                // lookup in onLocationChanged work on the same list.
                deliveryArrayList.addAll(branch.getData().getRestaurantDictionary().getBranchArray().get(pos).getDeliveryArray());
                selectDeliveryRecyclerAdapter = new SelectDeliveryRecyclerAdapter(this, deliveryArrayList);
                recyclerView_search.setLayoutManager(new LinearLayoutManager(this));
                recyclerView_search.setAdapter(selectDeliveryRecyclerAdapter);

            }
        }

        /**
         * Check for Location is enabled
         * return true if Location Enabled
         */
        isLocationEnabled = Utility.isLocationEnabled(this);


    }

    @Override
    protected void bindEvent() {

        editText_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Typing cancels a pending auto-detect request, so a location that arrives
                    // later will not pick a zone.
                    isAutoClicked = 0;
                    // The adapter exists only when entries were loaded, so an empty list skips
                    // filtering completely.
                    if (deliveryArrayList != null && deliveryArrayList.size() > 0) {
                        selectDeliveryRecyclerAdapter.getFilter().filter(s);
                        selectDeliveryRecyclerAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        textView_auto_detect_location_area.setOnClickListener(this);

    }

    /**
     * Get Zone List from Server
     *
     * @param branchId = Branch ID
     */
    private void getBranchZones(String branchId) {
        try {
            // Builds the request parameters for the branch and passes them to the presenter only
            // when a network is available. Otherwise it shows the no-internet alert.
            if (NetworkUtil.checkNetworkStatus(SearchActivity.this) == true) {
                Map<String, String> map = RetrofitRequest.getBranchZoneDetails(branchId);
                getBranchZoneDetails(map);
            } else {
                showAlertNoInternet();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getBranchZoneDetails(Map<String, String> params) {
        mPresenter.getBranchZoneDetails(params);
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {

                case R.id.textView_auto_detect_location_area:
                    // Marks detection as user-initiated before permissions are checked, so the
                    // location that follows leads to zone selection.
                    isAutoClicked = 1;
                    Log.d("isAutoClicked", ":" + isAutoClicked);
                    checkPermissions();


                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Check for location permissions, requesting them if needed
     */

    public boolean checkPermissions() {
        // A one-element array lets the anonymous callback write back to this method. The returned
        // value is whatever the callback set before this method returned, and it is false when the
        // callback has not run yet.
        final boolean[] isAllGranted = {false};
        Log.d("checkPermissions", " called");
        Permiso.getInstance().requestPermissions(new Permiso.IOnPermissionResult() {
            @Override
            public void onPermissionResult(Permiso.ResultSet resultSet) {

                int numGranted = 0;
                // When every requested permission is granted, setup continues straight away.
                if (resultSet.areAllPermissionsGranted()) {
                    setupGoogleClient();
                    isAllGranted[0] = true;
                } else {
                    // Otherwise it counts the grants, because either fine or coarse location alone
                    // is enough to continue.
                    if (resultSet.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION))
                        numGranted++;

                    if (resultSet.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION))
                        numGranted++;

                    Log.d("numGranted", ":" + numGranted);
                    // For example, coarse location only gives 1 and setup goes ahead. With neither
                    // permission granted (0), the request is made again by calling
                    // checkPermissions recursively.
                    if (numGranted == 2 || numGranted == 1) {

                        setupGoogleClient();
                        isAllGranted[0] = true;
                    } else
                        checkPermissions();
                }
            }

            @Override
            public void onRationaleRequested(Permiso.IOnRationaleProvided callback, String... permissions) {
                // No rationale is shown; the request goes straight on to the system dialog.
                callback.onRationaleProvided();

            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return isAllGranted[0];

    }

    /**
     * Connect Google Client
     */


    private void setupGoogleClient() {
        try {
            Log.d("setupGoogleClient", ": called");
            // The client is built only once, so later grants reuse it.
            if (mGoogleApiClient == null) {
                // enableAutoManage ties the client's connection to this activity's lifecycle and
                // sends failures to onConnectionFailed. 34992 is the client id passed to it.
                mGoogleApiClient = new GoogleApiClient.Builder(this)
                        .enableAutoManage(this, 34992, this)
                        .addApi(LocationServices.API)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .build();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after every setup, including repeat grants, so location settings are checked again
        // on each auto-detect.
        createLocationRequest();
    }

    /**
     * Check the location settings and ask to enable them if required
     */

    public void createLocationRequest() {
        Log.d("createLocationRequest", ":callled");
        // A fresh request is made on each call and replaces the previous one used by
        // startLocationUpdates.
        mLocationRequest = new LocationRequest();

        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        // Asks for the settings dialog to be shown whenever a resolution is needed.
        builder.setAlwaysShow(true);

        // Runs the settings check against mGoogleApiClient. The outcome is delivered to the
        // callback below.
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                result.getLocationSettingsStates();
                // Only success and resolution-required are handled. Any other status code leaves
                // detection idle with no message.
                switch (status.getStatusCode()) {
                    // Location settings already allow detection. If neither location permission is
                    // held, nothing happens. Otherwise the cached last location is read and passed
                    // straight to onLocationChanged.
                    case LocationSettingsStatusCodes.SUCCESS: {
                        try {
                            Log.d("SUCCESS", ": LocationSettingsStatusCodes ");
                            if ((ActivityCompat.checkSelfPermission(SearchActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(SearchActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                                return;
                            } else {
                                // getLastLocation can return null when no fix is cached.
                                // onLocationChanged takes its else branch in that case.
                                mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                                onLocationChanged(mCurrentLocation);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED: {
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result
                            // in onActivityResult().
                            status.startResolutionForResult(SearchActivity.this, 1000);
                        } catch (IntentSender.SendIntentException e) {
                            Log.d("SendIntentException", ":");
                            // Ignore the error.
                        }
                    }
                    break;
                }
            }
        });
    }

    /**
     * Handle the result of the location settings dialog and retry auto detection
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Log.d("onActivityResult ", "onActivityResult() called with: " + "requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        switch (requestCode) {
            // Request code 6 re-checks permissions here. Detection is run again below only when the
            // location settings dialog (request code 1000) comes back with location turned on.
            case 6:
                checkPermissions();

                break;
            default:
                // Request code 1000 also goes to the base class first. The check below then
                // handles it.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
        try {

            // The retry sets isAutoClicked again so that the location reached through
            // checkPermissions is treated as user-initiated.
            if (requestCode == 1000 && resultCode == RESULT_OK) runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isAutoClicked = 1;
                    Log.d("isAutoClicked", ":" + isAutoClicked);
                    checkPermissions();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disconnect google Client
     */
    @Override
    public void onStop() {
        // Disconnects only a connected client. The client object is kept so onResume can reconnect
        // it.
        super.onStop();
        Log.d("location", "onStop fired ..............");
        try {
            if (mGoogleApiClient != null) {
                Log.d("mGoogleApiClient", "onStop:callled");
                if (mGoogleApiClient.isConnected()) {
                    mGoogleApiClient.disconnect();
                }
                Log.d("", "isConnected ...............: " + mGoogleApiClient.isConnected());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Removes updates on pause so the listener stops receiving fixes while the screen is
            // hidden.
            stopLocationUpdates();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Replays the stored location, which may still be null, and then starts periodic updates.
        Log.d("", "onConnected - isConnected ...............: " + mGoogleApiClient.isConnected());
        try {
            if (mGoogleApiClient.isConnected()) {
                // When mCurrentLocation is null, this reaches the else branch of onLocationChanged
                // instead of selecting a zone.
                onLocationChanged(mCurrentLocation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        startLocationUpdates();
    }

    public void startLocationUpdates() {
        try {
            // Needs at least one of the two location permissions. With neither, permissions are
            // requested again instead of starting updates.
            if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                checkPermissions();

            } else {

                // Uses the request from createLocationRequest. Fixes arrive in onLocationChanged
                // because this activity is the listener.
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
                Log.d("", "Location update started ..............: ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d("", "Connection failed: " + connectionResult.toString());
    }

    @Override
    public void onLocationChanged(Location location) {

        Log.d("onLocationChanged:", "Firing onLocationChanged.............................................." + mCurrentLocation + "");
        // The argument replaces the stored value before the null check, so a null argument also
        // clears mCurrentLocation.
        mCurrentLocation = location;
        if (mCurrentLocation != null) {
            // One non-null fix is enough, so updates stop as soon as it arrives.
            stopLocationUpdates();
            // Coordinates are kept as decimal strings, for example 12.5 becomes "12.5", because
            // the nearest-zone lookup takes strings.
            lat = mCurrentLocation.getLatitude() + "";
            lng = mCurrentLocation.getLongitude() + "";
            try {
                Log.d("isAutoClicked", ":" + isAutoClicked);
                // Only user-initiated detection chooses a zone. Any other fix just updates lat and
                // lng.
                if (isAutoClicked == 1) {
                    try {
                        // Searches the same delivery entries shown in the list. A null result, a
                        // missing zone or an empty zone name counts as no match.
                        DeliveryArray currentDeliveryArray = Utility.getNearestZone(this, lat, lng, deliveryArrayList);
                        if (currentDeliveryArray != null && currentDeliveryArray.getZone() != null && currentDeliveryArray.getZone().getName() != null && currentDeliveryArray.getZone().getName().length() > 0) {

                            // Saves the chosen entry's minimum order, delivery charge, zone name,
                            // coordinates, zone id and delivery time under fixed preference keys.
                            EatRepeatPref.getInstance().saveString(this, "selected_branch_minimum_order", currentDeliveryArray.getMinimumOrder());
                            EatRepeatPref.getInstance().saveString(this, "selected_branch_delivey_charge", currentDeliveryArray.getDeliveryCharge());

                            EatRepeatPref.getInstance().saveString(this, "selected_branchName", currentDeliveryArray.getZone().getName());
                            EatRepeatPref.getInstance().saveString(this, "lat", currentDeliveryArray.getZone().getLatitude());
                            EatRepeatPref.getInstance().saveString(this, "lng", currentDeliveryArray.getZone().getLongitude());
                            EatRepeatPref.getInstance().saveString(this, "zoneID", currentDeliveryArray.getZone().getId());
                            EatRepeatPref.getInstance().saveString(this, "selected_branch_delivery_time", currentDeliveryArray.getDeliveryTime());

                            // Clears the flag before leaving so a later fix cannot save again.
                            // onBackPressed then closes this screen.
                            isAutoClicked = 0;
                            onBackPressed();

                        } else {
                            // No zone matched, so the flag is cleared and an alert is shown. The
                            // screen stays open for manual selection.
                            isAutoClicked = 0;
                            Alert.alert(this, "Alert",
                                    getString(R.string.error_delivery), null, getString(R.string.ok), null, null);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            } catch (Exception e) {
                Log.e("BaseExit", "Error");
                e.printStackTrace();
            }
        } else {
            try {
                // With no location available, the auto-detect view gets a long click instead of a
                // zone lookup.
                textView_auto_detect_location_area.performLongClick();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission helper must refer to the current activity before any request is made, so
        // this runs on every resume.
        Permiso.getInstance().setActivity(this);
        try {
            if (mGoogleApiClient != null) {
                // Reconnects a client built earlier. Before the first auto-detect the client is
                // null and nothing happens.
                mGoogleApiClient.connect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopLocationUpdates() {
        try {
            // Removing updates needs a connected client, so a null or disconnected client is
            // skipped.
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
                Log.d("", "Location update stopped .......................");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the permission helper so the callbacks registered in
        // checkPermissions are run.
        Permiso.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }


    @Override
    public void showProgress() {

        try {
            // One dialog is reused across calls. The user cannot cancel it, so only hideProgress
            // removes it.
            if (progressDialog == null)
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
            // If hideProgress runs before any showProgress, progressDialog is null and the
            // resulting exception is swallowed.
            progressDialog.dismiss();
        } catch (Exception e) {

        }

    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void onZoneDataFetched(Zone zoneData) {
        try {
            if (zoneData != null && zoneData.getData().getZoneArray() != null) {
                zoneData.getData().getZoneArray().size();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onZoneDataFailed(Exception e) {
        // The app's own exception type goes to showError. Any other exception is sent to crash
        // logging.
        if (e instanceof EatRepeatException) {
            showError(e.getMessage());
        } else {
            ERApp.firebaseCrashLog("MenuActivity onCartDataFailed", e);
        }
        e.printStackTrace();
    }
}
