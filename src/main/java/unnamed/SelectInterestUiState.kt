/*
 * Immutable pair of chip lists, origin and items, both empty by default and compared by content.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.myprofile.ChipItem

data class SelectInterestUiState(val origin: List<ChipItem> = emptyList(), val items: List<ChipItem> = emptyList())
