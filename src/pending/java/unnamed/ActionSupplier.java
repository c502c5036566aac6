/*
 * Gathers several unrelated no-argument actions into one Function0. The type given at construction
 * picks the behaviour, and target is cast to the class that branch expects. Depending on type, it
 * runs a pending action, wraps a record holder or a timestamp, reads pager state, builds a shader
 * for the current size, finishes setting up the sologram feed tab, or calls into TnkSession with a
 * Context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Shader;

import com.norlanor.presenter.sologram.feed.SologramFeedActivity;
import com.dorvalia.designsystem.component.DorvaLiaButton;
import com.tnkfactory.ad.TnkSession;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionSupplier implements Function0 {
    /**
     * Type picks the switch branch. Any value outside 0 to 5 falls to the default branch, which
     * casts target to Context.
     */
    public final int type;
    public final Object target;

    /**
     * The target must be of the class the chosen branch casts to, or invoke throws
     * ClassCastException.
     */
    public ActionSupplier(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Object obj = this.target;
        Shader shader = null;
        switch (i) {
            case 0:
                ((PendingActionHolder) obj).action.perform();
                // Returns Boolean.TRUE after the pending action has run.
                return Boolean.TRUE;
            case 1:
                return new RecordHolder.Entry((RecordHolder) obj);
            case 2:
                return ((PagerState2) obj).currentValue();
            case 3:
                return new TimestampEvent(((TimedSource) obj).timestamp);
            case 4: {
                ShaderBrushHolder holder = (ShaderBrushHolder) obj;
                // If either size check fails, the branch returns the null shader declared above,
                // so callers must handle a missing shader.
                HostState sizeState = holder.sizeState;
                // skip the sentinel size and empty sizes
                return ((PackedSize) ((ObservableStateImpl) sizeState).getValue()).packed != 9205357640488583168L
                        && !PackedSize.isEmpty(((PackedSize) ((ObservableStateImpl) sizeState).getValue()).packed)
                        ? holder.brush.createShader(((PackedSize) ((ObservableStateImpl) sizeState).getValue()).packed)
                        : shader;
            }
            case 5: {
                SologramFeedActivity activity = (SologramFeedActivity) obj;
                FeedBinding binding = activity.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    // The throw null is reached only if throwUninitialized returns. Below it,
                    // binding is known to be non-null.
                    throw null;
                }
                ((DorvaLiaButton) binding.tabButton).setButtonType(DorvaLiaButton.ButtonType.TAB);
                // The tab button type is set before the initialised flag flips to true, so
                // anything reading the flag sees the button already configured.
                activity.isInitialized.set(true);
                return Unit.INSTANCE;
            }
            default:
                return TnkSession.b((Context) obj);
        }
    }
}
