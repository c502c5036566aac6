package unnamed;

import androidx.compose.runtime.a$a_2$a;

import com.norlanor.presenter.together.storage.TogetherStorageActivity;

public final class TogetherStorageContent implements k05 {
    public final TogetherStorageActivity activity;
    public final boolean enabled;

    public TogetherStorageContent(TogetherStorageActivity togetherStorageActivity, boolean z) {
        this.activity = togetherStorageActivity;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) obj;
        int changed = (Integer) obj2;
        int initialIndex = TogetherStorageActivity.INITIAL_INDEX;
        if (composer.o(changed & 1, (changed & 3) != 2)) {
            TogetherStorageActivity togetherStorageActivity = this.activity;
            cyc uiStateHolder = do4.b(togetherStorageActivity.getViewModel().uiStateFlow, composer);
            zme unit = zme.a;
            boolean activityChanged = composer.v(togetherStorageActivity);
            Object eventsAction = composer.u();
            a$a_2$a empty = androidx.compose.runtime.a.a_2.a;
            if (activityChanged || eventsAction == empty) {
                eventsAction = new TogetherStorageActivity.CollectStorageEventsAction(togetherStorageActivity, null);
                composer.p(eventsAction);
            }
            cw3.d((k05) eventsAction, composer, unit);
            Object trackingAction = composer.u();
            if (trackingAction == empty) {
                trackingAction = new TogetherStorageActivity.InboxTrackingAction(2, null);
                composer.p(trackingAction);
            }
            cw3.d((k05) trackingAction, composer, unit);
            TogetherStorageUiState togetherStorageUiState = (TogetherStorageUiState) uiStateHolder.getValue();
            boolean activityChanged2 = composer.v(togetherStorageActivity);
            Object firstCallback = composer.u();
            if (activityChanged2 || firstCallback == empty) {
                firstCallback = new IndexedActivityCallback(togetherStorageActivity, 3);
                composer.p(firstCallback);
            }
            uz4 onFirstAction = (uz4) firstCallback;
            Object itemCallback = composer.u();
            if (itemCallback == empty) {
                itemCallback = new StorageItemHandler();
                composer.p(itemCallback);
            }
            wz4 onItem = (wz4) itemCallback;
            boolean activityChanged3 = composer.v(togetherStorageActivity);
            Object secondItemCallback = composer.u();
            if (activityChanged3 || secondItemCallback == empty) {
                secondItemCallback = new IndexedActivityConsumer(togetherStorageActivity, 4);
                composer.p(secondItemCallback);
            }
            wz4 onSecondItem = (wz4) secondItemCallback;
            boolean activityChanged4 = composer.v(togetherStorageActivity);
            boolean z = this.enabled;
            boolean flagChanged = activityChanged4 | composer.b(z);
            Object flagCallback = composer.u();
            if (flagChanged || flagCallback == empty) {
                flagCallback = new StorageFlagHandler(togetherStorageActivity, z);
                composer.p(flagCallback);
            }
            uz4 onFlagAction = (uz4) flagCallback;
            boolean activityChanged5 = composer.v(togetherStorageActivity);
            Object activityItemCallback = composer.u();
            if (activityChanged5 || activityItemCallback == empty) {
                activityItemCallback = new StorageActivityHandler(togetherStorageActivity);
                composer.p(activityItemCallback);
            }
            wz4 onActivityItem = (wz4) activityItemCallback;
            boolean activityChanged6 = composer.v(togetherStorageActivity);
            Object secondCallback = composer.u();
            if (activityChanged6 || secondCallback == empty) {
                secondCallback = new IndexedActivityInvoker(togetherStorageActivity, 2);
                composer.p(secondCallback);
            }
            uz4 onSecondAction = (uz4) secondCallback;
            boolean activityChanged7 = composer.v(togetherStorageActivity);
            Object thirdCallback = composer.u();
            if (activityChanged7 || thirdCallback == empty) {
                thirdCallback = new IndexedActivityHandler(togetherStorageActivity, 3);
                composer.p(thirdCallback);
            }
            TogetherStorageScreen.render(null, togetherStorageUiState, onFirstAction, onItem, onSecondItem, onFlagAction, onActivityItem, onSecondAction, (uz4) thirdCallback, composer, 3072, 1);
        } else {
            composer.B();
        }
        return zme.a;
    }
}
