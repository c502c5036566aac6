/*
 * Packs four unrelated one-argument callbacks into one Function1, chosen by kind. Kind 0 copies a
 * cached layout value into a MutableIntState. Kind 1 creates a NavigationController for a context
 * and restores its saved state from a Bundle. Kind 2 reports a throwable to Crashlytics and
 * launches an emitter coroutine, and any other kind applies a voice record guide response to a
 * VoiceRecordViewModel. Both target and the argument are cast to the types the chosen branch
 * expects, so a mismatch throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.Firebase;
import com.google.firebase.crashlytics.FirebaseCrashlyticsKt;
import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.voice.VoiceRecordGuide;

import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class MultiActionCallback3 implements Function1 {
    public final Object target;
    public final int kind;

    public MultiActionCallback3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object anObject) {
        // Stays null unless the bundle holds a deep-link flag; it is declared outside the switch
        // but only kind 1 uses it.
        Boolean restoredDeepLinkHandled = null;

        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.MutableIntState pagerState = (androidx.compose.runtime.MutableIntState) this.target;
                CachedLayoutResult layoutResult = (CachedLayoutResult) anObject;
                pagerState.setIntValue(layoutResult.layout.value);
                return Unit.INSTANCE;
            }
            case 1: {
                Context context = (Context) this.target;
                Bundle bundle = (Bundle) anObject;
                // A null bundle skips every restore step, and the controller is returned as
                // created.
                NavigationController controller = NavigationControllerFactory.create(context);

                if (bundle != null) {
                    // Parcelable contents are unpacked with the controller context's class loader,
                    // so it is set before any read.
                    bundle.setClassLoader(controller.context.getClassLoader());
                }

                NavigationStore store = controller.store;
                LinkedHashMap backStackStates = store.backStackStates;
                boolean defaultDeepLinkHandled = false;
                if (bundle != null) {
                    Bundle navigatorState;
                    // An absent key gives a null navigator state, but a present key holding null
                    // is invalid saved state and throws.
                    if (bundle.containsKey("android-support-nav:controller:navigatorState")) {
                        navigatorState = bundle.getBundle("android-support-nav:controller:navigatorState");
                        if (navigatorState == null) {
                            ImageDefaults.throwInvalidSavedState("android-support-nav:controller:navigatorState");
                            throw null;
                        }
                    } else {
                        navigatorState = null;
                    }

                    store.navigatorState = navigatorState;
                    // A missing back-stack key leaves backStack null rather than empty.
                    store.backStack = bundle.containsKey("android-support-nav:controller:backStack")
                            ? (Bundle[]) BundleExtensionsKt.getParcelableArrayListOrThrow(bundle, "android-support-nav:controller:backStack")
                            .toArray(new Bundle[0]) : null;

                    // Saved back-stack states replace any already in the store rather than merging
                    // with them.
                    backStackStates.clear();

                    // Both arrays must be present. ids is read at the same position as destIds, so
                    // it needs at least as many entries: destIds {7, 9} with ids {"a", ""} maps 7
                    // to "a" and 9 to null.
                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds") && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                        int[] destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds");
                        if (destIds == null) {
                            ImageDefaults.throwInvalidSavedState("android-support-nav:controller:backStackDestIds");
                            throw null;
                        }

                        List ids = bundle.getStringArrayList("android-support-nav:controller:backStackIds");
                        if (ids == null) {
                            ImageDefaults.throwInvalidSavedState("android-support-nav:controller:backStackIds");
                            throw null;
                        }

                        int index = 0;
                        for (int destId : destIds) {
                            int nextIndex = index + 1;
                            Integer key = destId;
                            // an empty saved id stands for a missing one
                            store.backStackIds.put(key,
                                    !Intrinsics.areEqual(ids.get(index), "") ? (String) ids.get(index) : null);
                            index = nextIndex;
                        }
                    }

                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                        List<String> stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates");
                        if (stateIds == null) {
                            ImageDefaults.throwInvalidSavedState("android-support-nav:controller:backStackStates");
                            throw null;
                        }

                        // Each listed id is restored only if its own suffixed key exists; ids
                        // without one are skipped.
                        for (String stateId : stateIds) {
                            if (bundle.containsKey("android-support-nav:controller:backStackStates:" + stateId)) {
                                List entries = BundleExtensionsKt.getParcelableArrayListOrThrow(bundle, "android-support-nav:controller:backStackStates:" + stateId);
                                // Entries keep their saved order because each one is appended at
                                // the end.
                                BackStackDeque deque = new BackStackDeque<>(entries.size());
                                for (Bundle entry : (List<Bundle>) entries) {
                                    deque.addLast(new BackStackEntryState(entry));
                                }
                                backStackStates.put(stateId, deque);
                            }
                        }
                    }
                }

                if (bundle != null) {
                    // Reading the flag with both defaults tells a missing key from a stored false.
                    // A stored true gives true, and a stored false makes the second read return
                    // false, so false is kept. A missing key leaves the value null, so the default
                    // of false applies.
                    boolean handled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                    if (handled || !bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                        restoredDeepLinkHandled = handled;
                    }
                    controller.deepLinkHandled = restoredDeepLinkHandled != null
                            ? restoredDeepLinkHandled.booleanValue() : defaultDeepLinkHandled;
                }
                return controller;
            }
            case 2: {
                EmitterViewModel viewModel = (EmitterViewModel) this.target;
                Throwable error = (Throwable) anObject;
                // The error is recorded first, then the emitter coroutine starts in the view
                // model's scope.
                FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).recordException(error);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitterViewModel.ToYouSecondEmitter(viewModel, null));
                return Unit.INSTANCE;
            }
            default: {
                VoiceRecordViewModel viewModel = (VoiceRecordViewModel) this.target;
                BaseModelV2 response = (BaseModelV2) anObject;
                int stable = VoiceRecordViewModel.stable;
                // Only a successful response that carries data updates the view model, and the
                // message and limit are stored before the guide is published to recordGuide.
                if (response.isResponseSuccessful() && response.getData() != null) {
                    viewModel.tooShortMessage = ((VoiceRecordGuide) response.getData()).getTooShortMessage();
                    viewModel.recordLimit = ((VoiceRecordGuide) response.getData()).getRecordLimit();
                    ((MutableValue) viewModel.recordGuide).setValue(response.getData());
                } else {
                    // Any other response is only logged, under a tag made of "test-" and the view
                    // model's class name.
                    Log.e("test-".concat(VoiceRecordViewModel.class.getName()), response.getMessage());
                }
                return Unit.INSTANCE;
            }
        }
    }

}
