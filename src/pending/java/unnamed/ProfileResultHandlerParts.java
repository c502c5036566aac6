package unnamed;

import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

/**
 * ProfileResultHandler's second role: a profile's letter-write activity result (an ActivityResultCallback), merged
 * into the web command's callback by the shrinker; nothing in the app registers it, and it uses classes the tree
 * lacks (LetterWriteResult, ProfileViewModel2, SuccessWriteLetterContinuation), so it stays out of the build.
 */
final class ProfileResultHandlerParts {
    static void onActivityResult(Object target, Object output) {
        ProfileActivity profileActivity = (ProfileActivity) target;
        LetterWriteResult result = (LetterWriteResult) output;
        int requestCode = ProfileActivity.DEFAULT_REQUEST_CODE;
        // Throws NullPointerException on a null result; an unsuccessful result does nothing.
        result.getClass();
        if (result.success) {
            ProfileViewModel2 viewModel = profileActivity.getViewModel();
            String message = result.message;
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuccessWriteLetterContinuation(viewModel, message, null));
        }
    }
}
