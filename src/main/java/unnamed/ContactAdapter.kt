package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R

/** The phone's contacts to block, each with a check box; a tap on a row chooses or unchooses it. */
class ContactAdapter : RecyclerView.Adapter<ContactViewHolder>() {
    val items = ArrayList<AdapterItem>()

    fun submitItems(newItems: List<AdapterItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /** The numbers of the contacts left chosen. */
    fun chosenNumbers(): ArrayList<String> = items.mapNotNullTo(ArrayList()) { it.contact?.takeIf { c -> c.isChosen }?.number }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val holder = ContactViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.holder_block_friends_contact, parent, false))
        holder.itemView.setOnClickListener(ContactToggleClickListener(holder, this))
        return holder
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) = holder.setData(items[position])
}
