/*
 * Wraps one of two deferred actions as a no-argument function, chosen by kind: kind 0 runs a
 * fragment's main landing for a Uri and then clears a disposable, and any other kind computes a
 * rect for bring-into-view. The three stored objects are cast only inside invoke according to
 * kind, so a kind that does not match the stored objects fails with ClassCastException at invoke
 * time, not at construction.
 */
package unnamed;

import android.net.Uri;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualActionThunk implements Function0 {

    public final int kind;
    public final Object receiver;
    public final Object argument;
    public final Object extra;

    /**
     * The parameter order differs from the field order, with receiver before kind, so callers must
     * pass the objects in this order.
     */
    public DualActionThunk(Object receiver, int kind, Object argument, Object extra) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object extra = this.extra;
        Object argument = this.argument;
        Object receiver = this.receiver;

        switch (kind) {
            case 0: {
                TabChoiceBaseFragment tabChoiceBaseFragment = (TabChoiceBaseFragment) receiver;
                Uri uri = (Uri) argument;
                CompositeDisposable disposable = (CompositeDisposable) extra;
                // Landing runs only while the fragment is attached, and the disposable is cleared
                // only after it runs.
                if (tabChoiceBaseFragment.isAdded()) {
                    tabChoiceBaseFragment.executeMainLanding(uri);
                    disposable.clear();
                }
                return Unit.INSTANCE;
            }
            // This branch returns a Rect or null while kind 0 returns Unit, so the type of the
            // result depends on kind.
            default: {
                // Here receiver must be a BringIntoViewResponderNode, argument its
                // LayoutCoordinates and extra a Function0, all forwarded to
                // bringIntoView$localRect.
                androidx.compose.foundation.relocation.BringIntoViewResponderNode node = (androidx.compose.foundation.relocation.BringIntoViewResponderNode) receiver;
                androidx.compose.ui.geometry.Rect rect = androidx.compose.foundation.relocation.BringIntoViewResponderNode.bringIntoView$localRect(node, (androidx.compose.ui.layout.LayoutCoordinates) argument, (Function0) extra);
                androidx.compose.ui.geometry.Rect result;
                // A null rect from bringIntoView$localRect is returned as null without further work.
                if (rect != null) {
                    androidx.compose.foundation.gestures.ContentInViewNode nn = node.responder;
                    // The state error is raised before e2 and h2 run whenever d66.b holds for
                    // viewportSize and -1L.
                    if (d66.b(nn.viewportSize, -1L)) {
                        androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalStateException("Expected BringIntoViewRequester to not be used before parents" +
                                " are placed.");
                    }
                    // The size from e2 and the local rect go to h2 with a final 0L, and the packed
                    // offset it returns is what rect is shifted by.
                    long size = nn.e2();
                    long offset = nn.h2(rect, size, 0L);
                    // The XOR flips the top bit of each 32-bit half of the packed offset.
                    result = rect.j(offset ^ 0x8000000080000000L);
                } else {
                    result = null;
                }
                return result;
            }
        }
    }
}
