/*
 * Draw callback that shifts the canvas by the stored offset, draws the referenced animation with
 * the stored duration and canvas state, and then shifts back. target is a Ref, so target.element
 * is read at draw time and picks up any value assigned after construction.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class TranslatedDraw implements Function1 {
    public final RawParams transform;
    public final Ref.ObjectRef target;
    public final long duration;
    public final CanvasState canvasState;

    public TranslatedDraw(RawParams transform, Ref.ObjectRef target, long duration, CanvasStateImpl canvasState) {
        this.transform = transform;
        this.target = target;
        this.duration = duration;
        this.canvasState = canvasState;
    }

    /**
     * target.element must be Dimensions. The canvas is shifted by the transform offset before
     * drawing.
     */
    @Override
    public final Object invoke(Object scope) {
        Ref.ObjectRef target = this.target;
        long duration = this.duration;
        CanvasState canvasState = this.canvasState;
        ContentDrawScope drawScope = (ContentDrawScope) scope;
        drawScope.onDismiss();
        RawParams rawParams = this.transform;
        float dx = rawParams.x;
        float dy = rawParams.y;
        drawScope.getCanvasHolder().canvas.translate(dx, dy);
        // The shift is undone on both the normal and the throwing path, so later drawing sees the
        // original origin. For example, x=10 and y=-4 translate by (10, -4) and then by (-10, 4).
        try {
            DrawHelper.drawAnimation(drawScope, (Dimensions) target.element, 0L, duration, 0L, 0L, 0.0f, null, canvasState, 0, 0, 890);
            drawScope.getCanvasHolder().canvas.translate(-dx, -dy);
            return Unit.INSTANCE;
        } catch (Throwable error) {
            drawScope.getCanvasHolder().canvas.translate(-dx, -dy);
            throw error;
        }
    }
}
