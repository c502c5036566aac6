/*
 * Holds a photo item binding and three click callbacks, each called with a SelectPhotoUiState.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class SelectPhotoSlotViewHolder(
  val binding: SelectPhotoItemBinding,
  val onPrimaryClick: (SelectPhotoUiState) -> Unit,
  val onSecondaryClick: (SelectPhotoUiState) -> Unit,
  val onTertiaryClick: (SelectPhotoUiState) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
