/*
 * Coroutine builders. async and launch merge a context into the scope, create the coroutine and
 * start the block with it as both receiver and completion. launchWithDefaults fills omitted
 * arguments from a bitmask. withContext takes one of three paths, by what differs between the
 * merged context and the caller's, and rethrows any failure unwrapped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

public final class CoroutineBuilders {
    public static DeferredCoroutine async(CoroutineScope scope, CoroutineDispatcher dispatcher, Function2 block, int defaults) {
        // Bit 0 of defaults means the dispatcher was omitted; defaults=1 uses EmptyContext, and
        // defaults=0 uses the given dispatcher.
        CoroutineContext context = (defaults & 1) != 0 ? EmptyContext.INSTANCE : dispatcher;
        // The start mode here is CoroutineStart.DEFAULT whatever the arguments are.
        CoroutineStart start = CoroutineStart.DEFAULT;
        CoroutineContext newContext = CoroutineContexts.newCoroutineContext(scope, context);
        DeferredCoroutine coroutine;
        if (start.isLazy()) {
            coroutine = new LazyDeferredCoroutine<>(newContext, block);
        } else {
            coroutine = new DeferredCoroutine<>(newContext);
        }
        start.invoke(block, coroutine, coroutine);
        return coroutine;
    }

    public static final StandaloneCoroutine launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
        CoroutineContext newContext = CoroutineContexts.newCoroutineContext(scope, context);
        StandaloneCoroutine coroutine;
        // A lazy start gets a coroutine that keeps the block; other modes build a plain
        // StandaloneCoroutine and receive the block through start.invoke.
        if (start.isLazy()) {
            coroutine = new LazyStandaloneCoroutine(newContext, block);
        } else {
            coroutine = new StandaloneCoroutine(newContext, true, true);
        }
        start.invoke(block, coroutine, coroutine);
        return coroutine;
    }

    public static StandaloneCoroutine launchWithDefaults(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        // Bit 0 replaces the context with EmptyContext and bit 1 forces DEFAULT start; defaults=3
        // replaces both, defaults=2 keeps the context.
        return launch(scope, (defaults & 1) != 0 ? EmptyContext.INSTANCE : context, (defaults & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    public static final <T> Object withContext(CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block,
            Continuation<? super T> continuation) {
        try {
            CoroutineContext oldContext = continuation.getContext();
            CoroutineContext newContext;
            // Without copyable elements, plus merges the two contexts, with the given context's
            // elements overriding the caller's by key; otherwise foldCopies builds the result.
            if (!(Boolean) context.fold(Boolean.FALSE, new CopyableElementsCheck())) {
                newContext = oldContext.plus(context);
            } else {
                newContext = CoroutineContexts.foldCopies(oldContext, context, false);
            }
            // Throws before any work if the merged context's job is no longer active.
            JobKt.ensureActive(newContext);
            Object result;
            // With an unchanged context nothing needs switching, so UndispatchedRunner.start runs
            // the block directly under a ScopeCoroutine.
            if (newContext == oldContext) {
                ScopeCoroutine coroutine = new ScopeCoroutine<>(continuation, newContext);
                result = UndispatchedRunner.start(coroutine, true, coroutine, block);
            } else {
                ContinuationInterceptor.Key key = ContinuationInterceptor.Key.INSTANCE;
                // A different interceptor means the block is resumed through the new dispatcher,
                // so it may not have finished when this method returns.
                if (!Intrinsics.equalsNullable(newContext.get(key), oldContext.get(key))) {
                    SuspendingCoroutine coroutine = new SuspendingCoroutine<>(continuation, newContext);
                    try {
                        Continuation intercepted = CoroutineIntrinsics.intercepted(
                                CoroutineIntrinsics.createCoroutineUnintercepted(block, coroutine, coroutine));
                        DispatchedContinuations.resumeCancellableWith(Unit.INSTANCE, intercepted);
                    } catch (Throwable e) {
                        CoroutineFailures.dispatcherFailure(coroutine, e);
                        throw null;
                    }
                    // 0 = undecided, 1 = suspended, 2 = resumed
                    AtomicIntegerFieldUpdater decision = SuspendingCoroutine.decisionUpdater;
                    // Race with completion: from 0, a successful CAS to 1 returns
                    // COROUTINE_SUSPENDED; a 2 means the block already finished, so its value is
                    // returned or its cause thrown.
                    do {
                        int current = decision.get(coroutine);
                        if (current != 0) {
                            if (current == 2) {
                                result = CompletionStates.unboxState(coroutine.getState());
                                if (result instanceof CompletedExceptionally) {
                                    throw ((CompletedExceptionally) result).cause;
                                }
                                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                return result;
                            }
                            ErrorUtils.illegalState("Already suspended");
                            return null;
                        }
                    } while (!decision.compareAndSet(coroutine, 0, 1));
                    result = CoroutineSingletons.COROUTINE_SUSPENDED;
                } else {
                    // Same interceptor with other elements changed: the new thread context is
                    // installed for an in-place run, and the finally block restores it even on
                    // failure.
                    ThreadContextCoroutine coroutine = new ThreadContextCoroutine<>(continuation, newContext);
                    CoroutineContext threadContext = coroutine.context;
                    Object value = ThreadContextUtils.updateThreadContext(threadContext, null);
                    try {
                        result = UndispatchedRunner.start(coroutine, true, coroutine, block);
                    } finally {
                        ThreadContextUtils.restoreThreadContext(threadContext, value);
                    }
                }
            }
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
        } catch (Throwable error) {
            // Checked throwables leave here unchanged, with no wrapper around them.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the same throwable object is thrown without any check.
        throw (T) thrown;
    }
}
