package unnamed

import android.net.Uri
import android.view.View
import com.norlanor.dorvalia.data.entity.user.DrawerMenu
import com.norlanor.manager.CommonDorvaliaCommandManager

/** A drawer menu row's click: a dorvalia:// url runs its command, any other url opens as a web page. */
class NavMenuClickListener(private val item: DrawerMenu, private val holder: NavMenuAdapter.MenuViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val url = item.url ?: return
        CommonDorvaliaCommandManager.executeOrOpenUrl(Uri.parse(url), holder.view.context)
    }
}
