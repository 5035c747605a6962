/*
 * Asks for a mobile number with a country-code picker, limits how many characters can be typed
 * according to the selected code, and checks the number when login is tapped. A valid number is
 * joined to its "+code" and passed to VerificationPhoneActivity, and this screen closes. All setup
 * happens in onCreate, because initView, initData and bindEvent are empty. maxLength is shared by
 * the text watcher, the country listener and validate.
 */
package io.app.utsav.presentation.ui.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;

import com.hbb20.CountryCodePicker;

import io.app.utsav.ERApp;
import io.app.utsav.R;
import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.presentation.ui.activities.base.BaseActivity;
import io.app.utsav.presentation.utils.Alert;
import io.app.utsav.presentation.utils.FontFacade;

public class PhoneVerificationActivity extends BaseActivity implements View.OnClickListener {
    Button button_login;

    ProgressDialog progressDialog;

    private EditText editText_mobile_number;
    private CountryCodePicker countryCodePicker;

    private Activity activity;
    /**
     * The limit is 10 unless the selected code with its plus sign is four characters long: "+91"
     * gives 10, "+971" gives 9.
     */
    int maxLength = 10;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_verification);
        setToolbar(true, R.drawable.app_logo, true, getString(R.string.login));
        activity = this;

        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");


        countryCodePicker = (CountryCodePicker) findViewById(R.id.countryCodePicker);
        editText_mobile_number = (EditText) findViewById(R.id.editText_mobile_number);
        button_login = (Button) findViewById(R.id.button_login);
        // Fonts are first applied to the whole content view, and then the button is switched to
        // Lato Bold.
        ERApp.getInstance().overrideFonts(this, findViewById(android.R.id.content));
        FontFacade.getInstance(this).applyTypefaceLatoBold(button_login);

        button_login.setOnClickListener(this);

        // Only afterTextChanged acts; the other two callbacks are empty.
        editText_mobile_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cuts everything past maxLength and shakes the field; with a limit of 10, an 11th
                // digit is deleted from index 10 to the end. Deleting re-enters the watcher, but
                // the second pass is within the limit, so it stops there.
                if (s.length() > maxLength) {
                    s.delete(maxLength, s.length());
                    Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake);
                    editText_mobile_number.startAnimation(shake);
                }

            }
        });
        // Runs when a country is picked and sets the new limit from the length of the code.
        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                String code = countryCodePicker.getSelectedCountryCodeWithPlus();
                if (code.length() != 4) {
                    maxLength = 10;
                } else if (code.length() == 4) {
                    maxLength = 9;
                }

                // Setting the text again makes the watcher run, so a number longer than a new,
                // smaller limit is shortened: 10 digits become 9 after switching to a
                // four-character code.
                editText_mobile_number.setText(editText_mobile_number.getText().toString().trim());


            }
        });
    }

    @Override
    public void onClick(View v) {
        try {

            // Only button_login is handled; other ids are ignored.
            switch (v.getId()) {
                case R.id.button_login:
                    validate();
                    break;
            }

        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    /**
     * Because the watcher keeps the text within maxLength, a number that passes both checks has
     * exactly maxLength characters after trimming.
     */
    private void validate() {


        String phoneNumber = editText_mobile_number.getText().toString().trim();


        // An empty number shows please_enter_phone_number and puts focus back on the field.
        if (phoneNumber.length() == 0) {
            Alert.alert(activity, getString(R.string.alertsign),
                    getString(R.string.please_enter_phone_number), "", getString(R.string.ok),
                    null, new Runnable() {
                        @Override
                        public void run() {
                            editText_mobile_number.requestFocus();
                        }
                    });
        } else if (phoneNumber.length() < maxLength) {
            // A number shorter than the current limit, such as 9 digits while the limit is 10,
            // shows please_enter_valid_phone_number with the cursor moved to the end.
            Alert.alert(activity, getString(R.string.alertsign),
                    getString(R.string.please_enter_valid_phone_number), "", getString(R.string.ok),
                    null, new Runnable() {
                        @Override
                        public void run() {
                            editText_mobile_number.setSelection(editText_mobile_number.getText().length());
                            editText_mobile_number.requestFocus();
                        }
                    });
        } else {
            // The code and the digits are joined with no separator, for example "+91" followed by
            // ten digits.
            String phoneNumberOfUser = countryCodePicker.getSelectedCountryCodeWithPlus() + editText_mobile_number.getText().toString().trim();
            Intent intent = new Intent();
            intent.putExtra("phoneNumber", phoneNumberOfUser);
            intent.setClass(activity, VerificationPhoneActivity.class);
            // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to
            // VerificationPhoneActivity, and finish() takes this screen off the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            finish();
        }
    }

    private void switchToDashboardActivity() {
        try {
            EatRepeatPref.getInstance().saveString(this, "isLoggedInApp", "1");
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClass(this, RestaurantDashboardActivity.class);
            startActivity(intent);
            finish();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

}
