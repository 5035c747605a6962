/*
 * Binds one order's line items into list rows: each row shows a veg or non-veg icon, the item
 * name, the customisation text, the unit price times quantity, and the line total. The constructor
 * swaps a null list for an empty one, so getCount returns 0 instead of throwing. getView gets the
 * inflater from the activity the first time a row is needed. It reuses recycled rows through a
 * ViewHolder kept in the row's tag. Each view is shown when its value is present and hidden when
 * it is missing.
 */
package io.app.utsav.presentation.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.domain.models.OrderItemArray;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderedDetailsListAdapter extends BaseAdapter implements View.OnClickListener {
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Never null after construction, and getView indexes it directly by row position.
     */
    ArrayList<OrderItemArray> orderArrayList;
    /**
     * "#.##" keeps at most two decimals and drops trailing zeros: 10.0 gives "10", 12.50 gives
     * "12.5", 3.14159 gives "3.14".
     */
    DecimalFormat decimalFormat;

    public OrderedDetailsListAdapter(Activity activity, ArrayList<OrderItemArray> orderArrayList) {
        this.activity = activity;
        if (orderArrayList == null)
            this.orderArrayList = new ArrayList<>();
        else if (orderArrayList != null) {
            this.orderArrayList = orderArrayList;
        }
        decimalFormat = new DecimalFormat("#.##");

    }

    @Override
    public int getCount() {
        return orderArrayList.size();
    }

    @Override
    public Object getItem(int location) {
        return location;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        OrderItemArray orderItemArray;

        // The inflater is looked up once, on the first getView call, and kept for every later row.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A row is inflated only when no recycled view is offered; its child views are found once
        // and kept in the holder so later binds skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_order_item_detail, parent, false);
            holder = new ViewHolder();

            holder.textView_food_name = (TextView) convertView.findViewById(R.id.textView_food_name);
            holder.textView_food_description = (TextView) convertView.findViewById(R.id.textView_food_description);
            holder.textView_food_unit_price = (TextView) convertView.findViewById(R.id.textView_food_unit_price);
            holder.textView_total_food_price = (TextView) convertView.findViewById(R.id.textView_total_food_price);
            holder.imageView_food_type = (ImageView) convertView.findViewById(R.id.imageView_food_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        orderItemArray = orderArrayList.get(position);

        // Any exception while binding, such as a NumberFormatException from a non-numeric price,
        // is printed and ends binding for that row; views not reached keep what they showed
        // before.
        try {
            // Both views take the current position as their tag, replacing the position left from
            // the row's previous use.
            holder.textView_food_description.setTag(position);
            holder.imageView_food_type.setTag(position);

            // If getItem() is null, the row's texts and icon are hidden, so a recycled view does
            // not keep the previous row's.
            if (orderItemArray.getItem() != null) {

                if (orderItemArray.getItem().getVegStatus() != null) {
                    // Only "Veg" in any letter case picks the veg icon; any other non-null value,
                    // even an empty string, shows the non-veg icon.
                    if (orderItemArray.getItem().getVegStatus().equalsIgnoreCase("Veg")) {
                        holder.imageView_food_type.setImageResource(R.drawable.veg);
                    } else {
                        holder.imageView_food_type.setImageResource(R.drawable.non_veg);
                    }
                    holder.imageView_food_type.setVisibility(View.VISIBLE);
                } else {
                    holder.imageView_food_type.setVisibility(View.GONE);
                }

                if (orderItemArray.getItem().getName() != null && orderItemArray.getItem().getName().length() > 0) {
                    holder.textView_food_name.setText(orderItemArray.getItem().getName());
                    holder.textView_food_name.setVisibility(View.VISIBLE);
                } else {
                    holder.textView_food_name.setVisibility(View.GONE);
                }

                if (orderItemArray.getItem().getCustomisationText() != null &&
                        orderItemArray.getItem().getCustomisationText().length() > 0) {
                    holder.textView_food_description.setText(orderItemArray.getItem().getCustomisationText().trim());
                    holder.textView_food_description.setVisibility(View.VISIBLE);
                } else {
                    holder.textView_food_description.setVisibility(View.GONE);
                }

                if (orderItemArray.getItem().getBasePrice() != null &&
                        orderItemArray.getItem().getBasePrice().length() > 0 &&
                        orderItemArray.getQuantity() != null &&
                        orderItemArray.getQuantity().length() > 0) {
                    // Base price "12.50" with quantity "2" yields the currency symbol followed by
                    // "12.5 X 2"; the quantity is appended as given, not parsed.
                    String price_with_qty = Utility.getCurrency(activity) + decimalFormat.format(Double.parseDouble(orderItemArray.getItem().getBasePrice())) + " X " + orderItemArray.getQuantity();
                    holder.textView_food_unit_price.setText(price_with_qty);
                    holder.textView_food_unit_price.setVisibility(View.VISIBLE);
                } else {
                    holder.textView_food_unit_price.setVisibility(View.GONE);
                }

                // The total is shown only when a quantity is also present, even though the
                // quantity is not part of its text; a total of "25.0" is formatted as "25".
                if (orderItemArray.getTotalPrice() != null &&
                        orderItemArray.getTotalPrice().length() > 0 &&
                        orderItemArray.getQuantity() != null &&
                        orderItemArray.getQuantity().length() > 0) {
                    String food_price = Utility.getCurrency(activity) + decimalFormat.format(Double.parseDouble(orderItemArray.getTotalPrice()));
                    holder.textView_total_food_price.setText(food_price);
                    holder.textView_total_food_price.setVisibility(View.VISIBLE);
                } else {
                    holder.textView_total_food_price.setVisibility(View.GONE);
                }
            } else {
                holder.imageView_food_type.setVisibility(View.GONE);
                holder.textView_food_name.setVisibility(View.GONE);
                holder.textView_food_description.setVisibility(View.GONE);
                holder.textView_food_unit_price.setVisibility(View.GONE);
                holder.textView_total_food_price.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Holds the five child views of one row and is stored as the row's tag, so a recycled row is
     * bound without new lookups.
     */
    private class ViewHolder {

        TextView textView_food_name;
        TextView textView_food_description;
        TextView textView_food_unit_price;
        TextView textView_total_food_price;
        ImageView imageView_food_type;
    }
}
