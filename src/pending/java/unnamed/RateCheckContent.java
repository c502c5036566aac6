/*
 * Renders the rating prompt as column content. It runs a remembered effect built from the
 * analytics logger, then emits one column layout node padded by 16. The node holds an end-aligned
 * close icon that calls onClose, a centred text with the profile's name formatted into a string
 * resource, and a full-width rating bar. The bar shows the profile's rating and reports changes
 * through a handler that combines the logger with onRate. Remembered objects are rebuilt only when
 * their captured instances change.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Captures the logger, close callback, profile state and rate callback as the composable body's
 * inputs.
 */
public final class RateCheckContent implements Function3 {

    public final AnalyticsEventLogger viewModel;
    public final Function0 onClose;
    public final ProfileUiState profile;
    public final ProfileViewModel2 onRate;

    public RateCheckContent(AnalyticsEventLogger viewModel, Function0 onClose, ProfileUiState profile, ProfileViewModel2 onRate) {
        this.viewModel = viewModel;
        this.onClose = onClose;
        this.profile = profile;
        this.onRate = onRate;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        final ColumnScope columnScope = (ColumnScope) scope;
        final androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        int intValue = (Integer) changed;
        columnScope.getClass();
        // The body is skipped only when the masked changed value is 16 and shouldExecute does not
        // force it.
        if (composerImpl.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            Unit unit = Unit.INSTANCE;
            AnalyticsEventLogger viewModel = this.viewModel;
            boolean changed2 = composerImpl.changedInstance(viewModel);

            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The effect object is reused across recompositions unless the logger instance changed
            // or the slot is still empty.
            if (changed2 || rememberedValue == empty) {
                rememberedValue = new RateCheckEffect(viewModel, null);
                composerImpl.updateRememberedValue(rememberedValue);
            }

            // The effect is keyed by the constant Unit.
            EffectHelper.launchedEffect((Function2) rememberedValue, composerImpl, unit);
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier = ModifierExtensions.paddingAll(companion, 16.0f);
            ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.Companion.start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            LocalValueMap localMap = composerImpl.getCurrentCompositionLocalMap();

            Modifier modifier2 = ThemeProvider.materializeModifier(modifier, composerImpl);

            ComposeUi.COMPANION.getClass();

            LayoutNode2.Factory emitNode = ComposeUi.Companion.constructor;

            // Emitting a node needs an applier; without one throwInvalidApplier throws.
            if (composerImpl.getApplier() == null) {
                ComposablesKt.throwInvalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();

            // On first composition a new node is created from the factory; on later passes the
            // existing node is reused.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(emitNode);
            } else {
                composerImpl.useNode();
            }

            Updater2.set(ComposeUi.Companion.setMeasurePolicy, composerImpl, measurePolicy);
            Updater2.set(ComposeUi.Companion.setLocalMap, composerImpl, localMap);
            Integer keyHashValue = keyHash;
            Updater2.set(ComposeUi.Companion.setKeyHash, composerImpl, keyHashValue);
            Updater2.update(composerImpl, ComposeUi.Companion.keyHashUpdate);
            Updater2.set(ComposeUi.Companion.setModifier, composerImpl, modifier2);
            Modifier fillRow = ClickableModifiers.clickable(new HorizontalAlignModifier(Alignments.Companion.end), false, null, this.onClose, 15);
            IconComposables.icon(PainterResources.painterResource(com.DorvaLia.R.drawable.ic_cancel, 0, composerImpl), "close", fillRow, AppTheme.colors(composerImpl).iconColor, composerImpl, 56, 0);
            Modifier fillRow2 = ModifierExtensions.padding(new HorizontalAlignModifier(Alignments.Companion.centerHorizontally), 0.0f, 0.0f, 0.0f, 16.0f, 7);
            Object[] formatArgs = new Object[1];
            ProfileUiState uiModel = this.profile;
            formatArgs[0] = uiModel.name;
            // The profile name fills the single placeholder argument of the string resource.
            String formatted = AndroidUtils.stringResourceFormatted(com.DorvaLia.R.string.profile_evaluation_check_rate, formatArgs, composerImpl);
            TextComposables.StyledText(formatted, fillRow2, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.typography(composerImpl).body2, composerImpl, 0, 0, 131068);
            Modifier fillRow3 = ModifierExtensions.padding(FillModifiers.horizontalFillSize(companion, 1.0f), 0.0f, 12.0f, 0.0f, 0.0f, 13);
            int rating = uiModel.rating;
            boolean invalid = composerImpl.changedInstance(viewModel);
            ProfileViewModel2 onRate = this.onRate;
            boolean changed3 = invalid | composerImpl.changedInstance(onRate);
            Object rememberedParam1 = composerImpl.rememberedValue();
            // The rating handler is rebuilt when either the logger or onRate changes instance, so
            // it never calls a stale callback.
            if (changed3 || rememberedParam1 == empty) {
                rememberedParam1 = new EventActionHandler(0, viewModel, onRate);
                composerImpl.updateRememberedValue(rememberedParam1);
            }
            RatingBarKt.ratingBar(rating, (Function1) rememberedParam1, fillRow3, composerImpl, 384);
            // Closes the node opened by startReusableNode; the icon, text and rating bar emitted
            // between the two calls become its children.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
