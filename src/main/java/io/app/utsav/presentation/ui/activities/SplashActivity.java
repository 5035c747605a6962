/*
 * Launch screen that builds a presenter with two repositories and device registration parameters,
 * calls showSplash, and then routes to the dashboard or the branch picker, or to a screen named by
 * a notification. The presenter is built only once a messaging token exists. That happens in
 * onResume when the token was already available in initData, or in TokenBroadcastReceiver when a
 * broadcast with the action action_firbase_token_retrived arrives while the screen is resumed.
 * Both presenter callbacks first let checkNotificationsData open a notification target, and then
 * finish this activity.
 */
package io.app.utsav.presentation.ui.activities;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;

import io.app.utsav.ERApp;
import io.app.utsav.R;
import io.app.utsav.data.network.utils.RetrofitRequest;
import io.app.utsav.data.repository.AddSkipUserRepositoryImpl;
import io.app.utsav.data.repository.RestaurantDataRepositoryImpl;
import io.app.utsav.domain.executor.impl.ThreadExecutor;
import io.app.utsav.domain.models.Branch;
import io.app.utsav.domain.repository.AddSkipUserRepository;
import io.app.utsav.domain.repository.RestaurantDataRepository;
import io.app.utsav.presentation.presenters.MainPresenter;
import io.app.utsav.presentation.presenters.impl.MainPresenterImpl;
import io.app.utsav.presentation.ui.activities.base.BaseActivity;
import io.app.utsav.threading.MainThreadImpl;

public class SplashActivity extends BaseActivity implements MainPresenter.View {
    private MainPresenter presenter;
    private RestaurantDataRepository mRepository;
    private AddSkipUserRepository mSkipUser;
    /**
     * The receiver and its filter are recreated on each resume and unregistered on pause, so the
     * token broadcast is only received while the screen is in front.
     */
    private TokenBroadcastReceiver mReceiver;
    private IntentFilter mFilter;
    /**
     * Read once in initData. Null means the token was not ready yet, and the broadcast path builds
     * the presenter instead.
     */
    private String token;
    private Branch branch;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initData() {
        mRepository = new RestaurantDataRepositoryImpl(this);
        mSkipUser = new AddSkipUserRepositoryImpl(this);

        try {
            NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Clears the app's shown notifications when the splash starts. A failure here is only
            // logged.
            nMgr.cancelAll();
        }catch (Exception e){
            e.printStackTrace();
        }

        token = FirebaseInstanceId.getInstance().getToken();
    }

    @Override
    protected void bindEvent() {

    }


    @Override
    protected void onResume() {
        super.onResume();

        mReceiver = new TokenBroadcastReceiver();
        mFilter = new IntentFilter("action_firbase_token_retrived");
        registerReceiver(mReceiver,mFilter);

        if(token != null) {
            // The parameters include the device's Android id and the current token, which is
            // passed in two positions, plus the fixed values "Android" and "0".
            presenter = new MainPresenterImpl(
                    ThreadExecutor.getInstance(),
                    MainThreadImpl.getInstance(),
                    SplashActivity.this,
                    mRepository,
                    mSkipUser,
                    RetrofitRequest.addSkippedUserParameters(ERApp.restaurantId, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), "Android", FirebaseInstanceId.getInstance().getToken(), "0", FirebaseInstanceId.getInstance().getToken()),
                    this);
            presenter.showSplash();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so each resume registers exactly one receiver.
        unregisterReceiver(mReceiver);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showError(String message) {
        Toast.makeText(SplashActivity.this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onShowDashboardActivity(Branch branch) {
        // If a notification extra was handled, its screen has already started and the dashboard is
        // skipped. finish runs in both cases.
        if(!checkNotificationsData()) {
            Intent in = new Intent();
            in.putExtra(getString(R.string.constant_grid_list), gridArrayList);
            in.setClass(this, RestaurantDashboardActivity.class);
            startActivity(in);
        }
        finish();
    }

    @Override
    public void onShowSelectBranchActivity(Branch branch) {
        // Same rule as the dashboard callback: a notification target takes priority over the
        // branch picker.
        if(!checkNotificationsData()) {
            startNextActivity(BranchSelectionActivity.class);
        }
        finish();
    }

    public class TokenBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Builds the presenter the same way as onResume and reads the token again from the
            // instance. Nothing from the received intent is used.
            presenter = new MainPresenterImpl(
                    ThreadExecutor.getInstance(),
                    MainThreadImpl.getInstance(),
                    SplashActivity.this,
                    mRepository,
                    mSkipUser,
                    RetrofitRequest.addSkippedUserParameters(ERApp.restaurantId, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), "Android", FirebaseInstanceId.getInstance().getToken(), "0", FirebaseInstanceId.getInstance().getToken()),
                    SplashActivity.this);
            presenter.showSplash();
        }
    }

    /**
     * On Notification click event handling
     */
    private boolean checkNotificationsData() {

        // Becomes true only when an isOffer extra was found and a target screen was started.
        boolean isOfferOpened = false;
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {

                // An isOffer value of "1" opens offers and "2" opens orders. Any other value opens
                // the notification list, and so does a failure such as a missing string value.
                if (extras.containsKey("isOffer")) {
                    Intent offerIntent = new Intent();
                    offerIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // The target screen receives isShowHomeScreen set to "1".
                    offerIntent.putExtra("isShowHomeScreen", "1");
                    try {

                        if (extras.getString("isOffer").equalsIgnoreCase("1")) {
                            offerIntent.setClass(this, OffersActivity.class);
                        } else if (extras.getString("isOffer").equalsIgnoreCase("2")) {
                            offerIntent.setClass(this, OrderActivity.class);
                        }
                        else {
                            offerIntent.setClass(this, NotificationActivity.class);
                        }
                    } catch (Exception e) {
                        offerIntent.setClass(this, NotificationActivity.class);
                        e.printStackTrace();
                        ERApp.firebaseCrashLog("notification handle onMainActivity", e);
                    }
                    // Removes the extra so a later check on the same intent does not open the
                    // screen again.
                    getIntent().removeExtra("isOffer");
                    startActivity(offerIntent);

                    isOfferOpened = true;
                    // Finishes here as well as in the caller, so the splash closes as soon as the
                    // target is started.
                    finish();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            ERApp.firebaseCrashLog("overall notification hadle onMainActivity", e);
        }

        return isOfferOpened;
    }

}
