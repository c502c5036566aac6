/*
 * A zero-argument callback whose effect is picked by kind, which is fixed at construction. The
 * target must have the type that kind expects, or the cast throws ClassCastException.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner2 implements Function0 {
    public final int kind;
    public final Object target;

    public ActionRunner2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        // Kind 1 returns Boolean.TRUE, and every other kind returns Unit.
        switch (i) {
            case 0:
                ((CloseableScreen) obj).close();
                return unit;
            case 1:
                ((ControlHolder) obj).control.setActive(true);
                return Boolean.TRUE;
            case 2:
                PagerState2 pagerState = (PagerState2) obj;
                // Steps back one page, clamped at zero: from page 3 it scrolls to 2, and from page
                // 0 it stays on 0.
                int previousPage = pagerState.getCurrentPage() - 1;
                PagerState2.scrollToPage(pagerState, previousPage >= 0 ? previousPage : 0);
                return unit;
            case 3:
                ((ReloadableScreen) obj).reload();
                return unit;
            // Kinds 4 and above, and negative kinds, set the HostState to false.
            default:
                ((HostState) obj).setValue(Boolean.FALSE);
                return unit;
        }
    }
}
