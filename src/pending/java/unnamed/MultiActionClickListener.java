/*
 * Kotlin one-argument callback where kind picks both the target's type and the action. Kind 0
 * forwards a CHAT selection to a ChatListActivity. Kind 1 sends a relogin result, with false, to a
 * LoginHomeActivity's handler. Any other kind places a PlaceableNode within the given scope. Each
 * branch returns Unit.
 */
package unnamed;

import com.norlanor.presenter.chat_list.ChatListAction;
import com.norlanor.presenter.chat_list.ChatListActivity;
import com.norlanor.presenter.loginhome.LoginHomeActivity;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MultiActionClickListener implements Function1 {
    public final int kind;
    public final Object target;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object action) {

        switch (kind) {
            case 0: {
                ChatListActivity activity = (ChatListActivity) target;
                ChatListAction.Type type = (ChatListAction.Type) action;
                // Any other ChatListAction type is accepted and ignored.
                if (type == ChatListAction.Type.CHAT) {
                    activity.onChatSelected();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ((LoginHomeActivity) target).loginResultHandler.invoke(LoginType.RELOGIN, Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                PlaceableNode node = (PlaceableNode) target;
                // Coordinates 0, 0 place the node with no offset.
                PlaceableNode.Scope.placeAt((PlaceableNode.Scope) action, node, 0, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
