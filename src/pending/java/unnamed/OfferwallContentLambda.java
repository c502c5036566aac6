/*
 * Holds the six arguments of an OfferwallItem composable call and replays them. Each invoke
 * forwards the same values, together with the Composer it receives, to
 * StoreComposablesKt.OfferwallItem.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import com.norlanor.dorvalia.data.entity.store.StoreOfferwallData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class OfferwallContentLambda implements Function2 {

    public final String offerwallId;
    public final String offerwallTitle;
    public final StoreOfferwallData offerwall;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final int changedFlags;


    public OfferwallContentLambda(final String offerwallId, final String offerwallTitle, final StoreOfferwallData offerwall, final Function0 onDismiss, final Modifier modifier, final int changedFlags) {
        this.offerwallId = offerwallId;
        this.offerwallTitle = offerwallTitle;
        this.offerwall = offerwall;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }



    @Override
    public final Object invoke(final Object composer, final Object n) {
        Composer currentComposer = (Composer) composer;
        ((Integer) n).getClass();
        // Bit 0 is forced on before the flags go through updateChangedFlags, so changedFlags 6
        // becomes 7. The Integer argument is only null-checked and not used.
        int flags = Compose.updateChangedFlags(this.changedFlags | 0x1);
        StoreComposablesKt.OfferwallItem(this.offerwallId, this.offerwallTitle, this.offerwall, this.onDismiss, this.modifier, currentComposer, flags);
        return Unit.INSTANCE;
    }
}
