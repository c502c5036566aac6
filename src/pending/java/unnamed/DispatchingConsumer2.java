/*
 * RxJava Consumer whose behaviour depends on kind. Kind 0 treats each item as an error for a
 * ProfileMediaView, and other kinds pass the item straight to a ResultAction.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class DispatchingConsumer2 implements Consumer {
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object it) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                ProfileMediaView profileMediaView = (ProfileMediaView) target;
                Throwable throwable = (Throwable) it;
                // Only a payment-required error is handled: it clears the loading flag and shows
                // the error details in the view's context. Any other throwable is ignored here.
                if (throwable instanceof HttpPaymentRequiredException) {
                    profileMediaView.loadingFlag.set(false);
                    CandyNotEnoughExceptionExtKt.show2(((HttpPaymentRequiredException) throwable).details, profileMediaView.getContext());
                }
                return;
            case 1:
                ((ResultAction) target).invoke(it);
                return;
            default:
                ResultAction action = (ResultAction) target;
                int stable = ProfileViewModel.stableFlags;
                action.invoke(it);
                return;
        }
    }

    /**
     * The argument order is target first, then kind.
     */
    public DispatchingConsumer2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
