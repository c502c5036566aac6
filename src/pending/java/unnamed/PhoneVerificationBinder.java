/*
 * Lazily supplies one of two objects, chosen by variant. With 0, it looks up
 * VerificationEntryPoint from the context and returns its dependency. With any other value, it
 * inflates the phone verification receiving layout with the activity's inflater and binds it.
 * Binding looks up each required child view in turn and builds PhoneVerificationReceivingBinding
 * only when all of them are found. Otherwise the first missing view is reported through
 * ErrorReporter by resource name, and null is returned.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.DorvaLia.R;
import com.google.android.material.appbar.AppBarLayout;
import com.norlanor.components.AuthCodeInputView;
import com.norlanor.presenter.phone_verification.receive.PhoneNumberVerificationReceivingActivity;
import com.dorvalia.designsystem.component.DorvaLiaButton;
import kotlin.jvm.functions.Function0;

public final class PhoneVerificationBinder implements Function0 {
    public final int variant;
    public final Context context;

    /**
     * For any variant other than 0, the context must be a
     * PhoneNumberVerificationReceivingActivity, or invoke throws ClassCastException.
     */
    public PhoneVerificationBinder(Context context, int i) {
        this.variant = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Activity activity;
        LayoutInflater layoutInflater;
        switch (this.variant) {
            case 0:
                return EntryPointAccessor.get(this.context, VerificationEntryPoint.class).getDependency();
            default:
                PhoneNumberVerificationReceivingActivity phoneNumberVerificationReceivingActivity = (PhoneNumberVerificationReceivingActivity) this.context;
                int i = PhoneNumberVerificationReceivingActivity.DEFAULT_VALUE;
                // i2 holds the ID to report if a lookup fails. It starts as the app bar ID, which
                // is what gets reported when the app bar is missing.
                int i2 = R.id.receiving_verification_appbar;
                activity = phoneNumberVerificationReceivingActivity;
                layoutInflater = activity.getLayoutInflater();
                // Inflated with a null parent and without attaching, so the root joins no view
                // tree here; it becomes the binding's ConstraintLayout root.
                View viewInflate = layoutInflater.inflate(R.layout.activity_phone_number_verification_receiving, null, false);
                // The app bar must exist, but it is not passed to the binding; only its presence
                // is checked.
                AppBarLayout appBarLayout = (AppBarLayout) ViewBinder.findChildViewById(R.id.receiving_verification_appbar, viewInflate);
                if (appBarLayout != null) {
                    int i3 = R.id.receiving_verification_auth_code_input;
                    AuthCodeInputView authCodeInputView = (AuthCodeInputView) ViewBinder.findChildViewById(R.id.receiving_verification_auth_code_input, viewInflate);
                    if (authCodeInputView != null) {
                        DorvaLiaButton dorvaLiaButton = (DorvaLiaButton) ViewBinder.findChildViewById(R.id.receiving_verification_confirm_button, viewInflate);
                        if (dorvaLiaButton != null) {
                            TextView textView = (TextView) ViewBinder.findChildViewById(R.id.receiving_verification_resend, viewInflate);
                            if (textView != null) {
                                // i3 is reused: it holds the auth code input ID when that view is
                                // missing, and the timeout ID when the timeout view is missing.
                                i3 = R.id.receiving_verification_timeout;
                                TextView textView2 = (TextView) ViewBinder.findChildViewById(R.id.receiving_verification_timeout, viewInflate);
                                if (textView2 != null) {
                                    int i4 = R.id.receiving_verification_title;
                                    TextView textView3 = (TextView) ViewBinder.findChildViewById(R.id.receiving_verification_title, viewInflate);
                                    if (textView3 != null) {
                                        int i5 = R.id.receiving_verification_toolbar;
                                        Toolbar toolbar = (Toolbar) ViewBinder.findChildViewById(R.id.receiving_verification_toolbar, viewInflate);
                                        if (toolbar != null) {
                                            return new PhoneVerificationReceivingBinding((ConstraintLayout) viewInflate, authCodeInputView, dorvaLiaButton, textView, textView2, toolbar);
                                        }
                                        // Reached only when the toolbar is missing, so the toolbar
                                        // ID is the one reported.
                                        i2 = i5;
                                    } else {
                                        i2 = i4;
                                    }
                                } else {
                                    i2 = i3;
                                }
                            } else {
                                i2 = R.id.receiving_verification_resend;
                            }
                        } else {
                            i2 = R.id.receiving_verification_confirm_button;
                        }
                    } else {
                        i2 = i3;
                    }
                }
                // getResourceName turns the numeric ID into its full package:type/entry name for
                // the report.
                ErrorReporter.report("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
                return null;
        }
    }
}
