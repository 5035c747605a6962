/*
 * Shows the selected branch's details: onCreate reads the cached branch response from preferences,
 * picks the branch at the stored selected position, and fills the description, address, timing and
 * branch-name sections, hiding any whose text is missing. The branch's non-empty original image
 * URLs feed a four-column photo grid. The grid is hidden when there are none. The activity also
 * serves as the image loader for the gallery library, registering itself in onCreate and clearing
 * that registration in onDestroy. A layout listener fits the banner and overlay to their container
 * once it is measured, and the call button dials the branch's number.
 */
package io.app.utsav.presentation.ui.activities;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.etiennelawlor.imagegallery.library.activities.FullScreenImageGalleryActivity;
import com.etiennelawlor.imagegallery.library.activities.ImageGalleryActivity;
import com.etiennelawlor.imagegallery.library.adapters.FullScreenImageGalleryAdapter;
import com.etiennelawlor.imagegallery.library.adapters.ImageGalleryAdapter;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.domain.models.Branch;
import io.app.utsav.domain.models.BranchArray;
import io.app.utsav.domain.models.Images;
import io.app.utsav.presentation.ui.activities.base.BaseActivity;
import io.app.utsav.presentation.ui.adapters.VenuePhotosRecyclerAdapter;
import io.app.utsav.presentation.utils.CircleTransform;
import io.app.utsav.presentation.utils.PaletteTransformation;

import java.util.ArrayList;

/**
 * The three BaseActivity hooks are left empty, so all view lookup, data loading and binding
 * happens in onCreate.
 */
public class AboutUsActivity extends BaseActivity implements ImageGalleryAdapter.ImageThumbnailLoader, FullScreenImageGalleryAdapter.FullScreenImageLoader, View.OnClickListener

