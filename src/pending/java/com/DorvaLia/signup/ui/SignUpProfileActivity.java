/*
 * Collects the sign-up profile (sex, nickname, age, job, school, body and lifestyle answers) and,
 * once validation passes, forwards the intent's token, ID, country code and phone number to
 * SignUpPhotoActivity. Answers are mirrored in the shared keyValueCache under "signup_*_cachev3"
 * keys: the picker handlers store an option index, and loadData reads indexes and text back when
 * the screen is created. The options list fixes a tab order of thirteen fields, and mTabIndex, the
 * keyboard-assistant back and next buttons, the list dialogs and focusForKeyboard all move through
 * it. focusForKeyboard replays a touch, so onFieldTouch opens the dialog or date picker for
 * whichever field is reached. Validators colour each field's label and write the shared isValid
 * flag, and validateFormat chains them and also requires isValidEmail, which setWarningTextView
 * sets from a server field check.
 */
package com.DorvaLia.signup.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DorvaLia.Global;
import com.DorvaLia.R;
import com.DorvaLia.api.models.fieldcheck.CheckText;
import com.DorvaLia.api.models.fieldcheck.CheckTextWrapper;
import com.norlanor.dorvalia.data.entity.keyword.ContentItem;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import okhttp3.Request;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseActivity;
import k.a.b.ApiClient;
import k.a.b.p.ApiMetadata;
import k.a.b.p.SessionStore;
import k.a.j0.Callback;
import k.a.k0.DisplayUtils;
import k.a.k0.j1.KeyboardAssistant;
import k.a.k0.m1.KeyValueCache;
import k.a.k0.m1.c.CacheResetEvent;
import k.a.o0.c.AppInitializer;
import k.a.x0.b.a.OptionAdapter;
import k.a.x0.b.c.DateValue;
import k.a.x0.b.d.DatePickerDialog;
import k.a.x0.b.d.ListDialog;
import k.a.x0.b.d.SelectionCallbacks;
import k.a.x0.d.MyTypeOptionsProvider;
import k.a.x0.e.AgeWatcher;
import k.a.x0.e.AlcoholWatcher;
import k.a.x0.e.BloodWatcher;
import k.a.x0.e.FieldCheckCallback;
import k.a.x0.e.HeightWatcher;
import k.a.x0.e.JobNameWatcher;
import k.a.x0.e.JobWatcher;
import k.a.x0.e.KeyboardListener;
import k.a.x0.e.LocationWatcher;
import k.a.x0.e.NicknameWatcher;
import k.a.x0.e.ReligionWatcher;
import k.a.x0.e.SchoolWatcher;
import k.a.x0.e.StyleWatcher;
import k.a.x0.e.WeightWatcher;

public class SignUpProfileActivity extends BaseActivity {

    /**
     * Input fields in tab order, indexes 0 to 12: nickname, age, job, job title, school, blood,
     * location, height, weight, religion, alcohol, smoking, style. mTabIndex indexes this list,
     * and every navigation loop relies on this order.
     */
    public List<EditText> options;

    public static final String TAG = "SignUpProfileActivity";

    /**
     * Extra keys; the sign-up button writes the same literal strings when it forwards these values
     * to the photo screen.
     */
    public static final String INTENT_KEY_FB_ID = "fb_id";
    public static final String INTENT_KEY_COUNTRY_CODE = "country_code";
    public static final String INTENT_KEY_PHONE_NUMBER = "phone_number";

