package unnamed;

import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norlanor.dorvalia.data.entity.chat.ChatRoomListResponse;
import com.norlanor.presenter.chat_list.ChatListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One handler for three callbacks chosen by kind: 0 renders a chat room list, 1 fades a user card,
 * and any other value handles an error.
 */
public final class ChatListHandler implements Function1 {
    public final int kind;
    public final Object target;

    public ChatListHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                ChatListFragment fragment = (ChatListFragment) target;
                ChatRoomListResponse response = (ChatRoomListResponse) obj;
                ChatListBinding binding = fragment.binding;
                // Each read of binding is checked on its own; a null binding throws before that
                // view is touched.
                if (binding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                binding.progressBar.setVisibility(View.GONE);
                // An empty list shows the empty view with the response's landing and hides the
                // list. Otherwise the list is shown and given the rooms.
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
                    ((ChatRoomListAdapter) fragment.adapterLazy.getValue()).submitChatRooms(response.getChatRooms());
                }
                // The chat tab badge is updated whether or not the list is empty.
                AppBadgeManager.setSettingCount(BadgeTab.TAB_CHAT, response.getTabBadge());
                return Unit.INSTANCE;
            case 1:
                UserCardViewHolder holder = (UserCardViewHolder) target;
                // The emitted Long is not read; the event alone starts the animation.
                Long l = (Long) obj;
                // alphaBy(0.0f) leaves alpha unchanged, so the 500 ms animation only delays the
                // end action.
                holder.binding.card.animate().alphaBy(0.0f).setDuration(500L).withEndAction(new SwitchRunnable(holder, 1));
                return Unit.INSTANCE;
            default:
                VoiceChatViewModel2 viewModel = (VoiceChatViewModel2) target;
                Throwable error = (Throwable) obj;
                // Payment-required errors are shown to the user. All others are reported and
                // recorded in Crashlytics without any UI.
                if (error instanceof HttpPaymentRequiredException) {
                    ErrorDisplay.show(viewModel.context, error);
                } else {
                    viewModel.errorReporter.report(error);
                    FirebaseCrashlytics.getInstance().recordException(error);
                }
                return Unit.INSTANCE;
        }
    }
}
