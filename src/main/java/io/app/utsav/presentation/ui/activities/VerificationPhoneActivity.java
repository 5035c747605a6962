/*
 * Handles the one-time code step of the phone login. On start it reads the number from the intent
 * and shows it in the message. It then sends a login request, and the response, stored by
 * onLoginDone, carries the expected code. The verify button compares the trimmed typed code with
 * that stored code. If no response has arrived yet, the button requests a code again.
 */
package io.app.utsav.presentation.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import io.app.utsav.ERApp;
import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.data.network.RestApiImpl;
import io.app.utsav.data.network.utils.EatRepeatException;
import io.app.utsav.data.network.utils.RetrofitRequest;
import io.app.utsav.domain.executor.impl.ThreadExecutor;
import io.app.utsav.domain.models.LoginUserDetail;
import io.app.utsav.presentation.presenters.VerificationPresenter;
import io.app.utsav.presentation.presenters.impl.VerificationPresenterImpl;
import io.app.utsav.presentation.ui.activities.base.BaseActivity;
import io.app.utsav.presentation.utils.Alert;
import io.app.utsav.presentation.utils.Constant;
import io.app.utsav.presentation.utils.NetworkUtil;
import io.app.utsav.threading.MainThreadImpl;

/**
 * One-time code step of the phone login. PhoneVerificationActivity forwards its result here, so
 * the cart receives RESULT_OK with the number and the login data once the typed code matches the
 * one /api/login issued; backing out leaves RESULT_CANCELED.
 */
public class VerificationPhoneActivity extends BaseActivity implements VerificationPresenter.View, View.OnClickListener {
    TextView textView_verification_message;
    EditText editText_verification_code;
    Button button_verify;

    /**
     * This stays "" when the intent lacks the extra. The message and the login request then use an
     * empty number.
     */
    String phoneNumber = "";
    /**
     * It is null until onLoginDone runs, and stays null after onLoginFailed. That null makes the
     * next tap of verify resend the request instead of comparing.
     */
    LoginUserDetail loginUserDetail;

    private VerificationPresenter mPresenter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_verification_phone);
        setToolbar(true, R.drawable.app_logo, true, getString(R.string.login));
        textView_verification_message = (TextView) findViewById(R.id.textView_verification_message);
        editText_verification_code = (EditText) findViewById(R.id.editText_verification_code);
        button_verify = (Button) findViewById(R.id.button_verify);
    }

    @Override
    protected void initData() {
        if (getIntent().hasExtra(Constant.phoneNumber)) {
            phoneNumber = getIntent().getStringExtra(Constant.phoneNumber);
        }
        textView_verification_message.setText(getString(R.string.verification_code_sent, phoneNumber));
        mPresenter = new VerificationPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
                this, new RestApiImpl(this), this);
        // The code is requested as soon as the screen opens, so it is usually stored before the
        // user taps verify.
        requestCode();
    }

    @Override
    protected void bindEvent() {
        button_verify.setOnClickListener(this);
    }

    /**
     * Asks the server to issue a one-time code for the number; the answer carries the code.
     */
    private void requestCode() {
        // When offline, nothing is sent and loginUserDetail stays null, so a later tap of verify
        // tries again.
        if (NetworkUtil.checkNetworkStatus(this)) {
            mPresenter.doLogin(RetrofitRequest.getLoginDetails(Utility.getUserName(this), phoneNumber, "user", "",
                    Utility.getBranchId(this)));
        } else {
            showAlertNoInternet();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_verify:
                // No code issued yet (the request failed): ask again.
                if (loginUserDetail == null || loginUserDetail.getData() == null) {
                    requestCode();
                } else if (editText_verification_code.getText().toString().trim()
                        .equals(loginUserDetail.getData().getVerificationCode())) {
                    Intent intent = new Intent();
                    // The caller reads the number and the whole login response from these two
                    // extras.
                    intent.putExtra(Constant.PHONE_NUMBER, phoneNumber);
                    intent.putExtra(Constant.LOGIN_DATA, loginUserDetail);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // After a wrong code the stored code is kept, so the user can correct the
                    // entry and tap again without a new request.
                    Alert.alert(this, getString(R.string.alertsign), getString(R.string.wrong_verification_code),
                            "", getString(R.string.ok), null, null);
                }
                break;
        }
    }

    @Override
    public void onLoginDone(LoginUserDetail loginUserDetail) {
        // A later response replaces the stored one, so only the latest issued code is accepted.
        this.loginUserDetail = loginUserDetail;
    }

    @Override
    public void onLoginFailed(Exception e) {
        // A failure leaves any earlier stored response in place.
        if (e instanceof EatRepeatException) {
            showError(e.getMessage());
        } else {
            ERApp.firebaseCrashLog("VerificationPhoneActivity onLoginFailed", e);
        }
    }
}
