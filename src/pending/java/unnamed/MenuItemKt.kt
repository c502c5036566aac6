/*
 * Draws selectable menu rows as Material buttons in three layers: MenuItem builds the row,
 * MenuItemWithLabel puts a single text label into its content slot, and MenuItemWithIcon forwards
 * to MenuItemWithLabel with swapped theme colors and an outlined border. The selected flag drives
 * the colors, the text style and the accessibility state. Caller-supplied colors take effect only
 * for selected rows. Optional secondary text can be tapped to expand past maxLines, and each
 * MenuItem keeps that toggle in its own remembered state.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Places an optional leading icon, the caller's content, optional text and an optional trailing
 * icon, in that order, inside one Button.
 */
@Composable
fun MenuItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = true,
    // Stretches the item over the full available width when set.
    isVisible: Boolean = true,
    text: String = "",
    onTextClick: (String) -> Unit = {},
    shape: Shape = RoundedCornerShape(14.dp),
    elevation: ButtonElevation = ButtonDefaults.elevation(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit,
    icon: (@Composable () -> Unit)? = null,
    height: Dp = 48.dp,
    textClickable: Boolean = false,
    iconPosition: IconPosition = IconPosition.LEFT,
    maxLines: Int? = null,
    iconSize: Dp = 24.dp,
    contentColor: Color = MaterialTheme.colorScheme.text,
    containerColor: Color = MaterialTheme.colorScheme.accent,
    disabledContainerColor: Color = MaterialTheme.colorScheme.disabled,
    disabledContentColor: Color = MaterialTheme.colorScheme.text,
) {
    // An enabled but unselected item uses the theme's muted label color.
    val labelColor = if (enabled) {
        if (selected) contentColor else MaterialTheme.colorScheme.textMuted
    } else {
        // Disabled rows keep contentColor whether or not they are selected.
        contentColor
    }

    // The four colors are passed by position in Material 3 order: container, content, disabled
    // container, disabled content. An unselected row ignores all four color parameters and uses
    // theme colors instead.
    val colors = if (selected) {
        ButtonDefaults.buttonColors(containerColor, labelColor, disabledContainerColor, disabledContentColor)
    } else {
        ButtonDefaults.buttonColors(
            MaterialTheme.colorScheme.surfaceMuted,
            MaterialTheme.colorScheme.textMuted,
            MaterialTheme.colorScheme.disabled,
            MaterialTheme.colorScheme.text
        )
    }

    // The style carries labelColor, so both the content slot and the secondary text get the same
    // color as the label.
    val textStyle = if (selected) {
        MaterialTheme.typography.labelEmphasized.copy(color = labelColor)
    } else {
        MaterialTheme.typography.label.copy(color = labelColor)
    }

    // Remembered per call site and not keyed on text, so a row whose text changes keeps its
    // expanded flag.
    val expanded = remember { mutableStateOf(false) }

    val itemModifier = modifier
        .semantics(mergeDescendants = false) {
            // Reports the selection to accessibility services. mergeDescendants = false keeps the
            // child nodes separate.
            this.selected = selected
        }
        // Items with an icon always get the taller row.
        .height(if (icon != null) 56.dp else height)

    Button(
        onClick = onClick,
        modifier = if (isVisible) itemModifier.fillMaxWidth() else itemModifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
    ) {
        // Only LEFT puts the icon before the content. Every other IconPosition value puts it after
        // the text.
        if (icon != null && iconPosition == IconPosition.LEFT) {
            Box(modifier = Modifier.size(iconSize)) { icon() }
        }

        ProvideTextStyle(value = textStyle) {
            content()
        }

        // Empty text leaves out the Text node entirely, so there is nothing to tap.
        if (text.isNotEmpty()) {
            Text(
                text = text,
                style = textStyle,
                maxLines = if (expanded.value) Int.MAX_VALUE else maxLines ?: Int.MAX_VALUE,
                modifier = Modifier.clickable(enabled = textClickable && selected) {
                    expanded.value = !expanded.value
                    onTextClick(text)
                }
            )
        }

        if (icon != null && iconPosition != IconPosition.LEFT) {
            Box(modifier = Modifier.size(iconSize)) { icon() }
        }
    }
}


/**
 * Fills MenuItem's content slot with a Text of label and passes no icon, so the row keeps the
 * given height instead of the 56 dp icon height.
 */
@Composable
fun MenuItemWithLabel(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = true,
    isVisible: Boolean = true,
    text: String = "",
    onTextClick: (String) -> Unit = {},
    shape: Shape = RoundedCornerShape(14.dp),
    elevation: ButtonElevation = ButtonDefaults.elevation(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    label: String,
    height: Dp = 48.dp,
    textClickable: Boolean = false,
    iconPosition: IconPosition = IconPosition.LEFT,
    maxLines: Int? = null,
    iconSize: Dp = 24.dp,
    containerColor: Color = MaterialTheme.colorScheme.accent,
    contentColor: Color = MaterialTheme.colorScheme.text,
    disabledContainerColor: Color = MaterialTheme.colorScheme.disabled,
    disabledContentColor: Color = MaterialTheme.colorScheme.text,
) {
    // Unlike MenuItem's textStyle, no labelColor is copied into this style.
    val labelStyle = if (selected) {
        MaterialTheme.typography.labelEmphasized
    } else {
        MaterialTheme.typography.label
    }

    MenuItem(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        selected = selected,
        isVisible = isVisible,
        text = text,
        onTextClick = onTextClick,
        shape = shape,
        elevation = elevation,
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        content = {
            Text(text = label, style = labelStyle)
        },
        icon = null,
        height = height,
        textClickable = textClickable,
        iconPosition = iconPosition,
        maxLines = maxLines,
        iconSize = iconSize,
        contentColor = contentColor,
        containerColor = containerColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor,
    )
}

/**
 * Forwards to MenuItemWithLabel with the theme text color as container and accent as content, plus
 * a 1 dp accent border by default. The swapped colors show only on selected rows. Disabled colors
 * are fixed to theme values.
 */
@Composable
fun MenuItemWithIcon(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = true,
    isVisible: Boolean = true,
    text: String = "",
    onTextClick: (String) -> Unit = {},
    shape: Shape = RoundedCornerShape(14.dp),
    elevation: ButtonElevation = ButtonDefaults.elevation(),
    border: BorderStroke? = BorderStroke(MaterialTheme.colorScheme.accent, 1.dp),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    label: String,
    height: Dp = 48.dp,
    textClickable: Boolean = false,
    iconPosition: IconPosition = IconPosition.LEFT,
    maxLines: Int? = null,
    iconSize: Dp = 24.dp,
) {
    MenuItemWithLabel(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        selected = selected,
        isVisible = isVisible,
        text = text,
        onTextClick = onTextClick,
        shape = shape,
        elevation = elevation,
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        label = label,
        height = height,
        textClickable = textClickable,
        iconPosition = iconPosition,
        maxLines = maxLines,
        iconSize = iconSize,
        containerColor = MaterialTheme.colorScheme.text,
        contentColor = MaterialTheme.colorScheme.accent,
        disabledContainerColor = MaterialTheme.colorScheme.disabled,
        disabledContentColor = MaterialTheme.colorScheme.text,
    )

}
