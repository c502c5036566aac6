/*
 * Binds one MyVoiceDetail to a voice-message row and drives playback through the PlayerControls
 * presenter passed in. setData starts the presenter, registers this holder as state listener and a
 * new TextProgressUpdater as progress listener, then sets the voice URL as source. State callbacks
 * swap the play button between play and pause icons, and between a visible button and a loading
 * spinner. Progress callbacks fill timeProgress and write the remaining time.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.voicemessage.MyVoiceDetail
import unnamed.PlayerState.*

class MyVoiceDetailViewHolder(
    view: View,
    val presenter: AudioPlayer.PlayerControls
) : BaseViewHolder<MyVoiceDetail?>(view), AudioPlayer.StateListener {

    // Each view lookup uses !!, so construction fails at once if the inflated layout lacks that
    // id.
    val playButton: AppCompatImageView = view.findViewById(R.id.iv_voice_msg_my_play_voice)!!
    private val playProgress: ProgressBar = view.findViewById(R.id.pb_voice_msg_my_play_progress)!!
    private val timeProgress: ProgressBar = view.findViewById(R.id.pb_voice_msg_my_time_progress)!!
    private val remainTime: TextView = view.findViewById(R.id.tv_voice_msg_my_remain_time)!!
    private val uploadTime: TextView = view.findViewById(R.id.tv_voice_msg_my_upload_time)!!

    private val listenCount: TextView = view.findViewById(R.id.tv_voice_msg_my_voice_listen_count)!!
    private val likeCount: TextView = view.findViewById(R.id.tv_voice_msg_my_like_count)!!

    // PREPARE and RELEASE toggle between a clickable play button and the playProgress spinner.
    // START shows the pause icon, while PAUSE, FINISH and STOP show the play icon. A null or any
    // other state changes nothing.
    override fun onStateChanged(oldState: PlayerState?, newState: PlayerState?) {
        // 로딩 중에는 재생 버튼을 숨기고 ProgressBar를 보여줍니다.
        when (newState) {
            PREPARE -> {
                playButton.apply {
                    isClickable = true
                    visibility = View.VISIBLE
                }
                playProgress.visibility = View.INVISIBLE
            }
            START -> playButton.setImageResource(R.drawable.ic_img_voicemsg_myvoice_pause)
            PAUSE -> playButton.setImageResource(R.drawable.ic_img_voicemsg_myvoice_play)
            FINISH -> playButton.setImageResource(R.drawable.ic_img_voicemsg_myvoice_play)
            STOP -> playButton.setImageResource(R.drawable.ic_img_voicemsg_myvoice_play)
            RELEASE -> {
                playButton.apply {
                    isClickable = false
                    setImageResource(R.drawable.ic_img_voicemsg_myvoice_play)
                    visibility = View.INVISIBLE
                }
                playProgress.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }

    // Holds the owning holder so it can reach that holder's private progress views; a fresh
    // instance is made on every setData.
    private class TextProgressUpdater(private val holder: MyVoiceDetailViewHolder) : AudioPlayer.PlayerListener {
        fun updateDuration(totalDuration: Long) {
            holder.timeProgress.max = totalDuration.toInt()
        }

        override fun onStart(duration: Long) {
            holder.timeProgress.progress = 0
            updateDuration(duration)
        }

        override fun onProgress(position: Long) {
            holder.timeProgress.progress = position.toInt()
            // Remaining time is max minus position in whole seconds, truncated. With max 30000 and
            // position 22500 this gives 7 and the text 0:07; zero or less shows 0:00.
            val remainTimeSec = ((holder.timeProgress.max - position) / 1000).toInt()
            val remainTimeText: String = when {
                remainTimeSec <= 0 -> {
                    "0:0" + 0
                }
                remainTimeSec < 10 -> {
                    "0:0$remainTimeSec"
                }
                else -> {
                    "0:$remainTimeSec"
                }
            }
            holder.remainTime.text = remainTimeText
        }

        override fun onFinish() {

        }

        override fun onCancel(position: Long) {

        }

        override fun onError(error: Throwable) {

        }
    }

    override fun setData(data: MyVoiceDetail?) {
        // A null item returns before the presenter is touched, so the row keeps its previous
        // texts.
        data ?: return
        presenter.apply {
            start()
            setStateListener(this@MyVoiceDetailViewHolder)
            setListener(TextProgressUpdater(this@MyVoiceDetailViewHolder))
            setDataSource(data.voiceUrl)
        }

        uploadTime.applyText(data.subtitle)
        listenCount.applyText(data.playCountText)
        likeCount.applyText(data.likeCountText)
    }
}
