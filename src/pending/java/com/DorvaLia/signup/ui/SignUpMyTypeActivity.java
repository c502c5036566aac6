/*
 * Runs a sign-up screen where the user picks preferred traits in eight categories, each shown as a
 * flexbox of tappable items. onCreate loads each category's option list from the key-value cache
 * as JSON, or from provider defaults when none is cached, wraps each option in an item view, adds
 * it to its flexbox and wires click handlers. Each flexbox's tag holds its count of selected
 * items, and a separate cache integer per category holds a bitmask of selected indexes. The option
 * lists are written back as JSON on pause, on back and from the toolbar handler.
 */
package com.DorvaLia.signup.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.DorvaLia.Global;
import com.DorvaLia.R;
import com.google.android.flexbox.FlexboxLayout;
import unnamed.BaseActivity;
import app.main.storage.prefs.KeyValueCache;
import app.main.signup.model.MyTypeOption;
import app.main.signup.model.MyTypeOptionsProvider;
import app.main.signup.view.mytype.SignUpMyTypeItem;

import java.util.ArrayList;
import java.util.List;

public class SignUpMyTypeActivity extends BaseActivity {

    /**
     * Shared store: option lists are read from and saved to it as JSON strings, and click handlers
     * update the per-category bitmask integers in it directly.
     */
    public final KeyValueCache cache = Global.instance.injector.cache;
    public FlexboxLayout ageFlexBox;
    public FlexboxLayout locationFlexBox;
    public FlexboxLayout styleFlexBox;

    public FlexboxLayout heightFlexBox;
    public FlexboxLayout weightFlexBox;
    public FlexboxLayout religionFlexBox;
    public FlexboxLayout alcoholFlexBox;
    public FlexboxLayout smokeFlexBox;

    public List<SignUpMyTypeItem> ageViews;
    public List<SignUpMyTypeItem> locationViews;
    public List<SignUpMyTypeItem> styleViews;

    public TextView ageText;
    public TextView locationText;
    public TextView styleText;

    /**
     * Despite their names, ageItems, locationItems, styleItems, heightItems and weightItems hold
     * the item views for height, weight, religion, alcohol and smoke, in that order, as wired in
     * onCreate.
     */
    public List<SignUpMyTypeItem> ageItems;
    public List<SignUpMyTypeItem> locationItems;
    public List<SignUpMyTypeItem> styleItems;

    public TextView heightText;
    public TextView weightText;
    public TextView religionText;
    public TextView alcoholText;
    public TextView smokeText;
    public List<SignUpMyTypeItem> heightItems;
    public List<SignUpMyTypeItem> weightItems;

    /**
     * Source lists the item views are built from, and the lists saveOptions serializes back to the
     * cache.
     */
    public List<MyTypeOption> ageOptions;
    public List<MyTypeOption> locationOptions;
    public List<MyTypeOption> styleOptions;
    public List<MyTypeOption> heightOptions;
    public List<MyTypeOption> weightOptions;
    public List<MyTypeOption> religionOptions;
    public List<MyTypeOption> alcoholOptions;
    public List<MyTypeOption> smokeOptions;

    /**
     * Resets every item in the category to the unselected look and flag, then zeroes both the
     * cached bitmask and the flexbox's selected count so the two stay consistent with the views.
     */
    public final void clearSelection(FlexboxLayout flexbox, List<SignUpMyTypeItem> views, String cacheKey) {
        for (int i = 0; i < views.size(); i++) {
            views.get(i).getView().setBackgroundResource(R.drawable.mytype_black_box);
            views.get(i).getTextView().setTextColor(ContextCompat.getColor(SignUpMyTypeActivity.this, R.color.dialog_select_item_txt));
            views.get(i).getSignUpMyTypeCache().selected = false;
        }

        cache.putInt(cacheKey, 0);
        flexbox.setTag(0);
    }

    /**
     * Appends to target without clearing it; a cached list replaces the defaults entirely, and
     * defaults always start unselected.
     */
    public final void loadOptions(List<MyTypeOption> target, List<String> defaults, String cacheKey) {
        if (this.cache.contains(cacheKey)) {
            target.addAll(this.cache.json.parseList(this.cache.getString(cacheKey, ""), MyTypeOption[].class));
        } else {
            for (String item : defaults) {
                target.add(new MyTypeOption(item, false));
            }
        }
    }

