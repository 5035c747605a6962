/*
 * Binds a list of notifications to rows that show a tag, title, description and date, hiding each
 * text view whose value is null or empty. Rows are recycled through a ViewHolder kept as the row's
 * tag, so every bind sets or hides each field again.
 */
package io.app.utsav.presentation.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.app.utsav.R;
import io.app.utsav.domain.models.NotificationArray;
import io.app.utsav.presentation.utils.FontFacade;
import io.app.utsav.presentation.utils.UtilDate;

import java.util.ArrayList;

public class NotificationListAdapter extends BaseAdapter implements
		View.OnClickListener {

	private Activity activity;
	private LayoutInflater inflater;
	/**
	 * Never null after construction: a null argument is replaced with an empty list.
	 */
	ArrayList<NotificationArray> notificationArrayArrayList;

	public NotificationListAdapter(Activity activity,
			ArrayList<NotificationArray> notificationArrayArrayList) {
		this.activity = activity;
		if (notificationArrayArrayList == null)
			notificationArrayArrayList = new ArrayList<>();
		this.notificationArrayArrayList = notificationArrayArrayList;
	}

	@Override
	public int getCount() {
		return notificationArrayArrayList.size();
	}

	@Override
	public Object getItem(int location) {
		// Returns the position itself, boxed, rather than the notification at it.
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
			// Inflated against the parent without attaching, so the row gets the parent's layout
			// params.
			convertView = inflater.inflate(R.layout.list_item_notification,
					parent, false);

			holder = new ViewHolder();

			holder.relative_layout_notification = (RelativeLayout) convertView
					.findViewById(R.id.relative_layout_notification);
			holder.textView_notification_tag = (TextView) convertView
					.findViewById(R.id.textView_notification_tag);
			holder.textView_notification_title = (TextView) convertView
					.findViewById(R.id.textView_notification_title);
			holder.textView_notification_description = (TextView) convertView
					.findViewById(R.id.textView_notification_description);
			holder.textView_notification_date = (TextView) convertView
					.findViewById(R.id.textView_notification_date);

			// Fonts are applied only when a row is inflated; recycled rows keep them.
			FontFacade.getInstance(activity).overrideFonts(activity,
					convertView);
			FontFacade.getInstance(activity).applyTypefaceBold(
					holder.textView_notification_title);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		// Each field is set or hidden on every bind because a recycled row still shows the
		// previous notification's values.
		try {
			NotificationArray notificationObject = notificationArrayArrayList
					.get(position);
			if (notificationObject != null) {
				holder.relative_layout_notification.setVisibility(View.VISIBLE);

				if (notificationObject.getCreatedAt() != null
						&& notificationObject.getCreatedAt().length() > 0) {
					// The date row is shown only when UtilDate returns a non-empty string for the
					// created-at value.
					String date_ = UtilDate.getISODate(notificationObject
							.getCreatedAt());
					if (date_ != null && date_.length() > 0) {
						holder.textView_notification_date.setVisibility(View.VISIBLE);
						holder.textView_notification_date.setText(date_);
					} else {
						holder.textView_notification_date.setVisibility(View.GONE);
					}
				} else {
					holder.textView_notification_date.setVisibility(View.GONE);
				}

				if (notificationObject.getNotificationDescription() != null
						&& notificationObject.getNotificationDescription()
								.length() > 0) {
					holder.textView_notification_description
							.setText(notificationObject
									.getNotificationDescription());
					holder.textView_notification_description
							.setVisibility(View.VISIBLE);
				} else
					holder.textView_notification_description
							.setVisibility(View.GONE);

				if (notificationObject.getNotificationTitle() != null
						&& notificationObject.getNotificationTitle().length() > 0) {
					holder.textView_notification_title
							.setText(notificationObject.getNotificationTitle());
					holder.textView_notification_title
							.setVisibility(View.VISIBLE);
				} else
					holder.textView_notification_title.setVisibility(View.GONE);

				if (notificationObject.getTag() != null
						&& notificationObject.getTag().length() > 0) {
					holder.textView_notification_tag.setText(notificationObject
							.getTag());
					holder.textView_notification_tag.setVisibility(View.VISIBLE);
				} else
					holder.textView_notification_tag.setVisibility(View.GONE);
			} else {
				// A null entry hides the whole row rather than leaving the recycled row's old
				// content visible.
				holder.relative_layout_notification.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	private class ViewHolder {
		RelativeLayout relative_layout_notification;
		TextView textView_notification_tag, textView_notification_date,textView_notification_title,
				textView_notification_description;
	}

	@Override
	public void onClick(View v) {

	}
}
