/*
 * RecyclerView holder around a LinearRowBinding whose root must be a LinearLayout, or the cast
 * throws.
 */
package unnamed

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class LinearRowViewHolder(val binding: LinearRowBinding) :
    RecyclerView.ViewHolder((binding.root as LinearLayout))
