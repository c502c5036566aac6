package unnamed

import android.content.Intent
import android.view.View
import com.norlanor.presenter.chat_list.ChatListActivity
import com.norlanor.presenter.main.component.ui.MainToolbarView

/** The main toolbar's clicks: [area] 0 is the profile corner, which opens the main screen's drawer; 1 the chat area, which opens the chat list. */
class ToolbarClickListener(private val area: Int, private val toolbar: MainToolbarView) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = toolbar.context
        when (area) {
            0 -> (ActivityUtils.findActivity(context) as? MainDrawerController)?.openDrawer()
            else -> context.startActivity(Intent(context, ChatListActivity::class.java))
        }
    }
}
