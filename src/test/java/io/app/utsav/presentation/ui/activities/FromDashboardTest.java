package io.app.utsav.presentation.ui.activities;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.iid.FirebaseInstanceId;


import java.util.Collections;

import io.app.utsav.BackendTest;
import io.app.utsav.ERApp;
import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.data.network.RestApiImpl;
import io.app.utsav.data.network.utils.RetrofitRequest;
import io.app.utsav.data.repository.MakeOrderRepository;
import io.app.utsav.data.repository.UpdateUserDetailsRepositoryImpl;
import io.app.utsav.domain.models.MakeOrderResult;
import io.app.utsav.domain.models.MenuItemDictionary;

/**
 * Base of the job tests that start at the dashboard of branch 1 (Indiranagar), reached as a first run
 * reaches it, with the phone and orders set up through the app's own classes as the cart does.
 */
abstract class FromDashboardTest extends BackendTest {

    /** Runs the splash, taps the first branch and returns the dashboard once it holds the restaurant data. */
    static RestaurantDashboardActivity dashboard() {
        RestaurantDashboardActivity dashboard = launch(firstRun(0));
        // The dashboard counts as loaded once the restaurant's cover image URL is stored in
        // preferences, so callers can read restaurant data right after this returns.
        waitFor(() -> !EatRepeatPref.getInstance().getString(dashboard, "coverImageUrl", "").isEmpty());
        return dashboard;
    }

    /** Makes the phone known as the cart does once it is verified: /api/loginUser through UpdateUserDetails. */
    static void verifyPhone(Activity activity) throws Exception {
        // The same token fills both token fields of the request, and the phone is sent as
        // "9800000001", the number the cart tests verify.
        String token = FirebaseInstanceId.getInstance().getToken();
        new UpdateUserDetailsRepositoryImpl(activity, new RestApiImpl(activity)).get("temp key", RetrofitRequest.updateUser(
                Utility.getDeviceID(activity), "Android", token, "0", token, "Asha", "9800000001", ERApp.restaurantId));
    }

    /** Places a cash takeaway order of one dish as the cart does: /api/placeOrder through MakeOrderRepository. */
    static void placeOrder(Activity activity, String dishId, int quantity) throws Exception {
        MenuItemDictionary dish = new MenuItemDictionary();
        dish.setId(dishId);
        dish.setQuantity(String.valueOf(quantity));
        // makeOrder takes its fields by position, so keep the empty strings and "0"s in this
        // order; only the branch, user, dish list, "COD", "TakeAway" and the name carry values.
        new MakeOrderRepository(activity, new RestApiImpl(activity)).insert(new MakeOrderResult(), RetrofitRequest.makeOrder(
                Utility.getBranchId(activity), Utility.getUserId(activity), Utility.toJson(Collections.singletonList(dish)),
                "", "COD", "", "TakeAway", "", "0", "0", "", "Asha", ""));
    }

    /** The status text of the orders list's row at the position. */
    static String status(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the row
        // must be on screen before this is called.
        return text(list.findViewHolderForAdapterPosition(position).itemView, R.id.textView_status_of_order);
    }
}
