package unnamed

/** Told when a notification setting changes (ProviderComponent id 102, MessageReadUpdater). */
interface MessageReadSource {
    fun onChanged(widgetId: String, newStatus: Boolean)
}

/** The preference key a notification setting's status is stored under: the setting's own id; none for an empty id. */
fun String.toScheduleKey(): String? = takeIf { it.isNotEmpty() }
