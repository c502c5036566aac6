package unnamed;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * An activity's component, plus the saved state that its view models share: set from the activity's
 * creation extras after onCreate, released after onDestroy.
 */
public final class ActivityComponentManager extends dagger.hilt.android.internal.managers.ActivityComponentManager {
    private SavedStateHandleHolder savedStateHandleHolder;

    public ActivityComponentManager(Activity activity) {
        super(activity);
    }

    public void onCreate() {
        savedStateHandleHolder = getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(((ComponentActivity) activity).getDefaultViewModelCreationExtras());
        }
    }

    public void onDestroy() {
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
