/*
 * Fetches the user's loyalty points for the stored user and branch through the presenter, then
 * shows the balance and the two page links. onUserPointsFetched fills the balance and both URLs
 * and loads the how-to-earn page. The two text views then switch the web view between the two
 * pages through showPage. Until the answer arrives, both URLs are empty, so tapping either link
 * does nothing.
 */
package io.app.utsav.presentation.ui.activities;

import android.view.View;
import android.widget.TextView;

import io.app.utsav.ERApp;
import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.data.network.RestApiImpl;
import io.app.utsav.data.network.utils.EatRepeatException;
import io.app.utsav.data.network.utils.RetrofitRequest;
import io.app.utsav.domain.executor.impl.ThreadExecutor;
import io.app.utsav.domain.models.LoyaltyPoint;
import io.app.utsav.presentation.presenters.GetUserPointsPresenter;
import io.app.utsav.presentation.presenters.impl.GetUserPointsPresenterImpl;
import io.app.utsav.presentation.ui.activities.base.BaseActivity;
import io.app.utsav.presentation.ui.customviews.ERWebView;
import io.app.utsav.presentation.utils.NetworkUtil;
import io.app.utsav.threading.MainThreadImpl;

/**
 * Loyalty points screen: shows the user's balance at the current branch and the how-to-earn and
 * how-to-redeem pages in a web view below it.
 */
public class PointsActivity extends BaseActivity implements GetUserPointsPresenter.View, View.OnClickListener {
    TextView textView_points, textView_how_to_earn, textView_how_to_redeem;
    ERWebView webView_points;

    /**
     * These stay empty until onUserPointsFetched fills them. After a failed fetch or when offline
     * they remain empty, so showPage skips both links.
     */
    String howToEarnURL = "";
    String howToRedeemURL = "";

    private GetUserPointsPresenter mPresenter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_points);
        setToolbar(true, R.drawable.cart_small, true, getString(R.string.loyalty_points));
        textView_points = (TextView) findViewById(R.id.textView_points);
        textView_how_to_earn = (TextView) findViewById(R.id.textView_how_to_earn);
        textView_how_to_redeem = (TextView) findViewById(R.id.textView_how_to_redeem);
        webView_points = (ERWebView) findViewById(R.id.webView_points);
    }

    @Override
    protected void initData() {
        mPresenter = new GetUserPointsPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
                this, new RestApiImpl(this), this);
        // When offline, no request is sent and no retry follows, so the balance stays blank and
        // the links stay inert until the screen is opened again.
        if (NetworkUtil.checkNetworkStatus(this)) {
            // The request is built from the user id and branch id already stored on the device.
            // The result comes back through onUserPointsFetched or onUserPointsFailed.
            mPresenter.getPoints(RetrofitRequest.getUserLoyaltyPoints(Utility.getUserId(this), Utility.getBranchId(this)));
        } else {
            showAlertNoInternet();
        }
    }

    @Override
    protected void bindEvent() {
        textView_how_to_earn.setOnClickListener(this);
        textView_how_to_redeem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_how_to_earn:
                showPage(howToEarnURL);
                break;
            case R.id.textView_how_to_redeem:
                showPage(howToRedeemURL);
                break;
        }
    }

    private void showPage(String url) {
        // A null or empty URL leaves the web view showing whatever it last loaded.
        if (url != null && url.length() > 0) {
            webView_points.loadUrl(url);
        }
    }

    @Override
    public void onUserPointsFetched(LoyaltyPoint loyaltyPoint) {
        textView_points.setText(loyaltyPoint.getData().getLoyaltyPoints());
        // A later fetch would overwrite both URLs, so the links always point to the pages from the
        // latest answer.
        howToEarnURL = loyaltyPoint.getData().getHowToEarnURL();
        howToRedeemURL = loyaltyPoint.getData().getHowToRedeemURL();
        // The earn page is the default view as soon as data arrives; the redeem page loads only
        // when its link is tapped.
        showPage(howToEarnURL);
    }

    @Override
    public void onUserPointsFailed(Exception e) {
        // Messages from EatRepeatException are shown to the user as a toast through showError. Any
        // other exception is only sent to the crash log, and the screen shows nothing.
        if (e instanceof EatRepeatException) {
            showError(e.getMessage());
        } else {
            ERApp.firebaseCrashLog("PointsActivity onUserPointsFailed", e);
        }
    }
}
