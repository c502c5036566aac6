/*
 * Wraps an inflated activity_development_mode tree and finds each of its views by id when
 * constructed. A missing id throws right away.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.DorvaLia.R

/** The developer screen's views (layout activity_development_mode). */
class ActivityDevelopmentModeBinding(val root: View) {
    val toolbar: Toolbar = root.requireViewById(R.id.toolbar)
    @JvmField val textPushToken: TextView = root.requireViewById(R.id.text_push_token)
    val textKakaoHash: TextView = root.requireViewById(R.id.text_kakao_hash)
    val textChoiceFeatureFlag: TextView = root.requireViewById(R.id.text_choice_feature_flag)
    val layoutChooseFeatureFlagButton: View = root.requireViewById(R.id.layout_choose_feature_flag_button)
    val btnInvisibleClickView: View = root.requireViewById(R.id.btn_invisible_click_view)
    val aiSettingTracker: View = root.requireViewById(R.id.ai_setting_tracker)
    val btnStartDevelopmentMode: View = root.requireViewById(R.id.btn_start_development_mode)

    companion object {
        // Inflates without a parent, so the root carries no container layout params until it is
        // attached.
        fun inflate(inflater: LayoutInflater) =
            ActivityDevelopmentModeBinding(inflater.inflate(R.layout.activity_development_mode, null, false))
    }
}
