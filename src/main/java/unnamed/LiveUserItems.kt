package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.bumptech.glide.RequestBuilder
import com.norlanor.dorvalia.data.entity.home.MainLiveUser
import com.norlanor.manager.CommonDorvaliaCommandManager

/** One user of a live users strip (item_live_user). */
class LiveUserItemBinding(val root: ConstraintLayout) {
    val thumbnailMain: ImageView = root.findViewById(R.id.thumbnail_main)!!
    val thumbnailSub: ImageView = root.findViewById(R.id.thumbnail_sub)!!
    val imageView: View = root.findViewById(R.id.click_area)!!
    val candy: TextView = root.findViewById(R.id.text_candy)!!
    val nickname: TextView = root.findViewById(R.id.text_nickname)!!
    val age: TextView = root.findViewById(R.id.text_age)!!
    val userInfo: TextView = root.findViewById(R.id.text_user_info)!!
    val liveBadge: View = root.findViewById(R.id.live_badge)!!
    val newBadge: View = root.findViewById(R.id.new_badge)!!
    val seeAll: View = root.findViewById(R.id.see_all)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            LiveUserItemBinding(inflater.inflate(R.layout.item_live_user, null, false) as ConstraintLayout)
    }
}

/** A user of a live users strip; with two photos the second fades in and out over the first. */
class LiveUserViewHolder(val binding: LiveUserItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val context = binding.root.context
    val thumbnailAnimator: ValueAnimator = ObjectAnimator.ofFloat(binding.thumbnailSub, View.ALPHA, 0f, 1f).apply {
        duration = 1500
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
    }
}

/** The thumbnails of a live users strip: cropped to fill their square. */
class ImageLoadOptions(val kind: Int) : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> = builder.centerCrop()
}

/** A tap on a live user opens that user's profile. */
class UserItemClickAction(val kind: Int, val user: MainLiveUser, val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        CommonDorvaliaCommandManager.executeCommand(v.context, "open_native_profile", "other_user_idx" to user.idx.toString(), "refer_from" to "live")
    }
}

/** The strip's "see all" opens the live list. */
class SeeAllClickListener(val holder: RecyclerView.ViewHolder, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        CommonDorvaliaCommandManager.executeCommand(v.context, "live")
    }
}
