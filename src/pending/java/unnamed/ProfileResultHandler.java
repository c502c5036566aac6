package unnamed;

import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity;
import kotlin.Unit;

/**
 * One class for two roles, each casting target differently: map needs a JavascriptCallbackInvoker,
 * onActivityResult a ProfileActivity.
 */
public final class ProfileResultHandler implements Mapper, ActivityResultCallback {
    public final Object target;

    public ProfileResultHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object map(Object value) {
        return (Unit) ((JavascriptCallbackInvoker) this.target).invoke((JavascriptCallbackArgument) value);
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
            CoroutineBuilders.launch(LifecycleScopeProvider.scopeOf(viewModel), null, null, new SuccessWriteLetterContinuation(viewModel, message, null), 3);
        }
    }
}
