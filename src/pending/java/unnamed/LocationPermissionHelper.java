/*
 * Plays two roles, chosen by the type of target. As an activity result callback it treats target
 * as a ProfileActivity. As a Single source it treats target as a LastLocationSource and emits
 * through the emitter from the listeners on the last-location Task.
 */
package unnamed;

import androidx.activity.result.ActivityResult;

import com.google.android.gms.tasks.Task;
import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class LocationPermissionHelper implements SingleOnSubscribe, ResultCallback {
    public final Object target;

    public LocationPermissionHelper(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(Object value) {
        ProfileActivity activity = (ProfileActivity) this.target;
        ActivityResult result = (ActivityResult) value;
        int stable = ProfileActivity.$stable;
        String screenName = activity.viewModel().screenName;
        // -1 is Activity.RESULT_OK. On it the schedule key is saved and an authorized event is
        // logged, while any other code logs a denied event.
        if (result.getResultCode() == -1) {
            ScheduleStore store = (ScheduleStore) activity.scheduleStore.getValue();
            store.preferences.save(store.scheduleKey());
            activity.viewModel().logEvent(screenName, "settings_authorized");
            return;
        }
        activity.viewModel().logEvent(screenName, "settings_denied");
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        LastLocationSource source = (LastLocationSource) this.target;
        Task lastLocation = source.locationClient.getLastLocation();
        LastLocationHandler handler = new LastLocationHandler(emitter, 0);
        // Success goes through LastLocationHandler to the emitter, and failure goes to
        // LocationErrorListener with the same emitter.
        lastLocation.addOnSuccessListener(new SuccessListenerAdapter(handler)).addOnFailureListener(new LocationErrorListener(emitter));
    }
}
