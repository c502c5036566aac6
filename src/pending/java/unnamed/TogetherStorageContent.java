/*
 * Composable body for the together-storage screen. It collects the activity view model's
 * uiStateFlow as lifecycle-aware state, starts two effects, and renders TogetherStorageScreen with
 * the current state and a set of callbacks. Each effect action and callback is kept in the
 * composer's slot table, so recomposition reuses the same objects. Most are rebuilt only when the
 * activity instance changes, one also when enabled changes, and two are built once. Slots are
 * matched by position, so the order of the changed and rememberedValue calls must stay the same on
 * every pass.
 */
package unnamed;


import com.norlanor.presenter.together.storage.TogetherStorageActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TogetherStorageContent implements Function2 {
    public final TogetherStorageActivity activity;
    public final boolean enabled;

    public TogetherStorageContent(TogetherStorageActivity togetherStorageActivity, boolean z) {
        this.activity = togetherStorageActivity;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changed = (Integer) obj2;
        int initialIndex = TogetherStorageActivity.INITIAL_INDEX;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            TogetherStorageActivity togetherStorageActivity = this.activity;
            // Reading getValue below subscribes this body to the state, so each new uiStateFlow
            // value recomposes it while the lifecycle allows collection.
            androidx.compose.runtime.State uiStateHolder = androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(togetherStorageActivity.getViewModel().uiStateFlow, composer);
            Unit unit = Unit.INSTANCE;
            boolean activityChanged = composer.changedInstance(togetherStorageActivity);
            Object eventsAction = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (activityChanged || eventsAction == empty) {
                eventsAction = new TogetherStorageActivity.CollectStorageEventsAction(togetherStorageActivity, null);
                composer.updateRememberedValue(eventsAction);
            }
            // Keyed on Unit, this effect starts once when the body enters composition and is not
            // restarted by recomposition; it is cancelled when the body leaves.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(unit, (Function2) eventsAction, composer, 0);
            Object trackingAction = composer.rememberedValue();
            if (trackingAction == empty) {
                // Built once without an activity check, since it takes no activity reference.
                trackingAction = new TogetherStorageActivity.InboxTrackingAction(2, null);
                composer.updateRememberedValue(trackingAction);
            }
            androidx.compose.runtime.EffectsKt.LaunchedEffect(unit, (Function2) trackingAction, composer, 0);
            TogetherStorageUiState togetherStorageUiState = (TogetherStorageUiState) uiStateHolder.getValue();
            boolean activityChanged2 = composer.changedInstance(togetherStorageActivity);
            Object firstCallback = composer.rememberedValue();
            if (activityChanged2 || firstCallback == empty) {
                firstCallback = new IndexedActivityCallback(togetherStorageActivity, 3);
                composer.updateRememberedValue(firstCallback);
            }
            Function0 onFirstAction = (Function0) firstCallback;
            Object itemCallback = composer.rememberedValue();
            if (itemCallback == empty) {
                // Remembered once with no key, so the same handler serves every recomposition.
                itemCallback = new StorageItemHandler();
                composer.updateRememberedValue(itemCallback);
            }
            Function1 onItem = (Function1) itemCallback;
            boolean activityChanged3 = composer.changedInstance(togetherStorageActivity);
            Object secondItemCallback = composer.rememberedValue();
            if (activityChanged3 || secondItemCallback == empty) {
                secondItemCallback = new IndexedActivityConsumer(togetherStorageActivity, 4);
                composer.updateRememberedValue(secondItemCallback);
            }
            Function1 onSecondItem = (Function1) secondItemCallback;
            boolean activityChanged4 = composer.changedInstance(togetherStorageActivity);
            boolean z = this.enabled;
            // The non-short-circuit | makes composer.changed(z) run even when the activity
            // changed, so its slot is always recorded and later slots stay aligned.
            boolean flagChanged = activityChanged4 | composer.changed(z);
            Object flagCallback = composer.rememberedValue();
            if (flagChanged || flagCallback == empty) {
                flagCallback = new StorageFlagHandler(togetherStorageActivity, z);
                composer.updateRememberedValue(flagCallback);
            }
            Function0 onFlagAction = (Function0) flagCallback;
            boolean activityChanged5 = composer.changedInstance(togetherStorageActivity);
            Object activityItemCallback = composer.rememberedValue();
            if (activityChanged5 || activityItemCallback == empty) {
                activityItemCallback = new StorageActivityHandler(togetherStorageActivity);
                composer.updateRememberedValue(activityItemCallback);
            }
            Function1 onActivityItem = (Function1) activityItemCallback;
            boolean activityChanged6 = composer.changedInstance(togetherStorageActivity);
            Object secondCallback = composer.rememberedValue();
            if (activityChanged6 || secondCallback == empty) {
                secondCallback = new IndexedActivityInvoker(togetherStorageActivity, 2);
                composer.updateRememberedValue(secondCallback);
            }
            Function0 onSecondAction = (Function0) secondCallback;
            boolean activityChanged7 = composer.changedInstance(togetherStorageActivity);
            Object thirdCallback = composer.rememberedValue();
            if (activityChanged7 || thirdCallback == empty) {
                thirdCallback = new IndexedActivityHandler(togetherStorageActivity, 3);
                composer.updateRememberedValue(thirdCallback);
            }
            // render receives a null first argument, then the state and the seven callbacks in the
            // order they were built above.
            TogetherStorageScreen.render(null, togetherStorageUiState, onFirstAction, onItem, onSecondItem, onFlagAction, onActivityItem, onSecondAction, (Function0) thirdCallback, composer, 3072, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
