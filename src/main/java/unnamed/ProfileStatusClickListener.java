/*
 * Click listener that forwards every click on its view to ProfileStatusView.onSkipClicked, passing
 * the ProfileStatusView it was built with.
 */
package unnamed;

import android.view.View;

import com.norlanor.presenter.main.component.ProfileStatusView;

public final class ProfileStatusClickListener implements View.OnClickListener {
    public final ProfileStatusView profileStatusView;

    public ProfileStatusClickListener(ProfileStatusView profileStatusView) {
        this.profileStatusView = profileStatusView;
    }

    @Override
    public final void onClick(View view) {
        ProfileStatusView.onSkipClicked(this.profileStatusView);
    }
}
