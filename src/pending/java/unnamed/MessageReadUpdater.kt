package unnamed

class MessageReadUpdater(
    val preferenceManager: StatusPreferences,
    val scheduleStateExtractor: ScheduleStore.Factory
) : WidgetOptionsChangeListener {

    override fun onChanged(
        widgetId: String,
        newStatus: Boolean
    ) {
        // A widgetId with no schedule key still has its status stored, under the fallback key.
        val scheduleKey = widgetId.toScheduleKey() ?: ""

        preferenceManager.setStatus(scheduleKey, newStatus)

        val scheduleState = scheduleStateExtractor.create(widgetId)
        scheduleState.preferences.update(scheduleState.getScheduleKey())
    }
}
