/*
 * Binds one contact row of a list: the holder finds its checkbox and two text views once, when it
 * is created, and setData then copies a contact's chosen flag, name and number into them.
 */
package unnamed

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.DorvaLia.R

class ContactViewHolder(itemView: View) : BaseViewHolder<AdapterItem?>(itemView) {

    /**
     * Each lookup reassigns id before searching, so when a view is missing the exception names the
     * first one that was not found; the row's root view must be a LinearLayout.
     */
    private val binding = itemView.run {
        var id = R.id.holder_block_friends_contact_check
        val checkBox = ViewFinder.findChildViewById(id, this) as CheckBox?
        if (checkBox != null) {
            id = R.id.holder_block_friends_contact_name
            val name = ViewFinder.findChildViewById(id, this) as TextView?
            if (name != null) {
                id = R.id.holder_block_friends_contact_number
                val number = ViewFinder.findChildViewById(id, this) as TextView?
                if (number != null) {
                    return@run CheckInItemBinding(this as LinearLayout, checkBox, name, number)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    override fun setData(data: AdapterItem?) {
        // A null item leaves the row showing whatever it held before, while a null contact gives a
        // ticked box and blank name and number.
        data ?: return
        val contact = data.contact
        binding.checkBox.isChecked = contact?.isChosen ?: true
        binding.label.text = contact?.name ?: ""
        binding.subLabel.text = contact?.number ?: ""
    }

}
