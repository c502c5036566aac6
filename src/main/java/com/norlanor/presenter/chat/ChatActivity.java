/*
 * Runs a one-to-one chat screen for the friend whose id arrives in the friendIdx intent extra. It
 * builds the view binding by hand, shows items in a reverse-layout RecyclerView, and fetches
 * metadata and chat data from chatRepository through RxJava. Messages can also travel over an XMPP
 * connection. connectXmpp blocks while it retries, so it must run off the main thread, and it
 * stores the connection only while the screen is resumed. onPause and onStop close the connection
 * through the synchronized disconnectXmpp. A connectivity broadcast, registered on each resume,
 * posts work back to the main thread.
 */
package com.norlanor.presenter.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DorvaLia.R;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norlanor.components.ChatControlView;
import com.norlanor.components.chat.ChatLottieSelectView;
import com.norlanor.components.encourage.push.banner.PushNotificationPromptView;
import com.norlanor.dorvalia.data.entity.chat.ChatMetadataReaction;
import com.norlanor.dorvalia.data.entity.chat.RefundData;
import com.norlanor.presenter.web.WebDialogActivity;
import com.norlanor.view.WrapLinearLayoutManager;
import com.dorvalia.designsystem.component.DorvaLiaAppBar;
import com.dorvalia.designsystem.component.DorvaLiaButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;

import unnamed.ActivityChatBinding;
import unnamed.ActivityUtils;
import unnamed.AnalyticsLogger;
import unnamed.CardApi;
import unnamed.ChatActionHandler;
import unnamed.ChatActivityListener;
import unnamed.ChatAdapter;
import unnamed.ChatAuthConsumer;
import unnamed.ChatClickListener;
import unnamed.ChatConsumer;
import unnamed.ChatDate;
import unnamed.ChatErrorConsumer;
import unnamed.ChatErrorToaster;
import unnamed.ChatInfoClickListener;
import unnamed.ChatItem;
import unnamed.ChatItemContent;
import unnamed.ChatItemList;
import unnamed.ChatLeaveClickListener;
import unnamed.ChatMetadataConsumer;
import unnamed.ProfileStore;
import unnamed.ChatResetSuccessConsumer;
import unnamed.ChatRunnable;
import unnamed.ChatScrollListener;
import unnamed.ChatStatusSuccessHandler;
import unnamed.ChatTouchDismissListener;
import unnamed.ColorTheme;
import unnamed.DisplayUtils;
import unnamed.ErrorReporter;
import unnamed.FeatureFlagState;
import unnamed.GlobalLayoutListener;
import unnamed.InjectableChatActivity;
import unnamed.LocaleSource;
import unnamed.ProfileActivityContract;
import unnamed.ProfileArgs;
import unnamed.ReactionSuccessConsumer;
import unnamed.SwitchConsumer;
import unnamed.ViewFinder;
import unnamed.LayoutInflaterProvider;

public class ChatActivity extends InjectableChatActivity implements ChatControlView.Delegate {

    /**
     * appendMessage inserts at this index, so messages holds the newest item first, and
     * scrollToTop also targets position 0.
     */
    public static final int INITIAL_POSITION = 0;
    public ActivityChatBinding viewBinding;
    public FeatureFlagState binding;
    public ChatAdapter adapter;
    public ProfileStore presenter;
    /**
     * Source of the remote chat calls made here: metadata, reaction, auth data and sendChatText
     * requests.
     */
    public ChatActionHandler chatRepository;
    public CardApi chatLogger;

    /**
     * Copy-on-write lists: an iterator sees a snapshot, so inserts made during iteration do not
     * disturb it, and each insert copies the whole backing array.
     */
    public CopyOnWriteArrayList<ChatItem> pendingItems;
    public CopyOnWriteArrayList<ChatItem> messages;
    public int friendIdx;
    /**
     * reloadMessages sets this back to true, together with loading set to false and retryCount set
     * to 0.
     */
    public boolean initialLoad = true;
    public boolean loading = false;
    public boolean hasMore = false;
    public boolean listReset = false;
    public boolean sendingEnabled = false;
    public boolean receiverRegistered;
    public double unreadRatio = 0;

