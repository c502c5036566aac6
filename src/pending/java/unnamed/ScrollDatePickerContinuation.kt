/*
 * Clamps the day of the held date to the length of its month, then passes the date on.
 */
package unnamed

import java.time.LocalDate

class ScrollDatePickerContinuation(
    val onDateChanged: (LocalDate) -> Unit,
    val dateState: HostState<LocalDate>,
) {
    fun invokeSuspend() {
        // For example, day 31 in a month where daysInMonth gives 30 becomes day 30; any other date
        // is kept as it is.
        if (daysInMonth(
                dateState.value.year,
                dateState.value.monthValue
            ) < dateState.value.dayOfMonth
        ) {
            dateState.value = dateState.value.withDayOfMonth(
                daysInMonth(
                    dateState.value.year,
                    dateState.value.monthValue
                )
            )
        }
        onDateChanged(dateState.value)
    }
}
