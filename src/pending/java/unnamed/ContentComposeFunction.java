/*
 * Two-argument function with three behaviors chosen by kind over one stored target: kind 0 filters
 * a Long through the timer control, kind 1 composes the basic-info editing screen, and any other
 * kind copies a playback index into Compose state.
 */
package unnamed;

import com.norlanor.presenter.profileinput.EditBasicInfoActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentComposeFunction implements Function2 {
    public final Object target;

    public final int kind;

    public ContentComposeFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object invoke;
        switch (this.kind) {
            case 0:
                TimerControl timerControl = (TimerControl) this.target;
                StateSaveScope scope = (StateSaveScope) obj;
                Long l = (Long) obj2;
                long longValue = l.longValue();
                // The Long is returned unchanged when containsOffset accepts it for the timer
                // control; otherwise the result is null.
                if (TextLayoutUtils.containsOffset(timerControl, longValue)) {
                    invoke = l;
                } else {
                    invoke = null;
                }
                l = (Long) invoke;
                return l;
            case 1:
                EditBasicInfoActivity editBasicInfoActivity = (EditBasicInfoActivity) this.target;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int i = EditBasicInfoActivity.DEFAULT_CODE;
                // shouldExecute receives whether the low two bits of the changed mask differ from
                // 2, together with bit 0; when it declines, skipToGroupEnd keeps the previously
                // composed group.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ProvidedLocal flagLocal = DefaultStateHolder.LocalIsEdit.provides(Boolean.TRUE);
                    CompositionLocalKey toasterLocal = ProviderHolder2.provider;
                    Toaster toaster = editBasicInfoActivity.toaster;
                    if (toaster == null) {
                        // When the toaster was never assigned, this call reports it by name, and
                        // the throw null that follows guarantees composition cannot continue.
                        Log2.throwUninitialized("toaster");
                        throw null;
                    }
                    ProvideCompositionLocals.provide(new ProvidedLocal[]{flagLocal, toasterLocal.provides(toaster)},
                            ComposableLambdaFactory.create(98252979, new EditBasicInfoComposable(editBasicInfoActivity), composer),
                            composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                PlaybackIndexBinding binding = (PlaybackIndexBinding) this.target;
                PlaybackSource source = (PlaybackSource) obj;
                PlaybackSource.Events events = (PlaybackSource.Events) obj2;
                source.getClass();
                events.getClass();
                // The index is read only when the event set contains either of these codes; it
                // comes from the binding's own source, and the source argument is only
                // null-checked.
                if (events.containsAny(13, 4)) {
                    int index = binding.source.currentIndex();
                    ((MutableIntStateImpl) binding.indexState).set(index);
                }
                return Unit.INSTANCE;
        }
    }
}
