package unnamed

/** The "show_periodically" object of the chat-request push prompt (InducePushChatRequest); nothing reads its fields. */
class ShowPeriodically
