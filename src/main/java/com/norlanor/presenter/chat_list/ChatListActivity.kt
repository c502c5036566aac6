/*
 * Shows the user's chat rooms in a list, fetching them from cardApi each time the screen resumes
 * and whenever a CHAT event arrives on ChatListEvents.subject. onCreate must set binding before
 * onStart and onResume touch it. loadChatRooms shows a loading dialog, fetches on the io
 * scheduler, then on the main thread either shows the empty view or hands the rooms to the
 * adapter, and sets the chat tab badge. After every load, whether it succeeds or fails, a chat
 * user id passed in the launching intent opens ChatActivity once. All subscriptions live in
 * disposables until onDestroy.
 */
package com.norlanor.presenter.chat_list

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.DorvaLia.R
import unnamed.BaseActivity
import com.norlanor.presenter.chat.ChatActivity
import com.norlanor.components.chat.NoChatRoomView
import com.norlanor.components.encourage.push.banner.PushNotificationPromptView
import com.norlanor.dorvalia.data.entity.chat.ChatRoomInfo
import com.norlanor.presenter.main.MainActivity

import unnamed.ActivityComponentBase
import unnamed.AppBadgeManager
import unnamed.BadgeTab
import unnamed.CardApi
import unnamed.ChatListActivityBinding
import unnamed.ChatRoomListAdapter
import unnamed.IsFromPushSupplier
import unnamed.ViewFinder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class ChatListActivity : BaseActivity() {

    companion object {
        const val CLASS_INIT = 0

        /**
         * Reads the id as a string with default "-1" and removes the extra, so later loads cannot
         * reopen the same chat. Only positive ids open a chat: "42" opens user 42 once, while "-1"
         * opens nothing. A non-numeric string makes parseInt throw NumberFormatException.
         */
        fun openChatFromIntent(activity: ChatListActivity) {
            val bundle = activity.intent.extras
            if (bundle != null) {
                val userIdString = bundle.getString("open_chat_user_id_key", "-1")
                val chatOpenedUserId = Integer.parseInt(userIdString)
                activity.intent.removeExtra("open_chat_user_id_key")
                if (chatOpenedUserId > 0) {
                    activity.startActivity(ChatActivity.createIntent(chatOpenedUserId, activity))
                }
            }
        }
    }

    /**
     * Built on first access of adapter. The adapter is given openChatRoom and loadChatRooms as its
     * callbacks.
     */
    @JvmField
    val adapterLazy: Lazy<ChatRoomListAdapter> = lazy { ChatRoomListAdapter(this, ::openChatRoom, ::loadChatRooms) }
    val adapter: ChatRoomListAdapter get() = adapterLazy.value
    val layoutManager by lazy { LinearLayoutManager(this) }
    /**
     * Computed once, on first read, which happens in finish.
     */
    val isFromPush: Boolean by lazy { IsFromPushSupplier(this).invoke() as Boolean }
    lateinit var binding: ChatListActivityBinding
    lateinit var cardApi: CardApi
    /**
     * Holds the event subscription and one subscription per load call. All of them are cleared in
     * onDestroy.
     */
    private val disposables = CompositeDisposable()

    override fun inject() {
        (generatedComponent() as ActivityComponentBase).injectChatListActivity(this)
    }

    override fun finish() {
        super.finish()

        // super.finish runs first; then MainActivity is started only for screens opened from a
        // push.
        if (isFromPush) startActivity(Intent(this, MainActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds the layout's views by hand and reports the first one that is missing
        val view = layoutInflater.inflate(R.layout.activity_chat_list, null, false)
        // Holds the id of the view being checked, so the exception names the first missing one.
        // For example, if the empty view is found but the recycler view is not, the message names
        // activity_chat_list_recyclerview.
        var missingViewId = R.id.activity_chat_list_empty
        val emptyView = ViewFinder.findChildViewById(R.id.activity_chat_list_empty, view) as NoChatRoomView?
        if (emptyView != null) {
            missingViewId = R.id.activity_chat_list_recyclerview
            val recyclerView = ViewFinder.findChildViewById(R.id.activity_chat_list_recyclerview, view) as RecyclerView?
            if (recyclerView != null) {
                missingViewId = R.id.fragment_chat_list_notification_encourage
                val encourageView = ViewFinder.findChildViewById(
                    R.id.fragment_chat_list_notification_encourage,
                    view
                ) as PushNotificationPromptView?
                if (encourageView != null) {
                    binding = ChatListActivityBinding(view as LinearLayout, emptyView, recyclerView, encourageView)
                    setContentView(binding.root)
                    initToolbar()
                    setBarTitle(R.string.chat_friends)
                    // Disposed in onDestroy; only CHAT events reload the list, all others are ignored.
                    ChatListEvents.subject.filter { it == ChatListEvents.Type.CHAT }.observeOn(AndroidSchedulers.mainThread())
                        .subscribe { loadChatRooms() }.addTo(disposables)

                    // With no item animator, list updates are applied without item animations.
                    binding.recyclerView.itemAnimator = null
                    binding.recyclerView.layoutManager = layoutManager
                    binding.recyclerView.adapter = adapter
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list is fresh after returning from ChatActivity.
        loadChatRooms()

        (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(2)
    }

    override fun onStart() {
        super.onStart()
        // This runs after onCreate, so binding is already set here.
        binding.encourageView.visibility = if (binding.encourageView.shouldShowPrompt()) View.VISIBLE else View.GONE
    }

    /**
     * Each call shows a dialog and adds a new subscription. A resume and a CHAT event can
     * therefore start overlapping loads.
     */
    fun loadChatRooms() {
        showLoadingDialog()

        cardApi.getChatRooms().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    hideLoadingDialog()
                    openChatFromIntent(this)

                    adapter.submitChatRooms(emptyList())
                },
                onSuccess = {
                    hideLoadingDialog()
                    openChatFromIntent(this)

                    if (it.chatRooms.isEmpty()) {
                        // With no rooms, the empty view replaces the list and gets the response's
                        // landing value.
                        binding.emptyView.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                        binding.emptyView.setButtonLending(it.landing)
                    } else {
                        binding.emptyView.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                        adapter.submitChatRooms(it.chatRooms)
                    }
                    AppBadgeManager.setSettingCount(BadgeTab.TAB_CHAT, it.tabBadge)
                }
            ).addTo(disposables)
    }

    /** What ChatListChangeListener calls when the chat list changes: the rooms load again. */
    fun refreshChatList() = loadChatRooms()

    fun openChatRoom(room: ChatRoomInfo) {
        // The chat is keyed by the room's user idx.
        startActivity(ChatActivity.createIntent(room.user.idx, this))
    }

    object IntentBuilder {

        /**
         * Stores userIdx under the same string key that openChatFromIntent reads, along with the
         * push flag.
         */
        fun newIntent(context: Context, userIdx: String, isFromPush: Boolean): Intent {
            context.toString()
            return Intent(context, ChatListActivity::class.java).apply {
                putExtra("open_chat_user_id_key", userIdx)
                putExtra("is_from_push", isFromPush)
            }
        }
    }
}
