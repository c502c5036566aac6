/*
 * Shows two kinds of PointPopup: an HTML in-app notification placed below the action bar, and a
 * point-reward popup at the bottom of the screen. Callers reach the manager through getInstance,
 * which creates one shared object on first use. The instance field is public and mutable, so
 * outside code can also replace or clear it. Both methods log failures instead of throwing, and
 * the point popup falls back to a toast for errors other than a bad number.
 */
package com.norlanor.manager

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

import com.DorvaLia.R
import com.norlanor.Global

import unnamed.MessageToast
import unnamed.PointPopup
import unnamed.ScreenMetrics

class PopupManager {
  private val tag = this.javaClass.simpleName

  fun showInAppNotification(activity: Activity?, html: String?) {
    try {
      // This returns both for null, because null != false, and for an empty string.
      if (html?.isEmpty() != false) {
        return
      }

      if (activity == null || activity.isDestroyed) {
        return
      }

      // Place the popup below the action bar
      val y = with(ScreenMetrics.DensityHolder.INSTANCE) {
        // A negative cached value means the action bar height has not been resolved yet, so it is
        // read once from the theme and stored. For example, a height of 168 px with toPx(60)
        // returning 180 gives y = 348.
        if (getDefaultValue() < 0) {
          val attr = Global.instance.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
          setDefaultValue(attr.getDimension(0, 0f).toInt())
          attr.recycle()
        }
        getDefaultValue() + toPx(60)
      }

      val popup = PointPopup(activity, R.layout.popup_choice_in_app_notification, Gravity.TOP, y)
      val spannedHtml = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, null, null)

      popup.anchorView?.let {
        // If the layout lacks this TextView, the !! throws, and the catch below logs the error.
        it.findViewById<TextView>(R.id.popup_choice_in_app_notification_text)!!.text = spannedHtml
      }

      // The show is posted to the main thread 500 ms later, so this method returns before the
      // popup appears.
      Handler(Looper.getMainLooper()).postDelayed({ popup.showPopup(activity) }, 500)
    } catch (e: Exception) {
      Log.e(tag, e.toString(), e)
    }
  }

  fun showGetPointPopup(context: Context, count: String?, text: String?) {
    val saveTag = tag
    try {
      // A context that is not an Activity gets no popup at all.
      if (context is Activity) {
        val pointPopup = PointPopup(context, R.layout.popup_get_point, Gravity.BOTTOM, 0)
        // Non-empty text takes precedence, and count is then ignored.
        if (!TextUtils.isEmpty(text)) {
          pointPopup.anchorView?.let {
            it.findViewById<TextView>(R.id.tv_point_text)!!.text = text
          }
          pointPopup.showPopup(context)
          return
        }
        // For count "3", the coin message is shown with 3. For "0" or "-1", nothing is shown. For
        // "abc", toInt throws NumberFormatException, which is only logged.
        if (count != null && !count.isEmpty() && count.toInt() > 0) {
          val messageWithParam = context.getString(R.string.view_get_coin_msg, count.toInt())
          pointPopup.anchorView?.let {
            it.findViewById<TextView>(R.id.tv_point_text)!!.text = messageWithParam
          }
          pointPopup.showPopup(context)
        }
      }
    } catch (e: NumberFormatException) {
      Log.e(saveTag, e.toString(), e)
    } catch (e: Exception) {
      // Other failures show a short toast with the point count instead, 0 when count is null or not a number.
      val point = if (count != null) {
        count.toIntOrNull() ?: 0
      } else {
        0
      }
      val toast = MessageToast(context)
      val toastMessage = context.getString(R.string.rate_user_toast)
      val viewText = String.format(toastMessage, point)
      toast.messageView.text = viewText
      toast.setDuration(Toast.LENGTH_SHORT)
      toast.show()
      Log.e(saveTag, e.toString(), e)
    }
  }

  companion object {
    @JvmField
    var instance: PopupManager? = null

    /**
     * The first call creates the instance, and later calls return it unless the field has been
     * reassigned.
     */
    fun getInstance(): PopupManager {
      if (instance == null) {
        instance = PopupManager()
      }
      return instance!!
    }
  }
}
