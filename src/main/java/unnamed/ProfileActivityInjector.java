/*
 * Static setters that each write one dependency straight into a field of a ProfileActivity.
 * Nothing here checks for null or enforces an order of calls.
 */
package unnamed;

import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity;

public final class ProfileActivityInjector {

    /**
     * Parameter names and field names differ throughout, so go by each body: for example,
     * setLoadingState fills candyNotEnoughHandler.
     */
    public static void setLoadingState(ProfileActivity target, ActivityHelper loadingState) {
        target.candyNotEnoughHandler = loadingState;
    }

    public static void setRepository(ProfileActivity target, AnalyticsEventLogger repository) {
        target.eventTracker = repository;
    }

    public static void setPopupListener(ProfileActivity target, ScheduleStore.Factory popupListener) {
        target.dialogFactory = popupListener;
    }

    public static void setUserSession(ProfileActivity target, AppStateStore userSession) {
        target.interestEncourageDialogData = userSession;
    }

    public static void setImageLoader(ProfileActivity target, PreferenceManager imageLoader) {
        target.viewModelFactory = imageLoader;
    }

    public static void setTracker(ProfileActivity target, ProfileInput tracker) {
        target.router = tracker;
    }

    public static void setNavigator(ProfileActivity target, Toaster navigator) {
        target.toaster = navigator;
    }

    public static void setDataStore(ProfileActivity target, FeatureFlagState dataStore) {
        target.userInfoManager = dataStore;
    }
}
