package unnamed;

import android.view.View;

/** The offerwall's privacy dialog: agreeing is stored and the offerwall opens; declining leaves it. */
public final class PrivacyAgreeHandler implements OnPrivacyCheckListener {
    public final NStationFragment fragment;
    public final View view;

    public PrivacyAgreeHandler(NStationFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onCheck(boolean agreed) {
        if (agreed) {
            fragment.sp.edit().putBoolean("PREFER_PRIVACY_AGREE", true).apply();
            fragment.setupViews(view);
        } else {
            fragment.requireActivity().finish();
        }
    }
}
