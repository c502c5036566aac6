/*
 * Composes a lazy layout host. Each call reads remembered slots in a fixed order: the item content
 * cache, the subcompose state, then, when a prefetch state is given, a scheduler and a disposable
 * prefetch effect, and finally the measure policy. Compose matches remembered values by position,
 * so the order of rememberedValue and changed calls must stay the same across recompositions, and
 * the replace groups with distinct keys keep each branch's slots apart. Finally the layout is
 * subcomposed with the state, the modifier extended by a prefetch element when prefetching is on,
 * and the policy.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable body of a lazy layout: sets up the item content, prefetching and subcomposition.
 */
public final class PrefetchComposable implements Function3 {

    public final Modifier modifier;
    public final PrefetchState config;
    public final ClockFactory listener;
    public final HostState source;

    public PrefetchComposable(PrefetchState config, Modifier modifier, ClockFactory listener, HostState source) {
        this.config = config;
        this.modifier = modifier;
        this.listener = listener;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SaveableStateRegistry saveableStateRegistry = (SaveableStateRegistry) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        ((Integer) obj3).intValue();

        // Created once for this position and kept across recompositions; it wraps the saveable
        // registry and an item provider built from source.
        Object cachedContent = composer.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (cachedContent == empty) {
            cachedContent = new ItemContentCache(saveableStateRegistry, new ItemProviderLambda(source, 0));
            composer.updateRememberedValue(cachedContent);
        }
        ItemContentCache itemContentCache = (ItemContentCache) cachedContent;

        Object cachedState = composer.rememberedValue();
        if (cachedState == empty) {
            // The reuse policy is built on the same cache, so subcomposition and item content
            // share it.
            cachedState = new SubcomposeState(new ItemReusePolicy(itemContentCache));
            composer.updateRememberedValue(cachedState);
        }
        SubcomposeState subcomposeState = (SubcomposeState) cachedState;
        PrefetchState prefetchState = this.config;
        if (prefetchState != null) {
            composer.startReplaceGroup(1743490539);
            // A scheduler set on the prefetch state wins; otherwise the test hook is used, then
            // one shared by the view.
            PrefetchScheduler scheduler = prefetchState.prefetchScheduler;
            if (scheduler == null) {
                composer.startReplaceGroup(887527095);
                PrefetchScheduler hookScheduler = PrefetchSchedulerHooks.testHook;
                if (hookScheduler != null) {
                    composer.startReplaceGroup(1345554384);
                    composer.endReplaceGroup();
                    scheduler = hookScheduler;
                } else {
                    composer.startReplaceGroup(1345603457);
                    View view = (View) composer.consume(AndroidCompositionLocals.LOCAL_VIEW);
                    boolean viewChanged = composer.changed(view);
                    Object cachedScheduler = composer.rememberedValue();
                    // The scheduler is looked up again when the hosting view changes. It is stored
                    // as a view tag, so a second lazy layout in the same view finds and reuses it
                    // instead of creating another.
                    if (viewChanged || cachedScheduler == empty) {
                        Object tag = view.getTag(com.DorvaLia.R.id.compose_prefetch_scheduler);
                        PrefetchScheduler viewScheduler = tag instanceof PrefetchScheduler ? (PrefetchScheduler) tag : null;
                        if (viewScheduler == null) {
                            viewScheduler = new ViewPrefetchScheduler(view);
                            view.setTag(com.DorvaLia.R.id.compose_prefetch_scheduler, viewScheduler);
                        }
                        composer.updateRememberedValue(viewScheduler);
                        cachedScheduler = viewScheduler;
                    }
                    scheduler = (PrefetchScheduler) cachedScheduler;
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(887526010);
            }
            composer.endReplaceGroup();
            Object[] keys = {prefetchState, itemContentCache, subcomposeState, scheduler};
            // The non-short-circuit | makes every changed call run, so each consumes its slot even
            // when an earlier key has already changed.
            boolean keysChanged = composer.changed(prefetchState) | composer.changedInstance(itemContentCache) | composer.changedInstance(subcomposeState) | composer.changedInstance(scheduler);
            Object cachedEffect = composer.rememberedValue();
            // The effect lambda is rebuilt when any key changes and handed to disposableEffect
            // together with the same four keys.
            if (keysChanged || cachedEffect == empty) {
                cachedEffect = new PrefetchDisposableEffect(prefetchState, itemContentCache, subcomposeState, scheduler);
                composer.updateRememberedValue(cachedEffect);
            }
            Effects.disposableEffect(keys, (Function1) cachedEffect, composer);
            composer.endReplaceGroup();
        } else {
            // An empty group here keeps the slot layout matched with the prefetch branch.
            composer.startReplaceGroup(1744076749);
            composer.endReplaceGroup();
        }
        Modifier modifier = this.modifier;
        int layoutMarker = LazyLayoutConstants.marker;
        if (prefetchState != null) {
            Modifier combined = modifier.then(new PrefetchStateElement(prefetchState));
            // If then returned null, the original modifier is kept.
            if (combined != null) {
                modifier = combined;
            }
        }
        boolean contentChanged = composer.changed(itemContentCache);
        ClockFactory listener = this.listener;
        // Same reason for | as above: both changed calls must always run.
        boolean changed = contentChanged | composer.changed(listener);

        Object cachedPolicy = composer.rememberedValue();
        if (changed || cachedPolicy == empty) {
            // Rebuilt only when the cache or the listener changes, otherwise the remembered policy
            // is reused.
            Object measurePolicy = new ItemMeasurePolicy(itemContentCache, listener);
            composer.updateRememberedValue(measurePolicy);
            cachedPolicy = measurePolicy;
        }
        ReusableContentHost.subcomposeLayout(subcomposeState, modifier, (Function2) cachedPolicy, composer, 8);
        return Unit.INSTANCE;
    }
}
