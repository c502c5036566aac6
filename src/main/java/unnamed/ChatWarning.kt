package unnamed

/** The warning slot of a chat item (ChatItem.chatWarning); no warning item is ever built. */
class ChatWarning
