package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.DorvaLia.R

/**
 * Clip comes before background and clickable, so the rectangular background and the touch ripple
 * both stay inside the pill shape.
 */
@Composable
internal fun IconTextRow(
    placeholder: Placeholder,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
    showForward: Boolean = false,
    color: Color = NoonThemeHelper.colors.primaryText,
    textDecoration: TextDecoration? = null
) {
    Row(
        modifier = modifier
            .clip(CircleShape)
            .background(NoonThemeHelper.colors.surface, RectangleShape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 12.dp)
            .height(32.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label doubles as the icon's content description, so each row is announced by its own
        // text.
        Icon(placeholder, "Icon $label")
        Spacer(width = 8.dp)
        // Long labels are cut to one line with an ellipsis, so the row stays 32dp tall.
        Text(
            label,
            color = color,
            textDecoration = textDecoration,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = NoonThemeHelper.typography.body
        )
        if (showForward) {
            Icon(
                painter = painterResource(
                    R.drawable.ic_small_right
                ),
                contentDescription = "Forward",
                modifier = Modifier.padding(start = 8.dp),
                tint = NoonThemeHelper.colors.primaryText
            )
        }
    }
}

/**
 * The default message is built with 15, not with maxLength, so a caller who changes maxLength
 * should pass a matching message.
 */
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
        containerColor = NoonThemeHelper.colors.sheetBackground
    ) {
        // This state lives inside the sheet content, so the field starts empty each time the sheet
        // opens.
        var text by remember { mutableStateOf("") }
        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
            Text(title, style = NoonThemeHelper.typography.title)
            Spacer(height = 16.dp)
            // The entered text is only handed on while it fits into maxLength
            TextField(
                value = text,
                onValueChange = { text = it },
                isError = text.length > maxLength,
                singleLine = true,
                keyboardActions = KeyboardActions(onDone = {
                    if (text.length <= maxLength) {
                        // An empty entry (length 0) is also handed on. The sheet closes only after
                        // the callback has run.
                        onCallbackArgument(text)
                        onDismiss()
                    }
                })
            )
            // For example, with maxLength 15, a 16-character entry shows the message, and Done
            // does nothing.
            if (text.length > maxLength) {
                Text(message, style = NoonThemeHelper.typography.body)
            }
        }
    }
}

@Composable
fun BasicInfoSection(
    basicInfo: BasicInfo,
    onWorkplaceChange: (String) -> Unit,
    onEducationChange: (String) -> Unit,
    modifier: Modifier
) {
    // Keyed on basicInfo, so new profile data resets both flags and closes any open sheet.
    var showWorkplaceError by remember(basicInfo) { mutableStateOf(false) }
    var showEducationError by remember(basicInfo) { mutableStateOf(false) }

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
            color = NoonThemeHelper.colors.primaryText,
            style = NoonThemeHelper.typography.title
        )
        Spacer(height = 16.dp)
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Gender rows are disabled and get no forward arrow. Every other item opens its own
            // input sheet.
            basicInfo.forEach { (key, value) ->
                IconTextRow(
                    placeholder = key.placeholder,
                    label = value,
                    enabled = key != BasicInfoItems.Gender,
                    onClick = {
                        when (key) {
                            // Gender rows are not clickable, so this branch only keeps the when
                            // covering every item.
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