    /**
     * connectXmpp reads host for the server address, and username and password for the login.
     */
    public String host, username, resource, password, domain, reactionKey;
    public XMPPConnection connection;
    public Chat chat;
    public final AtomicBoolean connecting = new AtomicBoolean(false);
    public final AtomicBoolean reconnecting = new AtomicBoolean(false);
    /**
     * Reset to 0 by reloadMessages.
     */
    public int retryCount;
    /**
     * ChatPacketListener's own id and receiver. The friend's messages are shown by ChatMessageListener (the chat
     * created for the friend), so this receiver shows nothing more.
     */
    public int myUserId;
    public final MessageReceiver messageListener = (senderId, body) -> { };
    public interface MessageReceiver { void onMessage(int senderId, String body); }
    /**
     * Starts at creation time, so a message appended on the same day the screen opened adds no
     * date header. If the screen stays open past midnight, the next appended message first adds a
     * header.
     */
    public long lastMessageTime = System.currentTimeMillis();
    public final AtomicBoolean refreshing = new AtomicBoolean(false);
    public ChatMetadataReaction reactionMetadata;
    /**
     * Holds the latest subscription from subscribeStatus so that disconnectXmpp can dispose it.
     * Each call overwrites it, while the older subscription stays in disposables.
     */
    public Disposable pendingSubscription;
    public RefundData refundData;
    /**
     * Registered in each onResume and unregistered in onPause when receiverRegistered is set.
     */
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Sending over XMPP runs here, one message after another, off the main thread.
     */
    public final ExecutorService xmppExecutor = Executors.newSingleThreadExecutor();

