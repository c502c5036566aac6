package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlanor.dorvalia.data.entity.chat.ChatAuthData
import com.norlanor.dorvalia.data.entity.cs.CsChatMode
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import com.norlanor.presenter.chat.ChatActivity
import org.jivesoftware.smack.Chat
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.filter.PacketTypeFilter
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.packet.Presence

/**
 * The customer-service chat: the notice and notification setting (cs/metadata), the operator's automatic answers
 * (a category, then its questions, then a question's answer and landing) and leaving.
 */
class CSCenterViewModel(
    val repository: CsDataSource,
    val preferences: PreferenceManager,
    val chatActionHandler: ChatActionHandler,
) : ViewModel() {

    val uiState = MutableStateFlow(CSCenterUiState())

    private val events = MutableSharedFlow<UiEvent>(extraBufferCapacity = 8)
    val uiEvents: Flow<UiEvent> = events

    /** What tapping one of the operator's questions does. */
    val onQuestionClick = ChatMessageSender(this)

    /** Held by connect() so that only one connect runs at a time. */
    val mutex = Mutex()

    /** The operator chat's XMPP connection, set once setupConnection has connected. */
    var connection: XMPPConnection? = null

    /** The member's chat id (their own messages are not shown twice) and address; the operator's, and the chat with them. */
    @JvmField var userId = 0
    var fromJid = ""
    var toJid = ""
    var chat: Chat? = null

    /** Shows each operator message that CSCenterMessageListener receives. */
    @JvmField val messageListener = ChatActivity.MessageReceiver { _, body -> addMessage(Message2.Operator(content = body)) }

    init {
        viewModelScope.launch { initializeMessages() }
    }

    private suspend fun initializeMessages() {
        val metadata = repository.fetchSettings().getOrElse { return handleError(it) }
        preferences.put("is_cscenter_notification_on", metadata.isNotificationOn)
        uiState.update {
            it.copy(
                noticeTitle = metadata.notice?.title,
                noticeBody = metadata.notice?.body,
                isNotificationOn = metadata.isNotificationOn
            )
        }
        if (metadata.chatMode == CsChatMode.AUTO_RESPONSE) {
            val categories = repository.fetchStatus().getOrElse { return handleError(it) }
            addMessage(Message2.Operator(
                content = categories.guide,
                categories = categories.categories.map { CallbackArgument(it.label, it.categoryId) }
            ))
        } else if (metadata.chatMode == CsChatMode.CHAT) {
            viewModelScope.connect(this)
        }
    }

    /** Connects and logs in as [data]'s user (port 5222, as the 1:1 chat does) and goes available. */
    suspend fun setupConnection(data: ChatAuthData) = withContext(Dispatchers.IO) {
        val config = ConnectionConfiguration(data.host, 5222)
        val connection = XMPPConnection(config)
        connection.connect()
        try {
            connection.login(data.id, data.password)
        } catch (e: Exception) {
            connection.disconnect()
            throw e
        }
        userId = data.id.toInt()
        fromJid = "${data.id}@${data.host}"
        connection.addConnectionListener(ReconnectNotifier(this@CSCenterViewModel))
        connection.addPacketListener(CSCenterMessageListener(this@CSCenterViewModel), PacketTypeFilter(Message::class.java))
        connection.sendPacket(Presence(Presence.Type.available))
        this@CSCenterViewModel.connection = connection
        FetchNewMessagesCoroutine(this@CSCenterViewModel)(this)
        // The chat goes to the operator who wrote to the member (their writing turned the chat to CHAT mode).
        repository.fetchChatHistory().getOrNull()?.messages?.lastOrNull { it.idx != data.id }?.let {
            toJid = "${it.idx}@${data.host}"
            chat = connection.chatManager.createChat(toJid, null)
            uiState.update { state -> state.copy(isInputEnabled = true) }
        }
    }

    /** Sends what is typed to the operator: it shows as the member's and the input clears; a failed send says so. */
    fun sendMessage() {
        val text = uiState.value.inputText
        val chat = chat ?: return
        if (text.isEmpty()) return
        viewModelScope.launch {
            runCatching { withContext(Dispatchers.IO) { chat.sendMessage(text) } }
                .onSuccess { uiState.update { it.copy(inputText = "", messages = it.messages + Message2.User(content = text)) } }
                .onFailure { events.emit(UiEvent.MessageSendError) }
        }
    }

    /** Sends a photo to the operator: it shows as uploading until cs/upload_image has it, then as its picture there. */
    fun sendPhoto(file: File) {
        val uploading = Message2.User(image = file, isUploading = true)
        addMessage(uploading)
        viewModelScope.launch {
            repository.uploadPhoto(file).onSuccess { result ->
                uiState.update { it.copy(messages = it.messages.map { m -> if (m.id == uploading.id) uploading.copy(image = result.imageUrl, isUploading = false) else m }) }
            }.onFailure {
                uiState.update { it.copy(messages = it.messages - uploading) }
                events.emit(UiEvent.MessageSendError)
            }
        }
    }

    fun addMessage(message: Message2) {
        uiState.update { it.copy(messages = it.messages + message) }
    }

    fun onCategoryClick(category: CallbackArgument) {
        addMessage(Message2.User(content = category.label))
        viewModelScope.launch {
            repository.deleteById(category.categoryId).onSuccess { questions ->
                addMessage(Message2.Operator(
                    content = questions.guide,
                    questions = questions.questions.map { QuestionItem(it.label, it.questionId) }
                ))
            }.onFailure { handleError(it) }
        }
    }

    /** The operator's answer to [question], with the place it leads to when it has one. */
    suspend fun replyTo(question: QuestionItem) {
        repository.fetchById(question.questionId).onSuccess { detail ->
            val landing = detail.landingUrl?.let {
                LandingInfo(
                    label = detail.landingLabel.orEmpty(),
                    location = it,
                    requiresReviewCheck = detail.landingOperatorWarning,
                    categoryLabel = "",
                    questionTitle = question.content,
                    answerType = detail.answerType.name
                )
            }
            addMessage(Message2.Operator(content = detail.answer, landingInfo = landing))
        }.onFailure { handleError(it) }
    }

    /** A landing that needs an operator's review first only tells so; any other opens its location. */
    fun onLandingClick(landing: LandingInfo) {
        events.tryEmit(if (landing.requiresReviewCheck) UiEvent.ShowApprovalToast else UiEvent.Navigate(landing.location))
    }

    fun toggleNotification(on: Boolean) {
        viewModelScope.launch {
            // Preference, state and event change only after the server call succeeds.
            repository.setToggle(on).onSuccess {
                preferences.put("is_cscenter_notification_on", on)
                uiState.update { it.copy(isNotificationOn = on) }
                events.emit(UiEvent.NotifySettingChanged(on))
            }.onFailure { handleError(it) }
        }
    }

    fun leave() {
        viewModelScope.launch {
            repository.deleteItem().onSuccess { events.emit(UiEvent.LeaveSuccess) }.onFailure { handleError(it) }
        }
    }

    fun handleError(error: Throwable) {
        events.tryEmit(if (error is IOException) UiEvent.NetworkError else UiEvent.Message(error.message.orEmpty()))
    }

    override fun onCleared() {
        connection?.disconnect()
        connection = null
        super.onCleared()
    }
}
