/*
 * Updates the owning chat list fragment's views from a chat room list response when kind is 0. It
 * hides the loading indicator first. It then shows either the empty view, carrying the response's
 * landing data, or the room list, filled through the fragment's lazily created adapter. Last, it
 * pushes the response's tab badge count for the chat tab. The fragment's binding is read again
 * before each view change, and a null binding ends the call with Kotlin's uninitialized-property
 * exception.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.chat.ChatRoomListResponse;
import com.norlanor.presenter.chat_list.ChatListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 renders a chat room list; the other kinds (a user card's fade, an error) wait in
 * ChatListHandlerParts.
 */
public final class ChatListHandler implements Function1 {
    /**
     * Chooses the branch taken in invoke, and only 0 does any work.
     */
    public final int kind;
    /**
     * Receiver of the chosen branch; for kind 0 it must be a ChatListFragment or the cast in
     * invoke fails.
     */
    public final Object target;

    public ChatListHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ChatListFragment fragment = (ChatListFragment) target;
                ChatRoomListResponse response = (ChatRoomListResponse) obj;
                ChatListBinding binding = fragment.binding;
                // throwUninitializedProperty throws by itself, so the following throw null is
                // never reached and only marks this path as ending.
                if (binding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                binding.progressBar.setVisibility(View.GONE);
                // Whether the room list is empty decides which of the two views becomes visible;
                // the progress bar is already hidden in both cases.
                boolean empty = response.getChatRooms().isEmpty();
                ChatListBinding binding1 = fragment.binding;
                if (empty) {
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding1.emptyView.setVisibility(View.VISIBLE);
                    ChatListBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding2.chatRoomList.setVisibility(View.GONE);
                    ChatListBinding binding3 = fragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding3.emptyView.setButtonLending(response.getLanding());
                } else {
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding1.emptyView.setVisibility(View.GONE);
                    ChatListBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding2.chatRoomList.setVisibility(View.VISIBLE);
                    // Reading the lazy value builds the adapter on its first access and reuses
                    // that adapter afterwards.
                    fragment.adapterLazy.getValue().submitChatRooms(response.getChatRooms());
                }
                // Runs for both outcomes, so the badge is also updated when the room list is
                // empty.
                AppBadgeManager.setSettingCount(BadgeTab.TAB_CHAT, response.getTabBadge());
                return Unit.INSTANCE;
            default:
                // Kinds 1 and up were other screens' lambdas (a card fade, a voice chat error)
                // merged into this handler; nothing creates them, so they wait in
                // ChatListHandlerParts.
                return Unit.INSTANCE;
        }
    }
}
