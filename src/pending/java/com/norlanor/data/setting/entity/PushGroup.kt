/*
 * Maps push group names to preference keys, and reads or writes each group's on/off flag in the
 * HTTP client's local store cast to a key-value store. Both accessors go through getPrefKey, so
 * only the five listed groups are stored; an unknown group reads as on and writes to it are
 * dropped. Also builds an intent that opens the app's system notification settings.
 */
package com.norlanor.data.setting.entity

import android.content.Context
import android.content.Intent
import com.norlanor.Global
import unnamed.PreferenceStore as KeyValueStore

class PushGroup {
    companion object {
        /*
        * 푸시 공통 상수값
        * */
        const val CHOICE = "choice"
        const val INTERESTED = "interested"
        const val CHAT = "chat"
        const val ALL_CARD = "all_card"
        const val TODAY_CARD = "card_arrival"

        private const val PUSH_CONFIG_CHOICE = "choicePushConfig"
        private const val PUSH_CONFIG_INTERESTED = "interestedPushConfig"
        private const val PUSH_CONFIG_CHAT = "chatPushConfig"
        private const val PUSH_CONFIG_ALL_CARD = "allCardPushConfig"
        private const val PUSH_CONFIG_TODAY_CARD = "cardPushConfig"

        /*
        * 공통 함수
        * */
        /**
         * 푸시 on/off 설정값 불러오는 함수
         *      * @param pushGroup PushGroup에 정의된 상수값
         *      * @return Boolean
         *      *  true: 푸시 on
         *      *  false: 푸시 off
         * */
        fun isNotificationStatusOn(pushGroup: String): Boolean {
            // An unknown group has no key and reports on; a known group also reads as on until a
            // value is stored.
            val key = getPrefKey(pushGroup) ?: return true
            return (Global.httpClient().localStore as KeyValueStore).getBool(key, true)
        }

        fun setNotificationStatus(pushGroup: String, isOn: Boolean) {
            // An unknown group is silently ignored, so nothing is written.
            val key = getPrefKey(pushGroup) ?: return
            return (Global.httpClient().localStore as KeyValueStore).setBool(key, isOn)
        }

        @JvmStatic
        fun getNotificationSettingIntent(context: Context): Intent {
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            // Sets both the app_package/app_uid extras and the android.provider.extra.APP_PACKAGE
            // extra, so settings screens expecting either form find the package.
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            return intent
        }

        @JvmStatic
        fun getPrefKey(pushGroup: String): String? {
            // The match is exact: "chat" gives chatPushConfig, while "Chat" or any unlisted string
            // gives null.
            return when (pushGroup) {
                INTERESTED -> PUSH_CONFIG_INTERESTED
                CHOICE -> PUSH_CONFIG_CHOICE
                CHAT -> PUSH_CONFIG_CHAT
                ALL_CARD -> PUSH_CONFIG_ALL_CARD
                TODAY_CARD -> PUSH_CONFIG_TODAY_CARD
                else -> null
            }
        }
    }
}
