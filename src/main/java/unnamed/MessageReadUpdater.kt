/*
 * Saves a widget's new read status in preferences under its schedule key, then marks that widget's
 * schedule state as shown.
 */
package unnamed

class MessageReadUpdater(
    val preferenceManager: PreferenceManager,
    val scheduleStateExtractor: ScheduleStore.Factory
) : MessageReadSource {

    override fun onChanged(
        widgetId: String,
        newStatus: Boolean
    ) {
        val scheduleKey = widgetId.toScheduleKey() ?: ""

        preferenceManager.setBool(scheduleKey, newStatus)

        val scheduleState = scheduleStateExtractor.create(widgetId)
        scheduleState.recordShown()
    }
}
