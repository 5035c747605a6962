/*
 * Sets up its views, data and click listener in the BaseActivity hooks initView, initData and
 * bindEvent, then reacts to the options adapter and the Add button. initData takes a cloned dish
 * and the option groups from the Intent, hands the groups to
 * CustomizationWithMoreChoiceRecyclerAdapter and shows a first price. The groups list is the state
 * the screen shares with the adapter: getUnitPrice re-reads every option's isSelected flag on each
 * call, so whatever the adapter marks there decides the price. onClick checks the required groups,
 * writes the choice and price onto the dish and returns it with setResult.
 */
package io.app.utsav.presentation.ui.activities;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import io.app.utsav.R;
import io.app.utsav.Utility;
import io.app.utsav.domain.models.CustomisationArray;
import io.app.utsav.domain.models.CustomisationItemArray;
import io.app.utsav.domain.models.MenuItemDictionary;
import io.app.utsav.presentation.ui.activities.base.BaseActivity;
import io.app.utsav.presentation.ui.adapters.CustomizationWithMoreChoiceRecyclerAdapter;
import io.app.utsav.presentation.utils.Constant;

import java.util.ArrayList;

/**
 * Lets the user pick a dish's options, group by group, with the price following the choice: an
 * option of a group that affects the base price replaces it, any other option adds to it. "Add"
 * returns the dish with its choice (one selected group holding every chosen option) and its place
 * in the menu to MenuActivity, which puts it into the cart.
 */
