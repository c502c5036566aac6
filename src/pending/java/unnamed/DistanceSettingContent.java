/*
 * Implements a two-argument Kotlin function whose behaviour depends on kind. Kind 0 takes two
 * Integers and moves the LocalDate held in a HostState to the day of month given by the second.
 * Any other kind is Compose content for a TogetherFragment: it reads the context and view-model
 * state, launches an observer effect, remembers one callback object per user action and hands them
 * all to TogetherScreensKt.TogetherContent. Each remembered callback is keyed on the objects it
 * captures, so recomposition reuses it until the fragment, view model, context or state holder
 * changes.
 */
package unnamed;

import android.content.Context;


import java.time.LocalDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class DistanceSettingContent implements Function2 {
    /**
     * Selects the branch of invoke: 0 picks the day-of-month update, any other value picks the
     * Compose content.
     */
    public final int kind;
    /**
     * For kind 0 a HostState wrapping a LocalDate, otherwise the TogetherFragment; a mismatch
     * between kind and type makes the cast in invoke throw ClassCastException.
     */
    public final Object state;

    public DistanceSettingContent(Object obj, int i) {
        this.kind = i;
        this.state = obj;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int dayOfMonth;
        int changedFlags;
        int mode = this.kind;
        Object target = this.state;
        switch (mode) {
            // The first Integer is only unboxed, throwing NullPointerException if null, and is
            // otherwise ignored; the second is the new day of month.
            case 0:
                ((Integer) first).intValue();
                dayOfMonth = ((Integer) second).intValue();
                // withDayOfMonth throws DateTimeException for a day the month lacks, for example
                // day 31 on a date in June.
                LocalDate date = ((LocalDate) ((HostState) target).getValue()).withDayOfMonth(dayOfMonth);
                date.getClass();
                ((HostState) target).setValue(date);
                return Unit.INSTANCE;
            // Compose branch: first is the Composer and second the changed-flags bitmask from the
            // caller.
            default:
                TogetherFragment togetherFragment = (TogetherFragment) target;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                changedFlags = ((Integer) second).intValue();
                // The first argument is false only when the low two bits are exactly 2; for
                // example flags 2 gives (false, 0) and flags 3 gives (true, 1).
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // Reads the Android Context from the composition locals.
                    Context context = (Context) composer.consume(AndroidLocals.localContext);
                    // Wraps the view model's uiState in a HostState whose value is read below for
                    // this pass.
                    HostState uiState = StateCollector.collect(togetherFragment.getViewModel().uiState, composer);
                    // The same list state goes to the event observer and to the content, so both
                    // act on one list position.
                    ListScrollState listState = LazyListStateKt.rememberItem(0, composer, 0, 3);
                    Unit unit = Unit.INSTANCE;
                    // Each rememberedValue/updateRememberedValue pair below reads the next slot in
                    // order, so the order and number of these pairs must stay the same on every
                    // pass. A value is rebuilt only when an object it captures changed or the slot
                    // still holds the composer's empty marker; otherwise the stored instance is
                    // reused.
                    boolean effectChanged = composer.changedInstance(togetherFragment) | composer.changed(listState);
                    Object effect = composer.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (effectChanged || effect == empty) {
                        effect = new TogetherFragment.EventObserverContinuation(togetherFragment, listState, null);
                        composer.updateRememberedValue(effect);
                    }
                    // The effect key is Unit, a constant, so the key alone never differs between
                    // passes.
                    EffectHelper.launchEffect((Function2) effect, composer, unit);
                    // Reads the current state once; the content gets this value for the whole
                    // pass.
                    TogetherState togetherState = (TogetherState) uiState.getValue();
                    boolean contextChanged = composer.changedInstance(context);
                    Object contextAction = composer.rememberedValue();
                    if (contextChanged || contextAction == empty) {
                        // Depends only on the context, so it is rebuilt only when the context
                        // instance changes.
                        contextAction = new SwitchableAction(context, 1);
                        composer.updateRememberedValue(contextAction);
                    }
                    Function0 contextCallback = (Function0) contextAction;
                    boolean stateActionChanged = composer.changed(uiState) | composer.changedInstance(togetherFragment);
                    Object stateAction = composer.rememberedValue();
                    if (stateActionChanged || stateAction == empty) {
                        // Captures both the fragment and the uiState holder, so it is keyed on
                        // both.
                        stateAction = new StateBoundAction(togetherFragment, uiState);
                        composer.updateRememberedValue(stateAction);
                    }
                    Function0 stateCallback = (Function0) stateAction;
                    TogetherViewModel viewModel = togetherFragment.getViewModel();
                    boolean viewModelChanged = composer.changedInstance(viewModel);
                    Object distanceRef = composer.rememberedValue();
                    if (viewModelChanged || distanceRef == empty) {
                        // Function reference to the view model's updateDistanceSetting taking an
                        // Int and returning a coroutine Job, keyed on the view model instance
                        // rather than on the fragment.
                        TogetherFragment.ItemSelectedHandler itemSelectedHandler = new TogetherFragment.ItemSelectedHandler(1, viewModel, TogetherViewModel.class, "updateDistanceSetting", "updateDistanceSetting(I)Lkotlinx/coroutines/Job;", 8);
                        composer.updateRememberedValue(itemSelectedHandler);
                        distanceRef = itemSelectedHandler;
                    }
                    Function1 distanceHandler = (Function1) distanceRef;
                    boolean fragmentActionChanged = composer.changedInstance(togetherFragment);
                    Object fragmentAction = composer.rememberedValue();
                    if (fragmentActionChanged || fragmentAction == empty) {
                        fragmentAction = new FragmentAction(togetherFragment, 1);
                        composer.updateRememberedValue(fragmentAction);
                    }
                    Function0 fragmentCallback = (Function0) fragmentAction;
                    boolean profileChanged = composer.changedInstance(togetherFragment);
                    Object profileRef = composer.rememberedValue();
                    if (profileChanged || profileRef == empty) {
                        // Function reference to the fragment's openProfileDialog, which takes a
                        // TogetherPost.
                        TogetherFragment.ProfileDialogShower profileDialogShower = new TogetherFragment.ProfileDialogShower(1, togetherFragment, TogetherFragment.class, "openProfileDialog", "openProfileDialog(Lcom/norlanor/dorvalia/data/entity/together/TogetherPost;)V", 0);
                        composer.updateRememberedValue(profileDialogShower);
                        profileRef = profileDialogShower;
                    }
                    // Cast through KFunction and then Function1; the stored object has to
                    // implement both.
                    Function1 profileHandler = (Function1) ((KFunction) profileRef);
                    boolean menuChanged = composer.changedInstance(togetherFragment);
                    Object menuRef = composer.rememberedValue();
                    if (menuChanged || menuRef == empty) {
                        // Function reference to the fragment's showMenu, which also takes a
                        // TogetherPost.
                        TogetherFragment.MoreMenuShower moreMenuShower = new TogetherFragment.MoreMenuShower(1, togetherFragment, TogetherFragment.class, "showMenu", "showMenu(Lcom/norlanor/dorvalia/data/entity/together/TogetherPost;)V", 0);
                        composer.updateRememberedValue(moreMenuShower);
                        menuRef = moreMenuShower;
                    }
                    Function1 menuHandler = (Function1) ((KFunction) menuRef);
                    boolean stateHandlerChanged = composer.changedInstance(togetherFragment) | composer.changed(uiState);
                    Object stateHandlerRef = composer.rememberedValue();
                    if (stateHandlerChanged || stateHandlerRef == empty) {
                        stateHandlerRef = new StateBoundHandler(togetherFragment, uiState);
                        composer.updateRememberedValue(stateHandlerRef);
                    }
                    Function1 stateHandler = (Function1) stateHandlerRef;
                    boolean modeActionChanged = composer.changedInstance(togetherFragment);
                    Object modeAction = composer.rememberedValue();
                    if (modeActionChanged || modeAction == empty) {
                        modeAction = new FragmentModeAction(togetherFragment, 0);
                        composer.updateRememberedValue(modeAction);
                    }
                    Function0 modeCallback = (Function0) modeAction;
                    boolean modeCallbackChanged = composer.changedInstance(togetherFragment);
                    Object lastCallback = composer.rememberedValue();
                    if (modeCallbackChanged || lastCallback == empty) {
                        lastCallback = new FragmentModeCallback(togetherFragment, 0);
                        composer.updateRememberedValue(lastCallback);
                    }
                    // Passes null first, then the state, list state and nine callbacks. Several
                    // callbacks share the types Function0 or Function1, so swapping two still
                    // compiles; their order must match TogetherContent's parameters. The final 64
                    // is the changed-flags value passed on.
                    TogetherScreensKt.TogetherContent(null, togetherState, listState, contextCallback, stateCallback, distanceHandler, fragmentCallback, profileHandler, menuHandler, stateHandler, modeCallback, (Function0) lastCallback, composer, 64);
                } else {
                    // When the composer allows skipping, the group is skipped and its previous
                    // output is kept.
                    composer.skipToGroupEnd();
                }
                // Both branches return Unit.
                return Unit.INSTANCE;
        }
    }
}
