/*
 * Renders the retry button's label text as a Compose lambda, and skips the whole group when the
 * composer says no work is needed.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RetryButtonComposable implements Function3 {

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composer;
        int $changed = (Integer) changed;
        // Example: $changed 16 masks to 16, so false is passed; $changed 17 masks to 17, so true
        // is passed.
        if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 0x1)) {
            // Shows the retry label in the theme's button text style. The other arguments are
            // passed as null, zero or false.
            TextComposables.StyledText(
                AndroidUtils.stringResource($composer, com.DorvaLia.R.string.store_error_retry_btn),
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                MaterialTheme.current($composer).buttonTextStyle,
                $composer, 0, 0, 131070);
        } else {
            // Skipping leaves the group's earlier content in place rather than emitting the text
            // again.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
