/*
 * Inflates the phone-number screen's layout and looks up its toolbar, country code field, phone
 * field and send button once, so the screen reads them as fields. Instances come only from
 * inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.DorvaLia.R;

/** View binding of layout activity_phone_verification_sending. */
public final class PhoneVerificationBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final EditText countryCodeInput;
    public final EditText phoneInput;
    public final Button sendButton;

    /**
     * findViewById returns null when the layout has no view with that id, and the field then stays
     * null.
     */
    private PhoneVerificationBinding(LinearLayout root) {
        this.rootView = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.countryCodeInput = root.findViewById(R.id.country_code_input);
        this.phoneInput = root.findViewById(R.id.phone_input);
        this.sendButton = root.findViewById(R.id.send_button);
    }

    public static PhoneVerificationBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent, so its root gets no layout params from a
        // container. The cast holds only while the layout's root is a LinearLayout.
        return new PhoneVerificationBinding((LinearLayout) inflater.inflate(R.layout.activity_phone_verification_sending, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
