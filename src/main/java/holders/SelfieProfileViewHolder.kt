package holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.DorvaLia.R
import unnamed.BaseViewHolder
import unnamed.SelfieProfileItem
import unnamed.loadImage

/** A selfie lab slot that holds a photo and, once submitted, its score; the lab may mark the second one as the better profile. */
open class SelfieProfileViewHolder(view: View) : BaseViewHolder<Any?>(view) {
    val photo: ImageView = view.requireViewById(R.id.selfie_profile_photo)
    val betterMark: TextView = view.requireViewById(R.id.selfie_profile_better)
    val scoreText: TextView = view.requireViewById(R.id.selfie_profile_score)

    override fun setData(data: Any?) {
        photo.loadImage((data as? SelfieProfileItem)?.photoPath)
        val score = (data as? SelfieProfileItem)?.score
        scoreText.text = if (score == null) "" else itemView.context.getString(R.string.selfie_lab_profile_score, score)
    }

    /** Takes the better-profile mark off this slot. */
    fun clearBetterProfile() {
        betterMark.visibility = View.GONE
    }
}
