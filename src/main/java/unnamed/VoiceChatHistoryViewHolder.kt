/*
 * Binds one VoiceHistoryPerson to a voice-chat history row. The constructor looks up every child
 * view once and keeps the activity as the click listener. setData runs on each bind and sets the
 * avatar style, text, badge, candy count, call-type icon, the profile-button variant and the
 * rating label. blindMode hides personal details. Every clickable part reports the same item
 * through onPersonSelected.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.DorvaLia.R
import com.norlanor.components.badge.DotBadgeView
import com.norlanor.dorvalia.data.entity.voicechat.RateText
import com.norlanor.dorvalia.data.entity.voicechat.VoiceHistoryPerson
import com.norlanor.presenter.voicechat.ui.history.VoiceChatHistoryPeopleWithMeActivity
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The activity argument is used as the VoiceHistoryListener, so it must implement that interface
 * for this to compile.
 */
internal class VoiceChatHistoryViewHolder(view: View, activity: VoiceChatHistoryPeopleWithMeActivity) : BaseViewHolder<VoiceHistoryPerson?>(view) {
    private val ivAvatar: CircleImageView
    private val tvNickname: TextView
    private val tvInfo: TextView
    private val tvHistoryVoiceChatInfo: TextView
    private val tvHistoryVoiceChatInfoInteresting: TextView
    private val tvGiveCandy: TextView
    private val tvNoHistory: TextView
    private val tvHaveHistory: TextView
    private val clGiveCandy: FrameLayout
    private val clHistoryBox: ConstraintLayout
    private val ivIsFast: AppCompatImageView
    private val dbvNewPartner: DotBadgeView
    private val mListener: VoiceHistoryListener

    init {
        this.mListener = activity
        // Each lookup uses !!, so a layout missing any of these ids fails with a
        // NullPointerException when the holder is created.
        clGiveCandy = view.findViewById(R.id.btn_open_profile_give_candy)!!
        ivAvatar = view.findViewById(R.id.iv_partner)!!
        tvNickname = view.findViewById(R.id.partner_nickname)!!

        tvInfo = view.findViewById(R.id.partner_info)!!
        dbvNewPartner = view.findViewById(R.id.is_new_partner)!!

        tvHistoryVoiceChatInfo = view.findViewById(R.id.history_voice_chat_info)!!
        tvHistoryVoiceChatInfoInteresting = view.findViewById(R.id.history_voice_chat_interesting)!!
        tvGiveCandy = view.findViewById(R.id.btn_open_profile_give_candy_count)!!
        tvNoHistory = view.findViewById(R.id.btn_open_profile_no_have_history)!!
        tvHaveHistory = view.findViewById(R.id.btn_open_profile_have_history)!!
        clHistoryBox = view.findViewById(R.id.btn_history_box)!!
        ivIsFast = view.findViewById(R.id.is_fast_iv)!!
    }

    /**
     * A null item returns at once and leaves every view showing whatever the previous bind set.
     */
    override fun setData(data: VoiceHistoryPerson?) {
        data?.let { item: VoiceHistoryPerson ->
            run {
                // Only the exact badge string "new" shows the dot.
                val isNew: Boolean = item.badge == "new"
                dbvNewPartner.setVisibility(if (isNew) View.VISIBLE else View.GONE)
                val isOpend: Boolean = item.isOpened
                val imgUrl = item.thumbnail
                // blindMode is checked first, so it wins over isOpened; only a row that is not
                // blind and not opened loads through AvatarTransform.
                if (item.blindMode) {
                    ivAvatar.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_border_eeeeee))
                    ivAvatar.loadImage(imgUrl)
                } else if (isOpend) {
                    ivAvatar.setBackground(ColorDrawable(Color.TRANSPARENT))
                    ivAvatar.loadImage(imgUrl)
                } else {
                    ivAvatar.setBackground(ColorDrawable(Color.TRANSPARENT))
                    ivAvatar.loadImage(imgUrl, AvatarTransform())
                }

                tvNickname.setText(item.nickname)
                tvInfo.setText(item.infoString)
                // Blind rows hide both the info line and the history box.
                tvInfo.setVisibility(if (item.blindMode) View.GONE else View.VISIBLE)
                tvHistoryVoiceChatInfo.setText(item.chatInfo)
                if (item.blindMode) {
                    clHistoryBox.setVisibility(View.GONE)
                } else {
                    clHistoryBox.setVisibility(View.VISIBLE)
                }
                // A null candy count clears the text.
                item.profileCandy?.let {
                    tvGiveCandy.setText(it.toString())
                } ?: tvGiveCandy.setText("")
                // The call-type icon is swapped on every bind, because recycled rows keep the
                // previous drawable otherwise.
                val isQuickMatch: Boolean = item.quickMatch
                if (isQuickMatch) {
                    ivIsFast.setImageDrawable(ContextCompat.getDrawable(ivIsFast.getContext(), R.drawable.ic_voicechat_history_calltype_quick))
                } else {
                    ivIsFast.setImageDrawable(ContextCompat.getDrawable(ivIsFast.getContext(), R.drawable.ic_voicechat_history_calltype_regular))
                }
                // Exactly one profile button shows: tvHaveHistory when the profile is opened or
                // the match was quick, and tvNoHistory only when neither holds.
                if (isOpend) {
                    tvNoHistory.setVisibility(View.GONE)
                    tvHaveHistory.setVisibility(View.VISIBLE)
                } else {
                    if (!isOpend) {
                        if (isQuickMatch) {
                            tvNoHistory.setVisibility(View.GONE)
                            tvHaveHistory.setVisibility(View.VISIBLE)
                        } else {
                            tvNoHistory.setVisibility(View.VISIBLE)
                            tvHaveHistory.setVisibility(View.GONE)
                        }
                    }
                }
                val inerestingMark: RateText = item.rateText
                // The colour is parsed only when text is present, and Color.parseColor throws
                // IllegalArgumentException for an unrecognised colour string.
                if (!inerestingMark.text.isEmpty()) {
                    tvHistoryVoiceChatInfoInteresting.setVisibility(View.VISIBLE)
                    tvHistoryVoiceChatInfoInteresting.setText(inerestingMark.text)
                    tvHistoryVoiceChatInfoInteresting.setTextColor(Color.parseColor(inerestingMark.color))
                } else {
                    tvHistoryVoiceChatInfoInteresting.setVisibility(View.GONE)
                }
                /**
                 * profile open 버튼
                 */
                tvNoHistory.setOnClickListener(View.OnClickListener { mListener.onPersonSelected(item) })
                // Listeners are set again on every bind so that a recycled row reports its current
                // item, not an earlier one.
                tvHaveHistory.setOnClickListener(View.OnClickListener { mListener.onPersonSelected(item) })
                clGiveCandy.setOnClickListener(View.OnClickListener { mListener.onPersonSelected(item) })
            }
        }
    }

    /**
     * Attach and detach need no work for this row.
     */
    public override fun onAttach() {
    }

    public override fun onDetach() {
    }
}
