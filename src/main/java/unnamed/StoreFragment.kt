package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.DorvaLia.R
import com.norlanor.dorvalia.feature.store.StoreActivity

/**
 * The voice message screen's "store" tab: what each voice message action costs in candy (opening
 * a profile, hearing the previous voice again, playing a story voice), from its arguments, and the
 * way to the candy store. An argument that is absent shows as 0.
 */
class StoreFragment : Fragment() {

    /** The argument keys VoiceMessageActivity fills from the voice message metadata. */
    enum class StoreFragmentArgs(val key: String) {
        CANDY_PROFILE_SELECT("candy_profile_select"),
        CANDY_PREV_VOICE("candy_prev_voice"),
        CANDY_STORY_VOICE("candy_story_voice")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_voice_store, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        fun candy(arg: StoreFragmentArgs) = args?.getInt(arg.key, 0) ?: 0
        view.requireViewById<TextView>(R.id.voice_store_profile_select).text =
            getString(R.string.voice_store_profile_select, candy(StoreFragmentArgs.CANDY_PROFILE_SELECT))
        view.requireViewById<TextView>(R.id.voice_store_prev_voice).text =
            getString(R.string.voice_store_prev_voice, candy(StoreFragmentArgs.CANDY_PREV_VOICE))
        view.requireViewById<TextView>(R.id.voice_store_story_voice).text =
            getString(R.string.voice_store_story_voice, candy(StoreFragmentArgs.CANDY_STORY_VOICE))
        view.requireViewById<View>(R.id.voice_store_charge).setOnClickListener {
            startActivity(Intent(requireContext(), StoreActivity::class.java))
        }
    }
}
