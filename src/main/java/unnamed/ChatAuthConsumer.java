/*
 * Handles the result of a chat login. With selector 0 it reads the ChatActivity's reaction
 * metadata and plays a received reaction animation, then reports that reaction as played. While
 * hasMore is false and sending is allowed, it also loads up to three send-candidate animations
 * into the picker. Finally it connects XMPP and, once connected, wires the chat. Any other
 * selector passes the emitted value to a wrapped Function1. All state lives on the ChatActivity:
 * the reconnecting and connecting flags, the disposables set, the chat and the sendingEnabled
 * flag.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.norlanor.components.chat.ChatLottieSelectView;
import com.norlanor.dorvalia.data.entity.chat.ChatAuthData;
import com.norlanor.dorvalia.data.entity.chat.ChatMetadataCandidates;
import com.norlanor.dorvalia.data.entity.chat.ChatMetadataPlay;
import com.norlanor.dorvalia.data.entity.chat.ChatMetadataReaction;
import com.norlanor.dorvalia.data.entity.chat.ChatMetadataSend;
import com.norlanor.presenter.chat.ChatActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jivesoftware.smack.ChatManager;

public final class ChatAuthConsumer implements Consumer {
    /**
     * Chooses the branch in accept: 0 expects target to be a ChatActivity and the value a
     * ChatAuthData, and any other value expects target to be a Function1; a mismatch fails with
     * ClassCastException when accept runs.
     */
    public final int selector;
    public final Object target;

    public ChatAuthConsumer(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        Object target = this.target;
        switch (this.selector) {
            case 0:
                ChatActivity chatActivity = (ChatActivity) target;
                ChatAuthData chatAuthData = (ChatAuthData) obj;
                AtomicBoolean atomicBoolean = chatActivity.reconnecting;
                ChatMetadataReaction chatMetadataReaction = chatActivity.reactionMetadata;
                // Without reaction metadata, both the playback step and the send-picker step are
                // skipped and control goes straight to connecting.
                if (chatMetadataReaction != null) {
                    ChatMetadataPlay play = chatMetadataReaction.getPlay();
                    atomicBoolean.set(play.isExistLottie());
                    if (play.isExistLottie()) {
                        atomicBoolean.set(false);
                        String json = play.getJson();
                        // Playback is posted to the UI thread with the reaction's json, so the
                        // view work does not run on the thread that delivers accept.
                        chatActivity.runOnUiThread(new ChatLoadRunnable(chatActivity, json, null));
                        String id = play.getId();
                        // Only a reaction with an id is reported as played. The subscription joins
                        // the activity's disposables with the others, and its errors go to
                        // ActivityResultConsumer kind 0.
                        if (id != null) {
                            Disposable disposable = chatActivity.chatRepository.markReactionPlayed(chatActivity.friendIdx, id).subscribe(new ReactionSuccessConsumer(), new ActivityResultConsumer(chatActivity, 0));
                            chatActivity.disposables.add(disposable);
                        }
                    }
                }
                AtomicBoolean atomicBoolean2 = chatActivity.connecting;
                // The send picker is set up only while hasMore is false; connecting then records
                // whether a lottie may be sent and gates the rest of the setup.
                if (!chatActivity.hasMore) {
                    ChatMetadataReaction chatMetadataReaction2 = chatActivity.reactionMetadata;
                    if (chatMetadataReaction2 != null) {
                        ChatMetadataSend send = chatMetadataReaction2.getSend();
                        atomicBoolean2.set(send.isCanSendLottie());
                        if (atomicBoolean2.get()) {
                            ChatLottieSelectView chatLottieSelectView = chatActivity.viewBinding.lottieSelectView;
                            List<ChatMetadataCandidates> candidates = send.getCandidates();
                            ChatLottieItemBinding selectBinding = chatLottieSelectView.binding;
                            // The picker has exactly three animation slots in display order, so
                            // candidate i goes to slot i.
                            List lottieViews = CollectionsKt.listOf(selectBinding.firstLottie, selectBinding.secondLottie, selectBinding.thirdLottie);
                            chatLottieSelectView.candidates = candidates;
                            int index = 0;
                            for (Object item : candidates) {
                                int nextIndex = index + 1;
                                // index turns negative only after more than Integer.MAX_VALUE
                                // candidates overflow it, and that case throws rather than
                                // addressing a negative slot.
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                ChatMetadataCandidates chatMetadataCandidates = (ChatMetadataCandidates) item;
                                // getOrNull returns null past the third slot, so extra candidates
                                // are skipped: with five candidates, indexes 0 to 2 start loading
                                // and 3 and 4 do nothing.
                                LottieAnimationView lottieAnimationView = (LottieAnimationView) CollectionsKt.getOrNull(lottieViews, index);
                                if (lottieAnimationView != null) {
                                    // Each slot's composition is fetched asynchronously from the
                                    // candidate's json URL. Success reaches a callback holding
                                    // that slot's view, and any failure reaches one holding the
                                    // whole select view.
                                    LottieTask<LottieComposition> task = LottieCompositionFactory.fromUrl(chatLottieSelectView.getContext(), chatMetadataCandidates.getJson());
                                    task.addListener(new LottieResultCallback(lottieAnimationView));
                                    task.addFailureListener(new LottieFailureCallback(chatLottieSelectView));
                                }
                                index = nextIndex;
                            }
                            // The select action and ChatAnimationRunnable kind 0 are set only
                            // after every available slot has started loading; the animation
                            // runnable is posted to the UI thread.
                            chatActivity.viewBinding.lottieSelectView.setAction(new LottieSelectAction(chatActivity, 1));
                            chatActivity.runOnUiThread(new ChatAnimationRunnable(chatActivity, 0));
                        }
                    }
                }
                // Runs whatever the metadata held: connect, then, once connected, register the packet
                // listener with its filter and create the chat with its message listener.
                chatActivity.connectXmpp();
                // Without a connection (a rejected login, or retries that ended) there is no chat
                // to set up.
                if (!chatActivity.isXmppConnected()) {
                    return;
                }
                ChatManager chatManager = chatActivity.connection.getChatManager();
                chatActivity.connection.addPacketListener(new ChatPacketListener(chatActivity), new ChatMessageFilter(chatActivity));
                // The chat is addressed to chatActivity.resource and stored on the activity, and
                // its messages go to ChatMessageListener.
                chatActivity.chat = chatManager.createChat(chatActivity.resource, new ChatMessageListener(chatActivity));
                double ratio = chatActivity.unreadRatio;
                // sendingEnabled makes the read-mark task post at most once; a ratio of zero or
                // less posts nothing.
                if (ratio > 0.0d && !chatActivity.sendingEnabled) {
                    chatActivity.sendingEnabled = true;
                    chatActivity.postRunnable(new MessageTimestampAction(chatActivity, ratio));
                }
                return;
            // Every other selector forwards the emitted value to the wrapped function and discards
            // what it returns.
            default:
                ((Function1) target).invoke(obj);
                return;
        }
    }
}
