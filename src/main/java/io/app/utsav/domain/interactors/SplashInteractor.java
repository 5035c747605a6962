/*
 * Declares an interactor whose callback has three outcomes: a failure, or a branch passed to
 * either branch selection or the dashboard. It also exposes its Thread.
 */
package io.app.utsav.domain.interactors;

import io.app.utsav.domain.interactors.base.Interactor;
import io.app.utsav.domain.models.Branch;

public interface SplashInteractor extends Interactor {

    interface Callback {
        void onRestaurantDataFailed(Exception ex);

        void onStartBranchSelect(Branch branch);

        void onStartDashboard(Branch branch);


    }

    public Thread getThread();
}
