package unnamed

/** The payload the choice select list sends its selection row when a countdown starts (the row restarts its timer). */
data class ChoiceTimerPayload(val value: CountdownEvent<Int>)
