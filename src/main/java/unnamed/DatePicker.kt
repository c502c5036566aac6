/*
 * Draws a scrolling date picker with one wheel each for year, month and day, placed in an order
 * chosen by the locale's language. datePicker keeps one LocalDate in state, and each wheel tap
 * replaces one field of it through onChange. A keyed effect then reports each new value through
 * onDateChanged. The day list is rebuilt from daysInMonth on every recomposition, so it follows
 * the chosen year and month. Divider lines and edge fades are drawn over the wheels in the same
 * Box.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.YearMonth
import java.util.Locale

/**
 * Shows items in a snapping LazyColumn that starts scrolled to selected. The start position is
 * read only when the list state is first remembered, so later selected values do not move the
 * wheel.
 */
@Composable
fun wheelPicker(
    modifier: Modifier,
    items: List<Int>,
    selected: Int?,
    onSelect: (Int) -> Unit,
    onChange: (Int, Int) -> Unit
) {
    // Row height is 32.4dp divided by 1.4 via pixels: at density 2 that is 64.8px / 1.4 ≈ 46.3px,
    // about 23.1dp.
    val itemHeight = with(LocalDensity.current) { 32.4.dp.toPx() } / 1.4f
    // indexOf gives -1 when selected is null or not in items, and maxOf turns that into the first
    // row.
    val state = rememberLazyListState(initialFirstVisibleItemIndex = maxOf(0, items.indexOf(selected)))
    var selectedIndex by remember { mutableIntStateOf(items.indexOf(selected)) }
    // In the 162dp-high picker, 64.8dp above and below leaves a 32.4dp middle band (162 − 2 ×
    // 64.8), so the first and last items can still scroll into the middle.
    val contentPadding = PaddingValues(vertical = 64.8.dp)
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = state)
    LazyColumn(
        modifier = modifier.fillMaxHeight(),
        state = state,
        contentPadding = contentPadding,
        flingBehavior = flingBehavior
    ) {
        // A tap stores the index, then calls onSelect with the value and onChange with index and
        // value; datePicker passes an empty onSelect and updates its date in onChange.
        itemsIndexed(items) { index, item ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(with(LocalDensity.current) { itemHeight.toDp() })
                    .clickable {
                        selectedIndex = index
                        onSelect(item)
                        onChange(index, item)
                    }
            )
        }
    }
}

/**
 * Works like wheelPicker, but keeps its list in state and scrolls to selected whenever a different
 * list arrives; it has no content padding, so rows start at the top edge.
 */
@Composable
fun wheelPickerWithEffect(
    modifier: Modifier,
    items: List<Int>,
    selected: Int?,
    onSelect: (Int) -> Unit,
    onChange: (Int, Int) -> Unit
) {
    val itemHeight = with(LocalDensity.current) { 32.4.dp.toPx() } / 1.4f
    val state = rememberLazyListState(initialFirstVisibleItemIndex = 0)
    var selectedIndex by remember { mutableIntStateOf(0) }
    // Holds the first items list until the effect below replaces it.
    var main by remember { mutableStateOf(items) }
    // Takes over a new item list and scrolls to the selected entry.
    LaunchedEffect(items) {
        // Lists compare by content, so the years list that datePicker rebuilds with equal values
        // on each recomposition does not restart this effect.
        main = items
        // A selected value missing from the new list falls back to index 0.
        selectedIndex = maxOf(0, items.indexOf(selected))
        state.scrollToItem(selectedIndex)
    }
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = state)
    LazyColumn(
        modifier = modifier.fillMaxHeight(),
        state = state,
        flingBehavior = flingBehavior
    ) {
        itemsIndexed(main) { index, item ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(with(LocalDensity.current) { itemHeight.toDp() })
                    .clickable {
                        selectedIndex = index
                        onSelect(item)
                        onChange(index, item)
                    }
            )
        }
    }
}

/**
 * Reports the starting date once on first composition, then each different date a wheel produces.
 */
