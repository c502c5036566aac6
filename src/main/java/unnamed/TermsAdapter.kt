/*
 * Shows the sign-up terms as checkbox rows, each bound from a TermsItem. A tap hands that item to
 * its own onClick. ListAdapter diffs each new list through Diff and matches rows by key.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R

/** The sign-up terms, one checkable row each; a tap goes to the term's onClick. */
class TermsAdapter : ListAdapter<TermsItem, TermsAdapter.Holder>(Diff) {

    class Holder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_sign_up_terms, parent, false) as CheckBox)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        /**
         * Required terms wrap their title in the sign_up_terms_required string, and the others
         * show the bare title.
         */
        holder.checkBox.text = if (item.required) holder.itemView.context.getString(R.string.sign_up_terms_required, item.title) else item.title
        holder.checkBox.isChecked = item.checked
        /**
         * The listener passes the item as it was bound and does not read the checkbox's toggled
         * state.
         */
        holder.checkBox.setOnClickListener { item.onClick(item) }
    }

    object Diff : DiffUtil.ItemCallback<TermsItem>() {
        override fun areItemsTheSame(oldItem: TermsItem, newItem: TermsItem) = oldItem.key == newItem.key
        /**
         * Data-class equality also compares the onClick function.
         */
        override fun areContentsTheSame(oldItem: TermsItem, newItem: TermsItem) = oldItem == newItem
    }
}