{
    RelativeLayout relative_layout_banner_container;
    RecyclerView recyclerView_images;
    ImageView imageView_logo, imageView_banner;
    LinearLayout linear_layout_about_us_description, linear_layout_about_us_images, linear_layout_about_us_timing, linear_layout_about_us_address;
    /**
     * Holds every branch from the cached response; branchArray below is the one entry selected
     * from it, or null if loading failed.
     */
    ArrayList<BranchArray> branchArrayList;
    VenuePhotosRecyclerAdapter venuePhotosRecyclerAdapter;
    TextView textView_description_about_us, textView_address_details, textView_timing, textView_sub_title;
    Button button_call;
    BranchArray branchArray;
    ImageView imageView_overlay_about_us;
    /**
     * Original image URLs of the selected branch, in the order they appear in its image list;
     * these are the grid's items.
     */
    ArrayList<String> imageArray;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {

    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setToolbar(true, R.drawable.logo, true, getString(R.string.action_about_us));
        // These loaders are static registrations on the gallery activities, so whichever activity
        // registered last supplies the images for any gallery opened afterwards, until it is
        // destroyed.
        ImageGalleryActivity.setImageThumbnailLoader(this);
        FullScreenImageGalleryActivity.setFullScreenImageLoader(this);

        relative_layout_banner_container = (RelativeLayout) findViewById(R.id.relative_layout_banner_container);
        recyclerView_images = (RecyclerView) findViewById(R.id.recyclerview_images);
        imageView_logo = (ImageView) findViewById(R.id.imageView_logo);
        imageView_banner = (ImageView) findViewById(R.id.imageView_banner);
        linear_layout_about_us_description = (LinearLayout) findViewById(R.id.linear_layout_about_us_description);
        linear_layout_about_us_images = (LinearLayout) findViewById(R.id.linear_layout_about_us_images);
        linear_layout_about_us_timing = (LinearLayout) findViewById(R.id.linear_layout_about_us_timing);
        linear_layout_about_us_address = (LinearLayout) findViewById(R.id.linear_layout_about_us_address);
        button_call = (Button) findViewById(R.id.button_call);
        imageView_overlay_about_us = (ImageView) findViewById(R.id.imageView_overlay_about_us);
        textView_description_about_us = (TextView) findViewById(R.id.textView_description_about_us);
        textView_address_details = (TextView) findViewById(R.id.textView_address_details);
        textView_timing = (TextView) findViewById(R.id.textView_timing);
        textView_sub_title = (TextView) findViewById(R.id.textView_sub_title);

        button_call.setOnClickListener(this);

        branchArrayList = new ArrayList<BranchArray>();
        imageArray = new ArrayList<String>();
        try {
            // The default is an empty string, and Gson returns null for empty input, so with
            // nothing cached the guard below is skipped and every section ends up hidden.
            String branch_res = EatRepeatPref.getInstance().getString(AboutUsActivity.this, "getRestaurantBranches", "");
            Branch branch = new Gson().fromJson(branch_res, Branch.class);
            // Any exception while parsing or walking this chain lands in the catch below, so the
            // screen still opens with whatever was filled in before the failure.
            if (branch != null && branch.getData() != null && branch.getData().getRestaurantDictionary().getBranchArray() != null && branch.getData().getRestaurantDictionary().getBranchArray().size() > 0) {
                branchArrayList.clear();
                branchArrayList.addAll(branch.getData().getRestaurantDictionary().getBranchArray());
                // The stored position is used as a raw index; if it is outside the list, get
                // throws, the catch below runs and branchArray stays null.
                branchArray = branchArrayList.get(Utility.getSelectedBranchPosition(AboutUsActivity.this));
                // Only images with a non-empty original URL are kept; for example, three images
                // where one has an empty URL give two grid tiles.
                for (Images image : branchArray.getImages()) {
                    if (image.getImage() != null && image.getImage().getOriginalImageURL() != null && image.getImage().getOriginalImageURL().length() > 0) {
                        imageArray.add(image.getImage().getOriginalImageURL());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The logo is a bundled drawable, cropped to a circle and shown without placeholder or
        // fade.
        Picasso.with(AboutUsActivity.this).load(R.drawable.app_logo).noPlaceholder().noFade().fit().centerCrop().transform(new CircleTransform()).into(imageView_logo);

        String url = EatRepeatPref.getInstance().getString(this, "coverImageUrl", "");
        // With no stored cover URL the banner keeps whatever its layout gives it; load errors are
        // only printed.
        if (url.length() > 0) {
            try {
                Picasso.with(this).load(url).placeholder(R.drawable.coverplaceholder).fit().centerCrop().into(imageView_banner);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // The container's height is only known after layout, so the resize waits for the first
        // global layout pass.
        relative_layout_banner_container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the resize run once; without it, requestLayout
                // below would trigger the listener again and shrink the views by 50 on each pass.
                relative_layout_banner_container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = relative_layout_banner_container.getHeight();
                // Layout params are in pixels, so a 600 px container gives a 550 px banner and
                // overlay.
                imageView_overlay_about_us.getLayoutParams().height = height - 50;
                imageView_banner.getLayoutParams().height = height - 50;
                imageView_banner.requestLayout();
                imageView_overlay_about_us.requestLayout();
            }
        });

        // Let's get started with the venue photos recycler view...
        if (imageArray != null && imageArray.size() > 0) {
            recyclerView_images.setHasFixedSize(true);
            // Four spans in vertical orientation; the same 4 is passed to the adapter below.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
            recyclerView_images.setLayoutManager(staggeredGridLayoutManager);
            recyclerView_images.setNestedScrollingEnabled(false);

            // Let's get the data
            venuePhotosRecyclerAdapter = new VenuePhotosRecyclerAdapter(AboutUsActivity.this, imageArray, 4);
            recyclerView_images.setAdapter(venuePhotosRecyclerAdapter);

            recyclerView_images.setVisibility(View.VISIBLE);
        } else {
            recyclerView_images.setVisibility(View.GONE);
        }

        // branchArray stays null when loading the branch failed above; each section below is then
        // hidden, as it is when its text is null or empty.
        if (branchArray != null && branchArray.getDescription() != null && branchArray.getDescription().length() > 0) {
            textView_description_about_us.setText(branchArray.getDescription());
            linear_layout_about_us_description.setVisibility(View.VISIBLE);
        } else {
            linear_layout_about_us_description.setVisibility(View.GONE);
        }

        if (branchArray != null && branchArray.getAddress() != null && branchArray.getAddress().length() > 0) {
            textView_address_details.setText(branchArray.getAddress());
            linear_layout_about_us_address.setVisibility(View.VISIBLE);
        } else {
            linear_layout_about_us_address.setVisibility(View.GONE);
        }

        if (branchArray != null && branchArray.getTiming() != null && branchArray.getTiming().length() > 0) {
            textView_timing.setText(branchArray.getTiming());
            linear_layout_about_us_timing.setVisibility(View.VISIBLE);
        } else {
            linear_layout_about_us_timing.setVisibility(View.GONE);
        }

        // The name's length is read directly, so Utility.getBranchName must return a non-null
        // string; an empty one hides the subtitle.
        String branchName = Utility.getBranchName(AboutUsActivity.this);
        if (branchName.length() > 0) {
            textView_sub_title.setText(branchName);
            textView_sub_title.setVisibility(View.VISIBLE);
        } else {
            textView_sub_title.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // The gallery keeps its loaders in static fields; a screen that is gone no longer serves them
        ImageGalleryActivity.setImageThumbnailLoader(null);
        FullScreenImageGalleryActivity.setFullScreenImageLoader(null);
        super.onDestroy();
    }

    @Override
    public void loadImageThumbnail(ImageView iv, String imageUrl, int dimension) {
        // An empty URL clears the view instead of leaving whatever image it showed before.
        if (!TextUtils.isEmpty(imageUrl))
            Picasso.with(iv.getContext()).load(imageUrl).resize(dimension, dimension).centerCrop().into(iv);
        else
            iv.setImageDrawable(null);
    }

    @Override
    public void loadFullScreenImage(ImageView iv, String imageUrl, int width, final LinearLayout bglinearLayout) {
        // A target height of 0 lets Picasso keep the image's aspect ratio at the given width.
        if (!TextUtils.isEmpty(imageUrl))
            Picasso.with(iv.getContext()).load(imageUrl).resize(width, 0).transform(PaletteTransformation.instance()).into(iv, new PaletteTransformation.PaletteCallback(iv) {
                @Override
                public void onSuccess(Palette palette) {
                    // The background comes from a fixed colour resource, not from the computed
                    // palette.
                    int bgColor = ContextCompat.getColor(AboutUsActivity.this, R.color.fontColorPrimary);
                    // -1 is opaque white (0xFFFFFFFF), so that colour leaves the layout's
                    // background unchanged.
                    if (bgColor != -1) {
                        bglinearLayout.setBackgroundColor(bgColor);
                    }
                }

                @Override
                public void onError() {
                }
            });
        else
            iv.setImageDrawable(null);
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.button_call:
                    try {
                        // Failures while reading the number or starting the call are only printed;
                        // the screen stays open.
                        Utility.makePhoneCall(AboutUsActivity.this, Utility.getPhoneNumberOfBranch(AboutUsActivity.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
