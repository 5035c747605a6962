/*
 * Shows the restaurant cover image as a single page in a ViewPager. The cover URL is read from
 * preferences each time a page is built, and Picasso loads it into the slider ImageView. Views
 * that the pager drops go onto a stack and are reused before any new one is inflated.
 */
package io.app.utsav.presentation.ui.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import io.app.utsav.R;
import io.app.utsav.data.localstorage.storage.EatRepeatPref;
import io.app.utsav.domain.models.Images;

import java.util.ArrayList;
import java.util.Stack;

public class RestaurantDashboardSliderPagerAdapter extends PagerAdapter {
    ArrayList<Images> imagesArrayList;
    Context mContext;
    /**
     * destroyItem pushes pages that leave the pager here, and instantiateItem pops them, so a page
     * scrolled away and back reuses its view instead of inflating the layout again.
     */
    Stack<View> mRecycledViewsList;
    LayoutInflater mLayoutInflater;
    View itemView;
    ImageView imageView_restaurent_slider;

    public RestaurantDashboardSliderPagerAdapter(Context context, ArrayList<Images> imagesArrayList) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRecycledViewsList = new Stack<>();

        // A null list is replaced with an empty one, so the field is never null.
        if (imagesArrayList != null) {
            this.imagesArrayList = imagesArrayList;
        } else {
            this.imagesArrayList = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        // Only the cover image page is shown
        return 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's root view as its key, so an identity check is enough.
        // The cast assumes the root of list_item_slider_pager is a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged, so
        // a changed cover URL is read again in instantiateItem.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        if (mRecycledViewsList.isEmpty()) {
            itemView = mLayoutInflater.inflate(R.layout.list_item_slider_pager, container, false);
        } else {
            itemView = mRecycledViewsList.pop();
        }
        try{
            imageView_restaurent_slider = (ImageView) itemView.findViewById(R.id.imageView_restaurent_slider);
            // With getCount fixed at 1, this tag is always 0.
            imageView_restaurent_slider.setTag(Integer.valueOf(position));

            // The empty default means no URL is stored. In that case Picasso is not called, and a
            // recycled view keeps whatever image it showed before.
            String coverImageUrl = EatRepeatPref.getInstance().getString(mContext, "coverImageUrl", "");
            if(coverImageUrl.length() > 0){
                try{
                    // fit() with centerCrop scales the image to the view's measured size and crops
                    // the overflow; the placeholder shows until the load finishes.
                    Picasso.with(mContext).load(coverImageUrl).placeholder(R.drawable.coverplaceholder).fit().centerCrop().into(imageView_restaurent_slider);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The view is added even if the image lookup failed, because both catch blocks only log.
        container.addView(itemView);

        return itemView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        mRecycledViewsList.add(view);
        container.removeView((LinearLayout) object);
    }
}
