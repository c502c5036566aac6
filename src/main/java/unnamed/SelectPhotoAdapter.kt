package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * Photo registration's slots (ProfilePhotoRegistrationViewModel.photoSlots), each in a SelectPhotoSlotViewHolder: a tap on the
 * slot goes to [onSlotClick], one on its delete button to [onDeleteClick].
 */
class SelectPhotoAdapter(
    private val onSlotClick: (SelectPhotoUiState) -> Unit,
    private val onDeleteClick: (SelectPhotoUiState) -> Unit,
) : ListAdapter<SelectPhotoUiState, SelectPhotoSlotViewHolder>(SameSlot) {

    // The holder's third callback is not given: nothing in the tree tells what it did.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SelectPhotoSlotViewHolder(SelectPhotoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), onSlotClick, onDeleteClick, {})

    override fun onBindViewHolder(holder: SelectPhotoSlotViewHolder, position: Int) {
        val slot = getItem(position)
        holder.binding.imagePhoto.loadImageWithDefaults(slot.uri)
        holder.binding.buttonDelete.visibility = if (slot.uri == null) View.GONE else View.VISIBLE
        holder.binding.root.setOnClickListener { holder.onPrimaryClick(slot) }
        holder.binding.buttonDelete.setOnClickListener { holder.onSecondaryClick(slot) }
    }

    private object SameSlot : DiffUtil.ItemCallback<SelectPhotoUiState>() {
        override fun areItemsTheSame(oldItem: SelectPhotoUiState, newItem: SelectPhotoUiState) = oldItem == newItem
        override fun areContentsTheSame(oldItem: SelectPhotoUiState, newItem: SelectPhotoUiState) = oldItem == newItem
    }
}
