// Stand-ins for the install-referrer receivers of the attribution and campaign SDKs that InstallReceiver hands the
// install broadcast to (ad services, not on Maven Central): they record nothing.
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AttributionReferrerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}

class CampaignReferrerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}
