/*
 * Kotlin function dispatched on a case number fixed at construction. Case 0 applies a shaped copy
 * of image options to a node. Case 1 sets a semantics property, and case 2 only null-checks a
 * state holder. Case 3 logs a throwable's message, and other cases pass a TnkError to
 * TnkResultTask.c.
 */
package unnamed;

import android.util.Log;

import com.norlanor.presenter.sologram.feed.SologramFeedActivity;
import com.tnkfactory.ad.TnkError;
import com.tnkfactory.ad.rwd.data.TnkResultTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedActionHandler implements Function1 {
    public final int caseId;

    public FeedActionHandler(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.caseId) {
            case 0: {
                DataNode it2 = (DataNode) it;
                it2.getClass();

                ImageOptions2 options = new ImageOptions2();
                // The shape is applied to a copy and not to the new options instance itself.
                ImageOptions2 copied = (ImageOptions2) options.copy();
                ShapeSpec shapeSpec = new ShapeSpec(5, 4);
                DataNode result = it2.applyOptions(copied.shape(shapeSpec, true));

                result.getClass();
                return result;
            }
            case 1: {
                SemanticsBuilder builder = (SemanticsBuilder) it;
                AccessibilityKey key = SemanticsKeys.unitProperty;
                Unit unit = Unit.INSTANCE;
                // The key is set to Unit, so only the property's presence carries meaning.
                builder.set(key, unit);
                return unit;
            }
            case 2: {
                ((StateHolder2) it).getClass();
                return Unit.INSTANCE;
            }
            case 3: {
                Throwable throwable = (Throwable) it;
                String TAG = "SologramFeedActivity";

                String message = throwable.getMessage();
                String log = "unknown message";
                // getMessage may return null, so a fixed placeholder is logged instead.
                if (message != null) {
                    log = message;
                }

                Log.e(TAG, log);

                return Unit.INSTANCE;
            }
            default:
                // Any case id outside 0-3 takes this path, and its argument must be a TnkError.
                return TnkResultTask.c((TnkError) it);
        }
    }
}
