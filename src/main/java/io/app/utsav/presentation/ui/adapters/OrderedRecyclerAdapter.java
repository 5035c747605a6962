/*
 * Shows a list of orders in a RecyclerView. Each non-null OrderArray becomes a card with order
 * number, status label and colour, payment type, loyalty points, item names, date, total and an
 * optional four-step status timeline; each null entry becomes a loading row with a spinning
 * progress bar. getItemViewType picks the row kind from whether the entry is null,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Each card field
 * is bound in its own try block, so a bad value only skips or hides that field. checkImagesStates
 * draws the timeline into the holder's parallel view lists, and tapping a card opens
 * OrderDetailsActivity with that order attached.
 */
package io.app.utsav.presentation.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.domain.models.IconDictionary;
import io.app.utsav.domain.models.OrderArray;
import io.app.utsav.presentation.ui.activities.OrderDetailsActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderedRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kinds; getItemViewType produces only TYPE_ITEM and VIEW_TYPE_LOADING.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private final int VIEW_TYPE_LOADING = 2;
    Activity activity;
    /**
     * Stored as passed, not copied; a null entry marks a loading row, and a null list gives an
     * item count of 0.
     */
    ArrayList<OrderArray> orderArrayArrayList;
    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, so 249.999 shows as "250" and
     * 99.5 as "99.5".
     */
    DecimalFormat decimalFormat;

    public OrderedRecyclerAdapter(Activity activity, ArrayList<OrderArray> orderArrayArrayList) {
        this.activity = activity;
        this.orderArrayArrayList = orderArrayArrayList;
        decimalFormat = new DecimalFormat("#.##");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh = null;
        // getItemViewType returns only TYPE_ITEM or VIEW_TYPE_LOADING, so one of these two
        // branches sets vh for every row it asks for.
        if (viewType == TYPE_ITEM) {
            // create a new view
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_ordered_detail, parent, false);
            vh = new GenericViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_loading_item, parent, false);
            vh = new OrderedRecyclerAdapter.LoadingViewHolder(view);
        }
        return vh;
    }

    private OrderArray getItem(int position) {
        return orderArrayArrayList.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Order cards are matched by holder class and loading rows by view type; both come from
        // whether the entry at this position is null.
        if (holder instanceof GenericViewHolder) {
            try {
                GenericViewHolder holderGeneric = (GenericViewHolder) holder;
                if (orderArrayArrayList != null && orderArrayArrayList.size() > 0) {
                    final OrderArray orderArray;
                    // Declared final so the click listener below can capture this row's order.
                    orderArray = orderArrayArrayList.get(position);

                    try {
                        if (orderArray.getOrderID() != null && orderArray.getOrderID().length() > 0) {
                            // Order ID "1042" is shown as "#1042"; a missing ID hides the view so
                            // a recycled card does not keep the old number.
                            String order_id = "#" + orderArray.getOrderID();
                            holderGeneric.textView_order_no.setText(order_id);
                            holderGeneric.textView_order_no.setVisibility(View.VISIBLE);
                        } else {
                            holderGeneric.textView_order_no.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (orderArray.getStatus() != null &&
                                orderArray.getStatus().getOrderStatus() != null &&
                                orderArray.getStatus().getOrderStatus().length() > 0) {
                            holderGeneric.textView_status_of_order.setVisibility(View.VISIBLE);
                            holderGeneric.textView_status_of_order.setText(orderArray.getStatus().getOrderStatus());
                        } else {
                            holderGeneric.textView_status_of_order.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (orderArray.getPaymentType() != null &&
                                orderArray.getPaymentType().length() > 0) {
                            holderGeneric.textView_payment_tag.setText(orderArray.getPaymentType());
                            holderGeneric.textView_payment_tag.setVisibility(View.VISIBLE);
                        } else {
                            holderGeneric.textView_payment_tag.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Points of "0" or "0.0" count as none and hide the label; "12" shows as
                        // "12 " followed by the lp_earned string with the currency symbol filled
                        // into its format placeholder.
                        if (orderArray.getLoyaltyPointsEarned() != null &&
                                orderArray.getLoyaltyPointsEarned().length() > 0 &&
                                !orderArray.getLoyaltyPointsEarned().equalsIgnoreCase("0") &&
                                !orderArray.getLoyaltyPointsEarned().equalsIgnoreCase("0.0")) {
                            holderGeneric.textView_order_points.setVisibility(View.VISIBLE);
                            String points = orderArray.getLoyaltyPointsEarned() + " " + String.format(activity.getString(R.string.lp_earned), Utility.getCurrency(activity));
                            holderGeneric.textView_order_points.setText(points);
                        } else {
                            holderGeneric.textView_order_points.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // If the label colour is missing or cannot be parsed, the exception falls
                        // back to colorPrimary, passed as a "#RRGGBB" string.
                        Utility.changeRoundedCornerColor(holderGeneric.textView_status_of_order.getBackground(), orderArray.getStatus().getLabelColor());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Masking with 0xFFFFFF drops the alpha byte, so a colour of 0xFF3F51B5
                        // becomes "#3F51B5".
                        Utility.changeRoundedCornerColor(holderGeneric.textView_status_of_order.getBackground(), String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(activity, R.color.colorPrimary)));
                    }
                    try {
                        String desc = "";
                        // Item names are joined with ", ": items Tea, Samosa and Lassi give "Tea,
                        // Samosa, Lassi". A null item in any entry throws, and the catch leaves
                        // the view unchanged.
                        if (orderArray.getOrderItemArray() != null && orderArray.getOrderItemArray().size() > 0) {
                            for (int i = 0; i < orderArray.getOrderItemArray().size(); i++) {
                                if (i == 0) {
                                    desc = orderArray.getOrderItemArray().get(i).getItem().getName();
                                } else {
                                    desc = desc + ", " + orderArray.getOrderItemArray().get(i).getItem().getName();
                                }
                            }
                            holderGeneric.textView_order_customize_description.setText(desc);
                            holderGeneric.textView_order_customize_description.setVisibility(View.VISIBLE);
                        } else {
                            holderGeneric.textView_order_customize_description.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // If Utility.getISODate throws on the timestamp, the catch hides the date
                        // view, so the card shows no date rather than the previous card's.
                        if (orderArray.getCreatedAt() != null && orderArray.getCreatedAt().length() > 0) {
                            holderGeneric.textView_order_date_time.setVisibility(View.VISIBLE);
                            holderGeneric.textView_order_date_time.setText(Utility.getISODate(orderArray.getCreatedAt()));
                        } else {
                            holderGeneric.textView_order_date_time.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        holderGeneric.textView_order_date_time.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                    try {
                        if (orderArray.getTotalPrice() != null && orderArray.getTotalPrice().length() > 0) {
                            // The total is parsed as a double before formatting; a non-numeric
                            // total throws NumberFormatException, which is caught, and the price
                            // view is left unchanged.
                            String total_price = Utility.getCurrency(activity) + decimalFormat.format(Double.parseDouble(orderArray.getTotalPrice()));
                            holderGeneric.textView_order_price.setText(total_price);
                            holderGeneric.textView_order_price.setVisibility(View.VISIBLE);
                        } else {
                            holderGeneric.textView_order_price.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The timeline is bound after the plain fields and shows or hides its own
                    // views on its own.
                    checkImagesStates(holderGeneric, orderArray);
                    // A new listener is set on every bind, replacing the one from the holder's
                    // previous position, so a recycled card opens its current order.
                    holderGeneric.relative_layout_active_order_list.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            // The order is passed under the key "order_details", and the activity
                            // is started from the adapter's activity.
                            intent.putExtra("order_details", orderArray);
                            intent.setClass(activity, OrderDetailsActivity.class);
                            activity.startActivity(intent);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (getItemViewType(position) == (VIEW_TYPE_LOADING)) {
            // Loading rows carry no data; binding only sets the progress bar to indeterminate.
            OrderedRecyclerAdapter.LoadingViewHolder loadingViewHolder = (OrderedRecyclerAdapter.LoadingViewHolder) holder;
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    /**
     * Draws the timeline only when the show-user bit is "1" and the icon array has exactly four
     * entries, one per icon, tick and time view in the holder. Otherwise it hides the timeline
     * layout and the status title and description. Icon i drives entry i of imageViewMainIcons,
     * imageViewTickIcons and textViewTimeList. The outer catch covers the title and description
     * checks after the loop.
     */
    private void checkImagesStates(GenericViewHolder holderGeneric, OrderArray orderArray) {
        try {
            if (orderArray.getStatus() != null &&
                    orderArray.getStatus().getShowUserBit() != null &&
                    orderArray.getStatus().getShowUserBit().length() > 0 &&
                    orderArray.getStatus().getShowUserBit().equalsIgnoreCase("1") &&
                    orderArray.getStatus().getIconArray() != null &&
                    orderArray.getStatus().getIconArray().size() == 4) {

                holderGeneric.relative_layout_empty_layout.setVisibility(View.VISIBLE);
                for (int i = 0; i < orderArray.getStatus().getIconArray().size(); i++) {
                    // Each icon has its own try block, so a failure at one index still lets the
                    // later icons bind.
                    try {
                        IconDictionary iconDictionary = orderArray.getStatus().getIconArray().get(i);
                        if (iconDictionary != null) {
                            String iconName = orderArray.getStatus().getIconArray().get(i).getIconName();
                            String iconColor = orderArray.getStatus().getIconArray().get(i).getIconColor();
                            String time = orderArray.getStatus().getIconArray().get(i).getLabel();
                            String isCancel = orderArray.getStatus().getIconArray().get(i).getIsCancel();
                            if (iconName != null && iconName.length() > 0) {
                                // The int returned by Utility.getLocalImage for the icon name is
                                // used as the drawable resource; an empty name leaves the recycled
                                // image in place.
                                holderGeneric.imageViewMainIcons.get(i).setImageResource(Utility.getLocalImage(activity, iconName));
                            }

                            // An isCancel of "1" in any case marks the step with a red cross; any
                            // other value, including null, gets the green tick.
                            if (isCancel != null && isCancel.length() > 0 && isCancel.equalsIgnoreCase("1")) {
                                holderGeneric.imageViewTickIcons.get(i).setImageResource(R.drawable.red_cross);
                            } else {
                                holderGeneric.imageViewTickIcons.get(i).setImageResource(R.drawable.green_tick_mid);
                            }

                            if (iconColor != null && iconColor.length() > 0) {
                                // One colour tints both the icon and its tick; Color.parseColor
                                // accepts forms such as "#RRGGBB", and an unparsable value throws
                                // into the per-icon catch.
                                holderGeneric.imageViewMainIcons.get(i).setColorFilter(Color.parseColor(iconColor));
                                holderGeneric.imageViewTickIcons.get(i).setColorFilter(Color.parseColor(iconColor));
                            }
                            if (time != null && time.length() > 0) {
                                holderGeneric.textViewTimeList.get(i).setText(Utility.getISOTimeOnly(time));
                                holderGeneric.textViewTimeList.get(i).setVisibility(View.VISIBLE);
                            } else {
                                // INVISIBLE keeps the time slot's space in the layout, unlike
                                // GONE.
                                holderGeneric.textViewTimeList.get(i).setVisibility(View.INVISIBLE);
                            }
                            // Icon 0 has no incoming connector. For i = 2, j = 1 gives indices 2
                            // and 3, which are view_tick21 and view_tick22; for i = 3 the indices
                            // are 4 and 5, view_tick31 and view_tick32.
                            if (i != 0) {
                                // the two connector lines leading into icon i sit at indices 2i-2 and 2i-1
                                int j = i - 1;
                                // A null or empty iconColor makes parseColor throw here; the
                                // per-icon catch absorbs it after the icon, tick and time are
                                // already set.
                                holderGeneric.viewLineList.get(i + j - 1).setBackgroundColor(Color.parseColor(iconColor));
                                holderGeneric.viewLineList.get(i + j).setBackgroundColor(Color.parseColor(iconColor));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The title and description are read only in this branch, where the show-user
                // check has passed.
                if (orderArray.getStatus().getTitle() != null && orderArray.getStatus().getTitle().length() > 0) {
                    holderGeneric.textView_order_status.setText(orderArray.getStatus().getTitle());
                    holderGeneric.textView_order_status.setVisibility(View.VISIBLE);
                } else {
                    holderGeneric.textView_order_status.setVisibility(View.GONE);
                }
                if (orderArray.getStatus().getDescription() != null && orderArray.getStatus().getDescription().length() > 0) {
                    holderGeneric.textView_order_status_details.setText(orderArray.getStatus().getDescription());
                    holderGeneric.textView_order_status_details.setVisibility(View.VISIBLE);
                } else {
                    holderGeneric.textView_order_status_details.setVisibility(View.GONE);
                }

            } else {
                // Hiding all three views keeps a recycled card from showing the previous order's
                // timeline.
                holderGeneric.relative_layout_empty_layout.setVisibility(View.GONE);
                holderGeneric.textView_order_status.setVisibility(View.GONE);
                holderGeneric.textView_order_status_details.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is a placeholder: the list [order, order, null] shows two cards followed by
        // a spinner.
        return orderArrayArrayList.get(position) == null ? VIEW_TYPE_LOADING : TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so onBindViewHolder and getItemViewType are not called.
        return orderArrayArrayList == null ? 0 : orderArrayArrayList.size();
    }

    /**
     * Gathers the numbered views into lists indexed like the status icon array: four main icons,
     * four ticks, four time labels, and six connector lines stored as consecutive pairs, one pair
     * for each gap before icons 1 to 3.
     */
    private class GenericViewHolder extends RecyclerView.ViewHolder {
        TextView textView_order_no;
        TextView textView_order_date_time;

        TextView textView_order_customize_description;
        TextView textView_payment_tag;
        TextView textView_order_price;
        TextView textView_status_of_order;
        TextView textView_order_points;

        RelativeLayout relative_layout_active_order_list;
        RelativeLayout relative_layout_empty_layout;


        TextView textView_order_status;
        TextView textView_order_status_details;

        TextView textView_time0;
        TextView textView_time1;
        TextView textView_time2;
        TextView textView_time3;

        View view_tick11;
        View view_tick12;
        View view_tick21;
        View view_tick22;
        View view_tick31;
        View view_tick32;


        ImageView imageView_main_icon0;
        ImageView imageView_tick0;

        ImageView imageView_main_icon1;
        ImageView imageView_tick1;

        ImageView imageView_main_icon2;
        ImageView imageView_tick2;

        ImageView imageView_main_icon3;
        ImageView imageView_tick3;

        private ArrayList<ImageView> imageViewMainIcons;
        private ArrayList<ImageView> imageViewTickIcons;

        private ArrayList<TextView> textViewTimeList;
        private ArrayList<View> viewLineList;


        public GenericViewHolder(View itemView) {
            super(itemView);

            this.textView_order_date_time = (TextView) itemView.findViewById(R.id.textView_order_date_time);
            this.textView_order_customize_description = (TextView) itemView.findViewById(R.id.textView_order_customize_description);
            this.textView_payment_tag = (TextView) itemView.findViewById(R.id.textView_payment_tag);
            this.textView_order_price = (TextView) itemView.findViewById(R.id.textView_order_price);
            this.textView_order_no = (TextView) itemView.findViewById(R.id.textView_order_no);
            this.textView_status_of_order = (TextView) itemView.findViewById(R.id.textView_status_of_order);
            this.textView_order_points = (TextView) itemView.findViewById(R.id.textView_order_points);


            this.relative_layout_active_order_list = (RelativeLayout) itemView.findViewById(R.id.relative_layout_active_order_list);

            this.relative_layout_empty_layout = (RelativeLayout) itemView.findViewById(R.id.relative_layout_empty_layout);


            this.textView_order_status = (TextView) itemView.findViewById(R.id.textView_order_status);
            this.textView_order_status_details = (TextView) itemView.findViewById(R.id.textView_order_status_details);

            this.textView_time0 = (TextView) itemView.findViewById(R.id.textView_time0);
            this.textView_time1 = (TextView) itemView.findViewById(R.id.textView_time1);
            this.textView_time2 = (TextView) itemView.findViewById(R.id.textView_time2);
            this.textView_time3 = (TextView) itemView.findViewById(R.id.textView_time3);

            this.view_tick11 = itemView.findViewById(R.id.view_tick11);
            this.view_tick12 = itemView.findViewById(R.id.view_tick12);


            this.view_tick21 = itemView.findViewById(R.id.view_tick21);
            this.view_tick22 = itemView.findViewById(R.id.view_tick22);


            this.view_tick31 = itemView.findViewById(R.id.view_tick31);
            this.view_tick32 = itemView.findViewById(R.id.view_tick32);

            this.imageView_main_icon0 = (ImageView) itemView.findViewById(R.id.imageView_main_icon0);
            this.imageView_tick0 = (ImageView) itemView.findViewById(R.id.imageView_tick0);

            this.imageView_main_icon1 = (ImageView) itemView.findViewById(R.id.imageView_main_icon1);
            this.imageView_tick1 = (ImageView) itemView.findViewById(R.id.imageView_tick1);

            this.imageView_main_icon2 = (ImageView) itemView.findViewById(R.id.imageView_main_icon2);
            this.imageView_tick2 = (ImageView) itemView.findViewById(R.id.imageView_tick2);

            this.imageView_main_icon3 = (ImageView) itemView.findViewById(R.id.imageView_main_icon3);
            this.imageView_tick3 = (ImageView) itemView.findViewById(R.id.imageView_tick3);


            this.imageViewMainIcons = new ArrayList<ImageView>();
            this.imageViewMainIcons.add(imageView_main_icon0);
            this.imageViewMainIcons.add(imageView_main_icon1);
            this.imageViewMainIcons.add(imageView_main_icon2);
            this.imageViewMainIcons.add(imageView_main_icon3);

            this.imageViewTickIcons = new ArrayList<ImageView>();
            this.imageViewTickIcons.add(imageView_tick0);
            this.imageViewTickIcons.add(imageView_tick1);
            this.imageViewTickIcons.add(imageView_tick2);
            this.imageViewTickIcons.add(imageView_tick3);

            this.textViewTimeList = new ArrayList<TextView>();
            this.textViewTimeList.add(textView_time0);
            this.textViewTimeList.add(textView_time1);
            this.textViewTimeList.add(textView_time2);
            this.textViewTimeList.add(textView_time3);


            // The lines are added in the order checkImagesStates indexes them; changing the order
            // of these adds would colour the wrong connectors.
            this.viewLineList = new ArrayList<View>();
            this.viewLineList.add(view_tick11);
            this.viewLineList.add(view_tick12);

            this.viewLineList.add(view_tick21);
            this.viewLineList.add(view_tick22);

            this.viewLineList.add(view_tick31);
            this.viewLineList.add(view_tick32);
        }
    }

    /**
     * Holds only the progress bar of a loading row; it is created for null entries in the list.
     */
    private static class LoadingViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        private LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar_loading_indicator);
        }
    }
}
