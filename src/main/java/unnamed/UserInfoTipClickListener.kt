package unnamed

import android.net.Uri
import android.view.View
import com.norlanor.dorvalia.data.entity.user.UserInfoTip
import com.norlanor.manager.CommonDorvaliaCommandManager

/** The drawer's tip line: opens the tip's link (a dorvalia:// command or a page). */
class UserInfoTipClickListener(private val tip: UserInfoTip) : View.OnClickListener {
    override fun onClick(view: View) {
        val link = tip.link ?: return
        CommonDorvaliaCommandManager.executeOrOpenUrl(Uri.parse(link), view.context)
    }
}
