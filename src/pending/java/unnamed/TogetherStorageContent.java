package unnamed;

import androidx.compose.runtime.a$a_2$a;

import com.norlanor.presenter.together.storage.TogetherStorageActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TogetherStorageContent implements Function3 {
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
            Unit unit = Unit.INSTANCE;
            boolean activityChanged = composer.v(togetherStorageActivity);
            Object eventsAction = composer.u();
            a$a_2$a empty = androidx.compose.runtime.a.a_2.a;
            if (activityChanged || eventsAction == empty) {
                eventsAction = new TogetherStorageActivity.CollectStorageEventsAction(togetherStorageActivity, null);
                composer.p(eventsAction);
            }
            cw3.d((Function3) eventsAction, composer, unit);
            Object trackingAction = composer.u();
            if (trackingAction == empty) {
                trackingAction = new TogetherStorageActivity.InboxTrackingAction(2, null);
                composer.p(trackingAction);
            }
            cw3.d((Function3) trackingAction, composer, unit);
            TogetherStorageUiState togetherStorageUiState = (TogetherStorageUiState) uiStateHolder.getValue();
            boolean activityChanged2 = composer.v(togetherStorageActivity);
            Object firstCallback = composer.u();
            if (activityChanged2 || firstCallback == empty) {
                firstCallback = new IndexedActivityCallback(togetherStorageActivity, 3);
                composer.p(firstCallback);
            }
            Function0 onFirstAction = (Function0) firstCallback;
            Object itemCallback = composer.u();
            if (itemCallback == empty) {
                itemCallback = new StorageItemHandler();
                composer.p(itemCallback);
            }
            Function1 onItem = (Function1) itemCallback;
            boolean activityChanged3 = composer.v(togetherStorageActivity);
            Object secondItemCallback = composer.u();
            if (activityChanged3 || secondItemCallback == empty) {
                secondItemCallback = new IndexedActivityConsumer(togetherStorageActivity, 4);
                composer.p(secondItemCallback);
            }
            Function1 onSecondItem = (Function1) secondItemCallback;
            boolean activityChanged4 = composer.v(togetherStorageActivity);
            boolean z = this.enabled;
            boolean flagChanged = activityChanged4 | composer.b(z);
            Object flagCallback = composer.u();
            if (flagChanged || flagCallback == empty) {
                flagCallback = new StorageFlagHandler(togetherStorageActivity, z);
                composer.p(flagCallback);
            }
            Function0 onFlagAction = (Function0) flagCallback;
            boolean activityChanged5 = composer.v(togetherStorageActivity);
            Object activityItemCallback = composer.u();
            if (activityChanged5 || activityItemCallback == empty) {
                activityItemCallback = new StorageActivityHandler(togetherStorageActivity);
                composer.p(activityItemCallback);
            }
            Function1 onActivityItem = (Function1) activityItemCallback;
            boolean activityChanged6 = composer.v(togetherStorageActivity);
            Object secondCallback = composer.u();
            if (activityChanged6 || secondCallback == empty) {
                secondCallback = new IndexedActivityInvoker(togetherStorageActivity, 2);
                composer.p(secondCallback);
            }
            Function0 onSecondAction = (Function0) secondCallback;
            boolean activityChanged7 = composer.v(togetherStorageActivity);
            Object thirdCallback = composer.u();
            if (activityChanged7 || thirdCallback == empty) {
                thirdCallback = new IndexedActivityHandler(togetherStorageActivity, 3);
                composer.p(thirdCallback);
            }
            TogetherStorageScreen.render(null, togetherStorageUiState, onFirstAction, onItem, onSecondItem, onFlagAction, onActivityItem, onSecondAction, (Function0) thirdCallback, composer, 3072, 1);
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }
}
