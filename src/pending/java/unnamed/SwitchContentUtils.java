/*
 * Initializes MlKitContextHolder with a context and the main-thread task executor while holding
 * its lock. Also provides a restartable composable that shows SwitchContent, and a helper that
 * throws UnsupportedOperationException.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.google.android.gms.tasks.TaskExecutors;
import kotlin.jvm.functions.Function2;

public final class SwitchContentUtils {
    public static void initialize(Context context) {
        synchronized (MlKitContextHolder.lock) {
            MlKitContextHolder.initialize(context, TaskExecutors.MAIN_THREAD);
        }
    }

    public static final void showContent(final boolean checked, final Function2 content, Composer composer, final int changed) {
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(1818896922);
        // 4 or 2 records whether checked changed, and 32 or 16 whether content changed. For
        // example, both unchanged with changed = 0 gives 2 | 16 = 18, so the body is skipped when
        // skipping is on.
        int dirty = (restartComposer.changed(checked) ? 4 : 2) | changed | (restartComposer.changedInstance(content) ? 32 : 16);
        if ((dirty & 19) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            SwitchContent.show(checked, content, restartComposer, dirty & 126);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // When a scope exists, a ShowContentRecomposer holding the original arguments is
        // registered so the function can run again on recomposition.
        if (scope != null) {
            scope.updateScope(new ShowContentRecomposer(checked, content, changed));
        }
    }

    public static final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }
}
