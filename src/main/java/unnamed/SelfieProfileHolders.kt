package unnamed

import android.view.View
import android.widget.TextView
import com.DorvaLia.R
import holders.SelfieProfileViewHolder

/** The selfie lab's first slot with a photo (the profile photo); a tap runs the adapter's ItemClickAction. */
class HeaderItemViewHolder(view: View) : SelfieProfileViewHolder(view), SelfieSlotClickReceiver {
    override fun onResult(itemClickAction: ItemClickAction) {
        itemView.setOnClickListener(itemClickAction)
    }
}

/** Any later slot with a photo. */
class NormalItemViewHolder(view: View) : SelfieProfileViewHolder(view), SelfieSlotClickReceiver {
    override fun onResult(itemClickAction: ItemClickAction) {
        itemView.setOnClickListener(itemClickAction)
    }
}

/** An empty slot: shows its 1-based number. */
class EmptyItemViewHolder(view: View) : BaseViewHolder<Any?>(view), SelfieSlotClickReceiver {
    @JvmField
    val numberText: TextView = view.requireViewById(R.id.selfie_profile_number)

    override fun setData(data: Any?) {}

    override fun onResult(itemClickAction: ItemClickAction) {
        itemView.setOnClickListener(itemClickAction)
    }
}
