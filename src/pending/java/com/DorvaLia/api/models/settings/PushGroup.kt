/*
 * Keeps per-group push on/off flags in the injector's prefs and builds an intent to the system
 * notification screen for this app. Group names map to preference keys through getPrefKey, and
 * both flag methods call it first, so a name outside the five known groups is never stored.
 */
package com.DorvaLia.api.models.settings

import android.content.Context
import android.content.Intent
import com.DorvaLia.Global

class PushGroup {

    companion object {
        const val INTERESTED = "interested"
        const val CHOICE = "choice"
        const val CHAT = "chat"
        const val ALL_CARD = "all_card"
        const val TODAY_CARD = "card_arrival"

        const val PUSH_CONFIG_INTERESTED = "interestedPushConfig"
        const val PUSH_CONFIG_CHOICE = "choicePushConfig"
        const val PUSH_CONFIG_CHAT = "chatPushConfig"
        const val PUSH_CONFIG_ALL_CARD = "allCardPushConfig"
        const val PUSH_CONFIG_TODAY_CARD = "cardPushConfig"

        @JvmStatic
        fun getNotificationSettingIntent(context: Context) : Intent {
            val i = Intent()
            i.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            // The package goes under both a plain key and the platform extra key, with the uid
            // alongside.
            i.putExtra("app_package", context.packageName)
            i.putExtra("app_uid", context.applicationInfo.uid)
            i.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            return i
        }

        @JvmStatic
        fun getPrefKey(pushGroup: String) : String? = when(pushGroup) {
            INTERESTED -> PUSH_CONFIG_INTERESTED
            CHOICE -> PUSH_CONFIG_CHOICE
            CHAT -> PUSH_CONFIG_CHAT
            ALL_CARD -> PUSH_CONFIG_ALL_CARD
            TODAY_CARD -> PUSH_CONFIG_TODAY_CARD
            else -> null
        }

        fun isNotificationStatusOn(pushGroup: String): Boolean {
            val prefKey = getPrefKey(pushGroup)
            if (prefKey != null) {
                val injector = Global.injector
                // A group never set reads as on, since true is passed as the fallback.
                return injector.prefs.getBoolean(prefKey, true)
            }
            // Unknown groups also report on.
            return true
        }

        fun setNotificationStatus(pushGroup: String, isOn: Boolean) {
            val prefKey = getPrefKey(pushGroup)
            // Unknown groups are dropped silently, so a later read still reports on.
            if (prefKey != null) {
                val injector = Global.injector
                injector.prefs.putBoolean(prefKey, isOn)
            }
        }
    }
}
