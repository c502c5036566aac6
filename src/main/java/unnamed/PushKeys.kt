package unnamed

/** The local preference keys of the push groups' on/off switches. */
object PushKeys {
    /** The key that holds [pushType]'s switch; null for a group that has none (it counts as on). */
    @JvmStatic
    fun settingKey(pushType: String): String? = when (pushType) {
        "interested" -> "interestedPushConfig"
        "choice" -> "choicePushConfig"
        "chat" -> "chatPushConfig"
        "all_card" -> "allCardPushConfig"
        "card_arrival" -> "cardPushConfig"
        else -> null
    }
}
