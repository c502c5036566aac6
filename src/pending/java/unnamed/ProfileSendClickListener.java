/*
 * Handles the send button of the profile message sheet. It reads the message text at click time
 * and launches a SendLikeTask with it in the profile view model's coroutine scope, so the task is
 * tied to that view model rather than to the view.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity;
import androidx.lifecycle.ViewModelKt;

public final class ProfileSendClickListener implements View.OnClickListener {
    public final ProfileActivity activity;
    public final ProfileMessageInterestBottomSheetBinding binding;

    public ProfileSendClickListener(ProfileActivity activity, ProfileMessageInterestBottomSheetBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        ProfileViewModel2 viewModel = activity.getViewModel();
        // The text is copied here, so later edits do not reach the running task.
        String message = binding.editMessage.getText().toString();
        CoroutineLaunchers.launch(
                ViewModelKt.getViewModelScope(viewModel), null, null,
                new SendLikeTask(viewModel, message, false, null), 3);
    }
}
