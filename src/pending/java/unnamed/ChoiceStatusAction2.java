/*
 * Runs one of two behaviors, chosen by kind. Kind 0 applies a choice status code to the choice
 * fragment. It sets a toolbar badge, decides whether the history indicator shows, shows only the
 * status view paired with the code, and logs analytics for some codes. Any other kind takes a
 * state snapshot. When the snapshot's value is a Secondary or Primary pending entry with no
 * target, it returns a copy whose entry carries the captured entry target. Otherwise it returns
 * the snapshot unchanged.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.dorvalia.data.entity.choice.ChoiceStatusCode;
import com.norlanor.presenter.main.component.ui.MainToolbarView;

import java.util.Collection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ChoiceStatusAction2 implements Function1 {
    public final int kind;
    public final Object target;

    public ChoiceStatusAction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    ChoiceFragment fragment = (ChoiceFragment) target;
                    ChoiceStatusCode code = (ChoiceStatusCode) p0;
                    FragmentChoiceBinding fragmentChoiceBinding = fragment.binding;
                    if (fragmentChoiceBinding == null) {
                        // The binding is null outside the view's lifetime; reaching here throws
                        // the Kotlin uninitialized-property exception instead of continuing.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MainToolbarView toolbar = fragmentChoiceBinding.toolbar;
                    // The badge at index 1 gets true only for RECOMMEND.
                    toolbar.setBadge(1, code == ChoiceStatusCode.RECOMMEND);
                    // n starts as View.GONE (8) and becomes View.VISIBLE (0) only when the
                    // indicator should show.
                    int n = 8;
                    FragmentChoiceBinding binding;
                    // These four codes always hide the history indicator.
                    if (code == ChoiceStatusCode.OFFLINE || code == ChoiceStatusCode.EMPTY || code == ChoiceStatusCode.TIMED || code == ChoiceStatusCode.RECOMMEND) {
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.historyIndicator.setVisibility(n);
                    } else {
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view = binding.historyIndicator;
                        Choice.ChoiceHistory history = (Choice.ChoiceHistory) fragment.getChoiceViewModel().historyView.getValue();
                        if (history != null) {
                            Collection collection = history.getUsers();
                            // The indicator shows only when the history has a non-empty user list
                            // and the shared cache's feature flag is enabled; a null history or
                            // null user list keeps it hidden.
                            if (collection != null && !collection.isEmpty() && ((FeatureFlagState) SharedCacheKt.sharedCache.getValue()).isFeatureEnabled()) {
                                n = 0;
                            }
                        }
                        view.setVisibility(n);
                    }
                    // Each status view is VISIBLE (0) when its paired code matches and INVISIBLE
                    // (4) otherwise, so only views paired with the current code show, and the
                    // hidden ones keep their layout space.
                    for (Pair2 pair : fragment.statusViews) {
                        ChoiceStatusCode statusCode = (ChoiceStatusCode) pair.first;
                        ((View) pair.second).setVisibility(statusCode != code ? 4 : 0);
                    }
                    // EMPTY, RELOAD and WARNED each log a fixed event name. WAITING logs one of
                    // two names depending on the cached isMale flag, RECOMMEND logs a screen name
                    // instead of an event, and any other code logs nothing.
                    if (code == ChoiceStatusCode.EMPTY) {
                        AnalyticsLogger.logEventName("choice_no_card");
                    } else {
                        if (code == ChoiceStatusCode.RELOAD) {
                            AnalyticsLogger.logEventName("choice_other_region");
                        } else {
                            if (code == ChoiceStatusCode.WARNED) {
                                AnalyticsLogger.logEventName("choice_warned_account");
                            } else {
                                if (code == ChoiceStatusCode.WAITING) {
                                    if (((FeatureFlagState) SharedCacheKt.sharedCache.getValue()).isMale()) {
                                        AnalyticsLogger.logEventName("m_choice_waiting");
                                    } else {
                                        AnalyticsLogger.logEventName("w_choice_waiting");
                                    }
                                } else {
                                    if (code == ChoiceStatusCode.RECOMMEND) {
                                        AnalyticsLogger.logScreenName("choice_todaymen_main");
                                    }
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    EntryTarget entryTarget = (EntryTarget) target;
                    StateHolder.Snapshot snapshot = (StateHolder.Snapshot) p0;
                    StateHolder.Value value = (StateHolder.Value) snapshot.value;
                    // A Secondary entry without a target returns its copy at once, so the Primary
                    // check below is skipped for it.
                    if (value instanceof PendingEntry.Secondary) {
                        PendingEntry.Secondary secondary = (PendingEntry.Secondary) value;
                        if (secondary.target == null) {
                            String key = secondary.key;
                            EntryOptions options = secondary.options;
                            // The key and options are kept, and only the target is filled in with
                            // the captured entry target.
                            return ((StateHolder.Snapshot) null).copy(snapshot, new PendingEntry.Secondary(key, entryTarget, options), 0, 14);
                        }
                    }
                    if (value instanceof PendingEntry.Primary) {
                        PendingEntry.Primary primary = (PendingEntry.Primary) value;
                        if (primary.target == null) {
                            String key = primary.key;
                            EntryOptions options = primary.options;
                            // Unlike the Secondary branch, this one reassigns snapshot and falls
                            // through, so a Primary that already has a target comes back
                            // unchanged.
                            snapshot = ((StateHolder.Snapshot) null).copy(snapshot, new PendingEntry.Primary(key, entryTarget, options), 0, 14);
                        }
                    }
                    return snapshot;
                }
        }
    }
}