@Composable
fun datePicker(
    modifier: Modifier,
    date: LocalDate,
    locale: String,
    onDateChanged: (LocalDate) -> Unit
) {
    // Remembered without a key, so only the first date argument seeds the state and later
    // arguments are ignored.
    val dateState = remember { mutableStateOf(date) }
    val mainDate = dateState.value
    // Keyed on the current date, so it reruns and calls onDateChanged only when a wheel yields a
    // different date.
    LaunchedEffect(mainDate) {
        onDateChanged(dateState.value)
    }

    // Years run from the current year minus 70 to minus 19 inclusive, 52 entries; months and days
    // are not limited by these bounds.
    val endDate = LocalDate.now().minusYears(19)
    val startDate = LocalDate.now().minusYears(70)
    val years = (startDate.year..endDate.year).toList()
    val months = (1..12).toList()
    // The description is the current date in ISO yyyy-MM-dd form and is updated as the state
    // changes.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(162.dp)
            .semantics { contentDescription = dateState.value.toString() },
        contentAlignment = Alignment.Center
    ) {
        // The order of the year, month and day wheels follows the language's usual date order.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 25.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Only language codes are compared, so any locale whose language is Chinese takes the
            // month, day, year branch below.
            if (locale == Locale.KOREA.language) {
                // Only the year wheel uses the effect variant. LocalDate.withYear moves Feb 29 to
                // Feb 28 when the chosen year is not a leap year.
                wheelPickerWithEffect(
                    Modifier.weight(3f).semantics { },
                    years,
                    dateState.value.year,
                    {},
                    { _, year -> dateState.value = dateState.value.withYear(year) }
                )
                // LocalDate.withMonth keeps the day if it is valid and otherwise uses the month's
                // last day: Jan 31 with month 2 becomes Feb 28, or Feb 29 in a leap year.
                wheelPicker(
                    Modifier.weight(2f).semantics { },
                    months,
                    dateState.value.monthValue,
                    {},
                    { _, month -> dateState.value = dateState.value.withMonth(month) }
                )
                // The day list has as many entries as the current month has days, so a tapped day
                // is always valid for withDayOfMonth.
                wheelPicker(
                    Modifier.weight(2f).semantics { },
                    (1..daysInMonth(dateState.value.year, dateState.value.monthValue)).toList(),
                    dateState.value.dayOfMonth,
                    {},
                    { _, day -> dateState.value = dateState.value.withDayOfMonth(day) }
                )
            } else if (locale == Locale.JAPAN.language) {
                wheelPickerWithEffect(
                    Modifier.weight(3f).semantics { },
                    years,
                    dateState.value.year,
                    {},
                    { _, year -> dateState.value = dateState.value.withYear(year) }
                )
                wheelPicker(
                    Modifier.weight(2f).semantics { },
                    months,
                    dateState.value.monthValue,
                    {},
                    { _, month -> dateState.value = dateState.value.withMonth(month) }
                )
                wheelPicker(
                    Modifier.weight(2f).semantics { },
                    (1..daysInMonth(dateState.value.year, dateState.value.monthValue)).toMutableList(),
                    dateState.value.dayOfMonth,
                    {},
                    { _, day -> dateState.value = dateState.value.withDayOfMonth(day) }
                )
            } else if (locale == Locale.TRADITIONAL_CHINESE.language) {
                wheelPicker(
                    Modifier.weight(3f).semantics { },
                    months,
                    dateState.value.monthValue,
                    {},
                    { _, month -> dateState.value = dateState.value.withMonth(month) }
                )
                wheelPicker(
                    Modifier.weight(2f).semantics { },
                    (1..daysInMonth(dateState.value.year, dateState.value.monthValue)).toMutableList(),
                    dateState.value.dayOfMonth,
                    {},
                    { _, day -> dateState.value = dateState.value.withDayOfMonth(day) }
                )
                wheelPickerWithEffect(
                    Modifier.weight(2f).semantics { },
                    years,
                    dateState.value.year,
                    {},
                    { _, year -> dateState.value = dateState.value.withYear(year) }
                )
            } else {
                wheelPicker(
                    Modifier.weight(3f).semantics { },
                    (1..daysInMonth(dateState.value.year, dateState.value.monthValue)).toMutableList(),
                    dateState.value.dayOfMonth,
                    {},
                    { _, day -> dateState.value = dateState.value.withDayOfMonth(day) }
                )
                wheelPicker(
                    Modifier.weight(2f).semantics { },
                    months,
                    dateState.value.monthValue,
                    {},
                    { _, month -> dateState.value = dateState.value.withMonth(month) }
                )
                wheelPickerWithEffect(
                    Modifier.weight(2f).semantics { },
                    years,
                    dateState.value.year,
                    {},
                    { _, year -> dateState.value = dateState.value.withYear(year) }
                )
            }
        }
        // Lines framing the selected row.
        Column(modifier = Modifier.fillMaxWidth()) {
            // The two 1dp lines with 40dp between them make a 42dp block that the Box's center
            // alignment places in the middle.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(MaterialTheme.colorScheme.onSurfaceVariant, RectangleShape)
            )
            Spacer(Modifier.height(40.dp))
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(MaterialTheme.colorScheme.onSurfaceVariant, RectangleShape)
            )
        }
        // Fades at the top and bottom edges.
        Column(modifier = Modifier.fillMaxSize()) {
            // Each 43dp gradient goes from opaque background at the edge to transparent toward the
            // middle.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(43.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                MaterialTheme.colorScheme.background,
                                MaterialTheme.colorScheme.background.copy(alpha = 0f)
                            )
                        )
                    )
            )
            // The weighted spacer pushes the second fade to the bottom edge.
            Spacer(Modifier.weight(1f))
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(43.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                MaterialTheme.colorScheme.background.copy(alpha = 0f),
                                MaterialTheme.colorScheme.background
                            )
                        )
                    )
            )
        }
    }
}

/**
 * YearMonth.lengthOfMonth accounts for leap years, so month 2 gives 29 or 28; a month outside
 * 1..12 throws DateTimeException.
 */
fun daysInMonth(year: Int, month: Int): Int = YearMonth.of(year, month).lengthOfMonth()
