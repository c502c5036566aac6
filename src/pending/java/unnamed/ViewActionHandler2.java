/*
 * Kotlin Function2 with two modes fixed at construction. Mode 0 removes a tag view from a
 * HashTagUploadFlexView, notifies its count and removal listeners and optionally refreshes tags.
 * Any other mode is a Compose lambda that renders the profile content for a stored ProfileUiState.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity;
import com.norlanor.presenter.sologram.upload.HashTagUploadFlexView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ViewActionHandler2 implements Function2 {
    public final int mode;
    public final Object target;

    public ViewActionHandler2(Object obj, int i) {
        mode = i;
        target = obj;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                {
                    HashTagUploadFlexView view = (HashTagUploadFlexView) target;
                    View child = (View) p0;
                    boolean booleanValue = (Boolean) p1;
                    int initFlag = HashTagUploadFlexView.INIT_FLAG;
                    // The last remaining child is never removed
                    if (view.getChildCount() > 1) {
                        // Listeners run after removal, so the count they get already excludes the
                        // removed child; for example, 3 tags become 2.
                        view.removeView(child);
                        Function1 countListener = view.onTagCountChanged;
                        if (countListener != null) {
                            countListener.invoke(view.getChildCount());
                        }
                        // Either listener may be null and is then skipped; both run before any
                        // refresh.
                        Function0<Unit> removedListener = view.onTagRemoved;
                        if (removedListener != null) {
                            removedListener.invoke();
                        }
                        // The second argument decides whether tags are refreshed after removal.
                        if (booleanValue) {
                            view.refreshTags();
                        }
                    }
                    // With a single child the call changes nothing and notifies no one.
                    return Unit.INSTANCE;
                }
            default:
                {
                    ProfileUiState state = (ProfileUiState) target;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                    int intValue = (Integer) p1;
                    int initFlag = ProfileActivity.INIT_FLAG;
                    // Content is emitted only when composer.shouldExecute accepts bit 0 and whether (flags &
                    // 3) differs from 2. Otherwise composer.skipToGroupEnd runs.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // The state is passed with null as the second argument and the shared
                        // content lambda as the third.
                        ProfileScreens.ProfileContent(state, null, ProfileComposableLambdas.content, composer, 384);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
