/*
 * Runs the email and password sign-in screen. The start button is enabled only while the email
 * matches the standard email pattern and the password has at least six characters. Tapping it zips
 * the login request with a Boolean flag check and passes the pair to handleLoginResponse, which
 * routes by response code to a profile fetch, an email verification screen, a dialog or a
 * snackbar. The screen also handles the phone verification result, request 1002, and sends back
 * navigation to a fresh home task. Every subscription goes into compositeDisposable. The
 * registration cache is saved to preferenceManager on pause and read back on resume.
 */
package com.norlanor.presenter.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.DorvaLia.R;
import com.google.android.material.snackbar.Snackbar;
import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.user.EmailVerifyData;
import com.norlanor.dorvalia.data.entity.user.NormalLogin;
import com.norlanor.dorvalia.preference.RegistrationCache;
import com.norlanor.presenter.loginhome.LoginHomeActivity;
import com.dorvalia.designsystem.component.DorvaLiaButton;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import unnamed.ProfileErrorConsumer;
import unnamed.IndexedClickListener;
import unnamed.DialogHelper;
import unnamed.NoAccountClickListener;
import unnamed.LoginHomeRepository;
import unnamed.FeatureFlagState;
import unnamed.ViewClickRouter;
import unnamed.QuestionClickListener;
import unnamed.FindEmailClickListener;
import unnamed.PasswordMaskTransformation;
import kotlin.text.StringsKt;
import unnamed.DevLoginSingle;
import unnamed.ClickDispatcher2;
import unnamed.ActivityErrorConsumer;
import unnamed.ErrorToFalse;
import unnamed.NavigationConsumer;
import unnamed.InputChangedCallback;
import unnamed.AnalyticsLogger;
import unnamed.ErrorConsumer2;
import unnamed.StartLoginClickListener;
import unnamed.ErrorToLoginMapper;
import unnamed.TextChangeForwarder;
import unnamed.BaseLoginActivity;
import unnamed.LoginEvents;
import androidx.activity.OnBackPressedCallback;
import unnamed.PhoneVerifyFailureCallback;
import unnamed.LoginLoadingConsumer;
import unnamed.PushTokenRegistrar;
import unnamed.LoginHideAction;
import unnamed.GlobalLayoutListener;
import unnamed.ResponseWithFlagZip;
import unnamed.PlaybackCallbacks;
import unnamed.LayoutInflaterProvider;
import unnamed.IndexedDialogAction;
import android.util.Pair;
import unnamed.FindPasswordDialogAction;
import unnamed.LoginFindIdConsumer;
import unnamed.LoginErrorHandler;
import unnamed.LoginSuccessConsumer;
import unnamed.UserApi;

public class LoginActivity extends BaseLoginActivity {
    public static final int DEFAULT_FLAG = 0;
    public EditText emailEdit;
    public EditText passwordEdit;
    public ViewGroup container;
    public TextView noAccountText;
    public DorvaLiaButton startButton;
    public TextView findEmailText;
    public TextView findPasswordText;
    public TextView questionText;
    public ImageView backButton;
    public LoginHomeRepository accountKitManager;
    /**
     * Starts as the intent extra read in onCreate, which may be null. It is written to
     * preferenceManager in onPause and replaced from it in onResume.
     */
    public RegistrationCache registrationCache;
    public PushTokenRegistrar facebookHelper;
    /**
     * Kept as a field so onDestroy can remove the same layout listener that onCreate registered.
     */
    public GlobalLayoutListener keyboardWatcher;
    public FeatureFlagState featureFlagState;
    public UserApi authRepository;