    /**
     * Keys here must match the ones onCreate passes to loadOptions, or saved lists won't be found
     * next time; the bitmask keys are not written here because click handlers write them
     * immediately.
     */
    public final void saveOptions() {
        cache.putString("signup_age_listv3", cache.json.toJson(ageOptions));
        cache.putString("signup_location_listv3", cache.json.toJson(locationOptions));
        cache.putString("signup_style_listv3", cache.json.toJson(styleOptions));
        cache.putString("signup_height_listv3", cache.json.toJson(heightOptions));
        cache.putString("signup_weight_listv3", cache.json.toJson(weightOptions));
        cache.putString("signup_religion_listv3", cache.json.toJson(religionOptions));
        cache.putString("signup_alcohol_listv3", cache.json.toJson(alcoholOptions));
        cache.putString("signup_smoke_listv3", cache.json.toJson(smokeOptions));
    }

    /**
     * The tag is reset to 0 before counting, so it reflects only the selected flags in source;
     * onCreate relies on this tag being an Integer before any click handler or updateItemStyles
     * casts it.
     */
    public final void buildItems(FlexboxLayout flexbox, List<SignUpMyTypeItem> target, List<MyTypeOption> source) {
        // The layout tag holds the number of selected items
        flexbox.setTag(0);

        for (MyTypeOption item : source) {
            target.add(new SignUpMyTypeItem(SignUpMyTypeActivity.this, item));
            if (item.selected) {
                flexbox.setTag((Integer) flexbox.getTag() + 1);
            }
        }
    }

    /**
     * Uses the item count as the cap, which the click handler treats as the unlimited mode.
     */
    public final void bindItemClicks(FlexboxLayout flexbox, List<SignUpMyTypeItem> views, TextView summary, String cacheKey) {
        bindItemClicksLimited(flexbox, views, summary, cacheKey, views.size());
    }

    /**
     * Each item's bit in the cached mask is 2 to the power of its index in views; the flexbox tag
     * is the running count the cap is checked against.
     */
    public final void bindItemClicksLimited(FlexboxLayout flexbox, List<SignUpMyTypeItem> views, TextView summary, String cacheKey, Integer maxSelections) {
        for (int i = 0; i < views.size(); i++) {
            final int index = i;

            views.get(index).setOnClickListener(v -> {
                // The cached value is a bitmask of the selected indexes
                if (views.get(index).getSignUpMyTypeCache().isSelected()) {
                    views.get(index).getView().setBackgroundResource(R.drawable.mytype_black_box);
                    views.get(index).getTextView().setTextColor(ContextCompat.getColor(SignUpMyTypeActivity.this, R.color.dialog_select_item_txt));
                    views.get(index).getSignUpMyTypeCache().setSelected(false);

                    // Clears this item's bit, e.g. with indexes 0 and 2 selected the mask is 5,
                    // and deselecting index 2 leaves 5 - 4 = 1.
                    cache.putInt(cacheKey, cache.getInt(cacheKey, 0) - (int) Math.pow((double) 2, (double) index));
                    flexbox.setTag((Integer) flexbox.getTag() - 1);

                } else if ((Integer) flexbox.getTag() < maxSelections) {
                    // Reached only while below the cap; once the count equals maxSelections, a
                    // click on an unselected item changes nothing, so with a cap of 1 the user
                    // must first deselect the current choice.
                    views.get(index).getView().setBackgroundResource(R.drawable.mytype_skyblue_box);
                    views.get(index).getTextView().setTextColor(ContextCompat.getColor(SignUpMyTypeActivity.this, R.color.facebook_account_bt_bg));
                    views.get(index).getSignUpMyTypeCache().setSelected(true);

                    cache.putInt(cacheKey, cache.getInt(cacheKey, 0) + (int) Math.pow((double) 2, (double) index));
                    flexbox.setTag((Integer) flexbox.getTag() + 1);
                }

                // Capped categories gray out the remaining items when full; in uncapped ones,
                // selecting every item of a multi-item category resets it, e.g. with 3 items the
                // third selection makes the count 3 and clearSelection zeroes the mask and count.
                if (maxSelections != views.size()) {
                    updateItemStyles(views, (Integer) flexbox.getTag(), maxSelections);
                } else if (views.size() > 1 && (Integer) flexbox.getTag() == views.size()) {
                    // Selecting every item is the same as selecting none
                    clearSelection(flexbox, views, cacheKey);
                }

                summary.setText(buildSummaryText(views));
            });
        }
    }

