/*
 * Shows a titled list of interests with an optional count of common ones, in a flow row limited to
 * three lines until expanded. Tapping an interest stores it and opens a confirmation dialog.
 * Confirming passes it to onInterestClick. The see-more toggle stays hidden (state None) until the
 * flow row's overflow indicator reports that items were cut off.
 */
package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ContextualFlowRow
import androidx.compose.foundation.layout.ContextualFlowRowOverflow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.DorvaLia.R

/**
 * The dialog's dismiss request, from a back press or an outside tap, calls onDismiss.
 */
@Composable
fun InterestToggleButton(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        InterestDialogContent(onDismiss = onDismiss, onConfirm = onConfirm)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProfileInterest(
    list: List<Interest>,
    onInterestClick: (Interest) -> Unit,
    modifier: Modifier,
    showCount: Boolean = true
) {
    // The logger is read once from the composition local and passed to every item.
    val logger: ForwardingLogger = LocalAnalyticsLogger.current
    // A non-null value means the dialog is showing for that interest.
    val selectedInterest: MutableState<Interest?> =
        remember {
            mutableStateOf(null)
        }
    // The expand state starts over whenever the number of interests changes
    val moreState: MutableState<MoreState> =
        remember(list.size) {
            mutableStateOf(MoreState.None)
        }
    if (selectedInterest.value != null) {
        InterestToggleButton(
            {
                selectedInterest.value = null
            },
            {
                // Confirm forwards the selected interest, but only if one is still set.
                selectedInterest.value?.let { onInterestClick(it) }
            })
    }
    // Counts flagged items for the header. With 2 of 5 interests common, the format string gets 2.
    var commonCount = 0
    for (item in list) {
        if (item.isCommon)
            commonCount++
    }
    Column(
        modifier = modifier,
        content = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.profile_interests_title),
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.sectionTitle
                )
                if (showCount) {
                    // The formatted text is parsed as HTML, so the string resource may carry
                    // markup.
                    Text(
                        text = AnnotatedString.fromHtml(
                            stringResource(R.string.common_interests_format, commonCount)
                        ),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.countLabel
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            if (!list.isEmpty()) {
                val size = list.size
                val expanded = if (moreState.value == MoreState.Expanded)
                    true
                else
                    false
                // Collapsed and None both cap the row at three lines, and Expanded removes the
                // limit.
                val visibleRow =
                    if(expanded)
                        Int.MAX_VALUE
                    else
                        3

                // animateContentSize animates the height change when the line limit switches.
                ContextualFlowRow(
                    itemCount = size,
                    modifier = Modifier.fillMaxWidth().animateContentSize(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    maxLines = visibleRow,
                    overflow = ContextualFlowRowOverflow.expandIndicator {
                        LaunchedEffect(Unit) {
                            collapseWhenFullyScrolled(this@expandIndicator, moreState)
                        }
                    }
                ) { index ->
                    val interest: Interest = list[index]
                    // Tapping an item selects it, which opens the dialog on the next
                    // recomposition.
                    InterestItem(
                        interest = interest,
                        showCommon = showCount,
                        logger = logger,
                        onClick = {
                            selectedInterest.value = interest
                        }
                    )
                }
            }
            if (moreState.value != MoreState.None) {
                // This row appears only once overflow has been seen, so it never shows when
                // everything fits in three lines.
                val interestCollapsed = moreState.value == MoreState.Collapsed
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .align(Alignment.CenterHorizontally)
                        .clickable {
                            // Toggles between Collapsed and Expanded; None is never set here.
                            moreState.value =
                                if (moreState.value == MoreState.Collapsed)
                                    MoreState.Expanded
                                else
                                    MoreState.Collapsed
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label and icon both follow interestCollapsed, showing "see more" with a
                    // down arrow or "close" with an up arrow.
                    Text(
                        text = stringResource(
                            if(interestCollapsed)
                                R.string.common_see_more
                            else
                                R.string.common_close
                        ),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.actionLabel
                    )
                    Icon(
                        painter = painterResource(
                            if (interestCollapsed)
                                R.drawable.ic_small_down
                            else
                                R.drawable.ic_small_up
                        ),
                        contentDescription = if (interestCollapsed) "expand" else "collapse",
                        modifier = Modifier.padding(6.dp),
                        tint = AppTheme.colors.textSecondary
                    )
                }
            }
        }
    )
}
