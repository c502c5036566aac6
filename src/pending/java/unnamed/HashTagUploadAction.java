/*
 * Function0 that, when invoked, asks the stored HashTagUploadFlexView to select the stored hash
 * tag, passing true as the second argument, and returns Unit.
 */
package unnamed;

import com.norlanor.presenter.sologram.upload.HashTagUploadFlexView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HashTagUploadAction implements Function0 {
    public final HashTagUploadFlexView view;
    public final com.norlanor.presenter.sologram.upload.HashTagUploadModel.HashTag presenterArg;

    public HashTagUploadAction(HashTagUploadFlexView view,
            com.norlanor.presenter.sologram.upload.HashTagUploadModel.HashTag presenterArg) {
        this.view = view;
        this.presenterArg = presenterArg;
    }

    @Override
    public final Object invoke() {
        int flags = HashTagUploadFlexView.stableFlags;
        // View and tag are fixed at construction, so each invocation repeats the same selection.
        view.selectHashTag(presenterArg, true);
        return Unit.INSTANCE;
    }
}