    /**
     * Joins the names of selected items with ", " in list order, falling back to the all-types
     * string when nothing is selected, which also covers an empty list.
     */
    public final String buildSummaryText(List<SignUpMyTypeItem> views) {
        String result = "";
        for (SignUpMyTypeItem item : views) {
            if (item.getSignUpMyTypeCache().selected) {
                if (TextUtils.isEmpty(result)) {
                    result = result + item.getSignUpMyTypeCache().name;
                } else {
                    result = result + ", " + item.getSignUpMyTypeCache().name;
                }
            }
        }

        if (TextUtils.isEmpty(result)) {
            result = getString(R.string.signup_mytype_alltype);
        }

        return result;
    }

    /**
     * Only unselected items are restyled: gray once selectedCount has reached maxSelections,
     * normal black otherwise, so selected items keep their highlighted look.
     */
    public final void updateItemStyles(List<SignUpMyTypeItem> views, int selectedCount, int maxSelections) {
        for (SignUpMyTypeItem item : views) {
            if (!item.getSignUpMyTypeCache().selected) {
                item.getView().setBackgroundResource(selectedCount >= maxSelections ? R.drawable.mytype_gray_box : R.drawable.mytype_black_box);
                item.getTextView().setTextColor(ContextCompat.getColor(SignUpMyTypeActivity.this, selectedCount >= maxSelections ? R.color.signup_mytype_nonselect : R.color.dialog_select_item_txt));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The options are saved after the parent back handling runs.
        super.onBackPressed();
        saveOptions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_mytype);
        initToolbar();
        setBarTitle(getString(R.string.signup_profile_mytype));
        // Saves before finishing so the current lists are stored even before onPause saves them
        // again.
        setToolbarOnClickListener(v -> {
            saveOptions();
            finish();
        });

        this.ageFlexBox = findViewById(R.id.view_age_flex_box);
        this.locationFlexBox = findViewById(R.id.view_location_flex_box);
        this.styleFlexBox = findViewById(R.id.view_style_flex_box);
        this.heightFlexBox = findViewById(R.id.view_height_flex_box);
        this.weightFlexBox = findViewById(R.id.view_weight_flex_box);
        this.religionFlexBox = findViewById(R.id.view_religion_flex_box);
        this.alcoholFlexBox = findViewById(R.id.view_alcohol_flex_box);
        this.smokeFlexBox = findViewById(R.id.view_smoke_flex_box);

        this.ageText = findViewById(R.id.tv_age_text);
        this.locationText = findViewById(R.id.tv_location_text);
        this.styleText = findViewById(R.id.tv_style_text);
        this.heightText = findViewById(R.id.tv_height_text);
        this.weightText = findViewById(R.id.tv_weight_text);
        this.religionText = findViewById(R.id.tv_religion_text);
        this.alcoholText = findViewById(R.id.tv_alcohol_text);
        this.smokeText = findViewById(R.id.tv_smoke_text);

        this.ageViews = new ArrayList<>();
        this.locationViews = new ArrayList<>();
        this.styleViews = new ArrayList<>();

        this.ageItems = new ArrayList<>();
        this.locationItems = new ArrayList<>();
        this.styleItems = new ArrayList<>();
        this.heightItems = new ArrayList<>();
        this.weightItems = new ArrayList<>();

        this.ageOptions = new ArrayList<>();
        this.locationOptions = new ArrayList<>();
        this.styleOptions = new ArrayList<>();
        this.heightOptions = new ArrayList<>();
        this.weightOptions = new ArrayList<>();
        this.religionOptions = new ArrayList<>();
        this.alcoholOptions = new ArrayList<>();
        this.smokeOptions = new ArrayList<>();

        // The provider supplies default option names used only for categories with no cached list.
        MyTypeOptionsProvider optionsProvider = new MyTypeOptionsProvider(this);
        loadOptions(this.ageOptions, optionsProvider.ages, "signup_age_listv3");
        loadOptions(this.locationOptions, optionsProvider.locations, "signup_location_listv3");
        loadOptions(this.styleOptions, optionsProvider.styles, "signup_style_listv3");

        // Woman-specific height defaults are used when the cached sex value equals the woman
        // label; any other or missing value falls back to the man list.
        List<String> heightValues = TextUtils.equals(
            cache.getString("signup_sexual_cachev3", ""),
            getString(R.string.signup_profile_woman)
        ) ? optionsProvider.heightsForWoman : optionsProvider.heightsForMan;
        loadOptions(this.heightOptions, heightValues, "signup_height_listv3");

        // Same choice as for height, made against the same cached value.
        List<String> weightValues = TextUtils.equals(
            cache.getString("signup_sexual_cachev3", ""),
            getString(R.string.signup_profile_woman)
        ) ? optionsProvider.weightsForWoman : optionsProvider.weightsForMan;
        loadOptions(this.weightOptions, weightValues, "signup_weight_listv3");

        loadOptions(this.religionOptions, optionsProvider.religions, "signup_religion_listv3");
        loadOptions(this.alcoholOptions, optionsProvider.alcohols, "signup_alcohol_listv3");
        loadOptions(this.smokeOptions, optionsProvider.smokes, "signup_smoke_listv3");

        // Must run before the summary texts, click binding and updateItemStyles, since those read
        // the selected flags and the tag set here.
        buildItems(this.ageFlexBox, this.ageViews, this.ageOptions);
        buildItems(this.locationFlexBox, this.locationViews, this.locationOptions);
        buildItems(this.styleFlexBox, this.styleViews, this.styleOptions);
        // From here on the height through smoke categories use the lists named
        // age/location/style/height/weight Items.
        buildItems(this.heightFlexBox, this.ageItems, this.heightOptions);
        buildItems(this.weightFlexBox, this.locationItems, this.weightOptions);
        buildItems(this.religionFlexBox, this.styleItems, this.religionOptions);
        buildItems(this.alcoholFlexBox, this.heightItems, this.alcoholOptions);
        buildItems(this.smokeFlexBox, this.weightItems, this.smokeOptions);

        this.ageText.setText(buildSummaryText(this.ageViews));
        this.locationText.setText(buildSummaryText(this.locationViews));
        this.styleText.setText(buildSummaryText(this.styleViews));
        this.heightText.setText(buildSummaryText(this.ageItems));
        this.weightText.setText(buildSummaryText(this.locationItems));
        this.religionText.setText(buildSummaryText(this.styleItems));
        this.alcoholText.setText(buildSummaryText(this.heightItems));
        this.smokeText.setText(buildSummaryText(this.weightItems));

        for (SignUpMyTypeItem item : this.ageViews) {
            this.ageFlexBox.addView(item);
        }

        for (SignUpMyTypeItem item : this.locationViews) {
            this.locationFlexBox.addView(item);
        }

        for (SignUpMyTypeItem item : this.styleViews) {
            this.styleFlexBox.addView(item);
        }

        for (SignUpMyTypeItem item : this.ageItems) {
            this.heightFlexBox.addView(item);
        }

        for (SignUpMyTypeItem item : this.locationItems) {
            this.weightFlexBox.addView(item);
        }

        for (SignUpMyTypeItem item : this.styleItems) {
            this.religionFlexBox.addView(item);
        }

        for (SignUpMyTypeItem item : this.heightItems) {
            this.alcoholFlexBox.addView(item);
        }

        for (SignUpMyTypeItem item : this.weightItems) {
            this.smokeFlexBox.addView(item);
        }

        // Location allows one selection and style three; every other category is uncapped and
        // resets when all its items are picked.
        bindItemClicks(this.ageFlexBox, this.ageViews, this.ageText, "signup_age_type_cachev3");
        bindItemClicksLimited(this.locationFlexBox, this.locationViews, this.locationText, "signup_location_type_cachev3", 1);
        bindItemClicksLimited(this.styleFlexBox, this.styleViews, this.styleText, "signup_style_type_cachev3", 3);
        bindItemClicks(this.heightFlexBox, this.ageItems, this.heightText, "signup_height_type_cachev3");
        bindItemClicks(this.weightFlexBox, this.locationItems, this.weightText, "signup_weight_type_cachev3");
        bindItemClicks(this.religionFlexBox, this.styleItems, this.religionText, "signup_religion_type_cachev3");
        bindItemClicks(this.alcoholFlexBox, this.heightItems, this.alcoholText, "signup_alcohol_type_cachev3");
        bindItemClicks(this.smokeFlexBox, this.weightItems, this.smokeText, "signup_smoke_type_cachev3");

        // Applies the gray look at startup in case the saved selections already fill the location
        // or style cap.
        updateItemStyles(this.locationViews, (Integer) this.locationFlexBox.getTag(), 1);
        updateItemStyles(this.styleViews, (Integer) this.styleFlexBox.getTag(), 3);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves on every pause, so the option lists persist even when the screen is left without
        // the back or toolbar action.
        saveOptions();
    }
}
