/*
 * Measures children into runs. Each run holds one child per entry of the size list, stacked along
 * the cross axis, and runs follow each other along the main axis. First the children are measured
 * run by run while the used main and cross extents are tracked. Then the helper's run and cell
 * arrangements turn run extents and cell sizes into positions. The runs, positions and final size
 * are wrapped in a GridLayoutResult, which is passed to helper.place in the layout block.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.max
import kotlin.math.min

/**
 * Each entry from sizeCalculator is one cell slot in a run and caps that cell's cross-axis size.
 */
class FlowMeasurePolicy(
    val orientation: Orientation,
    val sizeCalculator: (Density, Constraints) -> List<Int>,
    val reverse: Boolean,
    val horizontalArrangement: Arrangement.Horizontal,
    val mainAxisSpacing: Dp,
    val verticalArrangement: Arrangement.Vertical,
    val crossAxisSpacing: Dp
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The list length sets how many cells a run holds. An empty list yields no runs, so the
        // layout falls back to the minimum constraints.
        val sizes = sizeCalculator(this, constraints)
        val cellCount = sizes.size
        val helper = GridMeasureHelper(
            orientation,
            measurables,
            sizes,
            reverse,
            cellCount,
            horizontalArrangement,
            mainAxisSpacing,
            verticalArrangement,
            crossAxisSpacing
        )

        // Main and cross are mapped onto width and height so the rest of the method works in axis
        // terms. In Horizontal the main axis is the width.
        val isHorizontal = orientation == Orientation.Horizontal
        val mainMin = if (isHorizontal) constraints.minWidth else constraints.minHeight
        val mainDim = if (isHorizontal) constraints.maxWidth else constraints.maxHeight
        val crossMin = if (isHorizontal) constraints.minHeight else constraints.minWidth
        val crossDim = if (isHorizontal) constraints.maxHeight else constraints.maxWidth

        val runs = ArrayList<List<MeasuredCell>>()
        val mainAxisSpacingPx = mainAxisSpacing.roundToPx()
        val crossAxisSpacingPx = crossAxisSpacing.roundToPx()
        var index = 0
        var totalMainSize = 0
        var maxCrossSize = 0
        var runCount = 0
        var mainAxisOffset = 0
        val helperOrientation = helper.orientation

        // Each pass builds one run, which ends when all cell slots are used or no children are
        // left.
        while (cellCount > 0 && index < measurables.size) {
            val runPlaceables = ArrayList<MeasuredCell>()
            var runMainSize = 0
            var itemIndex = 0
            var runCrossSize = 0
            var usedSpan = 0
            var crossAxisOffset = 0

            while (usedSpan < cellCount && index < measurables.size) {
                // Every item takes a single cell
                val span = 1
                // A child larger than a whole run is skipped. A child that does not fit the
                // remaining slots starts the next run.
                if (span > cellCount) {
                    index++
                    continue
                }
                if (span > cellCount - usedSpan) {
                    break
                }
                usedSpan += span
                val measurable = measurables[index]
                // itemIndex restarts for every run, so the n-th child of a run always takes the
                // n-th size.
                val cellSize = sizes[itemIndex]
                // The main-axis room shrinks by what earlier runs used and never goes below zero.
                // It stays unbounded when the constraint is unbounded.
                val remainingMain =
                    if (mainDim == Constraints.Infinity) Constraints.Infinity
                    else max(mainDim - mainAxisOffset, 0)
                // With fillCellSize the child must fill its cell's cross extent; otherwise the
                // cell size is only an upper bound.
                val minCellSize = if (helper.fillCellSize) cellSize else 0

                val placeable = measurable.measure(
                    if (isHorizontal) Constraints(0, remainingMain, minCellSize, cellSize)
                    else Constraints(minCellSize, cellSize, 0, remainingMain)
                )

                runPlaceables.add(MeasuredCell(placeable, span, null, cellSize))
                // The spacing after a cell is cut so the offset never passes crossDim plus one
                // spacing. With crossDim 100, spacing 10 and two 50 px cells, the offsets go 0,
                // 60, 110. Subtracting the trailing spacing later gives 100.
                crossAxisOffset =
                    min(crossAxisSpacingPx, crossDim + crossAxisSpacingPx - crossAxisOffset - cellSize) +
                        cellSize + crossAxisOffset
                runMainSize = max(
                    runMainSize,
                    if (helperOrientation == Orientation.Horizontal) placeable.width else placeable.height
                )
                runCrossSize = max(runCrossSize, crossAxisOffset)

                index++
                itemIndex++
            }

            maxCrossSize = max(maxCrossSize, runCrossSize - crossAxisSpacingPx)
            runs.add(runPlaceables)
            // The main offset uses the same clamp as the cross offset, with the run's largest
            // child extent in place of the cell size.
            mainAxisOffset =
                min(mainAxisSpacingPx, mainDim + mainAxisSpacingPx - mainAxisOffset - runMainSize) +
                    runMainSize + mainAxisOffset
            totalMainSize = max(totalMainSize, mainAxisOffset)
            runCount++
        }

        // The last spacing is removed and the result is clamped into the constraints. With no
        // runs, the negative value becomes mainMin.
        val mainAxisSize = (totalMainSize - mainAxisSpacingPx).coerceIn(mainMin, mainDim)
        val crossAxisSize = maxCrossSize.coerceIn(crossMin, crossDim)

        val runPositions = IntArray(runCount) { 0 }
        val cellPositions = IntArray(helper.cellCount) { 0 }
        val runSizes = IntArray(runCount) { 0 }
        for (runIndex in 0 until runCount) {
            val run = runs[runIndex]
            val extents = IntArray(run.size) { i ->
                val placeable = run[i].placeable
                if (helperOrientation == Orientation.Horizontal) placeable.width else placeable.height
            }
            // A run's extent is its largest child along the main axis. An empty run counts as
            // zero.
            runSizes[runIndex] = extents.maxOrNull() ?: 0
        }
        // Runs are arranged by their measured extents, but cells are arranged by the requested
        // sizes, so every run shares the same cell positions.
        helper.runArrangement.arrange(mainAxisSize, runSizes, layoutDirection, this, runPositions)
        helper.cellArrangement.arrange(crossAxisSize, sizes.toIntArray(), layoutDirection, this, cellPositions)

        val placedRuns = ArrayList<List<PlacedCell>>()
        for (runIndex in 0 until runs.size) {
            val run = runs[runIndex]
            val placedRun = ArrayList<PlacedCell>()
            val runSize = runSizes[runIndex]
            var cellIndex = 0
            for (i in 0 until run.size) {
                val cell = run[i]
                val placeable = cell.placeable
                val alignment = cell.alignment
                // A cell's space is the full run extent by its requested cross size. Without an
                // alignment the offset is zero.
                val cellSpace =
                    if (helperOrientation == Orientation.Horizontal) IntSize(runSize, cell.crossAxisSize)
                    else IntSize(cell.crossAxisSize, runSize)
                val offset = alignment?.align(
                    IntSize(placeable.width, placeable.height),
                    cellSpace,
                    layoutDirection
                ) ?: IntOffset.Zero
                placedRun.add(PlacedCell(placeable, runPositions[runIndex], cellPositions[cellIndex], offset))
                // Advancing by span keeps cellIndex in step with cellPositions.
                cellIndex += cell.span
            }
            placedRuns.add(placedRun)
        }

        val result = GridLayoutResult(placedRuns, mainAxisSize, crossAxisSize)
        // Main and cross sizes are mapped back to width and height for the reported layout size.
        val (width, height) = when (orientation) {
            Orientation.Horizontal -> mainAxisSize to crossAxisSize
            Orientation.Vertical -> crossAxisSize to mainAxisSize
        }

        return layout(width, height) {
            helper.place(this, result)
        }
    }
}
