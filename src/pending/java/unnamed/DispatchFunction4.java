/*
 * Holds one target object and a kind code, and sends each invoke to one of three actions chosen by
 * that code. Both the target and the argument are cast to the types that the chosen action
 * expects.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.together.TogetherSend;
import com.norlanor.presenter.together.friends.TogetherFriendsActivity;
import com.norlanor.presenter.together.friends.UserAction;
import com.tnkfactory.ad.basic.TnkFilterDialog;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DispatchFunction4 implements Function1 {
    public final int kind;
    public final Object target;

    public DispatchFunction4(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            // Kind 0: the target is a PointerBlock, which is updated with the event's timestamp
            // and the horizontal provider.
            case 0:
                ((PointerBlock) obj2).update(((TimestampEvent) obj).timestamp, Providers.Horizontal.INSTANCE);
                return Unit.INSTANCE;
            // Kind 1: returns whatever the dialog helper returns for the integer argument, rather
            // than Unit.
            case 1:
                return TnkFilterDialog.a((TnkFilterDialog) obj2, ((Integer) obj).intValue());
            // Any other kind: the target is the friends activity, and a reject action for the
            // given TogetherSend is dispatched to its view model.
            default:
                TogetherFriendsActivity togetherFriendsActivity = (TogetherFriendsActivity) obj2;
                TogetherSend togetherSend = (TogetherSend) obj;
                // Throws NullPointerException if the TogetherSend is null, before anything is
                // dispatched.
                togetherSend.getClass();
                togetherFriendsActivity.getViewModel().dispatch(new UserAction.Reject(togetherSend));
                return Unit.INSTANCE;
        }
    }
}
