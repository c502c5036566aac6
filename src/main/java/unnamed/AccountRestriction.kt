package unnamed

import android.content.Context
import android.content.Intent
import com.norlanor.dorvalia.feature.cscenter.CSCenterActivity

/** A restricted account asks for the restriction to be lifted: opens the customer service center. */
fun unblock(context: Context) {
    context.startActivity(Intent(context, CSCenterActivity::class.java))
}
