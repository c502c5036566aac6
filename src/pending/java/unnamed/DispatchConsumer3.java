/*
 * Adapts a Kotlin Function1 into an RxJava Consumer: accept casts the stored handler to the type
 * its kind selects and passes each received value to it unchanged. Both fields are set once in the
 * constructor, so one instance dispatches the same way on every call.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * The kind decides the handler's expected type. Kinds 0 and default both expect an EventCallback;
 * a mismatch throws ClassCastException.
 */
public final class DispatchConsumer3 implements Consumer {
    public final int kind;
    public final Function1 handler;

    /**
     * Nothing is checked here; a handler that does not fit the kind fails only on the first
     * accept.
     */
    public DispatchConsumer3(int kind2, Function1 handler2) {
        this.kind=kind2;
        this.handler = handler2;
    }

    @Override
    public final void accept(Object param) {
        int localKind = this.kind;
        Function1 localHandler = this.handler;

        switch (localKind) {
            case 0 : {
                EventCallback member = (EventCallback) localHandler;
                Object nonNullVal = (Object)param;
                // Whatever the handler returns is discarded, because accept returns nothing.
                member.invoke(nonNullVal);
                break;
            }

            case 1: {
                // Kind 1 needs an ActivityEventHandler, and kind 2 below needs a
                // PlatformEventHandler.
                ActivityEventHandler localDispatcher = (ActivityEventHandler) localHandler;
                Object nonnullVal = (Object)param;
                localDispatcher.invoke(nonnullVal);
                break;            }

            case 2 : {
                PlatformEventHandler platform = (PlatformEventHandler) localHandler;
                Object igVal = (Object)param;
                platform.invoke(igVal);
                break;
            }

            // Any kind other than 0, 1 or 2 is treated like kind 0.
            default: {
               EventCallback member2 = (EventCallback) localHandler;
               Object defaultVal = (Object)param;

               member2.invoke(defaultVal);
            }
        }
    }
}
