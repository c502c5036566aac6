/*
 * Shows the chat rooms in a RecyclerView and keeps the list current. The list loads on each
 * resume, and again whenever ChatListEvents publishes CHAT while the view exists. Loading runs
 * cardApi.getChatRooms on the io scheduler and hands the result to ChatListHandler on the main
 * thread. The adapter calls back into openChatRoom and loadChatList. All subscriptions share one
 * CompositeDisposable, which is cleared with the view.
 */
package com.norlanor.presenter.chat_list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlanor.dorvalia.data.entity.chat.ChatRoomInfo
import com.norlanor.presenter.chat.ChatActivity
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import unnamed.CardApi
import unnamed.ChatListBinding
import unnamed.ChatListHandler
import unnamed.ChatRoomListAdapter
import unnamed.DataSourceProvider

/** Main tab 4: the user's chat rooms (chat/rooms); a room opens its chat, a chat push reloads the list. */
class ChatListFragment : Fragment() {
    @JvmField
    var binding: ChatListBinding? = null

    /**
     * The adapter is built on first access in onCreateView, because requireContext needs the
     * fragment to be attached.
     */
    @JvmField
    val adapterLazy: Lazy<ChatRoomListAdapter> = lazy { ChatRoomListAdapter(requireContext(), ::openChatRoom, ::loadChatList) }

    lateinit var cardApi: CardApi

    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The api comes from the Hilt entry point only when none is set yet, so a value assigned
        // before attach is kept.
        if (!::cardApi.isInitialized) {
            cardApi = EntryPointAccessors.fromApplication(context, DataSourceProvider::class.java).provideDataSource()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ChatListBinding.inflate(inflater, container)
        binding.chatRoomList.layoutManager = LinearLayoutManager(requireContext())
        binding.chatRoomList.adapter = adapterLazy.value
        this.binding = binding
        // This subscription is made on every view creation and dropped in onDestroyView, so a
        // recreated view listens once rather than twice.
        ChatListEvents.subject.filter { it == ChatListEvents.Type.CHAT }.observeOn(AndroidSchedulers.mainThread())
            .subscribe { loadChatList() }.addTo(disposables)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        loadChatList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing also disposes pending room loads, so their results are not handled after the
        // binding is released.
        disposables.clear()
        binding = null
    }

    fun loadChatList() {
        // This method hides the bar only on error; a successful result goes to ChatListHandler.
        binding?.progressBar?.visibility = View.VISIBLE
        cardApi.getChatRooms().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { binding?.progressBar?.visibility = View.GONE },
                onSuccess = { ChatListHandler(this, 0).invoke(it) },
            ).addTo(disposables)
    }

    fun openChatRoom(room: ChatRoomInfo) {
        // The chat opens for the other user of the room, identified by user.idx.
        startActivity(ChatActivity.createIntent(room.user.idx, requireContext()))
    }
}
