package unnamed

/** The header over a group of today's cards: its title, when the group ends (epoch seconds), and whether the countdown shows. */
data class RemainTimeHeader(val title: String, val endTime: Long, val isTimerVisible: Boolean)
