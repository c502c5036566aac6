/*
 * Inflates the phone verification code layout with no parent and finds its views by id once, in
 * the constructor; inflate is the only way to get an instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.DorvaLia.R;
import com.norlanor.components.AuthCodeInputView;

/** View binding of layout activity_phone_verification_receiving. */
public final class ReceivingLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final AuthCodeInputView codeInput;
    public final Button submitButton;
    public final TextView resendText;
    public final TextView timerText;

    /**
     * findViewById returns null when an id is absent, so a field can end up null rather than
     * failing here.
     */
    private ReceivingLayoutBinding(LinearLayout root) {
        this.rootView = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.codeInput = root.findViewById(R.id.code_input);
        this.submitButton = root.findViewById(R.id.submit_button);
        this.resendText = root.findViewById(R.id.resend_text);
        this.timerText = root.findViewById(R.id.timer_text);
    }

    public static ReceivingLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's own layout_ attributes are not applied until something
        // attaches it, such as setContentView; the root must be a LinearLayout or the cast throws.
        return new ReceivingLayoutBinding((LinearLayout) inflater.inflate(R.layout.activity_phone_verification_receiving, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
