package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a mail to [email] (the customer service address the server gives) with [subject] and [body]; nothing without an address or a mail app. */
fun sendCustomerService(context: Context, email: String?, subject: String, body: String) {
    if (email.isNullOrEmpty()) return
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email?subject=${Uri.encode(subject)}&body=${Uri.encode(body)}"))
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
    }
}
