/*
 * Runs the email-and-password sign-up screen. It reads an optional country code and phone number
 * from the launching intent, and wires the input fields to watchers and focus listeners that show
 * or clear inline warnings. A button press asks for phone-state permission first; once it is
 * granted, the typed email is posted to id_available. Only an accepted id with a password of six
 * or more characters leads to a second post to normal_signup, whose result goes to
 * NormalSignUpListener. Every other branch hides the loading dialog that the click showed.
 */
package com.norlanor.presenter.signup.email;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norlanor.Global;
import com.DorvaLia.R;
import com.norlanor.dorvalia.data.entity.user.EmailAvailable;
import com.norlanor.dorvalia.data.entity.user.NormalSignUp;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Reflection;

import okhttp3.Request;
import okhttp3.RequestBody;

import java.util.HashMap;

import kotlin.Unit;

import app.core.api.ApiClient;
import app.core.api.ApiResponseListener;
import app.core.api.service.ApiMetadata;
import app.core.api.service.IdAvailableCallback;
import app.core.api.service.UserService;
import unnamed.BaseActivity;
import app.core.function.Action;
import unnamed.PermissionHelper;
import unnamed.EventLogger;
import unnamed.EventTracker;
import app.core.util.keyboard.KeyboardAssistant;

/**
 * Views and state live in public fields that onCreate fills in. Until then they are null, so
 * nothing that reads them may run before onCreate.
 */
public class SignUpEmailActivity extends BaseActivity {
    /**
     * Heights start at 0 and take their values only from cacheLayoutHeights.
     */
    public int layoutHeight = 0, dummyHeaderHeight = 0, unusedHeight = 0;
    public RelativeLayout parentLayout;
    public LinearLayout insertEmailLayout, insertPasswordLayout, signupLayout, signupEmailWarningLayout, signupPasswordWarningLayout;
    public EditText emailEditText;
    public EditText passwordEditText;
    public Button signupButton;
    public TextView emailLabel;
    public TextView emailWarningText;
    public TextView passwordLabel;
    public TextWatcher emailTextWatcher;
    /**
     * Both fields stay null when the screen is opened through start(), because that path passes
     * null extras.
     */
    public String countryCode;
    public String phoneNumber;
    public View dummyHeaderView;
    // Set by the activity component (AppUtils).
    public unnamed.LoginHomeRepository loginHomeRepository;
    public unnamed.UserApi userApi;

    /**
     * The first measured heights are stored in the key-value cache, and later calls always reuse
     * them. It must run after layout, or a height of 0 is stored for good.
     */
    public static void cacheLayoutHeights(SignUpEmailActivity activity) {
        // Each key is checked on its own. For example, if the first run stores a height of 480,
        // every later run reads 480, even if the layout has changed since.
        if (!Global.instance.storage.keyValueCache.contains("signup_activity_layout_height")) {
            Global.instance.storage.keyValueCache.putInt("signup_activity_layout_height", activity.signupLayout.getHeight());
        }
        // The default of 0 is only returned if the key is absent, which can't happen right after
        // the putInt above.
        activity.layoutHeight = Global.instance.storage.keyValueCache.getInt("signup_activity_layout_height", 0);
        if (!Global.instance.storage.keyValueCache.contains("signup_activity_dummy_header_height")) {
            Global.instance.storage.keyValueCache.putInt("signup_activity_dummy_header_height", activity.dummyHeaderView.getHeight());
        }
        activity.dummyHeaderHeight = Global.instance.storage.keyValueCache.getInt("signup_activity_dummy_header_height", 0);
    }

