/*
 * Renders a profile's basic info section as a wrapping flow of pill-shaped icon rows, and lets the
 * user enter a workplace or education value through a bottom sheet. BasicInfo.forEach yields the
 * non-empty workplace and education values, and BasicInfoSection draws each one as an IconTextRow.
 * Clicking a row sets a per-item flag, which puts a LengthErrorBanner on screen. The sheet passes
 * text upward through onWorkplaceChange or onEducationChange only when the text fits the length
 * limit, and it clears its flag through onDismiss.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.DorvaLia.R

/**
 * Draws one rounded pill holding an icon, a label cut to a single line with an ellipsis, and an
 * optional trailing arrow. The row ignores clicks unless enabled is true, so onClick only runs
 * when a caller also enables the row.
 */
@Composable
internal fun IconTextRow(
    placeholder: Int,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
    showForward: Boolean = false,
    color: Color = AppTheme.colors.textPrimary,
    textDecoration: TextDecoration? = null
) {
    // Clipping to CircleShape comes before the background and the click, so the fill and the touch
    // ripple both stay inside the rounded outline. At a height of 32 dp, the ends become half
    // circles.
    Row(
        modifier = modifier
            .clip(CircleShape)
            .background(AppTheme.colors.surfaceVariant, RectangleShape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 12.dp)
            .height(32.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description is built from the label, so each row announces its own text.
        Icon(painterResource(placeholder), "Icon $label")
        Spacer(Modifier.width(8.dp))
        Text(
            label,
            color = color,
            textDecoration = textDecoration,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body
        )
        if (showForward) {
            Icon(
                painter = painterResource(
                    R.drawable.ic_small_right
                ),
                contentDescription = "Forward",
                modifier = Modifier.padding(start = 8.dp),
                tint = AppTheme.colors.textPrimary
            )
        }
    }
}

/**
 * Shows a bottom sheet with a title and one single-line text field. Pressing Done passes the text
 * to onCallbackArgument and then calls onDismiss, but only when the text has at most maxLength
 * characters. With the default of 15, a 15-character entry is passed on. A 16-character entry
 * marks the field as an error, shows message, and leaves Done without effect.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LengthErrorBanner(
    onDismiss: () -> Unit,
    title: String,
    onCallbackArgument: (String) -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    ),
    maxLength: Int = 15,
    message: String = stringResource(
        R.string.invalid_length_msg,
        15
    )
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        containerColor = AppTheme.colors.background
    ) {
        // The text lives inside the sheet content, so the field starts empty each time the sheet
        // is composed again.
        var text by remember { mutableStateOf("") }
        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
            Text(title, style = AppTheme.typography.title)
            Spacer(Modifier.height(16.dp))
            // The entered text is only handed on while it fits into maxLength
            TextField(
                value = text,
                onValueChange = { text = it },
                isError = text.length > maxLength,
                singleLine = true,
                keyboardActions = KeyboardActions(onDone = {
                    if (text.length <= maxLength) {
                        // The callback runs before onDismiss, so the caller receives the value
                        // before the sheet's flag is cleared.
                        onCallbackArgument(text)
                        onDismiss()
                    }
                })
            )
            // The message uses the same condition as isError, so it shows exactly while Done is
            // blocked.
            if (text.length > maxLength) {
                Text(message, style = AppTheme.typography.body)
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun BasicInfoSection(
    basicInfo: BasicInfo,
    onWorkplaceChange: (String) -> Unit,
    onEducationChange: (String) -> Unit,
    modifier: Modifier
) {
    // Keying on basicInfo resets both flags to false whenever a different BasicInfo arrives, which
    // closes any open sheet.
    var showWorkplaceError by remember(basicInfo) { mutableStateOf(false) }
    var showEducationError by remember(basicInfo) { mutableStateOf(false) }

    // Each sheet is composed only while its flag is true, and dismissing it sets the flag back to
    // false.
    if (showWorkplaceError) {
        LengthErrorBanner(
            onDismiss = { showWorkplaceError = false },
            title = stringResource(R.string.profile_basic_info_enter_workplace_title),
            onCallbackArgument = onWorkplaceChange
        )
    }

    if (showEducationError) {
        LengthErrorBanner(
            onDismiss = { showEducationError = false },
            title = stringResource(R.string.profile_basic_info_enter_education_title),
            onCallbackArgument = onEducationChange
        )
    }

    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.profile_basic_info_title),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title
        )
        Spacer(Modifier.height(16.dp))
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Only the items returned by forEach are drawn, so an empty workplace or education
            // value gets no row.
            basicInfo.forEach { (key, value) ->
                IconTextRow(
                    placeholder = key.placeholder,
                    label = value,
                    enabled = key != BasicInfoItems.Gender,
                    onClick = {
                        when (key) {
                            // Gender rows are disabled and show no arrow, so this branch does
                            // nothing on a click.
                            BasicInfoItems.Gender -> Unit

                            BasicInfoItems.Workplace -> showWorkplaceError = true

                            BasicInfoItems.Education -> showEducationError = true
                        }
                    },
                    showForward = key != BasicInfoItems.Gender
                )
            }
        }
    }
}

/** The rows of the basic info section; each shows its icon, and the workplace and education rows take my own entry. */
enum class BasicInfoItems(val placeholder: Int) {
    /**
     * All three items share one drawable.
     */
    Gender(R.drawable.ic_basic_info),
    Workplace(R.drawable.ic_basic_info),
    Education(R.drawable.ic_basic_info),
}

/** The filled rows of [BasicInfo] in the section's order. */
inline fun BasicInfo.forEach(action: (Pair<BasicInfoItems, String>) -> Unit) {
    // Pairs are built in the fixed order workplace, then education, and empty strings are dropped.
    // For example, with workplace "" and education "Law", action runs once, with Education to
    // "Law".
    listOf(BasicInfoItems.Workplace to workplace, BasicInfoItems.Education to education)
        .filter { it.second.isNotEmpty() }
        .forEach(action)
}
