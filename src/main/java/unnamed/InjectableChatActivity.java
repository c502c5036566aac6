/*
 * Chat activity base that registers a context-available listener when it is constructed and
 * injects through the generated chat component at most once.
 */
package unnamed;

import com.norlanor.presenter.chat.ChatActivity;

public abstract class InjectableChatActivity extends BaseActivity {
    public InjectableChatActivity() {
        super();
        this.injected = false;
        addOnContextAvailableListener(new ChatActivityContextInjector(this));
    }

    public boolean injected;

    @Override
    public final void inject() {
        // The flag stops repeat inject calls from injecting twice, and the cast requires the
        // runtime object to be a ChatActivity.
        if (!this.injected) {
            this.injected = true;
            ((ChatComponent) generatedComponent()).injectChatActivity((ChatActivity) this);
        }
    }
}
