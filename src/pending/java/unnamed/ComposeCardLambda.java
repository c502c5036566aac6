/*
 * Draws a pull-to-refresh indicator at the top center of a Box as a three-argument lambda that
 * takes the BoxScope, the Composer and the changed flags. The held UI state supplies the
 * refreshing flag, and the held PullToRefreshState is passed to the indicator. When the composer
 * reports that execution can be skipped, the group is skipped and nothing is drawn.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposeCardLambda implements Function3 {

    public final TogetherStorageUiState state;
    /**
     * Passed unchanged as the first argument of indicator.a.
     */
    public final androidx.compose.material3.pulltorefresh.PullToRefreshState content;

    //ctor
    public ComposeCardLambda(TogetherStorageUiState _state, androidx.compose.material3.pulltorefresh.PullToRefreshState _content) {
        super();
        this.state = _state;
        this.content = _content;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object c) {
        androidx.compose.foundation.layout.BoxScope boxScope = (androidx.compose.foundation.layout.BoxScope) p1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
        int changed = (Integer) c;
        // When neither bit of mask 6 is set, composer.changed(boxScope) decides whether 4 or 2 is ORed
        // into changed.
        if ((changed & 6) == 0) {
            changed |= composer.changed(boxScope) ? 4 : 2;
        }

        // Mask 0x13 keeps bits 0, 1 and 4. Changed 18 gives 18, so the second argument is false;
        // 20 gives 16, so it is true.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            androidx.compose.material3.pulltorefresh.PullToRefreshDefaults indicator = androidx.compose.material3.pulltorefresh.PullToRefreshDefaults.INSTANCE;
            // Aligning through the BoxScope is why the first argument must be a BoxScope; the cast
            // above throws for anything else.
            androidx.compose.ui.Modifier modifier = boxScope.align(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.Alignment.Companion.getTopCenter());
            // Both colors come from a fresh cd2.a(composer) call on each execution, fields n and
            // t.
            long containerColor = cd2.a(composer).n;
            long color = cd2.a(composer).t;
            // Read on every execution, so a changed flag is shown the next time this runs.
            boolean isRefreshing = this.state.isRefreshing;
            indicator.a(
                    this.content,
                    isRefreshing,
                    modifier,
                    containerColor,
                    color,
                    0.0f,
                    composer,
                    0,
                    0x20
            );
        } else {
            // The group's earlier output is kept as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
