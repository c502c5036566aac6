package unnamed

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import com.bumptech.glide.load.Transformation
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.voicechat.VoiceHistoryTitle
import com.norlanor.presenter.voicechat.ui.history.VoiceChatHistoryPeopleWithMeActivity
import jp.wasabeef.glide.transformations.BlurTransformation

// The voice chat history list's parts (VoiceChatHistoryPeopleWithMeActivity).

class VoiceHistoryTitleViewHolder(view: View) : BaseViewHolder<VoiceHistoryTitle?>(view) {
    private val titleView: TextView = view.findViewById(R.id.voice_history_item_title)!!

    override fun setData(data: VoiceHistoryTitle?) {
        data?.let { titleView.text = it.title }
    }
}

/** Loads the page after [next] (the scroll listener posts it with a delay). */
class PageLoadRunnable(private val activity: VoiceChatHistoryPeopleWithMeActivity, private val next: String) : Runnable {
    override fun run() {
        activity.viewModel.loadHistory(next)
    }
}

/** Unopened partners' photos are shown blurred. */
class AvatarTransform : Transformation<Bitmap> by BlurTransformation(25, 2)
