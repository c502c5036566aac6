package unnamed

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of layout holder_live_section_from_date: the date text and the divider above it (LiveSectionAdapter, FromDateViewHolder). */
class HolderLiveSectionFromDateBinding(
    val root: ConstraintLayout,
    val dateText: TextView,
    val container: View,
)
