/*
 * Inflates the email-verification layout with no parent. It looks up the close button, code input,
 * timeout text, error text and resend-code text once and exposes them as final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.DorvaLia.R;
import com.norlanor.components.AuthCodeInputView;

/** View binding of layout activity_email_verification. */
public final class EmailVerificationBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View closeButton;
    public final AuthCodeInputView codeInput;
    public final TextView timeoutText;
    public final TextView errorText;
    public final TextView resendCodeText;

    /**
     * findViewById returns null for an id the layout lacks, so any of these fields can be null.
     */
    private EmailVerificationBinding(LinearLayout root) {
        this.rootView = root;
        this.closeButton = root.findViewById(R.id.close_button);
        this.codeInput = root.findViewById(R.id.code_input);
        this.timeoutText = root.findViewById(R.id.timeout_text);
        this.errorText = root.findViewById(R.id.error_text);
        this.resendCodeText = root.findViewById(R.id.resend_code_text);
    }

    /**
     * The constructor is private, so this is the only way to build the binding.
     */
    public static EmailVerificationBinding inflate(LayoutInflater inflater) {
        // The layout's root must be a LinearLayout, or the cast throws.
        return new EmailVerificationBinding((LinearLayout) inflater.inflate(R.layout.activity_email_verification, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
