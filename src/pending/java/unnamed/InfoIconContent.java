/*
 * Renders a clickable information icon whose click action comes from the captured HostState. The
 * action object is kept in the composer's remembered slot, so later recompositions reuse the same
 * instance until a different HostState arrives. When the composer reports that nothing changed,
 * the body is skipped and the earlier output stays.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * Composable info icon with padding 20 and a ripple. Its click runs an action built over
 * onInfoClick.
 */
public final class InfoIconContent implements Function3 {
            public final HostState onInfoClick;

            public InfoIconContent(HostState hostState) {
                this.onInfoClick = hostState;
            }

            @Override
            public final Object invoke(Object scope, Object composerArg, Object changedArg) {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The masked changed bits, compared with 16, and bit 1 together decide whether the
                // body must run or can be skipped.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    ModifierChain paddedModifier = ModifierFactory.padding(ModifierChain.Companion.INSTANCE, 20.0F);
                    RippleEffect ripple = IndicationFactory.ripple(6, false);
                    HostState hostState = this.onInfoClick;
                    boolean hostChanged = composer.changed(hostState);
                    Object clickAction = composer.rememberedValue();
                    // Keyed on onInfoClick: the action is rebuilt when the slot holds the Empty
                    // marker or when a different HostState instance is passed.
                    if (hostChanged || clickAction == Composer.Companion.getEmpty()) {
                        clickAction = new StateCaseAction(hostState, 0);
                        composer.updateRememberedValue(clickAction);
                    }
                    // clickAction is the remembered instance, so clickable gets the same Function0
                    // across recompositions.
                    ModifierChain clickableModifier = ClickModifiers.clickable(paddedModifier, null, ripple, false, null, (Function0) clickAction, 28);
                    // The icon's tint is read from the theme through the composer on each run.
                    IconViews.Icon(PainterResources.painterResource(com.DorvaLia.R.drawable.ic_imformation, 0, composer), "action", clickableModifier, AppTheme.colors(composer).iconTint, composer, 56, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
