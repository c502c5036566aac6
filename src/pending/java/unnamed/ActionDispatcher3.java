/*
 * A single Function1 whose behavior is picked by kind and applied to the stored target and the
 * call argument. Kind 0 formats a collection element. Kind 1 marks a consumer node disposed and
 * feeds it the semantics builder. Kind 2 points the current drag anchor at a layout node. Kind 3
 * tests that a key is not yet registered. Kind 4 passes text to the upload activity, and any other
 * kind forwards to the offerwall helper.
 */
package unnamed;

import com.norlanor.presenter.sologram.upload.SologramUploadActivity;
import com.tnkfactory.ad.TnkError;
import com.tnkfactory.ad.TnkOfferwall;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionDispatcher3 implements Function1 {
    public final int kind;
    public final Object target;

    public ActionDispatcher3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {

        int i2 = this.kind;
        Object obj2 = this.target;
        switch (i2) {
            case 0:
                // A collection that contains itself shows a placeholder for that element. Any
                // other element, including null, goes through String.valueOf.
                if (obj == ((BaseCollection) obj2)) {
                    return "(this Collection)";
                }
                return String.valueOf(obj);
            case 1:
                SemanticsBuilder semanticsBuilder = (SemanticsBuilder) obj2;
                ValueProvider3 valueProvider3 = (ValueProvider3) obj;

                valueProvider3.getClass();
                ConsumerNode consumerNode = (ConsumerNode) valueProvider3;
                // The node is flagged disposed before its observer runs. Semantics are then
                // invalidated on its layout node, and the result is always FALSE.
                consumerNode.disposed = true;
                consumerNode.observer.invoke(semanticsBuilder);
                ModifierNodeUtils.requireLayoutNode(consumerNode).invalidateSemantics();
                return Boolean.FALSE;
            case 2:
                DragState lensOverlayState = (DragState) obj2;
                LayoutNode lensOverlay = (LayoutNode) obj;
                DragAnchor anchor = lensOverlayState.currentAnchor();
                // With no current anchor the layout node is dropped, and the call still returns
                // Unit.
                if (anchor != null) {
                    anchor.node = lensOverlay;
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 3:
                KeyRegistry keyRegistry = (KeyRegistry) obj2;
                String key = (String) obj;
                key.getClass();
                // True only when the key is absent from the registry, so an already registered key
                // yields false.
                return Boolean.valueOf(!keyRegistry.keys().contains(key));
            case 4:
                SologramUploadActivity sologramUploadActivity = (SologramUploadActivity) obj2;
                String text = (String) obj;
                AtomicBoolean uploadFlag = SologramUploadActivity.uploadFlag;
                text.getClass();
                sologramUploadActivity.applyText(text);
                return Unit.INSTANCE;
            default:
                return TnkOfferwall.x((Function2) obj2, (TnkError) obj);
        }
    }
}
