/*
 * Zero-argument function with two behaviors, chosen by mode, which is fixed by the constructor
 * used. In mode 0 it checks a pager: if index is below the page count, it launches a coroutine in
 * the scope running PageScrollTask, otherwise it calls the fallback function. Mode 1 launches a
 * coroutine running ContextLauncher.LaunchTask with the item controller, context and index. Both
 * paths return Unit at once and do not wait for the coroutine.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ConditionalLaunchTask implements Function0 {
    /**
     * 0 selects the pager path and any other value the launch path; target and payload hold
     * different types in each mode.
     */
    public final int mode;
    public final int index;
    public final Object target;
    public final CoroutineScope2 scope;
    public final Object payload;

    public ConditionalLaunchTask(int index, PagerState2 target, CoroutineScope2 scope, Function0 fallback) {
        mode = 0;
        this.index = index;
        this.target = target;
        this.scope = scope;
        this.payload = fallback;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        int index = this.index;
        Object payload = this.payload;
        Object target = this.target;
        CoroutineScope2 scope = this.scope;

        Unit result;
        switch (mode) {
            case 0:
                PagerState2 pagerState = (PagerState2)target;

                Function0 fallback = (Function0)payload;
                result = Unit.INSTANCE;
                // With 5 pages, index 4 launches the scroll and index 5 calls fallback; a negative
                // index also passes this check.
                if (index < pagerState.pageCount()) {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageScrollTask(pagerState, index, null));
                } else {
                    fallback.invoke();
                }
                return result;
            default:
                result = Unit.INSTANCE;
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContextLauncher.LaunchTask((ItemController)target, (Context)payload, index, null));
                return result;
        }
    }

    public ConditionalLaunchTask(CoroutineScope2 scope, ItemController target, Context context, int index) {
        mode = 1;
        this.scope = scope;
        this.target = target;
        this.payload = context;
        this.index = index;
    }
}
