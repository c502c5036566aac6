package unnamed

import com.norlanor.dorvalia.data.entity.live.Live
import com.norlanor.dorvalia.data.entity.live.Section

/** The live list as LiveSectionsViewModel last loaded it: its sections, candy prices, live switch and free more-matches. */
data class LiveUiState(
    val sections: List<Section>,
    val profilePoint: Int,
    val morePoint: Int,
    val isLiveOn: Boolean,
    val remainFreeMatch: Live.RemainFreeMatch,
)

/** Loaded once a fetch has set a state (the view model's state stays null before). */
val LiveUiState?.isLoaded: Boolean get() = this != null

/** A loaded list with no section to show. */
val LiveUiState?.empty: Boolean get() = this != null && sections.isEmpty()
