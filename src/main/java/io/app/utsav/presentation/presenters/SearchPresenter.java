/*
 * Contract for looking up a branch's zone: getBranchZoneDetails takes a request map, and the View
 * receives the Zone or the Exception.
 */
package io.app.utsav.presentation.presenters;

import io.app.utsav.domain.models.Zone;
import io.app.utsav.presentation.presenters.base.BasePresenter;
import io.app.utsav.presentation.ui.BaseView;

import java.util.Map;

public interface SearchPresenter extends BasePresenter {

    void getBranchZoneDetails(Map<String, String> map);

    interface View extends BaseView {

        void onZoneDataFetched(Zone zone);

        void onZoneDataFailed(Exception e);
    }
}
