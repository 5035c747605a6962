/*
 * Opens the about screen from the dashboard's sixth tile and checks its branch texts against the
 * backend replacement's data. It then waits for three images to load and follows the photo and
 * call taps to the intents they start. A second test builds the activity with no start intent and
 * checks that the description section stays hidden.
 */
package io.app.utsav.presentation.ui.activities;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.etiennelawlor.imagegallery.library.activities.FullScreenImageGalleryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import io.app.utsav.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J16: the about tile shows the branch's details, logo, banner and photos; a photo opens full screen; call dials. */
public class AboutUsActivityTest extends FromDashboardTest {

    @Test
    public void showsTheBranchAndOpensAPhotoFullScreen() {
        // Tile 5 is the about tile.
        AboutUsActivity about = tile(dashboard(), 5);
        assertEquals("Indiranagar", text(about, R.id.textView_sub_title));
        assertEquals("Home-style North Indian food, cooked to order.", text(about, R.id.textView_description_about_us));
        assertEquals("12 Fictional Main Road, Indiranagar, Bengaluru", text(about, R.id.textView_address_details));
        assertEquals("Open all day", text(about, R.id.textView_timing));
        RecyclerView photos = (RecyclerView) about.findViewById(R.id.recyclerview_images);
        ImageView logo = (ImageView) about.findViewById(R.id.imageView_logo);
        ImageView banner = (ImageView) about.findViewById(R.id.imageView_banner);
        ImageView photo = (ImageView) row(photos, 0).findViewById(R.id.imageView_post_tag);
        // The three images are awaited together; the condition is checked again each round until
        // all of them show a loaded drawable.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the image loader delivers in timed batches
            return loaded(logo) && loaded(banner) && loaded(photo);
        });

        // Tapping the second photo must open the gallery at index 1, whose entry is
        // images/branch1-b.png under the base URL that the backend set.
        row(photos, 1).findViewById(R.id.relativeLayout_photo).performClick();
        Intent gallery = nextStarted(about);
        assertEquals(FullScreenImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(System.getProperty("api.base.url") + "images/branch1-b.png",
                gallery.getStringArrayListExtra(FullScreenImageGalleryActivity.KEY_IMAGES).get(gallery.getIntExtra(FullScreenImageGalleryActivity.KEY_POSITION, -1)));
        // Launching the gallery intent checks that it can actually be started with those extras.
        launch(gallery);

        about.findViewById(R.id.button_call).performClick();
        // The call button starts an intent whose data is a tel: URI with the branch's number.
        assertEquals("tel:+918000000001", nextStarted(about).getDataString());
    }

    @Test
    public void opensWithNoBranchLoaded() {
        // Built directly, without going through the dashboard, so the screen has no branch to
        // show.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals(View.GONE, about.findViewById(R.id.linear_layout_about_us_description).getVisibility());
    }

    /** Whether the view shows a loaded image rather than a placeholder or nothing. */
    private static boolean loaded(ImageView view) {
        // Checks by simple class name: a loaded image arrives as Picasso's own drawable type, so
        // any other drawable, or none, counts as not loaded.
        return view.getDrawable() != null && view.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
    }
}
