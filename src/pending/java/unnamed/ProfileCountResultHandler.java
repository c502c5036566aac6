package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import java.util.Objects;
import androidx.activity.result.ActivityResultCallback;

/**
 * Serves two unrelated roles. fragment must be a v6b when a is called and an
 * ExecuteMainLandingFragment when a result arrives.
 */
public final class ProfileCountResultHandler implements jm3, ActivityResultCallback {
    public final Object fragment;

    public ProfileCountResultHandler(Object fragment) {
        this.fragment = fragment;
    }

    @Override // unnamed.jm3
    public final double a(double d) {
        v6b colorSpace = (v6b) this.fragment;
        // Applies the k transform to d, then passes the result to yqa.a with e and f.
        return yqa.a(colorSpace.k.a(d), colorSpace.e, colorSpace.f);
    }

    @Override // ActivityResultCallback
    public void onActivityResult(Object result) {
        ExecuteMainLandingFragment executeMainLandingFragment = (ExecuteMainLandingFragment) this.fragment;
        ActivityResult activityResult = (ActivityResult) result;
        activityResult.getClass();
        MainLandingViewModel viewModel = executeMainLandingFragment.getViewModel();
        // The view model refreshes for every result, including cancellations.
        viewModel.refresh();
        // -1 is Activity.RESULT_OK.
        if (activityResult.resultCode == -1) {
            Intent intent = activityResult.data;
            // A missing intent or extra gives -1, so the popup only appears for a positive count.
            int intExtra = intent != null ? intent.getIntExtra("ACCEPT_PROFILE_COUNT", -1) : -1;
            if (intExtra > 0) {
                AcceptedProfilePopup popup = new AcceptedProfilePopup(Objects.requireNonNull(executeMainLandingFragment.requireActivity()), intExtra);
                popup.show();
            }
        }
    }
}
