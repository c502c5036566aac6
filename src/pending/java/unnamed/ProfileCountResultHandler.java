package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import java.util.Objects;
import kotlin.ranges.RangesKt;
import androidx.activity.result.ActivityResultCallback;

/**
 * Serves two unrelated roles. fragment must be an Rgb when invoke is called and an
 * ExecuteMainLandingFragment when a result arrives.
 */
public final class ProfileCountResultHandler implements DoubleFunction, ActivityResultCallback {
    public final Object fragment;

    public ProfileCountResultHandler(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public final double invoke(double d) {
        Rgb colorSpace = (Rgb) this.fragment;
        // Applies the original OETF to d, then clamps the result to the space's min and max.
        return RangesKt.coerceIn(colorSpace.getOetfOrig$ui_graphics().invoke(d), colorSpace.getMinValue(0), colorSpace.getMaxValue(0));
    }

    @Override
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
