/*
 * Contract for the splash step: showSplash comes with or without a delay in milliseconds, and the
 * View offers two outcomes, opening branch selection or the dashboard, each handed a Branch.
 */
package io.app.utsav.presentation.presenters;

import io.app.utsav.domain.models.Branch;
import io.app.utsav.presentation.presenters.base.BasePresenter;
import io.app.utsav.presentation.ui.BaseView;

public interface MainPresenter extends BasePresenter {

    void showSplash(long milliseconds);

    void showSplash();

    interface View extends BaseView {
        void onShowSelectBranchActivity(Branch br);

        void onShowDashboardActivity(Branch br);
    }
}
