/*
 * Contract for loading branch data into a View, as a Branch or an Exception, and for deleting menu
 * data, whose outcome reaches a MenuDataDeleteListener as a boolean.
 */
package io.app.utsav.presentation.presenters;

import io.app.utsav.domain.models.Branch;
import io.app.utsav.presentation.presenters.base.BasePresenter;
import io.app.utsav.presentation.ui.BaseView;

import java.util.Map;

public interface BranchPresenter extends BasePresenter {

    void getBranchData(Map<String, String> map);

    @Deprecated
    void deleteMenuData();

    void deleteMenuData(MenuDataDeleteListener listener);

    /**
     * Because View is also a MenuDataDeleteListener, a View can be passed straight to
     * deleteMenuData.
     */
    interface View extends BaseView, MenuDataDeleteListener {
        void onRestaurantDataFetched(Branch restaurant);

        void onRestaurantDataFailed(Exception e);
    }

    interface MenuDataDeleteListener {
        void onMenuDataDelete(boolean isDeleted);
    }

}
