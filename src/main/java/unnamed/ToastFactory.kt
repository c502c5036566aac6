/*
 * Builds a custom Toast from an inflated layout. Its text view gets an optional leading icon, the
 * message, and a corner shape and width chosen by whether the text fits on one line. The line
 * count comes from a StaticLayout measured at the screen width minus 80dp and the icon's space.
 * Returns null after reporting when the text view or its layout params are missing.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.StaticLayout
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.DorvaLia.R

fun createToast(
    context: Context, text: CharSequence, duration: Int, yOffset: Int, iconType: String?
): Toast? {
    val toast = Toast(context)
    val inflate =
        LayoutInflater.from(context).inflate(R.layout.toast_dorvalia, null, false)
    // If the text view is not found, everything below is skipped and the failure is reported at
    // the end.
    val findRequired = ViewBinder.findChildViewById(R.id.text, inflate) as AppCompatTextView?
    if (findRequired != null) {
        val binding = inflate as FrameLayout

        // 아이콘 세팅
        val icon = when (iconType) {
            "match" -> ContextCompat.getDrawable(context, R.drawable.ic_toast_matching)
            "coin" -> ContextCompat.getDrawable(context, R.drawable.ic_toast_coin)
            "candy" -> ContextCompat.getDrawable(context, 2131232553)
            else -> null
        }
        findRequired.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)

        // 한 줄/두 줄 계산
        val iconWidth = icon?.let { DimensionUtils.dpToPx(12) + it.intrinsicWidth } ?: 0
        val maxWidth = (context.resources.displayMetrics.widthPixels) - DimensionUtils.dpToPx(80) - iconWidth
        val paint = findRequired.paint
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, maxWidth).build()
        // One line gets a pill radius (200dp) and wrap-content width; wrapping text gets 20dp and
        // full width.
        val isOneLine = layout.lineCount <= 1

        findRequired.text = text

        // 배경 라운드 변경
        val bg = findRequired.background
        if (bg is GradientDrawable) {
            // mutate() keeps the radius change off other users of the same drawable.
            bg.mutate()
            bg.cornerRadius = DimensionUtils.dpToPx(if (isOneLine) 200 else 20).toFloat()
        }

        // 너비 조정
        val lp = findRequired.layoutParams
        if (lp == null) {
            ErrorReporter.throwNullPointer("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            return null
        }

        lp.width = when {
            isOneLine -> FrameLayout.LayoutParams.WRAP_CONTENT
            else -> FrameLayout.LayoutParams.MATCH_PARENT
        }
        findRequired.layoutParams = lp

        // 토스트 반환
        toast.view = binding
        toast.duration = duration
        toast.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, yOffset)
        return toast
    }
    ErrorReporter.throwNullPointer("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.text)))
    return null
}
