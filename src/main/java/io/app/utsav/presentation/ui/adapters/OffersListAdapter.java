/*
 * Binds offers to list rows showing tag, title, description, expiry date and coupon code, hiding
 * fields that are null or empty. Rows are recycled through a ViewHolder kept as the row's tag. The
 * coupon code and its copy label both store the row position as their tag and use this adapter as
 * click listener, so onClick can look up the offer and copy its code to the clipboard.
 */
package io.app.utsav.presentation.ui.adapters;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.app.utsav.R;
import io.app.utsav.domain.models.OfferArray;
import io.app.utsav.presentation.utils.FontFacade;
import io.app.utsav.presentation.utils.UtilDate;

import java.util.ArrayList;

public class OffersListAdapter extends BaseAdapter implements View.OnClickListener {

	private Activity activity;
	private LayoutInflater inflater;
	/**
	 * Never null after construction: a null argument is replaced with an empty list.
	 */
	private ArrayList<OfferArray> offerArrayArrayList;

	public OffersListAdapter(Activity activity,
			ArrayList<OfferArray> offerArrayArrayList) {
		this.activity = activity;
		if (offerArrayArrayList == null)
			offerArrayArrayList = new ArrayList<>();
		this.offerArrayArrayList = offerArrayArrayList;
	}

	@Override
	public int getCount() {
		return offerArrayArrayList.size();
	}

	@Override
	public Object getItem(int location) {
		// Returns the position itself, boxed, rather than the offer at it.
		return location;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		// The inflater is fetched once, on the first getView call, and kept.
		if (inflater == null)
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_offers, parent,
					false);

			holder = new ViewHolder();

			holder.relative_layout_offers = (RelativeLayout) convertView
					.findViewById(R.id.relative_layout_offers);
			holder.textView_offer_tag = (TextView) convertView
					.findViewById(R.id.textView_offer_tag);
			holder.textView_offer_title = (TextView) convertView
					.findViewById(R.id.textView_offer_title);
			holder.textView_offer_description = (TextView) convertView
					.findViewById(R.id.textView_offer_description);
			holder.textView_offer_date = (TextView) convertView
					.findViewById(R.id.textView_offer_date);
			holder.textView_view_details = (TextView) convertView
					.findViewById(R.id.textView_view_details);
			holder.textView_coupon_code = (TextView) convertView
					.findViewById(R.id.textView_coupon_code);
			holder.textView_click_to_copy = (TextView) convertView
					.findViewById(R.id.textView_click_to_copy);

			// Fonts, including bold for the title and coupon code, are applied only at inflation;
			// recycled rows keep them.
			FontFacade.getInstance(activity).overrideFonts(activity,
					convertView);
			FontFacade.getInstance(activity).applyTypefaceBold(
					holder.textView_offer_title);
			FontFacade.getInstance(activity).applyTypefaceBold(
					holder.textView_coupon_code);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		// Read outside the try blocks, so a bad position throws here rather than being printed.
		OfferArray offerObject = offerArrayArrayList.get(position);
		try {
			// The position tag is refreshed on every bind because a recycled row may now show a
			// different offer; onClick reads it back.
			holder.textView_coupon_code.setTag(position);
			holder.textView_click_to_copy.setTag(position);
			holder.textView_coupon_code.setOnClickListener(this);
			holder.textView_click_to_copy.setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (offerObject != null) {
			try {
				if (offerObject.getOfferDescription() != null
						&& offerObject.getOfferDescription().length() > 0) {
					holder.textView_offer_description
							.setText(offerObject.getOfferDescription());
					holder.textView_offer_description.setVisibility(View.VISIBLE);
				} else
					holder.textView_offer_description.setVisibility(View.GONE);

				if (offerObject.getTag() != null
						&& offerObject.getTag().length() > 0) {
					holder.textView_offer_tag.setVisibility(View.VISIBLE);
					holder.textView_offer_tag.setText(offerObject.getTag());
				} else {
					holder.textView_offer_tag.setVisibility(View.GONE);
				}

				if (offerObject.getOfferTitle() != null
						&& offerObject.getOfferTitle().length() > 0) {
					holder.textView_offer_title.setVisibility(View.VISIBLE);
					holder.textView_offer_title
							.setText(offerObject.getOfferTitle());
				} else
					holder.textView_offer_title.setVisibility(View.GONE);

				if (offerObject.getExpiryDate() != null
						&& offerObject.getExpiryDate().length() > 0) {
					// The expiry text is the prefix string followed by UtilDate's formatting of
					// the expiry date.
					String date = activity.getString(R.string.prefix_exp_date)
							+ UtilDate.getExpDate(offerObject.getExpiryDate());

					holder.textView_offer_date.setText(date);
					holder.textView_offer_date.setVisibility(View.VISIBLE);
				} else
					holder.textView_offer_date.setVisibility(View.GONE);

				try {
					// Coupon code and copy label are shown or hidden together, so the copy action
					// only appears when there is a code to copy.
					if (offerObject.getCouponCode() != null
							&& offerObject.getCouponCode().getCouponCode() != null
							&& offerObject.getCouponCode().getCouponCode()
									.length() > 0) {
						holder.textView_coupon_code.setText(offerObject
								.getCouponCode().getCouponCode());
						holder.textView_coupon_code.setVisibility(View.VISIBLE);
						holder.textView_click_to_copy.setVisibility(View.VISIBLE);
					} else {
						holder.textView_coupon_code.setVisibility(View.GONE);
						holder.textView_click_to_copy.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return convertView;
	}

	private class ViewHolder {
		RelativeLayout relative_layout_offers;
		TextView textView_offer_title, textView_coupon_code,
				textView_click_to_copy, textView_view_details,
				textView_offer_tag, textView_offer_date,
				textView_offer_description;
	}

	@Override
	public void onClick(View v) {
		// Both clickable views lead to the same copy action.
		int id = v.getId();
		if (id == R.id.textView_coupon_code
				|| id == R.id.textView_click_to_copy) {
			try {
				// The tag set in getView gives the row position of the clicked offer.
				int pos = (Integer) v.getTag();

				// The coupon code is checked again at click time, since the list entry is read
				// fresh here rather than taken from the row.
				if (offerArrayArrayList.get(pos) != null
						&& offerArrayArrayList.get(pos).getCouponCode() != null
						&& offerArrayArrayList.get(pos).getCouponCode()
								.getCouponCode() != null
						&& offerArrayArrayList.get(pos).getCouponCode()
								.getCouponCode().length() > 0) {
					ClipboardManager clipboard = (ClipboardManager) activity
							.getSystemService(Context.CLIPBOARD_SERVICE);
					// The code is placed on the clipboard as plain text under a fixed label.
					ClipData clip = ClipData
							.newPlainText("label", offerArrayArrayList
									.get(pos).getCouponCode().getCouponCode());
					clipboard.setPrimaryClip(clip);
					// A short toast confirms the copy to the user.
					Toast.makeText(activity,
							activity.getString(R.string.coupon_copied),
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