    /**
     * The sign-up flow starts only when these permissions are granted.
     */
    public final String[] requiredPermissions = {
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Built as a field initializer, so the helper holds this activity from construction on, before
     * onCreate.
     */
    public PermissionHelper permissionHelper = new PermissionHelper(this);

    /**
     * Called from the id_available failure path, whatever the failure code.
     */
    public static void showServerError(SignUpEmailActivity activity) {
        activity.toast(activity.getString(R.string.Fail_to_login_due_to_server_error));
    }

    /** Email sign-up without a verified phone number. */
    public static void start(Context context) {
        // Both extras are stored as null, so bundle.getString in onCreate returns null for each.
        context.startActivity(createIntent(context, null, null));
    }

    /**
     * The extra keys must match the ones read in onCreate. SINGLE_TOP with CLEAR_TOP reuses an
     * existing instance.
     */
    public static Intent createIntent(Context context, String countryCode, String phoneNumber) {
        // The extras are put even when they are null, so the keys are always present in the
        // bundle.
        Intent intent = new Intent(context, SignUpEmailActivity.class);
        intent.putExtra("country_code", countryCode);
        intent.putExtra("phone_number", phoneNumber);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_signup_email);
        initToolbar();
        setBarTitle(getString(R.string.signup_email_title));
        // getExtras returns null when the intent carries no extras, and then both fields keep
        // their null default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.countryCode = bundle.getString("country_code");
            this.phoneNumber = bundle.getString("phone_number");
        }
        EventTracker.getInstance();
        // Logs the NormalSignUP app event each time an instance is created.
        AppEventsLogger.newLogger(this).logEvent("NormalSignUP");
        this.parentLayout = (RelativeLayout) findViewById(R.id.layout_email_parent);
        this.insertEmailLayout = (LinearLayout) findViewById(R.id.layout_insert_email);
        this.insertPasswordLayout = (LinearLayout) findViewById(R.id.layout_insert_password);
        this.signupLayout = (LinearLayout) findViewById(R.id.layout_signup);
        this.signupEmailWarningLayout = (LinearLayout) findViewById(R.id.layout_signup_email_warning);
        this.signupPasswordWarningLayout = (LinearLayout) findViewById(R.id.layout_signup_password_warning);
        this.emailEditText = (EditText) findViewById(R.id.et_email);
        this.passwordEditText = (EditText) findViewById(R.id.et_password);
        this.signupButton = (Button) findViewById(R.id.btn_email_signup);
        this.emailLabel = (TextView) findViewById(R.id.tv_email);
        this.emailWarningText = (TextView) findViewById(R.id.tv_email_warning);
        this.passwordLabel = (TextView) findViewById(R.id.tv_password);
        this.dummyHeaderView = findViewById(R.id.view_dummy_header);
        new KeyboardAssistant(this.parentLayout, new SignUpKeyboardListener(this)).attach();
        // The loading dialog is shown before the permission request. If the request is declined,
        // the dialog is hidden and no request is sent.
        this.signupButton.setOnClickListener(view -> {
            showLoadingDialog();
            permissionHelper.runWithPermissions(SignUpEmailActivity.this::checkEmailAvailability, SignUpEmailActivity.this::hideLoadingDialog, requiredPermissions);
        });
        // Local alias for the email field; the watcher below is attached to it.
        EditText editText = this.emailEditText;
        // Acts only while the email warning is visible. It restores the label colour and hides the
        // warning.
        Action clearEmailWarning = () -> {
            // Does nothing when either view is missing or the warning is already hidden or gone.
            // Returning null satisfies the Action return type.
            if (!(SignUpEmailActivity.this.emailLabel == null || SignUpEmailActivity.this.signupEmailWarningLayout == null || SignUpEmailActivity.this.signupEmailWarningLayout.getVisibility() != View.VISIBLE)) {
                SignUpEmailActivity.this.emailLabel.setTextColor(ContextCompat.getColor(SignUpEmailActivity.this, R.color.black));
                SignUpEmailActivity.this.signupEmailWarningLayout.setVisibility(View.GONE);
            }
            return null;
        };
        // Created only once, so this activity keeps a single watcher instance.
        if (this.emailTextWatcher == null) {
            // The watcher is handed clearEmailWarning, the action that hides the email warning and
            // restores the label colour.
            this.emailTextWatcher = new EmailTextWatcher(this, clearEmailWarning);
        }
        editText.addTextChangedListener(this.emailTextWatcher);
        // Swaps the email box between the selected and the plain rounded border as focus enters or
        // leaves.
        this.emailEditText.setOnFocusChangeListener((view, isFocused) -> SignUpEmailActivity.this.insertEmailLayout.setBackgroundResource(isFocused ? R.drawable.white_border_box_with_select : R.drawable.white_border_box_round));
        this.passwordEditText.addTextChangedListener(new PasswordTextWatcher(this));
        this.passwordEditText.setOnFocusChangeListener(this::onPasswordFocusChanged);
    }

    public void onPasswordFocusChanged(View view, boolean isFocused) {
        if (isFocused && !Patterns.EMAIL_ADDRESS.matcher(this.emailEditText.getText().toString().replaceAll(" ", "")).matches()) {
            this.emailLabel.setTextColor(ContextCompat.getColor(this, R.color.signup_email_warning));
            this.signupEmailWarningLayout.setVisibility(View.VISIBLE);
            this.emailWarningText.setText(getString(R.string.signup_email_email_warning));
            this.emailEditText.requestFocus();
        }
        this.insertPasswordLayout.setBackgroundResource(isFocused ? R.drawable.white_border_box_with_select : R.drawable.white_border_box_round);
    }

    /**
     * Returns Unit so it can be passed as the permission-granted action. An empty or missing email
     * field returns before any request is sent.
     */
    public final Unit checkEmailAvailability() {
        // Only a truly empty field stops here. Text of only spaces is not empty, so it is still
        // sent to the server.
        if (this.emailEditText == null || this.emailEditText.getText().toString().isEmpty()) {
            hideLoadingDialog();
            return null;
        }
        UserService userService = UserService.getInstance();
        // The raw text is sent with its spaces kept, unlike the space-stripped value checked in
        // onPasswordFocusChanged.
        String email = this.emailEditText.getText().toString();
        ApiResponseListener listener = new ApiResponseListener() {
            @Override
            public void onFailure(int code, Exception e) {
                SignUpEmailActivity.showServerError(SignUpEmailActivity.this);
                SignUpEmailActivity.this.hideLoadingDialog();
            }

            @Override
            public void onSuccess(int code, Object result) {
                // Two-step flow: id_available first, then normal_signup only when the id is
                // accepted and the password has at least 6 characters.
                EmailAvailable emailAvailable = (EmailAvailable) result;
                if (emailAvailable.isSuccessful()) {
                    // For example, "abc12" (5 characters) leads to the password warning, while
                    // "abc123" (6 characters) sends the sign-up.
                    if (SignUpEmailActivity.this.passwordEditText.getText().toString().length() >= 6) {
                        SignUpEmailActivity signUpEmailActivity = SignUpEmailActivity.this;
                        ApiMetadata signUpService = UserService.getInstance();
                        // Both fields are read again when the response arrives, so any edits made
                        // while id_available was in flight are what normal_signup receives.
                        String id = signUpEmailActivity.emailEditText.getText().toString();
                        String password = signUpEmailActivity.passwordEditText.getText().toString();
                        NormalSignUpListener signUpListener = new NormalSignUpListener(signUpEmailActivity);
                        HashMap signUpParams = new HashMap();
                        signUpParams.put("id", id);
                        signUpParams.put("password", password);
                        RequestBody signUpBody = ApiClient.getInstance().createBody(signUpParams);
                        ApiClient signUpClient = ApiClient.getInstance();
                        String[] signUpPath = {"normal_signup"};
                        Request.Builder signUpRequestBuilder = signUpClient.newRequestBuilder(signUpService.urlFactory.path(signUpPath).build(false), true);
                        signUpRequestBuilder.post(signUpBody);
                        Request signUpRequest = signUpRequestBuilder.build();
                        // The response is parsed as NormalSignUp and passed to
                        // NormalSignUpListener. The loading dialog is not hidden on this path.
                        ApiClient.getInstance().enqueue(signUpRequest, signUpListener, NormalSignUp.class);
                        return;
                    }
                    // The id is accepted but the password is shorter than 6 characters, so the
                    // password warning is shown and no sign-up request is sent.
                    SignUpEmailActivity.this.passwordEditText.requestFocus();
                    SignUpEmailActivity.this.passwordLabel.setTextColor(ContextCompat.getColor(SignUpEmailActivity.this, R.color.signup_email_warning));
                    SignUpEmailActivity.this.signupPasswordWarningLayout.setVisibility(View.VISIBLE);
                    SignUpEmailActivity.this.hideLoadingDialog();
                    return;
                }
                // The id was rejected. The server's message is shown as the email warning.
                SignUpEmailActivity.this.emailEditText.requestFocus();
                SignUpEmailActivity.this.emailLabel.setTextColor(ContextCompat.getColor(SignUpEmailActivity.this, R.color.signup_email_warning));
                SignUpEmailActivity.this.signupEmailWarningLayout.setVisibility(View.VISIBLE);
                // The warning text is whatever message the server returned with the rejection.
                SignUpEmailActivity.this.emailWarningText.setText(emailAvailable.getMessage());
                SignUpEmailActivity.this.hideLoadingDialog();
            }
        };
        HashMap params = new HashMap();
        params.put("id", email);
        RequestBody body = ApiClient.getInstance().createBody(params);
        ApiClient client = ApiClient.getInstance();
        String[] path = {"id_available"};
        // Built the same way as the sign-up request, but with the id_available path segment and
        // only the id parameter.
        Request.Builder requestBuilder = client.newRequestBuilder(userService.urlFactory.path(path).build(false), true);
        requestBuilder.post(body);
        Request request = requestBuilder.build();
        ApiClient callClient = ApiClient.getInstance();
        // Unlike the sign-up request, this call goes straight to the underlying HTTP client.
        // IdAvailableCallback is given the request and the listener, and onSuccess then casts the
        // result to EmailAvailable.
        IdAvailableCallback callback = new IdAvailableCallback(userService, listener, request);
        callClient.httpClient.newCall(request).enqueue(callback);
        return Unit.INSTANCE;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so the helper can run either the granted action or the denied
        // action passed in the click handler.
        this.permissionHelper.handleResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ClassBasedDeclarationContainer) Reflection.getOrCreateKotlinClass(EventLogger.class)).getJClass();
        String logMessage = "logScreenEvent() called with: context = " + this + ", name = signup_write_email";
        Bundle bundle = new Bundle();
        // Screen name reported with the screen_view event on each resume.
        bundle.putString("screen_name", "signup_write_email");
        // Sent on every resume, so returning to this screen logs it again.
        FirebaseAnalytics.getInstance(this).logEvent("screen_view", bundle);
    }

    /**
     * Wraps hideLoadingDialog with a Unit return so it can be passed where a Unit-returning
     * function is expected.
     */
    public static Unit dismissLoadingDialog(SignUpEmailActivity activity) {
        activity.hideLoadingDialog();
        return Unit.INSTANCE;
    }
}
