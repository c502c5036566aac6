package membership

import android.app.Activity
import android.view.View
import com.DorvaLia.api.models.rateuser.RateProgress
import com.norlanor.presenter.web.WebActivity

/** Click on a finished rating progress (tag 12): its report page opens in the web screen. */
class MembershipClickListener(private val tag: Int, private val data: Any, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        if (tag == 12) {
            val activity = target as Activity
            activity.startActivity(WebActivity.getWebOpenIntent(activity, (data as RateProgress).url))
        }
    }
}
