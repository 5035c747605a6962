/*
 * Runs the cart, phone, address and order journeys through real screens against the test backend.
 * Each test first builds a cart through the menu, then drives the cart's buttons and the screens
 * they start. Screens opened for a result get their answers handed back by hand with
 * receiveResult. Several helpers chain screens the same way: verifyPhone uses requestCode, which
 * reads the one-time code from captured standard output, and addAddress walks the address list,
 * details and search screens before passing the choice back.
 */
package io.app.utsav.presentation.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.app.utsav.BackendTest;
import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.backend.Backend;
import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.presentation.utils.Constant;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J6-J9 from the menu's cart bar: the server-priced cart, the phone verified, a delivery address
 * added and chosen, a cash order placed; then the rules they rest on. A tall screen shows the whole cart.
 */
@Config(qualifiers = "h1500dp")
public class CartActivityTest extends BackendTest {

    /**
     * Ten digits without a country code; the stored and displayed number gains a +91 prefix.
     */
    private static final String PHONE = "9876543210";

    @Test
    public void cartIsPricedByServerWithCouponAndTakeawayAndEmptiedCartReturnsCartClear() {
        CartActivity cart = openCart(0, "Paneer Tikka");
        // One Paneer Tikka totals INR189; the doubled total below is 2 × 189 = 378.
        waitFor(() -> "INR189".equals(text(cart, R.id.textView_total_price)));
        dish(cart, "Paneer Tikka").findViewById(R.id.imageView_add).performClick();
        waitFor(() -> "INR378".equals(text(cart, R.id.textView_total_price)));

        // The phone must be verified before a coupon is accepted, as the coupon test shows.
        verifyPhone(cart, PHONE);
        ((EditText) cart.findViewById(R.id.editText_coupon_code)).setText("UTSAV20");
        cart.findViewById(R.id.button_promocode_apply).performClick();
        // With two dishes the sub-total is INR360 and 20% off is INR72, leaving 288. The tax of
        // INR14.4 is 5% of 288, which gives 288 + 14.4 = 302.4.
        waitFor(() -> "INR302.4".equals(text(cart, R.id.textView_total_price)));
        assertEquals("INR360", text(cart, R.id.textView_sub_total_price));
        assertEquals("-INR72", text(cart, R.id.textView_discount_price));
        assertEquals("+INR14.4", text(cart, R.id.textView_tax_price));

        // Switching to pickup hides the address field and sets the order type string.
        cart.findViewById(R.id.toggleButton_pickup).performClick();
        waitFor(() -> cart.findViewById(R.id.editText_address).getVisibility() == View.GONE);
        assertEquals("TakeAway", cart.pickUpString);
        cart.findViewById(R.id.radioButton_online).performClick();
        // Choosing online payment changes the order button's label from placing the order to
        // proceeding to payment.
        assertEquals(cart.getString(R.string.proceed_payment), text(cart, R.id.button_place_order));

        // Two minus taps bring the quantity from 2 to 0. The last one asks for confirmation before
        // the dish is removed.
        dish(cart, "Paneer Tikka").findViewById(R.id.imageView_minus).performClick();
        dish(cart, "Paneer Tikka").findViewById(R.id.imageView_minus).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The emptied cart is met by a second dialog. Confirming it finishes the cart with
        // CART_CLEAR as its result.
        waitFor(() -> cart.getString(R.string.no_item_cart_error_msg)
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(cart::isFinishing);
        // -1 is the default, so a missing extra fails the check instead of matching by chance.
        assertEquals(Constant.CARTOPS.CART_CLEAR.getId(), shadowOf(cart).getResultIntent().getIntExtra(Constant.AddOrRemove, -1));
    }

    @Test
    public void phoneVerifiedByOneTimeCodeStandsInCartAndServerAnswerIsStored() {
        CartActivity cart = openCart(0, "Paneer Tikka");
        ((EditText) cart.findViewById(R.id.editText_name)).setText("Asha");
        verifyPhone(cart, PHONE);
        // the name comes back in the /api/loginUser answer, the only writer of the stored name here
        waitFor(() -> "Asha".equals(Utility.getUserName(cart)));
        // Both the field and the stored number carry the +91 prefix added to the ten typed digits.
        assertEquals("+91" + PHONE, text(cart, R.id.editText_contact_number));
        assertEquals("+91" + PHONE, Utility.getPhoneNumberOfUser(cart));
        // The user id comes from the server's login answer.
        assertEquals("1", Utility.getUserId(cart));
    }

    @Test
    public void addressAddedThroughScreensIsChosenAndCartShowsItsDeliveryCharge() {
        CartActivity cart = openCart(0, "Paneer Tikka", "Chicken 65");
        verifyPhone(cart, PHONE);
        addAddress(cart, "Domlur", "4 Test Lane");
        // Both dishes total INR420 (see the coupon test), and Domlur adds INR50 delivery: 420 + 50
        // = 470.
        waitFor(() -> "INR470".equals(text(cart, R.id.textView_total_price)));
        assertEquals("4 Test Lane", text(cart, R.id.editText_address));
        // The delivery charge keeps one decimal place, unlike the totals.
        assertEquals("+INR50.0", text(cart, R.id.textView_delivery_price));
    }

    @Test
    public void cashOrderIsPlacedAtServerOpensOrdersAndLeavesCartEmpty() {
        CartActivity cart = openCart(0, "Paneer Tikka");
        ((EditText) cart.findViewById(R.id.editText_name)).setText("Asha");
        verifyPhone(cart, PHONE);
        cart.findViewById(R.id.toggleButton_pickup).performClick();
        cart.findViewById(R.id.button_place_order).performClick();
        // The order button first opens a confirmation dialog; the order is sent only on its
        // positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = nextStarted(cart);
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("back"));

        OrderActivity orders = launch(next);
        // The new order shows on the orders screen as awaiting confirmation.
        waitFor(() -> row(orders.findViewById(R.id.recyclerView_crm_details), R.id.textView_status_of_order,
                "Awaiting Confirmation") != null);

        // A fresh menu screen shows no cart bar, so placing the order also cleared the stored
        // cart.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        waitFor(() -> MenuActivityTest.row(menu, "Paneer Tikka") != null);
        settle();
        assertEquals(View.GONE, menu.findViewById(R.id.linearLayout_bottom_cart).getVisibility());
    }