public class CustomizationActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView_customization;
    private TextView textView_dish_name, textView_dish_description, textView_customize_price;
    private Button button_add_customized;
    /**
     * The clone made in initData. On Add its basePrice is overwritten with the full unit price.
     */
    private MenuItemDictionary mDish;
    /**
     * The option groups from the Intent, also held by the options adapter. Selection state lives
     * on their options, marked "1" when chosen.
     */
    private ArrayList<CustomisationArray> mGroups;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_customization);
        setToolbar(true, R.drawable.app_logo, true, getString(R.string.customize_dish));
        recyclerView_customization = (RecyclerView) findViewById(R.id.recyclerView_customization);
        textView_dish_name = (TextView) findViewById(R.id.textView_dish_name);
        textView_dish_description = (TextView) findViewById(R.id.textView_dish_description);
        textView_customize_price = (TextView) findViewById(R.id.textView_customize_price);
        button_add_customized = (Button) findViewById(R.id.button_add_customized);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        Intent intent = getIntent();
        try {
            // A copy, so the menu's own dish keeps its base price and choice.
            mDish = ((MenuItemDictionary) intent.getParcelableExtra(Constant.menuItemDictionary)).clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // The extra comes back as a plain Serializable, hence the unchecked cast and the
        // SuppressWarnings above.
        mGroups = (ArrayList<CustomisationArray>) intent.getSerializableExtra(Constant.customizationArray);
        textView_dish_name.setText(intent.getStringExtra(Constant.customizationArrayHeader));
        String description = intent.getStringExtra(Constant.customizationArrayDescription);
        textView_dish_description.setText(description);
        // A null or empty description hides the view instead of leaving a blank line.
        textView_dish_description.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);

        recyclerView_customization.setLayoutManager(new LinearLayoutManager(this));
        // The dish's position and section default to 0 when the Intent lacks them.
        recyclerView_customization.setAdapter(new CustomizationWithMoreChoiceRecyclerAdapter(this, mGroups,
                intent.getIntExtra(Constant.customizationArrayPosition, 0),
                intent.getIntExtra(Constant.customizationArraySection, 0)));
        // Shown once before any change, so options that arrive already selected are counted from
        // the start.
        showPrice();
    }

    @Override
    protected void bindEvent() {
        button_add_customized.setOnClickListener(this);
    }

    /**
     * Called by the options adapter whenever the choice changes.
     */
    public void showPrice() {
        textView_customize_price.setText(Utility.getCurrency(this) + decimalFormat.format(getUnitPrice()));
    }

    /**
     * Starts from the dish's base price and walks every selected option. In a group that affects
     * the base price, the option's price replaces base; otherwise it adds to extras. Example: base
     * 100, a size of 150 in a base-affecting group, and extras of 20 and 30 give 150 + 50 = 200.
     * When several selected options sit in base-affecting groups, the last one walked wins.
     */
    private double getUnitPrice() {
        double base = toDouble(mDish.getBasePrice()), extras = 0;
        for (CustomisationArray group : mGroups) {
            // Groups with no option list are skipped rather than throwing.
            if (group.getItemArray() != null) {
                for (CustomisationItemArray option : group.getItemArray()) {
                    if ("1".equals(option.getIsSelected())) {
                        if ("1".equals(group.getAffectsBasePrice())) {
                            base = toDouble(option.getPrice());
                        } else {
                            extras += toDouble(option.getPrice());
                        }
                    }
                }
            }
        }
        return base + extras;
    }

    /**
     * Null, empty or non-numeric prices count as 0, so a bad value never stops the price from
     * showing. Double.parseDouble throws on null as well, and that is caught here.
     */
    private static double toDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        // The id check keeps this listener limited to the Add button.
        if (v.getId() != R.id.button_add_customized) {
            return;
        }
        // Each selected option is copied into a fresh CustomisationItemArray that holds only id,
        // title, price and the selected flags. The groups shown on screen are therefore not handed
        // to the cart.
        ArrayList<CustomisationItemArray> chosen = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>(), titles = new ArrayList<>();
        for (CustomisationArray group : mGroups) {
            boolean picked = false;
            if (group.getItemArray() != null) {
                for (CustomisationItemArray option : group.getItemArray()) {
                    if ("1".equals(option.getIsSelected())) {
                        CustomisationItemArray copy = new CustomisationItemArray();
                        copy.setId(option.getId());
                        copy.setTitle(option.getTitle());
                        copy.setPrice(option.getPrice());
                        copy.setIsSelected("1");
                        copy.setChecked(true);
                        chosen.add(copy);
                        ids.add(option.getId());
                        titles.add(option.getTitle());
                        picked = true;
                    }
                }
            }
            // A base group is a required single choice.
            if (!picked && "1".equals(group.getIsBase()) && !"1".equals(group.getIsCheckBox())) {
                // The first required group left empty stops Add with a toast. The dish is still
                // untouched at this point, because it is only updated after the loop.
                Toast.makeText(this, getString(R.string.customize_dish_error), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Computed again once every check has passed, so the stored price matches the options
        // copied above.
        double unitPrice = getUnitPrice();
        // The chosen options of all groups go into a single selection group whose total is the
        // unit price.
        CustomisationArray selection = new CustomisationArray();
        selection.setSelectedItemArray(chosen);
        selection.setItemTotalPrice(unitPrice);
        ArrayList<CustomisationArray> selected = new ArrayList<>();
        selected.add(selection);
        mDish.setSelectedCustomisationArray(selected);
        // Both lists follow group order, then option order. For example, options 3 and 7 titled
        // Large and Cheese give "3,7" and "Large, Cheese".
        mDish.setCustomisationItemCSV(TextUtils.join(",", ids));
        mDish.setCustomisationText(TextUtils.join(", ", titles));
        // basePrice now holds the full unit price. MenuActivity's cart bar multiplies basePrice by
        // quantity, so the options are counted there too.
        mDish.setBasePrice(String.valueOf(unitPrice));

        Intent result = new Intent();
        result.putExtra(Constant.menuItemDictionary, mDish);
        // Page, section and position are passed straight back from the launching Intent, so
        // MenuActivity can find the menu dish that gains one more unit.
        result.putExtra(Constant.customizationArrayPosition, getIntent().getIntExtra(Constant.customizationArrayPosition, 0));
        result.putExtra(Constant.customizationArraySection, getIntent().getIntExtra(Constant.customizationArraySection, 0));
        result.putExtra(Constant.menuArrayPosition, getIntent().getIntExtra(Constant.menuArrayPosition, 0));
        // RESULT_OK with the dish is what sends MenuActivity.onActivityResult on to
        // addCustomizedDish. Leaving with Back instead of Add returns no result data.
        setResult(RESULT_OK, result);
        finish();
    }
}
