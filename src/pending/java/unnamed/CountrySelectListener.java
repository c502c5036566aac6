/*
 * Handles a tap on a country in a list dialog of the phone-verification sending screen. The tapped
 * position picks a CountryInfo from the stored list, whose code is shown in the screen's code text
 * and whose icon is loaded into its flag image, and then the dialog is dismissed. The list must be
 * in the same order as the dialog's items, because the position is used as a direct index.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import com.norlanor.dorvalia.data.entity.user.CountryInfo;
import com.norlanor.presenter.phone_verification.send.PhoneNumberVerificationSendingActivity;

import java.util.List;

public final class CountrySelectListener implements DialogInterface.OnClickListener {
    public final PhoneNumberVerificationSendingActivity activity;
    /**
     * Raw list of CountryInfo indexed by the tapped position, so an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public final List countries;

    public CountrySelectListener(PhoneNumberVerificationSendingActivity activity, List countries) {
        this.activity = activity;
        this.countries = countries;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        PhoneNumberVerificationSendingActivity activity = this.activity;
        PhoneVerificationSendingBinding binding = activity.binding;
        // A null binding means the screen's views were never bound; the branch hands off to
        // LateinitChecks.throwUninitialized, and the throw null lets the compiler treat the branch
        // as ending.
        if (binding == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }
        TextView codeView = binding.countryCodeText;
        codeView.setText(((CountryInfo) this.countries.get(position)).getCode());

        String icon = ((CountryInfo) countries.get(position)).getIcon();
        // The binding is read again rather than reused, and goes through the same null check.
        PhoneVerificationSendingBinding currentBinding = activity.binding;
        if (currentBinding == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }
        ImageLoader.load(activity, icon, currentBinding.countryFlagImage, null);

        String code = ((CountryInfo) countries.get(position)).getCode();
        // The selected code is also written to standard output.
        System.out.println((Object) code);
        // Dismissing comes last, so the dialog stays open if any step above throws.
        dialog.dismiss();
    }
}
