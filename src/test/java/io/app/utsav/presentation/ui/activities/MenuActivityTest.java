/*
 * Opens a branch's menu through the splash and dashboard, reads what the menu pages show, and
 * drives the add, minus and search controls. The shown and row helpers walk the view pager's tree,
 * so only views currently visible count. The test checks the sections and dishes, the cart bar's
 * appearance and totals, search narrowing and widening, the cart it opens, and that a new menu
 * screen restores the cart.
 */
package io.app.utsav.presentation.ui.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.app.utsav.BackendTest;
import io.app.utsav.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J4: the branch's menu from the dashboard's Menu tile, its search, and the cart bar. */
@Config(qualifiers = "w480dp-h1600dp")
public class MenuActivityTest extends BackendTest {

    /** Runs the splash, taps the branch at the index, then the dashboard's Menu tile. */
    static MenuActivity openMenu(int branch) {
        RestaurantDashboardActivity dashboard = launch(firstRun(branch));
        // A non-empty restaurant status shows that the dashboard has loaded its data before the
        // Menu tile is tapped.
        waitFor(() -> text(dashboard, R.id.textView_restaurant_status).length() > 0);
        MenuActivity menu = tile(dashboard, 0);
        // Waits until the pages show at least one dish.
        waitFor(() -> !shown(menu, R.id.textView_food_name).isEmpty());
        return menu;
    }

    /** The texts of the views with this id the menu pages show now. */
    static List<String> shown(MenuActivity menu, int id) {
        List<View> views = new ArrayList<>();
        // Hidden views are skipped, and a matching view is not searched further.
        collect(menu.findViewById(R.id.viewPager_menu), id, views);
        List<String> texts = new ArrayList<>();
        for (View v : views) {
            texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    /** The row of a dish. */
    static View row(MenuActivity menu, String name) {
        // Finds the row whose food name matches, anywhere in the pager.
        return row(menu.findViewById(R.id.viewPager_menu), R.id.textView_food_name, name);
    }

    static void tap(MenuActivity menu, String dish, int control) {
        // Looks the row up again for each tap, so a redrawn row is found afresh.
        row(menu, dish).findViewById(control).performClick();
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id && v.isShown()) {
            out.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    @Test
    public void menuShowsTheBranchSearchNarrowsItAndTheCartBarOpensThePricedCart() {
        MenuActivity menu = openMenu(0);
        assertEquals(Arrays.asList("Starters", "Mains", "Beverages"), shown(menu, R.id.textView_menu_section_header));
        assertEquals(Arrays.asList("Paneer Tikka", "Chicken 65", "Veg Biryani", "Butter Chicken", "Dal Makhani",
                "Masala Chai", "Mango Lassi"), shown(menu, R.id.textView_food_name));
        // Dal Makhani shows no add control.
        assertFalse(row(menu, "Dal Makhani").findViewById(R.id.relative_layout_qty_container).isShown());
        View bar = menu.findViewById(R.id.linearLayout_bottom_cart);
        assertFalse(bar.isShown());

        // One Masala Chai brings the bar up with INR40.
        tap(menu, "Masala Chai", R.id.relative_layout_qty_container);
        waitFor(() -> bar.isShown());
        assertEquals("INR40", text(menu, R.id.textView_cart_total));
        tap(menu, "Masala Chai", R.id.imageView_minus);
        tap(menu, "Masala Chai", R.id.imageView_minus); // a quick second tap, before the row is redrawn
        waitFor(() -> !bar.isShown());
        // Two minus taps from quantity 1 must not go below zero; the row returns to "ADD" and the
        // bar hides.
        assertEquals("ADD", text(row(menu, "Masala Chai"), R.id.textView_number_qty));

        EditText search = (EditText) menu.findViewById(R.id.editText_search_menu);
        // a dish fetches its options while results are shown; the next search still sees every dish
        search.setText("biryani");
        waitFor(() -> shown(menu, R.id.textView_food_name).equals(Arrays.asList("Veg Biryani")));
        // Veg Biryani is customisable, so tapping it starts the options screen. Its intent is
        // taken and discarded.
        tap(menu, "Veg Biryani", R.id.relative_layout_qty_container);
        nextStarted(menu);
        search.setText("paneer");
        waitFor(() -> shown(menu, R.id.textView_food_name).equals(Arrays.asList("Paneer Tikka")));
        tap(menu, "Paneer Tikka", R.id.relative_layout_qty_container);
        // The order quantity shows "X 1" after the first add.
        waitFor(() -> shown(menu, R.id.textView_order_qty).equals(Arrays.asList("X 1")));
        tap(menu, "Paneer Tikka", R.id.imageView_add);
        search.setText("");
        // Clearing the search restores all seven dishes.
        waitFor(() -> shown(menu, R.id.textView_food_name).size() == 7);
        tap(menu, "Chicken 65", R.id.relative_layout_qty_container);
        // Two Paneer Tikka at INR180 and one Chicken 65 at INR220 make 3 items and INR580.
        waitFor(() -> text(menu, R.id.textView_cart_count).equals("3 item(s)"));
        assertEquals("INR580", text(menu, R.id.textView_cart_total));

        bar.performClick();
        Intent cart = nextStarted(menu);
        // Only two distinct dishes are passed to the cart, even though the count is three.
        assertEquals(2, cart.getParcelableArrayListExtra("selectedMenuItems").size());
        CartActivity cartActivity = launch(cart);
        RecyclerView bill = (RecyclerView) cartActivity.findViewById(R.id.reclerview_cart);
        // The server total of INR609 is 580 × 1.05.
        waitFor(() -> text(cartActivity, R.id.textView_total_price).equals("INR609"));
        assertEquals("INR580", text(cartActivity, R.id.textView_sub_total_price));
        // More than two rows, so the bill holds rows beyond the two dishes.
        assertTrue(bill.getChildCount() > 2);

        MenuActivity again = launch(new Intent(menu, MenuActivity.class));
        waitFor(() -> again.findViewById(R.id.linearLayout_bottom_cart).isShown());
        assertEquals("3 item(s)", text(again, R.id.textView_cart_count));
        // A new menu screen restores the stored cart: the bar, its count and Paneer Tikka's
        // quantity of 2.
        assertEquals("2", text(row(again, "Paneer Tikka"), R.id.textView_number_qty));
    }
}
