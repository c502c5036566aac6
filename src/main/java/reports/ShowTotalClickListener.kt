package reports

import android.app.Activity
import android.view.View
import com.DorvaLia.api.models.rateuser.RateProgress
import com.norlanor.presenter.web.WebActivity

/** Click on the earlier report of an unfinished rating progress (tag 13): the report page opens in the web screen. */
class ShowTotalClickListener(private val tag: Int, private val data: Any, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        if (tag == 13) {
            val activity = target as Activity
            activity.startActivity(WebActivity.getWebOpenIntent(activity, (data as RateProgress).url))
        }
    }
}
