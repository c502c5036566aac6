package unnamed;

import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

/**
 * One class for two roles, each casting target differently: onResult needs a JavascriptCallbackInvoker,
 * onActivityResult a ProfileActivity.
 */
public final class ProfileResultHandler implements CommandCallback, ActivityResultCallback {
    public final Object target;

    public ProfileResultHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object onResult(Object value) {
        return (Unit) ((JavascriptCallbackInvoker) this.target).invoke((JavascriptResult) value);
    }

    @Override
    public void onActivityResult(Object output) {
        ProfileActivity profileActivity = (ProfileActivity) this.target;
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
