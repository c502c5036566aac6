package unnamed

import com.google.gson.Gson

/*
특정 사용자와 관련된 스케줄 데이터를 SharedPreferences에 저장하고 관리하는 저장소 클래스
생성자
- preferences: SharedPreferences 접근을 위한 인터페이스
- timeSource: 주입되는 의존성 (이 클래스에서는 사용하지 않음)
profileIdx: 사용자 식별자 (각 사용자별로 스케줄을 분리해 저장)


인터페이스 Factory: 특정 profileIdx와 관련된 ScheduleStore를 생성하는 데 사용됩니다.
 */
class ScheduleStore(
    private val preferences: PreferenceManager,
    val timeSource: FeatureFlagState,
    val profileIdx: String,
) {
    // SharedPreferences 키 생성
    fun getScheduleKey(): String = "${profileIdx}_notification_schedule"

    // 스케줄 데이터를 불러와 ScheduleData 객체로 반환

    fun loadScheduleData(): ScheduleData? {
        // With nothing stored, the default has showCount 0, so the first check is due. JSON that
        // fails to parse yields null, which isDueForShow also treats as due.
        val defaultJson = gson.toJson(ScheduleData())
        val json = preferences.prefs.getString(getScheduleKey(), defaultJson) ?: defaultJson
        return runCatching {
            gson.fromJson(json, ScheduleData::class.java)
        }.getOrNull()
    }

    // 현재 시각이 다음 노출 시점에 해당하는지 확인

    fun isDueForShow(intervalDays: List<Int>): Boolean {
        val scheduleData = loadScheduleData() ?: return true

        if (scheduleData.showCount == 0) return true

        val intervalIndex = scheduleData.showCount - 1
        // intervalDays must not be empty, or last() throws. Past the end of the list the last
        // interval repeats. With longIntervalDays the waits are 7, then 14, then 30 days from the
        // third show on.
        val intervalDaysForNext = intervalDays.getOrNull(intervalIndex) ?: intervalDays.last()
        // The 1000L makes the product a Long. For example, 7 days is 604,800,000 ms.
        val intervalMillis = intervalDaysForNext * 24 * 60 * 60 * 1000L

        // If the clock has moved back, elapsed time is negative and the show is not due.
        val elapsedTime = System.currentTimeMillis() - scheduleData.lastShowTimestamp
        return elapsedTime >= intervalMillis
    }

    // 노출 처리후 정보를 업데이트 함
    fun recordShown() {
        val currentData = loadScheduleData()

        val updatedData =
            if (currentData != null) {
                ScheduleData(
                    lastShowTimestamp = System.currentTimeMillis(),
                    showCount = currentData.showCount + 1,
                )
            } else {
                // A failed load restarts the count at 1.
                ScheduleData(
                    lastShowTimestamp = System.currentTimeMillis(),
                    showCount = 1,
                )
            }

        val json = gson.toJson(updatedData)
        preferences.putString(getScheduleKey(), json)
    }

    companion object {
        val longIntervalDays = listOf(7, 14, 30)
        val shortIntervalDays = listOf(3, 7)
        val gson = Gson()
    }

    data class ScheduleData(
        val lastShowTimestamp: Long = System.currentTimeMillis(),
        val showCount: Int = 0,
    )

    interface Factory {
        /**
         * Creates a new [ScheduleStore] for a particular `profileIdx`.
         */
        fun create(profileIdx: String): ScheduleStore
    }
}
