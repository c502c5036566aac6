package unnamed

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.norlanor.dorvalia.data.entity.myprofile.ChipItem

/**
 * Renders the chip at [index] of [chipListContent]. A click reports that chip through
 * [onChipClicked].
 */
@Composable
fun ChipListContent(chipListContent: List<ChipItem>, onChipClicked: (ChipItem) -> Unit, index: Int) {
    val chipItem = chipListContent.getOrNull(index) ?: return
    FilterChip(chipItem.isSelected, { onChipClicked(chipItem) }, label = { Text(chipItem.content) })
}