    /**
     * onCreate reads the id back from the friendIdx extra, both before and after super.onCreate.
     */
    public static Intent createIntent(int friendIdx, Context context) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("friendIdx", friendIdx);
        return intent;
    }

    /**
     * Does nothing while an XMPP connection is up. Otherwise it fetches the friend's metadata on
     * the io scheduler, delivers it on the main thread, and adds the subscription to disposables
     * so it is cleared with the others.
     */
    public static void loadMessages(final ChatActivity activity) {
        if (activity.isXmppConnected()) return;

        Disposable disposable = activity.chatRepository
                .getChatMetadata(activity.friendIdx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatMetadataConsumer(activity), new ChatConsumer(activity, 0));

        activity.disposables.add(disposable);
    }

    /**
     * Reports the reaction to the repository and logs an analytics event named chat_reaction_ plus
     * the reaction, so "like" gives chat_reaction_like. The params map is empty, so the bundle
     * carries no entries.
     */
    public static void sendReaction(final ChatActivity activity, String reaction) {
        activity.chatRepository.markReactionSent(activity.friendIdx, reaction)
                .subscribe(new ReactionSuccessConsumer(), new ChatErrorConsumer(activity));
        String eventName = "chat_reaction_".concat(reaction);
        HashMap<String, String> params = new HashMap<>();
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        AnalyticsLogger.logEvent(eventName, bundle);
    }

    /**
     * Builds a new ArrayList with a fresh ChatItem for each input item, made from that item's
     * type, timestamp and five content parts. The input order is kept and the input list is left
     * unchanged.
     */
    public static ArrayList copyChatList(List<ChatItem> list) {
        ArrayList<ChatItem> copy = new ArrayList<>();
        for (ChatItem item : list) {
            copy.add(new ChatItem(item.getType(), item.getTimestamp(), item.getChatMessage(), item.getChatDate(),
                    item.getChatComment(), item.getChatWarning(), item.getChatTopMessage()));
        }

        return copy;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 is the open_chat dialog. Any result other than OK closes the chat. OK with
        // refresh set to true reopens the dialog under the same code, so this branch runs again on
        // the next result.
        if (requestCode == 1) {

            if (resultCode != RESULT_OK) {
                finish();
                return;
            }

            boolean refresh = data.getBooleanExtra("refresh", false);

            if (refresh) {
                Intent dialogIntent = WebDialogActivity.getDialog(this, friendIdx, "open_chat");
                // CLEAR_TOP with SINGLE_TOP reuses a dialog already on the task stack instead of
                // stacking a second copy.
                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(dialogIntent, 1);
            }
            return;
        }

        // Request 2 closes the chat only on OK.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                finish();
            }

        }
         else if (requestCode == 3) {
            // Request 3 with OK opens the other user's profile. A missing or non-numeric
            // other_user_idx is caught and leaves the id at -1 instead of failing.
            if (resultCode == RESULT_OK) {
                int otherUserIdx = -1;
                try {
                    otherUserIdx = Integer.parseInt(data.getStringExtra("other_user_idx"));
                } catch (Exception ignored) {}

                ProfileArgs args = new ProfileArgs("chat", otherUserIdx, null, false, false, false);
                Intent intent = ProfileActivityContract.INSTANCE.createIntent(this, args);
                ActivityUtils.INSTANCE.startActivitySafely(this, intent);
            }

        } else {
            // Request 4 closes the chat whatever the result code; any other request code is
            // ignored.
            if (requestCode == 4) {
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the field already holds the id while the base class's
        // onCreate runs.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null && bundle.containsKey("friendIdx")) {
            this.friendIdx = bundle.getInt("friendIdx");
        }

        super.onCreate(savedInstanceState);

        // Required views are looked up one at a time, and each step moves id to the next view.
        // When a lookup fails, id still names the missing view, so the report below can name it.
        View view = getLayoutInflater().inflate(R.layout.activity_chat, null, false);
        int id = R.id.appbar;

        DorvaLiaAppBar appBar = (DorvaLiaAppBar) ViewFinder.find(id, view);

        if (appBar != null) {
            id = R.id.barrier;

            Barrier barrier = (Barrier) ViewFinder.find(id, view);

            if (barrier != null) {
                id = R.id.chat_input_field;

                ChatControlView chatControlView = (ChatControlView) ViewFinder.find(id, view);

                if (chatControlView != null) {
                    id = R.id.chat_leave_button;

                    AppCompatTextView leaveButton = (AppCompatTextView) ViewFinder.find(id, view);

                    if (leaveButton != null) {
                        id = R.id.chat_leave_button_container;

                        LinearLayout leaveButtonContainer = (LinearLayout) ViewFinder.find(id, view);

                        if (leaveButtonContainer != null) {
                            id = R.id.chat_list;

                            RecyclerView chatList = (RecyclerView) ViewFinder.find(id, view);

                            if (chatList != null) {
                                id = R.id.chat_lottie_cover;

                                LottieAnimationView lottieCover = (LottieAnimationView) ViewFinder.find(id, view);

                                if (lottieCover != null) {
                                    id = R.id.chat_lottie_select;

                                    ChatLottieSelectView chatLottieSelect = (ChatLottieSelectView) ViewFinder.find(id, view);

                                    if (chatLottieSelect != null) {
                                        id = R.id.refund_button;

                                        DorvaLiaButton refundButton = (DorvaLiaButton) ViewFinder.find(id, view);

                                        if (refundButton != null) {
                                            id = R.id.refund_button_container;

                                            LinearLayout refundButtonContainer = (LinearLayout) ViewFinder.find(id, view);

                                            if (refundButtonContainer != null) {
                                                id = R.id.refund_leave_text_view;

                                                TextView refundLeaveTextView = (TextView) ViewFinder.find(id, view);

                                                if (refundLeaveTextView != null) {
                                                    // The inflated root serves both as the root view and
                                                    // as a second binding slot, so it is passed to the
                                                    // constructor twice.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                    id = R.id.system_notification_encourage;

                                                    PushNotificationPromptView promptView = (PushNotificationPromptView) ViewFinder.find(id, view);
                                                    if (promptView != null) {
                                                        id = R.id.txt_leave_message;

                                                        TextView leaveMessageText = (TextView) ViewFinder.find(id, view);
                                                        if (leaveMessageText != null) {
                                                            this.viewBinding = new ActivityChatBinding(
                                                                    constraintLayout, appBar, chatControlView, leaveButton, leaveButtonContainer,
                                                                    chatList, lottieCover, chatLottieSelect, refundButton, refundButtonContainer,
                                                                    constraintLayout, promptView, leaveMessageText);
                                                            setContentView(constraintLayout);
                                                            LayoutInflaterProvider.apply(viewBinding.rootView);
                                                            initToolbar();

                                                            // Reads the id again. If the extras exist but lack
                                                            // the key, getInt returns 0 and overwrites the
                                                            // earlier value.
                                                            if (getIntent().getExtras() != null) {
                                                                this.friendIdx = getIntent().getExtras().getInt("friendIdx");
                                                            }

                                                            AppEventsLogger.newLogger(this).logEvent("Chat");

                                                            viewBinding.appbar.setBackButtonClickListener(new ChatClickListener(this, 0));

                                                            // The info icon gets a 12 dp end margin inside the
                                                            // app bar's action container.
                                                            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                            params.setMarginEnd(DisplayUtils.dpToPx(12));
                                                            AppCompatImageView infoButton = new AppCompatImageView(this);
                                                            infoButton.setImageResource(R.drawable.ic_imformation);
                                                            infoButton.setImageTintList(ColorStateList.valueOf(ColorTheme.current().accent));
                                                            infoButton.setOnClickListener(new ChatInfoClickListener(this, 1));
                                                            DorvaLiaAppBar chatAppBar = viewBinding.appbar;
                                                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(params);
                                                            chatAppBar.binding.actionContainer.addView(infoButton, layoutParams);
                                                            // Both lists start empty on each creation. The
                                                            // adapter gets its own separate ChatItemList rather
                                                            // than either of these lists.
                                                            this.pendingItems = new CopyOnWriteArrayList<>();
                                                            this.messages = new CopyOnWriteArrayList<>();
                                                            ChatAdapter adapter = new ChatAdapter(new ChatItemList<>());
                                                            // Stable ids let the RecyclerView match rows across
                                                            // data changes.
                                                            adapter.setHasStableIds(true);
                                                            this.adapter = adapter;
                                                            viewBinding.chatList.setAdapter(adapter);
                                                            LinearLayoutManager lm = new WrapLinearLayoutManager(this);
                                                            // Both flags are set together on the layout manager.
                                                            // appendMessage puts newer items at index 0, and
                                                            // scrollToTop scrolls to adapter position 0.
                                                            lm.setStackFromEnd(true);
                                                            lm.setReverseLayout(true);
                                                            viewBinding.chatList.setLayoutManager(lm);
                                                            viewBinding.chatList.addOnScrollListener(new ChatScrollListener(this));
                                                            viewBinding.chatInputField.setDelegate(this);
                                                            viewBinding.chatLeaveButton.setOnClickListener(new ChatLeaveClickListener(this, 0));
                                                            // The wrapper's inner listener is what gets
                                                            // registered, so it fires on every layout pass of
                                                            // the root view.
                                                            final GlobalLayoutListener listener = new GlobalLayoutListener(viewBinding.rootView, new ChatActivityListener(this));
                                                            viewBinding.rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener.listener);
                                                            // With no item animator, inserts and changes appear
                                                            // at once with no animation.
                                                            viewBinding.chatList.setItemAnimator(null);
                                                            // Looked up after setContentView because the send
                                                            // button sits inside the chat input view; it is
                                                            // handed to the list's touch listener.
                                                            final View targetView = findViewById(R.id.chat_control_view_send_btn);
                                                            viewBinding.chatList.setOnTouchListener(new ChatTouchDismissListener(this, targetView));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. For example, if chat_list is absent, the
        // message names chat_list, and no content view is set.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Unregisters the connectivity receiver when the flag says it was registered, then drops the
     * XMPP connection, so none stays open while the screen is not in front.
     */
    @Override
    public final void onPause() {
        super.onPause();

        if (receiverRegistered) {
            this.unregisterReceiver(connectivityReceiver);
        }

        disconnectXmpp();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsLogger.logScreenName("chat_room");
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered again on every resume; each broadcast posts a ChatRunnable to the main
        // thread.
        this.registerReceiver(connectivityReceiver, filter);
        this.receiverRegistered = true;

        // The prompt view decides for itself whether it should show, and the check is repeated on
        // each resume.
        if (viewBinding.systemNotificationEncourage.shouldShowPrompt()) {
            viewBinding.systemNotificationEncourage.setVisibility(View.VISIBLE);
        } else {

            viewBinding.systemNotificationEncourage.setVisibility(View.GONE);
        }
    }

    /**
     * Disconnects again; disconnectXmpp returns at once when onPause has already closed the
     * connection.
     */
    @Override
    public final void onStop() {
        super.onStop();
        disconnectXmpp();
    }

    /**
     * Blocking work: it loops on connect with pauses between attempts, then logs in and sends
     * presence, then stores the connection under the activity lock. Because of the 3000 ms sleeps,
     * it must not run on the main thread.
     */
    public final void connectXmpp() {
        ConnectionConfiguration config = new ConnectionConfiguration(host, 5222);
        // Library reconnection is turned off, so retries happen only through the loop below.
        config.setReconnectionAllowed(false);
        // A new connection object is made for each call and kept in a local variable until the
        // final step.
        XMPPConnection connection = new XMPPConnection(config);

        // Retries the connection after a short pause while the screen is in front
        while (true) {
            try {
                connection.connect();
                break;
            } catch (XMPPException e) {
                e.printStackTrace();
                try {
                    // Each failure waits 3000 ms before the next attempt. An interrupt, or the
                    // screen no longer in front (its resume connects again through the
                    // connectivity broadcast), ends the retries without storing a connection.
                    Thread.sleep(3000);
                } catch (InterruptedException ie) {
                    return;
                }
                if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    return;
                }
            }
        }

        try {
            connection.login(username, password);
            // Availability is announced right after login, before the connection becomes visible
            // through the field.
            connection.sendPacket(new Presence(Presence.Type.available));
        } catch (XMPPException e) {
            // A rejected login (a changed password, say) is not kept: the screen stays
            // disconnected, so a send asks for the login again.
            connection.disconnect();
            return;
        }

        // Assigned only after connect and login succeed, and only while the screen is in front:
        // onPause's disconnectXmpp, under the same lock, closes it; one made after the screen
        // left is closed here.
        synchronized (this) {
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                this.connection = connection;
                return;
            }
        }
        connection.disconnect();
    }

    /**
     * Shares the activity lock with the store step in connectXmpp, so the two never interleave.
     */
    public final synchronized void disconnectXmpp() {
        // Returns early when nothing is connected, which makes a second call, such as from onStop
        // after onPause, do nothing.
        if (!isXmppConnected()) return;

        // Stops the pending status request so its handlers do not run once the connection is gone.
        if (pendingSubscription != null && !pendingSubscription.isDisposed()) {
            pendingSubscription.dispose();
        }

        // The fields are cleared only if disconnect returns normally. If it throws, the error goes
        // to Crashlytics and connection keeps its old value.
        try {
            connection.disconnect();
            connection = null;
            chat = null;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * False when no connection is stored, or when the stored one reports it is no longer
     * connected.
     */
    public final boolean isXmppConnected() {
        return connection != null && connection.isConnected();
    }

    /**
     * Inserts at index 0, so the newest item comes first. When lastMessageTime is not today, a
     * date header (type 2, NaN timestamp) goes in first and the message (type 1) then goes in
     * front of it. For a last message yesterday, messages becomes [new message, today's header,
     * older items...]. The adapter is not touched here.
     */
    public final void appendMessage(Message message, int userIdx) {

        if (!DateUtils.isToday(lastMessageTime)) {
            long epochSecond = Instant.now().getEpochSecond();
            // Formats today's date with the chat_room_date_format resource in the current locale,
            // then places it into the today-prefix string.
            String displayDate = new SimpleDateFormat(getString(R.string.chat_room_date_format), new LocaleSource(this).currentLocale()).format(System.currentTimeMillis());

            String chatDate = String.format(getString(R.string.chat_room_date_format_today_prefix), displayDate);
            messages.add(INITIAL_POSITION, new ChatItem(2, Double.NaN,
                    null, new ChatDate(chatDate, epochSecond), null, null, null));
            lastMessageTime = System.currentTimeMillis();
        }

        // The time is in seconds as a double, so 1500 ms past an epoch second gives that second
        // plus .5. The message subject is kept alongside the body.
        ChatItemContent content = new ChatItemContent(userIdx, message.getBody(), System.currentTimeMillis() / 1000.0, message.getSubject(), false);
        ChatItem item = new ChatItem(1, content);
        messages.add(INITIAL_POSITION, item);
    }

    /**
     * Each call replaces pendingSubscription and also adds the subscription to disposables. The
     * success and error side handlers run before ChatAuthConsumer receives the result.
     */
    public final void subscribeStatus() {
        pendingSubscription = chatRepository
                .getChatAuthData()
                .doOnSuccess(new ChatStatusSuccessHandler(this))
                .doOnError(new ChatErrorToaster(this))
                .subscribe(new ChatAuthConsumer(this, 0));
        disposables.add(pendingSubscription);
    }

    /**
     * Scrolls to position 0 with no offset, and does nothing before a layout manager is set.
     */
    public final void scrollToTop() {
        if (viewBinding.chatList.getLayoutManager() != null) {
            ((LinearLayoutManager) viewBinding.chatList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }

    }

    /**
     * Clears messages and resets the load flags and retryCount first, then sends the sendChatText
     * request for the friend and adds its subscription to disposables. The adapter is not touched
     * here.
     */
    public final void reloadMessages() {
        this.messages.clear();
        this.initialLoad = true;
        this.loading = false;
        this.retryCount = 0;
        Disposable disposable = chatRepository
                .sendChatText(this.friendIdx)
                .subscribe(new ChatResetSuccessConsumer(this), new SwitchConsumer(this, 0));

        disposables.add(disposable);
    }

    /**
     * Returns at once; a long-running earlier task on the single thread delays every later one.
     */
    public final void runWithConnection(Runnable task) {
        xmppExecutor.execute(task);
    }

    /**
     * Runs the task on the main thread after what is queued there now.
     */
    public final void postRunnable(Runnable task) {
        // A new Handler is made on each call, always bound to the main looper, so the task runs on
        // the main thread whatever thread posts it.
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * An inner class, so it holds the activity. Each broadcast posts a new ChatRunnable, built
     * with this receiver, to the main thread instead of doing the work inside onReceive.
     */
    public class ConnectivityReceiver extends BroadcastReceiver {
        /**
         * The same object as the enclosing ChatActivity.this, reachable through the receiver that
         * is passed to ChatRunnable.
         */
        public final ChatActivity chatActivity = ChatActivity.this;

        @Override
        public final void onReceive(Context context, Intent intent) {
            ChatRunnable runnable = new ChatRunnable(this, 0);
            postRunnable(runnable);
        }
    }

}
