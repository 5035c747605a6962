package io.app.utsav;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.checkout.CheckoutKit;
import com.instamojo.android.activities.PaymentDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import io.app.utsav.backend.Backend;
import io.app.utsav.presentation.ui.activities.SplashActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: starts the backend replacement on a free loopback port for each test,
 * points the app at it, and drives the main looper while the app's worker threads answer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    @Before
    public void startBackend() {
        // The app reads its base URL from this property, so it must be set before any activity is
        // built. Each test gets a fresh backend.
        System.setProperty("api.base.url", Backend.start());
        // a device has an id; Robolectric's has none until one is set
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stopBackend() {
        Backend.stop();
        // The paid flags are static, so they are reset here to keep one test's payment from
        // reaching the next.
        PaymentDetailsActivity.setPaidForTest(false);
        CheckoutKit.setPaidForTest(false);
    }

    /** Idles the main looper until the condition holds; fails after 30 seconds. */
    protected static void waitFor(Callable<Boolean> condition) {
        // The 30-second deadline is measured in real time, not by the Robolectric clock.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Runs the tasks the worker threads have posted to the main looper, such as results
            // delivered through MainThreadImpl.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A condition that throws, e.g. because a view is not there yet, counts as not
                // met.
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (Exception ignored) {
                // not there yet
            }
            // The check comes after the condition, so a last pass that succeeds still returns.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // The short sleep gives the worker threads time to answer.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until the activity starts another one, and returns that intent. */
    protected static Intent nextStarted(final Activity activity) {
        // peek leaves the intent queued; getNextStartedActivity then takes it off, so the next
        // call sees the following start.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Builds and shows the activity the intent names, as the system would start it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            // The intent must name an explicit component, otherwise getComponent gives null.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A first run: the splash, then a tap on the branch at the index; returns the dashboard's start. */
    protected static Intent firstRun(int branch) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity branches = launch(nextStarted(splash));
        RecyclerView list = (RecyclerView) branches.findViewById(R.id.recyclerView_select_branch);
        // Only on-screen rows are children, so the index must lie within the first visible rows.
        waitFor(() -> list.getChildCount() > branch);
        list.getChildAt(branch).findViewById(R.id.linear_layout_branch_selection).performClick();
        return nextStarted(branches);
    }

    /** Taps a dashboard tile (0 menu, 1 offers, 2 points, 3 orders, 4 pay, 5 about). */
    protected static void tapTile(Activity dashboard, int position) {
        // row scrolls first so the tile is bound even when it is off screen.
        row((RecyclerView) dashboard.findViewById(R.id.recyclerView_dashboard_grid), position)
                .findViewById(R.id.relative_layout_dashboard_grid_item).performClick();
    }

    /** Taps a dashboard tile and returns the screen it opens. */
    protected static <T extends Activity> T tile(Activity dashboard, int position) {
        tapTile(dashboard, position);
        return launch(nextStarted(dashboard));
    }

    /** Scrolls a list to a row and returns the row once it is bound. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The holder is null until a layout pass binds the row.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list row (a RecyclerView child under root) holding a TextView of that id and text, or null. */
    protected static View row(View root, int id, String text) {
        // Only on-screen rows of the first RecyclerView found are searched; nothing is scrolled.
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                View found = list.getChildAt(i).findViewById(id);
                // The match is on the exact text. A view of that id that is not a TextView fails
                // the cast.
                if (found != null && text.equals(((TextView) found).getText().toString())) {
                    return list.getChildAt(i);
                }
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of a TextView of the activity. */
    protected static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** The text of a TextView inside a row. */
    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
