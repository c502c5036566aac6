package unnamed

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.norlanor.manager.CommonDorvaliaCommandManager

/**
 * The drawer's candy and point counts, its store entry and the membership dialog's "visit store"
 * button: each opens the store (whose page shows both the candy and the point balance).
 */
class StoreMenuClickListener(private val context: Context) : View.OnClickListener, DialogInterface.OnClickListener {
    override fun onClick(view: View) {
        CommonDorvaliaCommandManager.executeCommand(context, "showStore")
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        CommonDorvaliaCommandManager.executeCommand(context, "showStore")
    }
}