    /**
     * Enabled from construction and registered in onCreate. It finishes this screen and then opens
     * home in a cleared task.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            finish();
            navigateToHome();
        }
    };

    /**
     * Passes no extras, so onCreate reads a null registration cache until onResume replaces it
     * from preferenceManager.
     */
    public static void launchFrom(LoginHomeActivity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Shows the loading dialog before subscribing. findId(null) runs on the io scheduler and its
     * result is delivered on the main thread, to the same kind of consumer pair that the phone
     * verification path uses.
     */
    public final void requestSession() {
        showLoadingDialog();
        Disposable disposable = authRepository.findId(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginFindIdConsumer(this, 0), new LoginErrorHandler(this));
        compositeDisposable.add(disposable);
    }

    /**
     * Shows the message only while the container is attached to a window and the message is
     * non-null. Otherwise it is silently dropped.
     */
    public final void showMessage(String message) {
        // container stays null until onCreate binds the views, so early calls are dropped by the
        // check below.
        final View view = container;

        if (view != null && view.isAttachedToWindow() && message != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // result of the phone number verification screen
        if (requestCode == 1002) {
            // Both extras must be present and non-blank. For example, a country code of "" skips
            // the lookup, clears the verification and runs the failure callback. Only the phone
            // number is sent to findId.
            if (resultCode == RESULT_OK) {
                LoginHomeRepository repository = accountKitManager;
                PhoneVerifyFailureCallback onFailure = new PhoneVerifyFailureCallback(this, 0);
                // data can be null even when the result is OK; the extras then default to null and
                // the code falls through to the failure path.
                String countryCode = data != null ? data.getStringExtra("country_code") : null;
                String phoneNumber = data != null ? data.getStringExtra("phone_number") : null;
                if (countryCode != null && !StringsKt.isBlank(countryCode)
                        && phoneNumber != null && !StringsKt.isBlank(phoneNumber)) {
                    showLoadingDialog();
                    Disposable disposable = authRepository.findId(phoneNumber)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new NavigationConsumer(this, 1), new ErrorConsumer2(this, 2));
                    compositeDisposable.add(disposable);
                    // Returning here keeps a successful lookup from also running the
                    // clear-and-fail steps below.
                    return;
                }
                repository.clearVerification();
                onFailure.invoke();
            } else {
                // Any result that is not OK, including a cancel, ends with the failure snackbar.
                showMessage(getString(R.string.log_in_fail_account_kit));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_log_in);
        final View root = findViewById(R.id.activity_log_in_container);
        LayoutInflaterProvider.apply(root);
        // May be null when the launcher passed no cache, as launchFrom does.
        registrationCache = getIntent().getParcelableExtra("EXTRA_REGISTRATION_CACHE");

        container = findViewById(R.id.activity_log_in_container);
        noAccountText = findViewById(R.id.activity_log_in_no_account);
        startButton = findViewById(R.id.activity_log_in_start);
        findEmailText = findViewById(R.id.activity_log_in_find_email);
        findPasswordText = findViewById(R.id.find_password);
        questionText = findViewById(R.id.activity_log_in_question);
        emailEdit = findViewById(R.id.activity_log_in_email_edit);
        passwordEdit = findViewById(R.id.activity_log_in_password_edit);
        backButton = findViewById(R.id.activity_log_in_back);

        // Starts disabled. updateLoginButton is the shown method that enables it, once both fields
        // pass its checks.
        startButton.setEnabled(false);
        LayoutInflaterProvider.setupEditText(emailEdit);
        LayoutInflaterProvider.setupEditText(passwordEdit);
        passwordEdit.setTransformationMethod(new PasswordMaskTransformation());

        container.setOnClickListener(new IndexedClickListener(this, 2));
        noAccountText.setOnClickListener(new NoAccountClickListener(this, 0));
        questionText.setOnClickListener(new QuestionClickListener(this, 0));
        findEmailText.setOnClickListener(new FindEmailClickListener(this));
        findPasswordText.setOnClickListener(new ClickDispatcher2(this, 0));

        // Each field gets its own forwarder wrapping an InputChangedCallback on this activity, so
        // edits in either field reach the activity.
        emailEdit.addTextChangedListener(new TextChangeForwarder(new InputChangedCallback(this)));
        passwordEdit.addTextChangedListener(new TextChangeForwarder(new InputChangedCallback(this)));
        backButton.setOnClickListener(new ViewClickRouter(this, 1));
        startButton.setOnClickListener(new StartLoginClickListener(this));

        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        // hides the question link while the keyboard is shown
        keyboardWatcher = new GlobalLayoutListener(container, new PlaybackCallbacks() {
            // Remembers the last applied state, so repeated onStart or onStop calls change the
            // visibility only once per transition.
            public boolean questionHidden = false;

            @Override
            public final void onStart() {
                if (!questionHidden) {
                    questionHidden = true;
                    View question = LoginActivity.this.questionText;
                    // questionText is read at callback time and null-checked, because layout
                    // callbacks can arrive while the view fields are unset.
                    if (question != null) {
                        question.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public final void onStop() {
                if (questionHidden) {
                    questionHidden = false;
                    View question = LoginActivity.this.questionText;
                    if (question != null) {
                        question.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // The watcher's listener object is what gets registered, so onDestroy can remove exactly
        // this instance.
        container.getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher.listener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (keyboardWatcher != null) {
           GlobalLayoutListener watcher = keyboardWatcher;

           // Removal goes through the watcher's rootView and listener, which must be the container
           // and listener registered in onCreate; otherwise the listener stays attached.
           watcher.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(watcher.listener);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Saves the current cache, possibly null, so that a later onResume can read it back.
        preferenceManager.put(registrationCache);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clears any loading dialog left over from before the pause, such as one shown before
        // launching the phone verification screen.
        hideLoadingDialog();
        AnalyticsLogger.logScreenName("email_login_start");

        preferenceManager.getRegistrationCache();

        registrationCache = preferenceManager.getRegistrationCache();
    }

    /**
     * Reads the raw field text. Unlike updateLoginButton, it does not strip spaces from the email.
     * The loading dialog is shown on subscribe and hidden after the login Single terminates,
     * whether it succeeds or fails.
     */
    public static void attemptLogin(LoginActivity activity) {
        activity.hideKeyboard();

        final String email = activity.emailEdit.getText().toString();
        final String password = activity.passwordEdit.getText().toString();
        Single<BaseModelV2<NormalLogin>> single = activity.authRepository.login(email, password)
                .onErrorResumeNext(new ErrorToLoginMapper())
                .doOnSubscribe(new LoginLoadingConsumer(activity))
                .doAfterTerminate(new LoginHideAction(activity))
                .observeOn(AndroidSchedulers.mainThread());

        // Any error becomes false, so a failed flag check cannot stop the login result from
        // reaching handleLoginResponse.
        Single<Boolean> flagSingle = Single.create(new DevLoginSingle())
                .onErrorReturn(new ErrorToFalse());

        // The zip emits one pair, the response and the flag, only after both sources succeed.
        // Errors that remain go to ActivityErrorConsumer.
        Disposable disposable = single.zipWith(flagSingle, new ResponseWithFlagZip())
                .subscribe(
                        res -> handleLoginResponse(activity, email, password, (Pair) res),
                        new ActivityErrorConsumer(activity, 1));
        activity.compositeDisposable.add(disposable);
    }

    public final void navigateToHome() {
        // With FLAG_ACTIVITY_NEW_TASK, FLAG_ACTIVITY_CLEAR_TASK removes every activity in the
        // existing task before home starts, so back cannot return here.
        Intent intent = new Intent(LoginActivity.this, LoginHomeActivity.class)
                .putExtra("URL_PARAMS", "firstPass")
                .putExtra("EXTRA_IS_RELOAD_APP_SETTING", false)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public static void updateLoginButton(LoginActivity activity) {
        EditText emailEdit = activity.emailEdit;
        // Returns early while the views are unbound, such as when text callbacks fire before
        // onCreate assigns both fields.
        if (emailEdit == null || activity.passwordEdit == null) return;
        String email = emailEdit.getText().toString();
        if (email != null) {
            email = email.replace(" ", "");
        } else {
            email = "";
        }
        final boolean emailValid = Patterns.EMAIL_ADDRESS
                .matcher(email)
                .matches();
        // Counts every character, spaces included: "12345" keeps the button disabled, and "123456"
        // enables it when the email is valid.
        final boolean passwordTest = activity.passwordEdit.getText().toString().length() >= 6;
        activity.startButton.setEnabled(emailValid && passwordTest);
    }

    public static void handleLoginResponse(LoginActivity activity,
                                           String email,
                                           String password,
                                           Pair<BaseModelV2<NormalLogin>, Boolean> pair) {
        BaseModelV2<NormalLogin> response = pair.first;
        boolean flag = pair.second;
        // A null response does nothing, and the loading dialog is already hidden by
        // doAfterTerminate.
        if (response == null) return;
        final int code = response.getCode();
        // Acts only when both the data and the token are present. It stores the token under
        // "facebook_token", registers the push token, fires the login event and then fetches the
        // profile. A code of 200 without a token shows nothing.
        if (code == 200) {
             if (response.getData() != null && response.getData().getToken() != null) {
                  activity.preferenceManager.putString("facebook_token", response.getData().getToken());
                  activity.facebookHelper.registerToken(null);
                  LoginEvents.onLoggedIn();
                  activity.compositeDisposable.add(
                          activity.authRepository.getProfile()
                                  .subscribeOn(Schedulers.io())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(
                                          new LoginSuccessConsumer(activity),
                                          new ProfileErrorConsumer()));
             }
        } else if (code == 202) {
            if (response.getData() != null) {
                EmailVerifyData data = response.getData().getAuth();
                if (data != null) {
                    Intent intent = new Intent(activity, EmailVerificationActivity.class)
                            .putExtra("email", email)
                            .putExtra("password", password)
                            .putExtra("token", data.getToken())
                            .putExtra("code", flag ? data.getCode() : null);
                    activity.startActivity(intent);
                }
            }
        } else if (code == 401) {
            DialogHelper dialogHelper = DialogHelper.instance;
            String message = response.getMessage();
            if (message == null) {
                message = activity.getString(R.string.login_email_error);
            }
            dialogHelper.showLoginDialog(
                    activity,
                    message,
                    activity.getString(R.string.log_in_find_email),
                     new IndexedDialogAction(activity, 1));
        } else if (code == 402) {
            DialogHelper dialogHelper = DialogHelper.instance;
            String message = response.getMessage();
            if (message == null) {
                message = activity.getString(R.string.login_password_error);
            }
            dialogHelper.showLoginDialog(
                    activity,
                    message,
                    activity.getString(R.string.find_password),
                    new FindPasswordDialogAction(activity));
        } else if (response.getMessage() != null) {
            activity.showMessage(response.getMessage());
        } else {
            activity.showMessage(activity.getString(R.string.Fail_to_login_due_to_server_error));
        }
    }
}
