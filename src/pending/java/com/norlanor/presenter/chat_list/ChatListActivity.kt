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
import com.DorvaLia.ui.components.chat.NoChatRoomView
import com.DorvaLia.ui.components.encourage.push.banner.NotificationEncourageView
import com.norlanor.Global
import com.norlanor.presenter.main.MainActivity

import a5.ChatRoomAdapter
import unnamed.ChatRoomViewHolder
import a5.RoomChangeObserver
import c5.ChatAreaBinding
import dl.ViewFinder
import e5.NotificationPermissions
import h6.RxBus
import h6.asyncNetworkCall
import io.reactivex.rxkotlin.subscribeBy
import r5.AnalyticsTracker
import r5.BadgeKey
import xf.CandyConsumeApi
import unnamed.GsonProvider
import unnamed.DisposableTextUtils

class ChatListActivity : BaseActivity() {

    companion object {

        fun openChatFromIntent(activity: ChatListActivity) {
            val bundle = activity.intent.extras
            if (bundle != null) {
                // A missing extra defaults to "-1", which the check below rejects; a non-numeric
                // value makes parseInt throw.
                val userIdString = bundle.getString("open_chat_user_id_key", "-1")
                val chatOpenedUserId = Integer.parseInt(userIdString)
                // The extra is removed before the chat opens, so later reloads from onResume do
                // not reopen the same chat.
                activity.intent.removeExtra("open_chat_user_id_key")
                // Only positive ids open a chat.
                if (chatOpenedUserId > 0) {
                    ChatActivity.startChat(activity, chatOpenedUserId, true, activity.isFromPush)
                }
            }
        }

        // Starts the reply blink on every visible room that still waits for a reply
        fun blinkVisibleItems(activity: ChatListActivity, layoutManager: LinearLayoutManager) {
            val firstVisiblePosition = layoutManager.Y0()
            val lastVisiblePosition = layoutManager.c1()

            for (i in firstVisiblePosition..lastVisiblePosition) {
                val viewHolder = activity.binding.recyclerView.I(i)
                (viewHolder as? ChatRoomViewHolder)?.apply {
                    // Holders already blinking are skipped, so repeated scroll callbacks do not
                    // post the same blink twice.
                    if (blink.isBlinking.get()) return@apply
                    item?.let { chatRoomItem ->
                        if (!chatRoomItem.hasLeft && chatRoomItem.shouldReplyBlink) {
                            // The blink is posted to the reply text's message queue rather than
                            // run inline.
                            replyBinding.replyText.post(blink)
                        }
                    }
                }
            }
        }
    }

    val adapter: ChatRoomAdapter by lazy { ChatRoomAdapter(this) }
    val layoutManager by lazy { LinearLayoutManager(this) }
    val isFromPush: Boolean by lazy { intent.getBooleanExtra("is_from_push", false) }
    val roomObserver: RoomChangeObserver = RoomChangeObserver(this, 0)
    lateinit var binding: ChatAreaBinding

    override fun finish() {
        super.finish()

        // When opened from a push, finishing also starts MainActivity, so closing the list lands
        // on the main screen.
        if (isFromPush) startActivity(Intent(this, MainActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds the layout's views by hand and reports the first one that is missing
        val view = layoutInflater.inflate(R.layout.activity_chat_list, null, false)
        // missingViewId always holds the id currently being looked up, so the exception below
        // names the first view that is absent.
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
                ) as NotificationEncourageView?
                if (encourageView != null) {
                    binding = ChatAreaBinding(view as LinearLayout, emptyView, recyclerView, encourageView, 0)
                    setContentView(binding.root)
                    initToolbar()
                    setBarTitle(R.string.chat_friends)
                    // Keyed by this activity and removed in onDestroy; only CHAT events reload the
                    // list, all others are ignored.
                    ChatEvents.listeners[this] = {
                        when (it) {
                            ChatEvents.ChatEvent.CHAT -> loadChatRooms()
                            else -> {
                            }
                        }
                    }

                    binding.recyclerView.itemAnimator = null
                    binding.recyclerView.layoutManager = layoutManager
                    binding.recyclerView.adapter = adapter
                    // Scrolling re-checks the visible range so rooms scrolled into view start
                    // their blink.
                    binding.recyclerView.i(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            blinkVisibleItems(this@ChatListActivity, layoutManager)
                        }
                    })
                    // Returning here skips the missing-view exception below.
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        ChatEvents.listeners.remove(this)
    }

    override fun onResume() {
        super.onResume()
        loadChatRooms()

        AnalyticsTracker.setBadge(BadgeKey.CHAT_LIST, false)
        (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(2)
        // The shared channel is created on first use
        var channel = RxBus.instance
        if (channel == null) {
            channel = RxBus.Channel()
            RxBus.instance = channel
        }
        // Registered on every resume and removed in onStop.
        channel.events.observe(this, roomObserver)
    }

    override fun onStart() {
        super.onStart()
        binding.encourageView.let {
            if (it.shouldShowEncourage()) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
                if (NotificationPermissions.check(this, null))
                    // With the banner hidden and notifications permitted, the stored schedule
                    // entry for this push group is removed, keyed as pushGroup +
                    // "_type_schedule_data".
                    Global.getInstance().keyValueStore.remove(it.eligibility.pushGroup + "_type_schedule_data")
            }
        }
    }

    override fun onStop() {
        var channel = RxBus.instance
        if (channel == null) {
            channel = RxBus.Channel()
            RxBus.instance = channel
        }
        // The channel is created here too if absent, so removeObserver never runs on a null
        // channel.
        channel.events.removeObserver(roomObserver)
        super.onStop()
    }

    fun loadChatRooms() {
        // Both outcomes hide the dialog and then run openChatFromIntent, so a chat requested by
        // the intent opens even when the room list fails to load.
        showLoadingDialog()

        DisposableTextUtils.addToNewComposite(
            (GsonProvider.retrofit.create(CandyConsumeApi::class.java) as CandyConsumeApi).chatRooms(
                ViewFinder.defaultParams()
            ).asyncNetworkCall()
                .subscribeBy(
                    onError = {
                        hideLoadingDialog()
                        openChatFromIntent(this)

                        adapter.setRooms(emptyList())
                    },
                    onSuccess = {
                        hideLoadingDialog()
                        openChatFromIntent(this)

                        if (it.chatRoomItems.isEmpty()) {
                            // An empty result shows the empty view instead of the list; the error
                            // path only clears the adapter and leaves visibility as it was.
                            binding.emptyView.visibility = View.VISIBLE
                            binding.recyclerView.visibility = View.GONE
                        } else {
                            binding.apply {
                                emptyView.visibility = View.GONE
                                recyclerView.visibility = View.VISIBLE
                                adapter.setItems(it)
                                // Blinking starts only after items are set, since it reads the
                                // bound holders.
                                blinkVisibleItems(this@ChatListActivity, layoutManager)
                            }
                        }
                    }
                )
        )
    }

    object IntentBuilder {

        fun newIntent(context: Context, userIdx: String, isFromPush: Boolean): Intent {
            context.toString()
            return Intent(context, ChatListActivity::class.java).apply {
                // Sent as a string and parsed with parseInt when the list loads, so it must be a
                // decimal integer.
                putExtra("open_chat_user_id_key", userIdx)
                putExtra("is_from_push", isFromPush)
            }
        }
    }
}
