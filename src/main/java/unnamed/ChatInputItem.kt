package unnamed

/** An item ChatInputView.submitItems is handed; nothing reads its members. */
class ChatInputItem
