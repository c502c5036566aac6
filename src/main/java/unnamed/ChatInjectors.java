/*
 * Static setters, one per injected ChatActivity field, each storing the given reference in that
 * field.
 */
package unnamed;

import com.norlanor.presenter.chat.ChatActivity;

/** Field injection of the chat screen (ActivityComponent.injectChatActivity). */
public final class ChatInjectors {
    public static void injectProfileStore(ChatActivity chatActivity, ProfileStore profileStore) {
        chatActivity.presenter = profileStore;
    }

    /**
     * This setter fills binding with the FeatureFlagState, and injectDataSource fills chatLogger
     * with the CardApi.
     */
    public static void injectUserRepository(ChatActivity chatActivity, FeatureFlagState featureFlagState) {
        chatActivity.binding = featureFlagState;
    }

    public static void injectCacheManager(ChatActivity chatActivity, ChatActionHandler chatRepository) {
        chatActivity.chatRepository = chatRepository;
    }

    public static void injectDataSource(ChatActivity chatActivity, CardApi cardApi) {
        chatActivity.chatLogger = cardApi;
    }
}
