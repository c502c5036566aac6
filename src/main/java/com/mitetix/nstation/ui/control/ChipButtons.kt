/*
 * Hosts a row of chips inside chipGroup and tracks which ChipType is chosen. The constructor
 * inflates the layout and hides the quick-join and subscribe chips when the styled attributes at
 * index 0 and 1 are false. It then clears the selection on each child of chipGroup and gives every
 * child one shared ChipClickListener. setChipSelected marks a chip and records the type that
 * chipButtonType returns. setChipVisibility shows only the listed types and resizes the group's
 * weight sum.
 */
package com.mitetix.nstation.ui.control

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import unnamed.ChipClickListener
import unnamed.ChipType
import unnamed.OnChipButtonClickListener
import unnamed.ThemeAttrs

class ChipButtons(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    val chipGroup: LinearLayout
    var clickListener: OnChipButtonClickListener? = null

    var selectedType: ChipType

    init {
        selectedType = ChipType.ENTIRE

        View.inflate(context, R.layout.item_chip_buttons, this)

        // Index 0 is read as the quick-join flag and index 1 as the subscribe flag. Both default
        // to true, so a chip stays visible unless its attribute is set to false.
        val typedArray = context.obtainStyledAttributes(attrs, ThemeAttrs.attrs)
        try {
            val isQuickJoinVisible = typedArray.getBoolean(0, true)
            val isSubscribeVisible = typedArray.getBoolean(1, true)
            if (!isQuickJoinVisible) requireViewById<View>(R.id.chip_quick_join).visibility = GONE
            if (!isSubscribeVisible) requireViewById<View>(R.id.chip_subscribe_sns).visibility = GONE
            typedArray.recycle()
        } catch (e: Exception) {
        }

        chipGroup = requireViewById(R.id.chipGroup)
        // Every child of chipGroup gets this same listener instance, not only the chips named by
        // ids.
        val clickListener = ChipClickListener(this)
        val count: Int = chipGroup.childCount
        for (i in 0 until count) {
            val chip: View = chipGroup.getChildAt(i)
            chip.setSelected(false)
            chip.setOnClickListener(clickListener)
        }
    }

    val chipButtonType: ChipType
        get() = selectedType

    fun setChipSelected(type: ChipType) {
        // Types outside these five map to null, so no view changes, yet selectedType is still
        // updated below. Other chips are not cleared here.
        val chipId = when (type) {
            ChipType.ENTIRE -> R.id.chip_entire
            ChipType.VISIT -> R.id.chip_visit
            ChipType.JOIN -> R.id.chip_join
            ChipType.QUICK_JOIN -> R.id.chip_quick_join
            ChipType.SUBSCRIBE_SNS -> R.id.chip_subscribe_sns
            else -> null
        }
        if (chipId != null) {
            val chip: View = requireViewById(chipId)
            chip.setSelected(true)
        }
        this.selectedType = type
    }

    fun setChipVisibility(typeList: List<ChipType>) {
        // An empty list leaves every chip and the weight sum as they were.
        if (typeList.isEmpty()) {
            return
        }

        // The weight sum is one more than the list size, so [VISIT, JOIN] gives 3. chip_entire is
        // never touched here and keeps its current visibility.
        chipGroup.weightSum = (typeList.size + 1).toFloat()
        var chip: View
        chip = requireViewById(R.id.chip_visit)
        chip.visibility = if (typeList.contains(ChipType.VISIT)) VISIBLE else GONE
        chip = requireViewById(R.id.chip_join)
        chip.visibility = if (typeList.contains(ChipType.JOIN)) VISIBLE else GONE
        chip = requireViewById(R.id.chip_quick_join)
        chip.visibility = if (typeList.contains(ChipType.QUICK_JOIN)) VISIBLE else GONE
        chip = requireViewById(R.id.chip_subscribe_sns)
        chip.visibility = if (typeList.contains(ChipType.SUBSCRIBE_SNS)) VISIBLE else GONE
    }

    /**
     * Only stores the listener. The per-chip click handlers are set once in init and are not
     * replaced here.
     */
    fun setOnChipButtonClick(listener: OnChipButtonClickListener?) {
        this.clickListener = listener
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