    @Test
    public void orderAnsweredWithAnErrorStatusShowsTheGenericErrorAndStaysInCart() {
        CartActivity cart = openCart(0, "Paneer Tikka");
        ((EditText) cart.findViewById(R.id.editText_name)).setText("Asha");
        verifyPhone(cart, PHONE);
        cart.findViewById(R.id.toggleButton_pickup).performClick();
        // The backend answers placeOrder with status 401. The cart must show the generic error
        // toast and start no screen.
        Backend.failCalls("placeOrder", 401);
        cart.findViewById(R.id.button_place_order).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> cart.getString(R.string.error_generic).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(cart).peekNextStartedActivity());
    }

    @Test
    public void couponNeedsPhoneAndInvalidCodeIsAnsweredWithItsMessage() {
        CartActivity cart = openCart(0, "Paneer Tikka", "Chicken 65");
        waitFor(() -> "INR420".equals(text(cart, R.id.textView_total_price)));
        ((EditText) cart.findViewById(R.id.editText_coupon_code)).setText("UTSAV20");
        cart.findViewById(R.id.button_promocode_apply).performClick();
        // The refusal is a dialog shown at once, before any server call, so it needs no wait.
        assertEquals(cart.getString(R.string.add_phone_number_before_applying_code),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        verifyPhone(cart, PHONE);
        ((EditText) cart.findViewById(R.id.editText_coupon_code)).setText("NOPE10");
        cart.findViewById(R.id.button_promocode_apply).performClick();
        // The server's own message for the unknown code is shown as a toast, the discount row
        // stays hidden and the total keeps its INR420.
        waitFor(() -> "Invalid coupon code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, cart.findViewById(R.id.textView_discount_price).getVisibility());
        assertEquals("INR420", text(cart, R.id.textView_total_price));
    }

    @Test
    public void phoneVerificationRefusesShortNumberAndWrongCode() {
        // The first run sets up the stored branch before the phone screen is opened directly.
        firstRun(0);
        PhoneVerificationActivity phone = Robolectric.buildActivity(PhoneVerificationActivity.class).setup().get();
        ((EditText) phone.findViewById(R.id.editText_mobile_number)).setText("98765");
        phone.findViewById(R.id.button_login).performClick();
        assertEquals(phone.getString(R.string.please_enter_valid_phone_number),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(phone).peekNextStartedActivity());

        ((EditText) phone.findViewById(R.id.editText_mobile_number)).setText(PHONE);
        String[] otp = new String[1];
        VerificationPhoneActivity code = requestCode(phone, PHONE, otp);
        ((EditText) code.findViewById(R.id.editText_verification_code)).setText(otp[0].equals("000000") ? "111111" : "000000");
        code.findViewById(R.id.button_verify).performClick();
        assertEquals(code.getString(R.string.wrong_verification_code),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // After a wrong code the screen stays open so the code can be typed again.
        assertFalse(code.isFinishing());
    }

    @Test
    public void placeOrderRefusesMissingDetailsAndDeliveryBelowAreaMinimum() {
        CartActivity cart = openCart(0, "Paneer Tikka");
        waitFor(() -> "INR189".equals(text(cart, R.id.textView_total_price)));
        // Each tap stops at the first missing detail, in order: the name, then the contact number,
        // then the address.
        cart.findViewById(R.id.button_place_order).performClick();
        assertEquals(cart.getString(R.string.name_error), ShadowToast.getTextOfLatestToast());
        ((EditText) cart.findViewById(R.id.editText_name)).setText("Asha");
        cart.findViewById(R.id.button_place_order).performClick();
        assertEquals(cart.getString(R.string.contact_error), ShadowToast.getTextOfLatestToast());
        verifyPhone(cart, PHONE);
        cart.findViewById(R.id.button_place_order).performClick();
        assertEquals(cart.getString(R.string.address_error), ShadowToast.getTextOfLatestToast());

        addAddress(cart, "Indiranagar", "4 Test Lane");
        // Indiranagar's delivery charge of INR30 confirms that the address was applied before
        // ordering.
        waitFor(() -> "+INR30.0".equals(text(cart, R.id.textView_delivery_price)));
        cart.findViewById(R.id.button_place_order).performClick();
        // The INR189 dish total is below the INR200 minimum named in the message, so the order is
        // refused.
        assertEquals(cart.getString(R.string.minimum_order_message, "INR200"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Lets any late background work finish, so the following check also covers a screen
        // started late.
        settle();
        assertNull(shadowOf(cart).peekNextStartedActivity());
    }

    @Test
    public void deliveryAreaIsDetectedOnlyWithinTheBranchReach() {
        firstRun(0);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(search.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);

        // A position in another city is out of every branch's reach: an error dialog is shown and
        // the search screen stays open.
        locate(search, 13.0827, 80.2707); // another city
        search.findViewById(R.id.textView_auto_detect_location_area).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(search.getString(R.string.error_delivery),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(search.isFinishing());

        locate(search, 12.9612, 77.6390); // in Domlur
        search.findViewById(R.id.textView_auto_detect_location_area).performClick();
        // A position inside Domlur finishes the screen after storing the area's name and zone id.
        waitFor(search::isFinishing);
        assertEquals("Domlur", EatRepeatPref.getInstance().getString(search, "selected_branchName", ""));
        assertEquals("2", EatRepeatPref.getInstance().getString(search, "zoneID", ""));
    }

    @Test
    public void detectionIsNotRunAgainWhenTheUserCancelsTheLocationSettings() {
        firstRun(0);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(search.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        locate(search, 12.9612, 77.6390); // in Domlur
        search.onActivityResult(1000, Activity.RESULT_CANCELED, null); // the location settings dialog, cancelled
        settle();
        // Without a new position fix or a rerun of detection, the screen does not finish.
        assertFalse(search.isFinishing());
    }

    /** After a first run at the branch, the dashboard's menu tile; adds the dishes and taps the cart bar. */
    static CartActivity openCart(int branch, String... dishes) {
        MenuActivity menu = MenuActivityTest.openMenu(branch);
        for (String dish : dishes) {
            // Menu rows appear asynchronously, so each dish is awaited before its add control is
            // tapped.
            waitFor(() -> MenuActivityTest.row(menu, dish) != null);
            MenuActivityTest.tap(menu, dish, R.id.relative_layout_qty_container);
        }
        // The cart bar is shown only once the cart holds an item.
        waitFor(() -> menu.findViewById(R.id.linearLayout_bottom_cart).isShown());
        menu.findViewById(R.id.linearLayout_bottom_cart).performClick();
        // Robolectric only records the started intent, so the cart is launched from it here.
        CartActivity cart = launch(nextStarted(menu));
        waitFor(() -> cart.findViewById(R.id.textView_total_price) != null);
        return cart;
    }

    /** The cart's contact field, the number, then the one-time code as the server logs it (an SMS brings it). */
    private static void verifyPhone(CartActivity cart, String number) {
        cart.findViewById(R.id.editText_contact_number).performClick();
        Intent request = nextStarted(cart);
        PhoneVerificationActivity phone = launch(request);
        ((EditText) phone.findViewById(R.id.editText_mobile_number)).setText(number);
        String[] otp = new String[1];
        VerificationPhoneActivity code = requestCode(phone, number, otp);
        ((EditText) code.findViewById(R.id.editText_verification_code)).setText(otp[0]);
        code.findViewById(R.id.button_verify).performClick();
        // Robolectric does not pass a result between screens, so the code screen's result is
        // handed to the cart by hand.
        shadowOf(cart).receiveResult(request, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
        // Waits for the cart's progress dialog to close, which means the server's answer has been
        // handled.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps login and opens the code screen; the code the server logs for the +91 number goes into otp[0]. */
    private static VerificationPhoneActivity requestCode(PhoneVerificationActivity phone, String number, String[] otp) {
        // Standard output is captured because the backend prints each one-time code there, as "OTP
        // for +91<number> : <digits>".
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer before the log is searched.
        System.setOut(new PrintStream(log, true));
        try {
            phone.findViewById(R.id.button_login).performClick();
            VerificationPhoneActivity code = launch(nextStarted(phone));
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            // The plus sign is escaped for the regex, and the digits of the number need no
            // escaping.
            Matcher sent = Pattern.compile("OTP for \\+91" + number + " : (\\d+)").matcher(log.toString());
            assertTrue(sent.find());
            otp[0] = sent.group(1);
            return code;
        } finally {
            // Restored in finally, so a failed assertion does not leave later output captured.
            System.setOut(out);
        }
    }

    /**
     * The cart's address field, "add new address", the area typed and tapped on the search screen, the
     * address saved; then the new address tapped in the list and "deliver here".
     */
    private static void addAddress(CartActivity cart, String area, String address) {
        cart.findViewById(R.id.editText_address).performClick();
        Intent request = nextStarted(cart);
        AddAddressActivity addresses = launch(request);
        addresses.findViewById(R.id.relative_layout_add_new_address).performClick();
        Intent add = nextStarted(addresses);
        // Built through a controller so the details screen can be paused and resumed once the
        // search screen has run.
        ActivityController<AddressDetailsActivity> details = Robolectric.buildActivity(AddressDetailsActivity.class, add).setup();
        details.get().findViewById(R.id.button_change_address).performClick();
        SearchActivity search = launch(nextStarted(details.get()));
        RecyclerView areas = (RecyclerView) search.findViewById(R.id.recyclerView_search);
        ((EditText) search.findViewById(R.id.editText_search)).setText(area.substring(0, 3));
        waitFor(() -> areas.getChildCount() == 1);
        row(areas, R.id.textView_branch_name, area).performClick();
        // Cycles the details screen through pause and resume, as returning from the search screen
        // would, so it picks up the chosen area.
        details.pause().resume();
        ((EditText) details.get().findViewById(R.id.editText_complete_address)).setText(address);
        details.get().findViewById(R.id.toggle_home_address_tag).performClick();
        details.get().findViewById(R.id.button_save).performClick();
        waitFor(() -> details.get().isFinishing());
        // The saved address is handed back to the address list by hand, as the cart does with the
        // list's choice afterwards.
        shadowOf(addresses).receiveResult(add, shadowOf(details.get()).getResultCode(), shadowOf(details.get()).getResultIntent());
        View list = addresses.findViewById(R.id.recyclerView_address);
        waitFor(() -> row(list, R.id.textView_address, address) != null);
        row(list, R.id.textView_address, address).performClick();
        addresses.findViewById(R.id.button_deliver_here).performClick();
        shadowOf(cart).receiveResult(request, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
    }

    /** The device's location provider reports the position. */
    private static void locate(SearchActivity search, double lat, double lng) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        // The fix is stamped with the current time, as a fresh reading from the provider would be.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) search.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    private static View dish(CartActivity cart, String name) {
        // The row in the cart list whose dish name matches.
        return row(cart.findViewById(R.id.reclerview_cart), R.id.textView_food_name, name);
    }

    /** Lets background work that shows nothing finish (a second of the main looper). */
    private static void settle() {
        // The deadline is wall-clock time, one second from now.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
