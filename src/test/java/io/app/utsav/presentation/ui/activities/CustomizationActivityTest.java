/*
 * Follows a customisable dish from the menu to its options screen and into the cart. The helper
 * choose walks the option list's view tree for check controls by title and taps the first match.
 * The test checks the price after each choice, the refusal of an extra beyond the limit, and the
 * result handed back to the menu. It then checks the parcelled cart line and the cart screen that
 * shows it.
 */
package io.app.utsav.presentation.ui.activities;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.app.utsav.BackendTest;
import io.app.utsav.R;
import io.app.utsav.domain.models.CartDetails;
import io.app.utsav.domain.models.MenuItemDictionary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J5: a customisable dish fetches its options, its price follows the choice, and it enters the cart with them. */
@Config(qualifiers = "w480dp-h1600dp")
public class CustomizationActivityTest extends BackendTest {

    /** Taps the option with this title. */
    private static CompoundButton choose(CustomizationActivity screen, String title) {
        // Every match is collected but only the first is tapped. A title that matches nothing
        // throws IndexOutOfBoundsException here.
        List<CompoundButton> found = new ArrayList<>();
        find(screen.findViewById(R.id.recyclerView_customization), title, found);
        found.get(0).performClick();
        return found.get(0);
    }

    private static void find(View v, String title, List<CompoundButton> out) {
        // contentEquals compares the title with the button's CharSequence text. A matching button
        // is not searched further.
        if (v instanceof CompoundButton && title.contentEquals(((TextView) v).getText())) {
            out.add((CompoundButton) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), title, out);
            }
        }
    }

    @Test
    public void optionsSetThePriceAndTheDishReachesTheCartWithThem() {
        MenuActivity menu = MenuActivityTest.openMenu(0);
        MenuActivityTest.tap(menu, "Veg Biryani", R.id.relative_layout_qty_container);
        Intent open = nextStarted(menu);
        CustomizationActivity screen = launch(open);
        // Before any choice the screen shows the dish's base price of INR200.
        assertEquals("INR200", text(screen, R.id.textView_customize_price));

        choose(screen, "Large");
        choose(screen, "Raita");
        choose(screen, "Extra gravy");
        // Large, Raita and Extra gravy together bring INR200 to INR330.
        waitFor(() -> text(screen, R.id.textView_customize_price).equals("INR330"));
        // at most 2 extras: the third is refused with its message and the price stays
        CompoundButton third = choose(screen, "Fried onions");
        assertEquals(screen.getString(R.string.max_select_error, 2), ShadowToast.getTextOfLatestToast());
        waitFor(() -> !third.isChecked());
        assertEquals("INR330", text(screen, R.id.textView_customize_price));

        screen.findViewById(R.id.button_add_customized).performClick();
        // The screen's result is handed to the menu by hand, since Robolectric does not pass it.
        shadowOf(menu).receiveResult(open, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        waitFor(() -> menu.findViewById(R.id.linearLayout_bottom_cart).isShown());
        assertEquals("INR330", text(menu, R.id.textView_cart_total));

        menu.findViewById(R.id.linearLayout_bottom_cart).performClick();
        Intent cart = nextStarted(menu);
        MenuItemDictionary line = ((CartDetails) cart.getParcelableExtra("cartItemDetails")).getData().getItemDictionaryArray().get(0);
        // The line carries the ids of the three chosen options in the order they were chosen, with
        // its price set to the customised INR330.
        assertEquals("1032,1033,1034", line.getCustomisationItemCSV());
        assertEquals("330", line.getBasePrice());
        CartActivity cartActivity = launch(cart);
        // The cart describes the line by the titles of its options, joined by ", ".
        waitFor(() -> text(cartActivity, R.id.textView_food_description).equals("Large, Raita, Extra gravy"));
        assertEquals("INR330", text(cartActivity, R.id.textView_order_price));
    }
}
