/*
 * Composable holder that renders a modal sheet from its constructor values. invoke builds the
 * modifier, adds an error-message semantics label only when expanded, and sets a minimum size of
 * 280.0 by 56.0. It then picks a solid fill from the expanded or collapsed color and passes all of
 * it to BasicInputField, with a SheetDecoration built from the same state.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.DorvaLia.R

class ModalSheetContent(
    val modifier: UiModifier,
    val isExpanded: Boolean,
    val colors: ComposeColors,
    val sheetValue: SheetContentValue,
    val onDismiss: (SheetContentValue) -> Unit,
    val isDismissible: Boolean,
    val dragState: DragConfig,
    val shape: ShapeConfig,
    val tonalElevation: ElevationConfig,
    val isSwipeable: Boolean,
    val maxWidth: Int,
    val maxHeight: Int,
    val windowInsets: InsetsConfig,
    val dragHandleState: DragHandleState,
    val dragHandle: @Composable () -> Unit,
    val sheetContent: @Composable () -> Unit,
    val sheetAnimation: TimedJobStarter
) {
    @Composable
    operator fun invoke() {
         val baseModifier = modifier.then(UiModifier)
         // Read through loadString so the text follows the current resources; it is used only on
         // the expanded branch.
         val errorMessage = loadString(R.string.default_error_message)
         // The minimum size wraps whichever modifier was chosen, so the semantics label, when
         // present, sits inside the size constraint.
         val sizedModifier = SizeModifiers.minSize(
             if (isExpanded) {
                 Semantics.modify(baseModifier, false, StringSemantics(errorMessage, 3))
             } else {
                 baseModifier
             },
             280.0f, 56.0f
         )
         val fill = SolidColorFill(if (isExpanded) colors.expandedColor else colors.collapsedColor)
         // The twelfth argument is always null, and the same sheet state feeds both the field and
         // its decoration.
         BasicInputField(
             sheetValue,
             onDismiss,
             sizedModifier,
             isDismissible,
             dragState,
             shape,
             tonalElevation,
             isSwipeable,
             maxWidth,
             maxHeight,
             windowInsets,
             null,
             dragHandleState,
             fill,
             SheetDecoration(
                 sheetValue,
                 isDismissible,
                 isSwipeable,
                 windowInsets,
                 dragHandleState,
                 isExpanded,
                 dragHandle,
                 sheetContent,
                 colors,
                 sheetAnimation
             )
         )
    }
}
