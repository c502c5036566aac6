/*
 * Shows a confirm dialog for hiding an ad's app from the list. Confirming records the app as
 * hidden, shows a toast, then calls onSuccess. Cancelling calls only onCancel. The AdListVo
 * overload only passes the item's title and app id to the second overload.
 */
package com.tnkfactory.ad

import android.content.Context
import android.widget.Toast
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.rwd.Resources
import com.tnkfactory.ad.rwd.Settings
import com.tnkfactory.ad.rwd.common.TAlertDialog
import java.text.MessageFormat

object TnkAdHideUtil {

    fun hideApp(
        context: Context,
        adItem: AdListVo,
        onSuccess: () -> Unit,
        onCancel: () -> Unit
    ) {
        hideApp(
            context,
            adItem.title,
            adItem.appId,
            onSuccess,
            onCancel)
    }


    fun hideApp(
        context: Context,
        appTitle: String,
        appId: Long,
        onSuccess: () -> Unit,
        onCancel: () -> Unit
    ) {

        val res = Resources.getResources()
        // The resource string is a MessageFormat pattern, and the app title fills argument 0.
        val titleText = MessageFormat(res.hide_app_message).format(arrayOf<Any>(appTitle))
        TAlertDialog.Builder(context)
            .setTitle(appTitle)
            .setMessage(titleText)
            .setConfirmText("목록에서 제거")
            .setOnConfirm {


                // This is called before the toast and onSuccess, so the callback runs only after
                // the app id has been passed to the hidden-app setting.
                Settings.addHiddenApp(context, appId)

                Toast.makeText(
                    context,
                    "목록에서 제거되었습니다.추후 참여 가능 판정 시, 다시 목록에 노출됩니다.",
                    Toast.LENGTH_SHORT
                ).show()

                onSuccess()
            }
            .setOnCancel {
                onCancel()
            }
            .build()
            .show()
    }
}
