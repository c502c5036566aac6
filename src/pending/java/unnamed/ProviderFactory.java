/*
 * Supplies a dependency for one of two Hilt-managed owners, chosen by variant. Variant 0 treats
 * target as a PushNotificationPromptView and builds a PushPromptPresenter from its view config
 * key, its setting repository and the global instance. Any other value treats target as a
 * ChatListFragment and builds a ChatRoomListAdapter wired to that fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.norlanor.Global;
import com.norlanor.components.encourage.push.banner.PushNotificationPromptView;
import com.norlanor.presenter.chat_list.ChatListFragment;
import com.norlanor.presenter.chat_list.LoadChatListFunction;
import com.norlanor.presenter.chat_list.OpenChatRoomFunction;

import dagger.hilt.internal.GeneratedComponentManager;
import java.util.Objects;
import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    public final int variant;
    public final GeneratedComponentManager target;

    public ProviderFactory(GeneratedComponentManager componentHolder, int i) {
        this.variant = i;
        this.target = componentHolder;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        GeneratedComponentManager target = this.target;
        switch (variant) {
            case 0: {
                // The cast throws ClassCastException if the variant does not match the type of
                // owner passed in.
                PushNotificationPromptView pushNotificationPromptView = (PushNotificationPromptView) target;
                String key = pushNotificationPromptView.viewConfig.key;
                SettingRepository settingRepository = pushNotificationPromptView.getSettingRepository();
                Global instance = Global.instance;
                Global global = Global.Companion.getInstance();
                return new PushPromptPresenter(key, settingRepository, global);
            }
            default: {
                Fragment chatListFragment = (ChatListFragment) target;
                // requireContext throws when the fragment has no context, so this must run while
                // the fragment is attached. The two function objects call the fragment's
                // openChatRoom with one argument and its loadChatList with none.
                return new ChatRoomListAdapter(Objects.requireNonNull(chatListFragment.requireContext()),
                        new OpenChatRoomFunction(1, chatListFragment, ChatListFragment.class, "openChatRoom",
                        "openChatRoom(Lcom/norlanor/dorvalia/data/entity/chat/ChatRoomInfo;)V", 0),
                        new LoadChatListFunction(0, chatListFragment, ChatListFragment.class, "loadChatList",
                        "loadChatList()V", 0));
            }
        }
    }
}