    /**
     * Builds the launch intent for the Facebook path and logs a "Signup-Facebook" app event as a
     * side effect, so the event is counted on each call even if the intent is never started.
     * SINGLE_TOP plus CLEAR_TOP reuse an instance already at the top of the task, and drop any
     * activities above an existing instance instead of stacking a second copy.
     */
    public static Intent newIntentByFacebook(Context context, String token,
                                             String fbId, String countryCode, String phoneNumber) {
        AppEventsLogger.newLogger(context).logEvent("Signup-Facebook");
        Intent intent = new Intent(context, SignUpProfileActivity.class);
        intent.putExtra(INTENT_KEY_TOKEN, token);
        intent.putExtra(INTENT_KEY_FB_ID, fbId);
        intent.putExtra(INTENT_KEY_COUNTRY_CODE, countryCode);
        intent.putExtra(INTENT_KEY_PHONE_NUMBER, phoneNumber);

        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Read into both mSignUptoken and mSecToken; being a static final constant, it can be declared
     * after newIntentByFacebook, which uses it.
     */
    private static final String INTENT_KEY_TOKEN = "token";

    /**
     * Both token fields are read from the same "token" extra in onCreate, so they hold the same
     * value; either is null when the activity starts without extras.
     */
    public String mSignUptoken;
    public String mSecToken;
    public String mFacebookId;
    public String mCountryCode;
    public String mPhoneNumber;
    /**
     * Position in options of the field being filled. onFieldTouch sets it from touches, and the
     * back and next buttons, the list dialogs and onDateConfirm move it.
     */
    public int mTabIndex = 0;

    public ScrollView mScrollView;
    public RelativeLayout mRootView;
    public LinearLayout mNickNameLayout;
    public LinearLayout mNickNameWarningLayout;
    public LinearLayout mAgeLayout;
    public LinearLayout mJobLayout;
    public LinearLayout mJobTitleLayout;
    public LinearLayout mJobWarningLayout;
    public LinearLayout mSchoolLayout;
    public LinearLayout mSchoolWarningLayout;
    public LinearLayout mBloodLayout;
    public LinearLayout mLocationLayout;
    public LinearLayout mWeightLayout;
    public LinearLayout mHeightLayout;
    public LinearLayout mReligionLayout;
    public LinearLayout mAlcoholLayout;
    public LinearLayout mSmokeLayout;
    public LinearLayout mStyleLayout;

    public RelativeLayout mKeyboardAssistantLayout;
    public EditText mNickNameEditText;
    public EditText mAgeEditText;
    public EditText mJobEditText;
    public EditText mJobTitleEditText;
    public EditText mSchoolEditText;
    public EditText mBloodEditText;
    public EditText mLocationEditText;
    public EditText mHeightEditText;
    public EditText mWeightEditText;
    public EditText mReligionEditText;
    public EditText mAlcoholEditText;
    public EditText mSmokingEditText;
    public EditText mStyleEditText;

    public TextView mNickNameWarning;
    public TextView mJobWarning;
    public TextView mSchoolWarning;

    public Button mSignUpButton;

    /**
     * Shared answer cache that outlives this activity; loadData and showCachedSex read it, and the
     * selection handlers and sex boxes write it.
     */
    public final KeyValueCache keyValueCache = Global.instance.storage.keyValueCache;

    /**
     * Scratch result shared by every validate*Format method: each one resets it to true and then
     * writes its own verdict, so it only reflects the last validator called.
     */
    public boolean isValid = true;
    /**
     * Result of the last server field check applied by setWarningTextView; validateFormat returns
     * false while it is false, even when every field is filled.
     */
    public boolean isValidEmail = true;
    /**
     * Set when the job or school field gains focus, and cleared in rvItemSelected when a popup
     * entry is chosen.
     */
    public boolean isCompany = false;
    public boolean isSchool = false;

    /**
     * Keyword suggestion popup; showKeywordPopup dismisses any popup already showing before it
     * replaces this field, so at most one is open.
     */
    public PopupWindow popupWindow;
    public MyTypeOptionsProvider myTypeOptionsProvider;
    /**
     * Last dialog built by showListDialog or showListMultDialog; their selection handlers close it
     * through this field.
     */
    public ListDialog listDialog;

    /**
     * Applies a server check result to a field. A valid result paints the title black and hides
     * the warning row; an invalid one paints the title with the warning colour, shows the row and
     * puts the server message in warningView. A null result leaves the views and isValidEmail
     * unchanged, and exceptions from the views are logged rather than thrown.
     */
    public static void setWarningTextView(SignUpProfileActivity activity, CheckText checkText, TextView titleView,
                                          View warningLayout, TextView warningView) {
        if (checkText != null) {
            try {
                if (checkText.getValid()) {
                    titleView.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    warningLayout.setVisibility(View.GONE);
                    activity.isValidEmail = true;
                } else {
                    titleView.setTextColor(ContextCompat.getColor(activity, R.color.signup_email_warning));
                    warningLayout.setVisibility(View.VISIBLE);
                    warningView.setText(checkText.getMsg());
                    activity.isValidEmail = false;
                }
            } catch (Exception e) {
                Log.e(TAG, "setWaringTextView : ", e);
            }
        }
    }

    /**
     * The static check* methods forward to the instance validators, so each call also repaints the
     * matching label and overwrites isValid.
     */
    public static boolean checkAge(SignUpProfileActivity activity) {
        return activity.validateAgeFormat();
    }

    public static boolean checkJob(SignUpProfileActivity activity) {
        return activity.validateJobFormat();
    }

    /**
     * Shows the names of the given ContentItem elements in a popup under editText; the list must
     * hold ContentItem objects, or the cast in the loop fails. Tapping a row calls rvItemSelected
     * with the same name list, which writes that name into editText and dismisses the popup.
     */
    public static void showKeywordPopup(SignUpProfileActivity activity, EditText editText, List contentItems) {
        ArrayList<String> names = new ArrayList<>();
        // Same list as names under a raw type; the row-click lambda captures it.
        List nameList = names;
        for (ContentItem item : (List<ContentItem>) contentItems) {
            names.add(item.getName());
        }
        View popupView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_popup, null);
        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.rv_popup);
        // Window coordinates of the field: x sets the popup's left edge and width, y its top.
        int[] location = new int[2];
        editText.getLocationInWindow(location);
        PopupWindow currentPopup = activity.popupWindow;
        if (currentPopup != null && currentPopup.isShowing()) {
            activity.popupWindow.dismiss();
        }
        // The popup spans from the field's left edge to the right edge of the screen.
        int width = DisplayUtils.Holder.INSTANCE.getScreenSize().x - location[0];
        int height;
        // Each row gets 50dp when there are up to three names; four or more cap the height at
        // 180dp. Two names give 100dp, and an empty list gives height 0.
        if (names.size() < 4) {
            height = DisplayUtils.Holder.INSTANCE.dpToPx(50) * names.size();
        } else {
            height = DisplayUtils.Holder.INSTANCE.dpToPx(180);
        }
        activity.popupWindow = new PopupWindow(popupView, width, height);
        SelectionCallbacks.OnItemClick listener = position -> activity.rvItemSelected(editText, nameList, position);
        recyclerView.setAdapter(new OptionAdapter(activity, names, listener));
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        activity.popupWindow.setAnimationStyle(-1);
        // Not focusable, so typing stays in editText while the popup shows; outside touches close
        // it.
        activity.popupWindow.setFocusable(false);
        activity.popupWindow.setOutsideTouchable(true);
        activity.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // the popup opens right below the field, sized by the job field's height
        activity.popupWindow.showAtLocation(editText, 0, location[0], activity.mJobEditText.getHeight() + location[1]);
    }

    /**
     * Sends the typed content and the sign-up token in a request body to the "optional_field"
     * endpoint built from the session's URL builder. The call is queued and returns at once; the
     * response is parsed as CheckTextWrapper and handed to a FieldCheckCallback that holds the
     * three views to update.
     */
    public static void checkOptionalField(SignUpProfileActivity activity, String content, TextView titleView,
                                          View warningLayout, TextView warningView) {
        ApiMetadata apiMetadata = SessionStore.Holder.INSTANCE;
        String token = activity.mSignUptoken;
        FieldCheckCallback callback = new FieldCheckCallback(activity, titleView, warningLayout, warningView);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("content", content);
        RequestBody body = ApiClient.getInstance().createBody(params);
        ApiClient client = ApiClient.getInstance();
        String[] paths = {"optional_field"};
        Request request = client.buildRequest(apiMetadata.urlBuilder.build(paths), false, body);
        ApiClient.getInstance().enqueue(request, callback, CheckTextWrapper.class);
    }

    /**
     * Forwards to validateNextBtnColor, which only recolours the button and validates nothing.
     */
    public static void refreshNextButton(SignUpProfileActivity activity) {
        activity.validateNextBtnColor();
    }

    public static boolean checkBlood(SignUpProfileActivity activity) {
        return activity.validateBloodFormat();
    }

    public static boolean checkLocation(SignUpProfileActivity activity) {
        return activity.validateLocationFormat();
    }

    public static boolean checkHeight(SignUpProfileActivity activity) {
        return activity.validateHeightFormat();
    }

    public static boolean checkWeight(SignUpProfileActivity activity) {
        return activity.validateWeightFormat();
    }

    public static boolean checkReligion(SignUpProfileActivity activity) {
        return activity.validateReligionFormat();
    }

    public static boolean checkAlcohol(SignUpProfileActivity activity) {
        return activity.validateAlcoholFormat();
    }

    public static boolean checkStyle(SignUpProfileActivity activity) {
        return activity.validateStyleFormat();
    }

    public static boolean checkNickName(SignUpProfileActivity activity) {
        return activity.validateNickNameFormat();
    }

    /**
     * Wires the whole screen: reads the extras, looks up the views, builds the tab order, attaches
     * key, touch, text and focus listeners, then restores cached answers. The text watchers are
     * attached before loadData, so restored text passes through them. Label colours and sex boxes
     * are reset after loadData, and showCachedSex then repaints the stored sex choice.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_profile);
        initToolbar();
        setBarTitle(getString(R.string.signup_profile_title));

        // Created before the listeners and loadData, both of which read its option lists.
        myTypeOptionsProvider = new MyTypeOptionsProvider(this);

        // Extras are optional; without them the token, ID, country code and phone fields stay null
        // and are forwarded as null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mSignUptoken = bundle.getString(INTENT_KEY_TOKEN);
            mFacebookId = bundle.getString(INTENT_KEY_FB_ID);
            mSecToken = bundle.getString(INTENT_KEY_TOKEN);
            mCountryCode = bundle.getString(INTENT_KEY_COUNTRY_CODE);
            mPhoneNumber = bundle.getString(INTENT_KEY_PHONE_NUMBER);

        }

        mScrollView = (ScrollView) findViewById(R.id.scrollView_profile);
        mRootView = (RelativeLayout) findViewById(R.id.layout_profile_parent);
        mNickNameLayout = (LinearLayout) findViewById(R.id.layout_profile_nickname);
        mNickNameWarningLayout = (LinearLayout) findViewById(R.id.layout_profile_nickname_warning);
        mAgeLayout = (LinearLayout) findViewById(R.id.layout_profile_age);
        mJobLayout = (LinearLayout) findViewById(R.id.layout_profile_job);
        mJobTitleLayout = (LinearLayout) findViewById(R.id.layout_profile_job_name);
        mJobWarningLayout = (LinearLayout) findViewById(R.id.layout_profile_job_warning);
        mSchoolLayout = (LinearLayout) findViewById(R.id.layout_profile_school);
        mSchoolWarningLayout = (LinearLayout) findViewById(R.id.layout_profile_school_warning);
        mBloodLayout = (LinearLayout) findViewById(R.id.layout_profile_blood);
        mLocationLayout = (LinearLayout) findViewById(R.id.layout_profile_location);
        mWeightLayout = (LinearLayout) findViewById(R.id.layout_profile_weight);
        mHeightLayout = (LinearLayout) findViewById(R.id.layout_profile_height);
        mReligionLayout = (LinearLayout) findViewById(R.id.layout_profile_religion);
        mAlcoholLayout = (LinearLayout) findViewById(R.id.layout_profile_alcohol);
        mSmokeLayout = (LinearLayout) findViewById(R.id.layout_profile_smoke);
        mStyleLayout = (LinearLayout) findViewById(R.id.layout_profile_style);

        mKeyboardAssistantLayout = (RelativeLayout) findViewById(R.id.layout_profile_keyboard_assistants);
        mNickNameEditText = (EditText) findViewById(R.id.et_nickname);
        mAgeEditText = (EditText) findViewById(R.id.et_age);
        mJobEditText = (EditText) findViewById(R.id.et_job);
        mJobTitleEditText = (EditText) findViewById(R.id.et_job_name);
        mSchoolEditText = (EditText) findViewById(R.id.et_school);
        mBloodEditText = (EditText) findViewById(R.id.et_blood);
        mLocationEditText = (EditText) findViewById(R.id.et_location);
        mHeightEditText = (EditText) findViewById(R.id.et_height);
        mWeightEditText = (EditText) findViewById(R.id.et_weight);
        mReligionEditText = (EditText) findViewById(R.id.et_religion);
        mAlcoholEditText = (EditText) findViewById(R.id.et_alcohol);
        mSmokingEditText = (EditText) findViewById(R.id.et_smoke);
        mStyleEditText = (EditText) findViewById(R.id.et_style);
        mNickNameWarning = (TextView) findViewById(R.id.tv_nickname_warning);
        mJobWarning = (TextView) findViewById(R.id.tv_job_warning);
        mSchoolWarning = (TextView) findViewById(R.id.tv_school_warning);
        mSignUpButton = (Button) findViewById(R.id.btn_profile_signup);

        // Insertion order here is the tab order used by every navigation path, so a new field must
        // go in at its intended position.
        options = new ArrayList<>();
        options.add(mNickNameEditText);
        options.add(mAgeEditText);
        options.add(mJobEditText);
        options.add(mJobTitleEditText);
        options.add(mSchoolEditText);
        options.add(mBloodEditText);
        options.add(mLocationEditText);
        options.add(mHeightEditText);
        options.add(mWeightEditText);
        options.add(mReligionEditText);
        options.add(mAlcoholEditText);
        options.add(mSmokingEditText);
        options.add(mStyleEditText);


        // Keyboard Listener
        new KeyboardAssistant(mRootView, new KeyboardListener(this)).start();


        // Stores the localized label string itself as the sex value. showCachedSex, loadData and
        // the weight code compare against these strings, so a stored choice only matches while the
        // same language is active.
        findViewById(R.id.layout_sexual_man).setOnClickListener(view -> {
                keyValueCache.putString("signup_sexual_cachev3", getString(R.string.signup_profile_man));
                showSex(true);
                validateNextBtnColor();
        });

        // Same as the man box, storing the woman label.
        findViewById(R.id.layout_sexual_woman).setOnClickListener(view -> {
                keyValueCache.putString("signup_sexual_cachev3", getString(R.string.signup_profile_woman));
                showSex(false);
                validateNextBtnColor();
        });

        // Walks back at least one step and stops on the first empty field or at index 0. From
        // index 5, with field 4 filled and field 3 empty, it stops at 3. From index 0 the loop
        // does not run, and field 0 is refocused.
        findViewById(R.id.tv_profile_back).setOnClickListener(v -> {
            if (options != null) {
                while (mTabIndex > 0) {
                    mTabIndex--;
                    if (TextUtils.isEmpty(options.get(mTabIndex).getText())) {
                        break;
                    }
                }
                if (mTabIndex >= 0) {
                    options.get(mTabIndex).requestFocus();
                    focusForKeyboard(options.get(mTabIndex));
                }
            }
        });

        // The pre-increment moves at least one step, then skips filled fields. Landing on the last
        // index focuses it only when it is empty.
        findViewById(R.id.tv_profile_next).setOnClickListener(v -> {
            // Example with nickname filled at index 0 and age empty: the pre-increment lands on 1,
            // finds it empty and stops there, and age is focused.
            if (options != null) {
                //找到第一個沒有資料的選項並focus
                while (mTabIndex < options.size() - 1 && !TextUtils.isEmpty(options.get(++mTabIndex).getText())) {
                }
                if (mTabIndex < options.size() - 1 || TextUtils.isEmpty(options.get(mTabIndex).getText())) {
                    options.get(mTabIndex).requestFocus();
                    focusForKeyboard(options.get(mTabIndex));
                }
            }
        });

        // Only hides the keyboard; mTabIndex keeps its value.
        findViewById(R.id.tv_profile_close).setOnClickListener(v -> hideKeyboard());

        // Forwards only when validateFormat passes; otherwise the form scrolls back to the top.
        mSignUpButton.setOnClickListener(v -> {
            if (validateFormat()) {

                Intent intent = new Intent(this, SignUpPhotoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Both puts use the "token" key, so the second one (mSecToken) is the value
                // stored; both fields came from the same extra.
                intent.putExtra("token", mSignUptoken);
                intent.putExtra("token", mSecToken);
                intent.putExtra("fb_id", mFacebookId);
                intent.putExtra("country_code", mCountryCode);
                intent.putExtra("phone_number", mPhoneNumber);

                startActivity(intent);

            } else {
                mScrollView.smoothScrollTo(0, 0);
            }

        });

        for (int i = 0; i < options.size(); i++) {
            // Enter on key-up acts as the next button; key-down is not consumed and gets its
            // default handling.
            options.get(i).setOnKeyListener((View view1, int i1, KeyEvent keyEvent) -> {
                if ((i1 == KeyEvent.KEYCODE_ENTER) && (KeyEvent.ACTION_UP == keyEvent.getAction())) {
                    findViewById(R.id.tv_profile_next).callOnClick();
                    return true;
                }
                return false;
            });

            // The touch handler opens the chooser for the field and returns false, so the field
            // still handles the touch itself.
            options.get(i).setOnTouchListener(this::onFieldTouch);
        }

        // Scrolls so that the nickname field sits near the top.
        scrollToView(mScrollView, options.get(0));

        mNickNameEditText.addTextChangedListener(new NicknameWatcher(this));
        mAgeEditText.addTextChangedListener(new AgeWatcher(this));
        mJobEditText.addTextChangedListener(new JobWatcher(this));
        // Only ever set to true here; losing focus does not clear the flag.
        mJobEditText.setOnFocusChangeListener(((v, hasFocus) -> {
            if (hasFocus){
                isCompany = true;
            }
        }));
        mJobTitleEditText.addTextChangedListener(new JobNameWatcher(this));
        mSchoolEditText.addTextChangedListener(new SchoolWatcher(this));
        mSchoolEditText.setOnFocusChangeListener(((v, hasFocus) -> {
            if (hasFocus){
                isSchool = true;

            }
            }));
        mBloodEditText.addTextChangedListener(new BloodWatcher(this));
        mLocationEditText.addTextChangedListener(new LocationWatcher(this));
        mHeightEditText.addTextChangedListener(new HeightWatcher(this));
        mWeightEditText.addTextChangedListener(new WeightWatcher(this));
        mReligionEditText.addTextChangedListener(new ReligionWatcher(this));
        mAlcoholEditText.addTextChangedListener(new AlcoholWatcher(this));
        mStyleEditText.addTextChangedListener(new StyleWatcher(this));

        // A NullPointerException while restoring drops every cached answer and blanks all thirteen
        // fields, so the form starts empty; other exception types are not caught here.
        try {
            loadData();
        } catch (NullPointerException e) {
            keyValueCache.reset(new CacheResetEvent());
            mBloodEditText.setText("");
            mLocationEditText.setText("");
            mHeightEditText.setText("");
            mWeightEditText.setText("");
            mReligionEditText.setText("");
            mAlcoholEditText.setText("");
            mSmokingEditText.setText("");
            mNickNameEditText.setText("");
            mAgeEditText.setText("");
            mJobEditText.setText("");
            mSchoolEditText.setText("");
            mJobTitleEditText.setText("");
            mStyleEditText.setText("");
        }


        // Tapping anywhere on a row focuses its field and replays a touch on it through
        // focusForKeyboard, which opens the same chooser a direct tap would.
        mNickNameLayout.setOnClickListener(view ->{
            mNickNameEditText.requestFocus();
            focusForKeyboard(mNickNameEditText);
        });

        mAgeLayout.setOnClickListener(view ->{
            mAgeEditText.requestFocus();
            focusForKeyboard(mAgeEditText);
        });

        mJobLayout.setOnClickListener(view ->{
            mJobEditText.requestFocus();
            focusForKeyboard(mJobEditText);
        });
        mJobTitleLayout.setOnClickListener(view ->{
            mJobTitleEditText.requestFocus();
            focusForKeyboard(mJobTitleEditText);
        });

        mSchoolLayout.setOnClickListener(view ->{
            mSchoolEditText.requestFocus();
            focusForKeyboard(mSchoolEditText);
        });


        mBloodLayout.setOnClickListener(view ->{
            mBloodEditText.requestFocus();
            focusForKeyboard(mBloodEditText);
        });

        mLocationLayout.setOnClickListener(view ->{
            mLocationEditText.requestFocus();
            focusForKeyboard(mLocationEditText);
        });


        mWeightLayout.setOnClickListener(view ->{
            mWeightEditText.requestFocus();
            focusForKeyboard(mWeightEditText);
        });

        mHeightLayout.setOnClickListener(view ->{
            mHeightEditText.requestFocus();
            focusForKeyboard(mHeightEditText);
        });

        mReligionLayout.setOnClickListener(view ->{
            mReligionEditText.requestFocus();
            focusForKeyboard(mReligionEditText);
        });

        mAlcoholLayout.setOnClickListener(view ->{
            mAlcoholEditText.requestFocus();
            focusForKeyboard(mAlcoholEditText);
        });

        mSmokeLayout.setOnClickListener(view ->{
            mSmokingEditText.requestFocus();
            focusForKeyboard(mSmokingEditText);
        });

        mStyleLayout.setOnClickListener(view ->{
            mStyleEditText.requestFocus();
            focusForKeyboard(mStyleEditText);
        });

//        預設為白色選項
        findViewById(R.id.layout_sexual_man).setBackgroundResource(R.drawable.white_border_box);
        findViewById(R.id.layout_sexual_woman).setBackgroundResource(R.drawable.white_border_box);

        ((TextView)findViewById(R.id.tv_nickname)).setTextColor(ContextCompat.getColor(this, R.color.black));
        ((TextView)findViewById(R.id.tv_age)).setTextColor(ContextCompat.getColor(this, R.color.black));
        ((TextView)findViewById(R.id.tv_job)).setTextColor(ContextCompat.getColor(this, R.color.black));
        ((TextView)findViewById(R.id.tv_blood)).setTextColor(ContextCompat.getColor(this, R.color.black));
        ((TextView)findViewById(R.id.tv_location)).setTextColor(ContextCompat.getColor(this, R.color.black));
        ((TextView)findViewById(R.id.tv_height)).setTextColor(ContextCompat.getColor(this, R.color.black));
        ((TextView)findViewById(R.id.tv_weight)).setTextColor(ContextCompat.getColor(this, R.color.black));
        ((TextView)findViewById(R.id.tv_religion)).setTextColor(ContextCompat.getColor(this, R.color.black));
        ((TextView)findViewById(R.id.tv_smoke)).setTextColor(ContextCompat.getColor(this, R.color.black));
        ((TextView)findViewById(R.id.tv_alcohol)).setTextColor(ContextCompat.getColor(this, R.color.black));
        ((TextView)findViewById(R.id.tv_style)).setTextColor(ContextCompat.getColor(this, R.color.black));
        // Runs last, so a stored choice overrides the white defaults applied just above.
        showCachedSex();
    }

    /**
     * Logs a screen_view analytics event each time the screen returns to the foreground, not only
     * on first creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "signup_write_profile");
        FirebaseAnalytics.getInstance(this).logEvent("screen_view", bundle);
    }

    /**
     * Highlights the chosen box with its colour and active icon, and resets the other to the white
     * box and inactive icon; changes views only, not the cache.
     */
    public final void showSex(boolean isMan) {
        if (isMan) {
            findViewById(R.id.layout_sexual_man).setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.blue_light));
            findViewById(R.id.layout_sexual_woman).setBackgroundResource(R.drawable.white_border_box);
            ((TextView) findViewById(R.id.tv_sexual_man)).setTextColor(Color.WHITE);
            ((TextView) findViewById(R.id.tv_sexual_man)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_signup_male_active, 0, 0, 0);
            ((TextView) findViewById(R.id.tv_sexual_woman)).setTextColor(Color.parseColor("#BCBCBC"));
            ((TextView) findViewById(R.id.tv_sexual_woman)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_signup_female_inactive, 0, 0, 0);
        } else {
            findViewById(R.id.layout_sexual_man).setBackgroundResource(R.drawable.white_border_box);
            findViewById(R.id.layout_sexual_woman).setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.pink_light));
            ((TextView) findViewById(R.id.tv_sexual_man)).setTextColor(Color.parseColor("#BCBCBC"));
            ((TextView) findViewById(R.id.tv_sexual_man)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_signup_male_inactive, 0, 0, 0);
            ((TextView) findViewById(R.id.tv_sexual_woman)).setTextColor(Color.WHITE);
            ((TextView) findViewById(R.id.tv_sexual_woman)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_signup_female_acitve, 0, 0, 0);
        }
    }

    /**
     * Repaints the stored choice. If the cached string matches neither localized label, including
     * when nothing is stored, the boxes are left as they are, which keeps any red border set by
     * validateFormat.
     */
    public final void showCachedSex() {
        if (TextUtils.equals(keyValueCache.getString("signup_sexual_cachev3", ""), getString(R.string.signup_profile_man))) {
            showSex(true);
        } else if (TextUtils.equals(keyValueCache.getString("signup_sexual_cachev3", ""), getString(R.string.signup_profile_woman))) {
            showSex(false);
        }
    }


    /**
     * Restores the form from the cache. Picker fields hold an option index that is shown through
     * the provider's lists, and typed fields hold text. A missing picker key leaves that field
     * untouched, while a missing text key sets its field to an empty string.
     */
    public final void loadData() throws NullPointerException {
        if (keyValueCache.contains("signup_blood_cachev3")) {
            mBloodEditText.setText(myTypeOptionsProvider.bloodOptions.get(keyValueCache.getInt("signup_blood_cachev3", 0)));
        }
        if (keyValueCache.contains("signup_location_cachev3")) {
            mLocationEditText.setText(myTypeOptionsProvider.locationOptions.get(keyValueCache.getInt("signup_location_cachev3", 0)));
        }
        mHeightEditText.setText(keyValueCache.getString("signup_height_cachev3", ""));
        // The weight index refers to the male or female list depending on the cached sex; anything
        // other than the male label, including no value, uses the female list.
        if (keyValueCache.contains("signup_weight_cachev3")) {
            String country = keyValueCache.getString("signup_sexual_cachev3", "");
            if (TextUtils.equals(country, getString(R.string.signup_profile_man)))
                mWeightEditText.setText(myTypeOptionsProvider.maleWeightOptions.get(keyValueCache.getInt("signup_weight_cachev3", 0)));
            else mWeightEditText.setText(myTypeOptionsProvider.femaleWeightOptions.get(keyValueCache.getInt("signup_weight_cachev3", 0)));
        }
        if (keyValueCache.contains("signup_religion_cachev3")) {
            mReligionEditText.setText(myTypeOptionsProvider.religionOptions.get(keyValueCache.getInt("signup_religion_cachev3", 0)));
        }

        if (keyValueCache.contains("signup_alcohol_cachev3")) {
            mAlcoholEditText.setText(myTypeOptionsProvider.alcoholOptions.get(keyValueCache.getInt("signup_alcohol_cachev3", 0)));
        }
        if (keyValueCache.contains("signup_smoke_cachev3")) {
            mSmokingEditText.setText(myTypeOptionsProvider.smokeOptions.get(keyValueCache.getInt("signup_smoke_cachev3", 0)));
        }
        mNickNameEditText.setText(keyValueCache.getString("signup_nickname_cachev3", ""));
        mAgeEditText.setText(keyValueCache.getString("signup_now_age_cachev3", ""));
        mJobEditText.setText(keyValueCache.getString("signup_job_cachev3", ""));
        mSchoolEditText.setText(keyValueCache.getString("signup_school_cachev3", ""));
        mJobTitleEditText.setText(keyValueCache.getString("signup_job_team_cachev3", ""));
        mStyleEditText.setText(keyValueCache.getString("signup_style_cachev3", ""));
    }

    //判斷所有選項皆完成OK就亮色
    public final void validateNextBtnColor() {
        // The button lights only when sex and smoke have cache keys and eleven fields are
        // non-empty: nickname, age, job, blood, location, height, weight, religion, smoking,
        // alcohol and style. Job title, school, the height range and isValidEmail are not
        // considered, so a lit button can still fail validateFormat.
        boolean isAllOK = keyValueCache.contains("signup_sexual_cachev3");

        if(!keyValueCache.contains("signup_smoke_cachev3")){
            isAllOK = false;
        }

        if (TextUtils.isEmpty(mNickNameEditText.getText().toString()))
            isAllOK = false;

        if (TextUtils.isEmpty(mAgeEditText.getText().toString()))
            isAllOK = false;

        if (TextUtils.isEmpty(mJobEditText.getText().toString()))
            isAllOK = false;

        if (TextUtils.isEmpty(mBloodEditText.getText().toString()))
            isAllOK = false;

        if (TextUtils.isEmpty(mLocationEditText.getText().toString()))
            isAllOK = false;

        if (TextUtils.isEmpty(mHeightEditText.getText().toString()))
            isAllOK = false;

        if (TextUtils.isEmpty(mWeightEditText.getText().toString()))
            isAllOK = false;

        if (TextUtils.isEmpty(mReligionEditText.getText().toString()))
            isAllOK = false;

        if (TextUtils.isEmpty(mSmokingEditText.getText().toString()))
            isAllOK = false;

        if (TextUtils.isEmpty(mAlcoholEditText.getText().toString()))
            isAllOK = false;

        if (TextUtils.isEmpty(mStyleEditText.getText().toString()))
            isAllOK = false;

        if (isAllOK) {
            mSignUpButton.setBackgroundResource(R.drawable.sky_box);
        } else {
            mSignUpButton.setBackgroundResource(R.drawable.gray_box);
        }
    }


    /**
     * Full check run by the sign-up button. Sex is checked first; if it is missing, both boxes get
     * red borders and no field is checked. Otherwise smoking is checked, then the validators run
     * in form order and stop at the first failure, so labels after that field keep their earlier
     * colour. A passing form still returns false while isValidEmail is false.
     */
    public final boolean validateFormat() {
        isValid = true;

        // Repaints a stored sex choice first, replacing red borders left by an earlier failed
        // attempt.
        showCachedSex();

        isValid = true;

        // A key holding an empty string counts as missing.
        if(!keyValueCache.contains("signup_sexual_cachev3") || TextUtils.isEmpty(keyValueCache.getString("signup_sexual_cachev3", ""))){
            findViewById(R.id.layout_sexual_man).setBackgroundResource(R.drawable.red_border_box);
            findViewById(R.id.layout_sexual_woman).setBackgroundResource(R.drawable.red_border_box);
            isValid = false;
        }

        if (isValid) {
            //此欄卻一定要檢查
            isValid = true;
            // Smoking has no validator method of its own, so its label is coloured here.
            if (TextUtils.isEmpty(mSmokingEditText.getText().toString())) {
                ((TextView)findViewById(R.id.tv_smoke)).setTextColor(ContextCompat.getColor(this, R.color.signup_email_warning));
                isValid = false;
            } else {
                ((TextView)findViewById(R.id.tv_smoke)).setTextColor(ContextCompat.getColor(this, R.color.black));
            }

            if(isValid) {
                isValid = validateNickNameFormat();
            }
            if(isValid) {
                isValid = validateAgeFormat();
            }
            if(isValid) {
                isValid = validateJobFormat();
            }
            if(isValid) {
                isValid = validateBloodFormat();
            }
            if(isValid) {
                isValid = validateLocationFormat();
            }
            if(isValid) {
                isValid = validateHeightFormat();
            }
            if(isValid) {
                isValid = validateWeightFormat();
            }
            if(isValid) {
                isValid = validateReligionFormat();
            }
            if(isValid) {
                isValid = validateAlcoholFormat();
            }
            if(isValid) {
                isValid = validateStyleFormat();
            }
        }

        boolean ret = isValid;

        if (ret) {
            ret = isValidEmail;
        }

        return ret;
    }

    /**
     * Requires one to ten characters; an eleven-character name paints the label with the warning
     * colour and returns false. Length counts UTF-16 units, so a character outside the basic plane
     * counts as two.
     */
    public final boolean validateNickNameFormat() {
        isValid = true;

        if (TextUtils.isEmpty(mNickNameEditText.getText().toString())) {
            ((TextView)findViewById(R.id.tv_nickname)).setTextColor(ContextCompat.getColor(this, R.color.signup_email_warning));
            isValid = false;
        } else {
            if(mNickNameEditText.getText().toString().length() > 10) {
                ((TextView) findViewById(R.id.tv_nickname)).setTextColor(ContextCompat.getColor(this, R.color.signup_email_warning));
                isValid = false;
            } else {
                ((TextView) findViewById(R.id.tv_nickname)).setTextColor(ContextCompat.getColor(this, R.color.black));
            }
        }

        return isValid;

    }
    /**
     * Only checks that an age is present; the range comes from the date picker's bounds.
     */
    public final boolean validateAgeFormat() {
        isValid = true;

        if (TextUtils.isEmpty(mAgeEditText.getText().toString())) {
            ((TextView)findViewById(R.id.tv_age)).setTextColor(ContextCompat.getColor(this, R.color.signup_email_warning));
            isValid = false;
        } else {
            ((TextView)findViewById(R.id.tv_age)).setTextColor(ContextCompat.getColor(this, R.color.black));
        }

        return isValid;
    }

    public final boolean validateJobFormat() {
        isValid = true;

        if (TextUtils.isEmpty(mJobEditText.getText().toString())) {
            ((TextView)findViewById(R.id.tv_job)).setTextColor(ContextCompat.getColor(this, R.color.signup_email_warning));
            isValid = false;
        } else {
            ((TextView)findViewById(R.id.tv_job)).setTextColor(ContextCompat.getColor(this, R.color.black));
        }
        return isValid;
    }

    public final boolean validateBloodFormat() {
        isValid = true;

        if (TextUtils.isEmpty(mBloodEditText.getText().toString())) {
            ((TextView)findViewById(R.id.tv_blood)).setTextColor(ContextCompat.getColor(this, R.color.signup_email_warning));
            isValid = false;
        } else {
            ((TextView)findViewById(R.id.tv_blood)).setTextColor(ContextCompat.getColor(this, R.color.black));
        }

        return isValid;
    }

    public final boolean validateLocationFormat() {
        isValid = true;

        if (TextUtils.isEmpty(mLocationEditText.getText().toString())) {
            ((TextView)findViewById(R.id.tv_location)).setTextColor(ContextCompat.getColor(this, R.color.signup_email_warning));
            isValid = false;
        } else {
            ((TextView)findViewById(R.id.tv_location)).setTextColor(ContextCompat.getColor(this, R.color.black));
        }

        return isValid;
    }

    /**
     * Requires a whole number from 130 to 210 inclusive: 129 and 211 fail, while 130 and 210 pass.
     * Input that Integer.parseInt rejects, such as 170.5, lands in the catch and also fails.
     */
    public final boolean validateHeightFormat() {
        isValid = true;

        try {
            if (TextUtils.isEmpty(mHeightEditText.getText().toString())) {
                ((TextView)findViewById(R.id.tv_height)).setTextColor(ContextCompat.getColor(this, R.color.signup_email_warning));
                isValid = false;
            } else if (Integer.parseInt(mHeightEditText.getText().toString()) < 130 ||
                    Integer.parseInt(mHeightEditText.getText().toString()) > 210) {
                ((TextView)findViewById(R.id.tv_height)).setTextColor(ContextCompat.getColor(this, R.color.signup_email_warning));
                isValid = false;
            } else {
                ((TextView)findViewById(R.id.tv_height)).setTextColor(ContextCompat.getColor(this, R.color.black));
            }
        } catch (Exception e) {
            ((TextView)findViewById(R.id.tv_height)).setTextColor(ContextCompat.getColor(this, R.color.signup_email_warning));
            isValid = false;
        }

        return isValid;
    }

    public final boolean validateWeightFormat() {
        isValid = true;

        if (TextUtils.isEmpty(mWeightEditText.getText().toString())) {
            ((TextView)findViewById(R.id.tv_weight)).setTextColor(ContextCompat.getColor(this, R.color.signup_email_warning));
            isValid = false;
        } else {
            ((TextView)findViewById(R.id.tv_weight)).setTextColor(ContextCompat.getColor(this, R.color.black));
        }

        return isValid;
    }

    public final boolean validateReligionFormat() {
        isValid = true;

        if (TextUtils.isEmpty(mReligionEditText.getText().toString())) {
            ((TextView)findViewById(R.id.tv_religion)).setTextColor(ContextCompat.getColor(this, R.color.signup_email_warning));
            isValid = false;
        } else {
            ((TextView)findViewById(R.id.tv_religion)).setTextColor(ContextCompat.getColor(this, R.color.black));
        }

        return isValid;
    }

    public final boolean validateAlcoholFormat() {
        isValid = true;

        if (TextUtils.isEmpty(mAlcoholEditText.getText().toString())) {
            ((TextView)findViewById(R.id.tv_alcohol)).setTextColor(ContextCompat.getColor(this, R.color.signup_email_warning));
            isValid = false;
        } else {
            ((TextView)findViewById(R.id.tv_alcohol)).setTextColor(ContextCompat.getColor(this, R.color.black));
        }

        return isValid;
    }

    public final boolean validateStyleFormat() {
        isValid = true;

        if (TextUtils.isEmpty(mStyleEditText.getText().toString())) {
            ((TextView)findViewById(R.id.tv_style)).setTextColor(ContextCompat.getColor(this, R.color.signup_email_warning));
            isValid = false;
        } else {
            ((TextView)findViewById(R.id.tv_style)).setTextColor(ContextCompat.getColor(this, R.color.black));
        }

        return isValid;
    }

    /**
     * Writes the chosen name with every space and line break removed, so "ab c" becomes "abc",
     * then closes the popup and clears both focus flags.
     */
    public void rvItemSelected(EditText editText, List list, int position) {
        isCompany = false;
        isSchool = false;

        editText.setText(((String) list.get(position)).replaceAll(" ","").replaceAll("\n",""));
        popupWindow.dismiss();
    }

    /**
     * Runs for real touches and for the synthetic ACTION_UP from focusForKeyboard. It moves
     * mTabIndex to the touched field, then opens that field's chooser: a single-choice list for
     * the picker fields, a multi-choice list for style, the date picker for age, and a scroll into
     * view for the typed fields.
     */
    public boolean onFieldTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

            mTabIndex = options.indexOf(view);

            if (view == mBloodEditText) {
                showListDialog(myTypeOptionsProvider.bloodOptions, getString(R.string.signup_profile_blood), this::onBloodSelected);
            } else if (view == mLocationEditText) {
                showListDialog(myTypeOptionsProvider.locationOptions, getString(R.string.signup_profile_location), this::onLocationSelected);
            } else if (view == mWeightEditText) {
                // As in loadData, the weight list follows the cached sex, and the female list is
                // used unless the male label is stored.
                String country = keyValueCache.getString("signup_sexual_cachev3", "");
                if (TextUtils.equals(country, getString(R.string.signup_profile_man))) {
                    showListDialog(myTypeOptionsProvider.maleWeightOptions, getString(R.string.signup_profile_weight), this::onWeightSelected);
                } else {
                    showListDialog(myTypeOptionsProvider.femaleWeightOptions, getString(R.string.signup_profile_weight), this::onWeightSelected);
                }
            } else if (view == mReligionEditText) {
                showListDialog(myTypeOptionsProvider.religionOptions, getString(R.string.signup_profile_religion), this::onReligionSelected);
            } else if (view == mSmokingEditText) {
                showListDialog(myTypeOptionsProvider.smokeOptions, getString(R.string.signup_profile_smoke), this::onSmokeSelected);
            } else if (view == mAlcoholEditText) {
                showListDialog(myTypeOptionsProvider.alcoholOptions, getString(R.string.signup_profile_alcohol), this::onAlcoholSelected);
            } else if (view == mStyleEditText) {
                showListMultDialog(myTypeOptionsProvider.styleOptions, getString(R.string.signup_profile_style), this::onStyleSelected);
            } else if (view == mAgeEditText) {
                showDatePickerDialog();
            } else {
                scrollToView(mScrollView, view);
            }

        }
        return false;
    }

    /**
     * Scrolls so the view's top sits 80dp below the top of the visible area; ScrollView clamps a
     * target below zero.
     */
    public final void scrollToView(final ScrollView scrollView, final View view) {
        Point point = new Point();

        getDeepChildOffset(scrollView, view.getParent(), view, point);
        scrollView.smoothScrollTo(0, point.y - DisplayUtils.Holder.INSTANCE.dpToPx(80));
    }

    /**
     * Adds child's left and top to the offset, then climbs one parent at a time until mainParent
     * is reached, giving the view's position within the scroll view's content. Example: a field at
     * top 40 inside a row at top 300 inside content at top 0 gives y = 340. mainParent must be an
     * ancestor, and each parent on the way is cast to ViewGroup.
     */
    public final void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child, final Point accumulatedOffset) {
        ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        if (parentGroup.equals(mainParent)) {
            return;
        }
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

    /**
     * Multi-choice variant used for style. The result map reaches the callback only when exactly
     * three entries are selected; any other count leaves the dialog open and changes nothing.
     * After three are chosen, focus moves to the next empty field.
     */
    public final void showListMultDialog(List<String> options, String title, Callback<Map, Void> callback) {
        ListDialog.Builder listDialogB = new ListDialog(this).new Builder(this);
        listDialogB.title = title;
        listDialogB.singleChoice = false;
        listDialogB.setItems(options);
        listDialogB.onItemsSelected = res -> {
            if (res.size() == 3) {
                callback.call(res);
                listDialog.dismiss();

                //find next blank edit text
                do {
                    mTabIndex++;
                } while (mTabIndex < this.options.size() && !TextUtils.isEmpty(this.options.get(mTabIndex).getText()));
                if (mTabIndex < this.options.size()) {
                    this.options.get(mTabIndex).requestFocus();
                    focusForKeyboard(this.options.get(mTabIndex));
                }
            }
        };
        listDialog = listDialogB.build();
        listDialog.show();
    }

    /**
     * Shows a single-choice list; a null or empty list shows nothing. The list area gets 50dp per
     * option up to four and 225dp beyond that: three options give 150dp, four give 200dp, five
     * give 225dp. A pick runs the callback, which stores the index, then closes the dialog and
     * moves focus on.
     */
    public final void showListDialog(List<String> options, String title, Callback<Integer, Void> callback) {

        if (options == null || options.isEmpty())
            return;

        int height;

        if (options.size() > 4) {
            height = DisplayUtils.Holder.INSTANCE.dpToPx(225);
        } else {
            height = DisplayUtils.Holder.INSTANCE.dpToPx(50) * options.size();
        }

        ListDialog.Builder listDialogB = new ListDialog(this).new Builder(this);
        listDialogB.title = title;
        listDialogB.singleChoice = true;
        listDialogB.setItems(options);
        listDialogB.listHeight = height;
        listDialogB.onItemSelected = id -> {
            callback.call(id);
            listDialog.dismiss();
            do {
                mTabIndex++;
            } while (mTabIndex < this.options.size() && !TextUtils.isEmpty(this.options.get(mTabIndex).getText()));
            if (mTabIndex < this.options.size()) {
                this.options.get(mTabIndex).requestFocus();
                focusForKeyboard(this.options.get(mTabIndex));
            }
        };
        listDialog = listDialogB.build();
        listDialog.show();
    }

    /**
     * Opens the birth-date picker, limited to births from January 1 seventy years before the
     * current year through December 31 seventeen years before it. With the current year written as
     * Y, a birth in Y-18 can be chosen and one in Y-16 cannot. It starts at the cached date if
     * there is one, otherwise at today, and onDateConfirm receives the confirmed date.
     */
    public final void showDatePickerDialog() {
        // Use the current date as the default date in the picker
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(this);

        AppInitializer.getDisplay();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = 2;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.dimAmount = 0.6f;
        layoutParams.gravity = 17;

        Calendar cal = Calendar.getInstance();
        Calendar minCal = Calendar.getInstance();
        Calendar maxCal = Calendar.getInstance();

        getString(R.string.signup_profile_age);

        int minYear = now.get(Calendar.YEAR) - 70; //最大年齡為70歲
        int maxYear = now.get(Calendar.YEAR) - 17;

        // Calendar months are zero-based, so 0 is January and 11 is December.
        minCal.set(minYear, 0, 1);
        maxCal.set(maxYear, 11, 31);

        // Written by onDateConfirm; empty until a date has been confirmed.
        String selectedCalendar = keyValueCache.getString("signup_age_cachev3", "");
        DateValue toDate;
        if (selectedCalendar.isEmpty()) {
            toDate = new DateValue(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        } else {
            toDate = new DateValue(selectedCalendar);
        }

        // The month is treated as one-based, so one is subtracted for Calendar; a parse failure is
        // ignored and leaves cal at today.
        try {
            cal.set(Integer.parseInt(toDate.year), Integer.parseInt(toDate.month) - 1, Integer.parseInt(toDate.day));
        } catch(Exception e) { }

        Callback<DateValue, Void> dateCallback = this::onDateConfirm;

        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        // Replaces the width set earlier, so the dialog spans the screen width.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        datePickerDialog.getWindow().setAttributes(layoutParams);
        datePickerDialog.callback = dateCallback;
        datePickerDialog.confirmButton.setOnClickListener(datePickerDialog::onConfirmClick);
        datePickerDialog.datePicker.setMinDate(minCal.getTimeInMillis());
        datePickerDialog.datePicker.setMaxDate(maxCal.getTimeInMillis());
        datePickerDialog.datePicker.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Sends a synthetic ACTION_UP at (0,0) to the view. It reaches the field's OnTouchListener, so
     * onFieldTouch runs: it updates mTabIndex and opens the field's list or date picker, or
     * scrolls a typed field into view.
     */
    public final void focusForKeyboard(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        int id = view.getId();
        // Only height, job, job title and school open the soft keyboard here. showSoftInput
        // opens it and leaves a keyboard that is already up open.
        if (id == R.id.et_height || id == R.id.et_job || id == R.id.et_job_name || id == R.id.et_school) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * Each single-choice handler shows the option text but caches the index, so loadData can map
     * it back through the same list.
     */
    public Void onBloodSelected(Integer id) {
        mBloodEditText.setText(myTypeOptionsProvider.bloodOptions.get(id));
        keyValueCache.putInt("signup_blood_cachev3", id);
        return null;
    }

    public Void onLocationSelected(Integer id) {
        mLocationEditText.setText(myTypeOptionsProvider.locationOptions.get(id));
        keyValueCache.putInt("signup_location_cachev3", id);
        return null;
    }

    /**
     * The index is cached without the sex, so it is read back against whichever list the cached
     * sex selects at that time.
     */
    public Void onWeightSelected(Integer id) {
        String gender = keyValueCache.getString("signup_sexual_cachev3", "");
        if (TextUtils.equals(gender, getString(R.string.signup_profile_man))) {
            mWeightEditText.setText(myTypeOptionsProvider.maleWeightOptions.get(id));
        } else {
            mWeightEditText.setText(myTypeOptionsProvider.femaleWeightOptions.get(id));
        }

        keyValueCache.putInt("signup_weight_cachev3", id);
        return null;
    }

    public Void onReligionSelected(Integer id) {
        mReligionEditText.setText(myTypeOptionsProvider.religionOptions.get(id));
        keyValueCache.putInt("signup_religion_cachev3", id);
        return null;
    }

    public Void onSmokeSelected(Integer id) {
        mSmokingEditText.setText(myTypeOptionsProvider.smokeOptions.get(id));
        keyValueCache.putInt("signup_smoke_cachev3", id);
        return null;
    }

    public Void onAlcoholSelected(Integer id) {
        mAlcoholEditText.setText(myTypeOptionsProvider.alcoholOptions.get(id));
        keyValueCache.putInt("signup_alcohol_cachev3", id);
        return null;
    }

    // stores the chosen styles as a bit mask, one bit per option index
    public Void onStyleSelected(Map select) {
        // Builds the display text and the mask together. Choosing options 0, 2 and 3 joins their
        // three names with ", " and gives a mask of 1 + 4 + 8 = 13. An option counts as selected
        // when the map holds a non-null value under a key equal to its index.
        int August = 0;
        String styleStr = "";
        for (int i = 0; i< myTypeOptionsProvider.styleOptions.size(); i++) {
            if (select.get(i) != null) {
                if (!TextUtils.isEmpty(styleStr)) {
                    styleStr = styleStr + ", ";
                }
                styleStr = new StringBuilder(styleStr).append(
                        myTypeOptionsProvider.styleOptions.get(i)).toString();
                // Math.pow returns a double, and the compound assignment narrows the sum back to
                // int.
                August += Math.pow(2, i);
            }

        }
        // Only the mask is cached here; the joined text goes to the field alone.
        mStyleEditText.setText(styleStr);
        keyValueCache.putInt("signup_style_total_cachev3", August);
        return null;
    }

    /**
     * Accepts the date only while mTabIndex is below the last index; age sits at index 1, so a tap
     * on age passes. It shows and caches the computed age and the date joined as year-month-day
     * with hyphens, then moves focus to the following field, job, whether or not that field is
     * filled.
     */
    public Void onDateConfirm(DateValue toDate) {

        if (mTabIndex < options.size() - 1) {
            mAgeEditText.setText(String.valueOf(toDate.getAge()));

            keyValueCache.putString("signup_now_age_cachev3", String.valueOf(toDate.getAge()));
            keyValueCache.putString("signup_age_cachev3", toDate.year + "-" + toDate.month + "-" + toDate.day);

            mTabIndex++;
            options.get(mTabIndex).requestFocus();
            focusForKeyboard(options.get(mTabIndex));
        }
        return null;
    }

}
