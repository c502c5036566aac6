/*
 * Placeholder shown when the user has no chat rooms. On construction it inflates view_no_chat_room
 * and hides the bottom section when the gender value read from the preference store is 1. It wires
 * three bottom buttons to click listeners that receive this view and an index. It shows the stored
 * nickname only when the app locale's language is Korean.
 */
package com.DorvaLia.ui.components.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.DorvaLia.R
import com.DorvaLia.ui.MembershipTagClickListener
import com.norlanor.Global
import databinding.ViewNoChatRoomBinding
import tips.NoChatRoomClickListener
import config.AppVersionProvider
import unnamed.PreferenceStore as KeyValueStore
import java.util.Locale

class NoChatRoomView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        ViewNoChatRoomBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_no_chat_room, this, false)
        ).also { binding ->

            addView(binding.root)

            // Only the value 1 hides the bottom section, and any other value leaves it visible.
            binding.viewNoChatRoomBottomMale.visibility = when ((Global.instance.localData.keyValueStore as KeyValueStore).getInt(1, "USER_INFO_GENDER")) {
                1 -> View.GONE
                else -> View.VISIBLE
            }

            // The my-profile and snipe buttons share NoChatRoomClickListener with indices 0 and 1,
            // while the famous-profile button uses MembershipTagClickListener with 2.
            binding.viewNoChatRoomBottomMaleMyProfile.setOnClickListener(NoChatRoomClickListener(this,
                0))
            binding.viewNoChatRoomBottomMaleFamousProfile.setOnClickListener(MembershipTagClickListener(
                this, 2))
            binding.viewNoChatRoomBottomMaleSnipeWoman.setOnClickListener(NoChatRoomClickListener(this,
                1))

            // Only the language part of the locale is compared, so any Korean region matches.
            if (AppVersionProvider.locale().language == Locale.KOREAN.language) {
                binding.viewNoChatRoomEmptyNickname.visibility = View.VISIBLE
                binding.viewNoChatRoomEmptyNickname.text =
                    (Global.instance.localData.keyValueStore as KeyValueStore).getString("USER_INFO_NICKNAME", "")

            } else {
                binding.viewNoChatRoomEmptyNickname.visibility = View.GONE
            }

        }
    }

}
