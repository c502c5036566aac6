package unnamed;

import com.tnkfactory.ad.TnkError;
import com.tnkfactory.ad.basic.TnkEmbedNewList;

import kotlin.Unit;

/**
 * ResultHandler's kinds other than 2: library lambdas (Compose text selection and placement, the TNK ad list's error
 * callback) merged into the app's handler; nothing in the app creates them, so they stay out of the build.
 */
final class ResultHandlerParts {
    static Object invoke(int kind, Object target, Object obj) {
        switch (kind) {
            case 0:
                TextSelectionHandler selectionHandler = (TextSelectionHandler) target;
                TimestampEvent timestampEvent = (TimestampEvent) obj;
                selectionHandler.updateSelection();
                return Unit.INSTANCE;
            case 1:
                MeasuredItem measuredItem = (MeasuredItem) target;
                MeasuredItem.PlacementScope.placeAt((MeasuredItem.PlacementScope) obj, measuredItem, 0, 0);
                return Unit.INSTANCE;
            default:
                return com.tnkfactory.ad.basic.l0.a((TnkEmbedNewList) target, (TnkError) obj);
        }
    }
}
