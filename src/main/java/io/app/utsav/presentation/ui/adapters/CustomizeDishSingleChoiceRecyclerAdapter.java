/*
 * Shows a dish's customisation options as radio-button rows where only one option may be chosen at
 * a time. Binding attaches the same click handler to each row and its radio button. A click runs
 * updateList, which clears every item in the shared list, marks the tapped one and redraws all
 * rows so each radio button shows its item's isChecked value. Prices appear with the currency,
 * with a leading "+" unless affectsBasePrice is "1".
 */
package io.app.utsav.presentation.ui.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.domain.models.CustomisationItemArray;

import java.util.ArrayList;

public class CustomizeDishSingleChoiceRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	ArrayList<CustomisationItemArray> menuSelectionArrayList;
	Activity activity;
	String isBase = "0";
	/**
	 * "1" shows option prices as plain amounts; any other value shows them as a "+" surcharge.
	 */
	String affectsBasePrice = "0";

	/**
	 * The list is held by reference, so the selection changes made by updateList land on the
	 * caller's own item objects.
	 */
	public CustomizeDishSingleChoiceRecyclerAdapter(Activity activity, ArrayList<CustomisationItemArray> selectArrayList, String isBase, String affectsBasePrice) {
		this.activity = activity;
		this.menuSelectionArrayList = selectArrayList;
		this.isBase = isBase;
		this.affectsBasePrice = affectsBasePrice;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_customize_dish_single_choice, parent, false);
		return new GenericViewHolder(itemView);
	}

	private CustomisationItemArray getItem(int position) {
		return menuSelectionArrayList.get(position);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		final GenericViewHolder holderGeneric = (GenericViewHolder) holder;
		try {
			holderGeneric.radioButton_customize_dish.setTag(position);
			holderGeneric.reltive_latout_single_choice.setTag(position);
			// Both the whole row and the radio button get a handler holding the bound position, so
			// a tap anywhere on the row selects it; the position stays current because every
			// selection rebinds all rows.
			holderGeneric.reltive_latout_single_choice.setOnClickListener(new ClickHandler(position));
			holderGeneric.radioButton_customize_dish.setOnClickListener(new ClickHandler(position));
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		try {
			CustomisationItemArray menuSelection = menuSelectionArrayList.get(position);
			if (menuSelection != null) {
				// Checked state and label are only applied when the title is non-empty; the price
				// visibility set here is decided again by the price check below, which wins.
				if (menuSelection.getTitle() != null && menuSelection.getTitle().length() > 0) {
					holderGeneric.radioButton_customize_dish.setChecked(menuSelection.isChecked());
					holderGeneric.radioButton_customize_dish.setText(menuSelection.getTitle());
					holderGeneric.textView_customize_dish_price.setVisibility(View.VISIBLE);
				} else {
					holderGeneric.textView_customize_dish_price.setVisibility(View.GONE);
				}

				// A price shows only when it is non-empty and not the literal "0" or "0.0"; with
				// currency C and price "20" the text is "C20" when affectsBasePrice is "1",
				// otherwise "+C20".
				if (menuSelection.getPrice() != null && menuSelection.getPrice().length() > 0 && !menuSelection.getPrice().equalsIgnoreCase("0") && !menuSelection.getPrice().equalsIgnoreCase("0.0")) {
					String price = null;
					if (affectsBasePrice.equalsIgnoreCase("1")) {
						price = Utility.getCurrency(activity) + menuSelection.getPrice();
					} else {
						price = "+" + Utility.getCurrency(activity) + menuSelection.getPrice();
					}
					holderGeneric.textView_customize_dish_price.setText(price);
					holderGeneric.textView_customize_dish_price.setVisibility(View.VISIBLE);
				} else {
					holderGeneric.textView_customize_dish_price.setVisibility(View.GONE);
				}
			} else {
				// A null item hides both the price and the radio button for that row.
				holderGeneric.textView_customize_dish_price.setVisibility(View.GONE);
				holderGeneric.radioButton_customize_dish.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getItemCount() {
		return (menuSelectionArrayList.size());
	}

	/**
	 * Looks up the row's views once per inflated layout so rebinding reuses them.
	 */
	class GenericViewHolder extends RecyclerView.ViewHolder {
		public GenericViewHolder(final View itemView) {
			super(itemView);
			textView_tag = (TextView) itemView.findViewById(R.id.textView_tag);
			textView_customize_dish_price = (TextView) itemView.findViewById(R.id.textView_customize_dish_price);
			linearLayout_reservation = (LinearLayout) itemView.findViewById(R.id.linearLayout_reservation);
			radioButton_customize_dish = (RadioButton) itemView.findViewById(R.id.radioButton_customize_dish);
			reltive_latout_single_choice = (RelativeLayout) itemView.findViewById(R.id.reltive_latout_single_choice);
		}

		TextView textView_tag;
		TextView textView_customize_dish_price;
		LinearLayout linearLayout_reservation;
		RadioButton radioButton_customize_dish;
		RelativeLayout reltive_latout_single_choice;
	}

	// Marks only the item at the given position as selected.
	private void updateList(int position) {
		// Each item gets both flags, the boolean used for the radio display and the "1"/"0" string
		// selection; a position outside the list leaves every item unselected.
		for (int i = 0; i < menuSelectionArrayList.size(); i++) {
			if (i == position) {
				menuSelectionArrayList.get(i).setChecked(true);
				menuSelectionArrayList.get(i).setIsSelected("1");
			} else {
				menuSelectionArrayList.get(i).setChecked(false);
				menuSelectionArrayList.get(i).setIsSelected("0");
			}
		}
		// A full refresh is needed because the previously selected row could be anywhere in the
		// list.
		this.notifyDataSetChanged();
	}

	private class ClickHandler implements View.OnClickListener {
		int position = 0;

		public ClickHandler(int position) {
			this.position = position;
		}

		@Override
		public void onClick(final View v) {
			// Only clicks from the row layout or the radio button change the selection.
			switch (v.getId()) {
				case R.id.reltive_latout_single_choice:
				case R.id.radioButton_customize_dish:
					updateList(position);
					break;
			}
		}
	}
}
