package com.norlanor.presenter.loginhome

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.DorvaLia.R
import com.bumptech.glide.Glide

/** A login choice on the login home screen: an icon and, unless drawn as a circle, a label. */
class LoginButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    enum class Kind(val label: Int) {
        KAKAO(R.string.kakao),
        FACEBOOK(R.string.facebook),
        EMAIL(R.string.email),
        PHONE(R.string.phone),
        KAKAO_A(R.string.kakao),
        FACEBOOK_A(R.string.facebook),
        EMAIL_A(R.string.email),
        PHONE_A(R.string.phone),
        RE_LOGIN(R.string.continue_with_my_account),
    }

    enum class Style { ROUND_BAR, CIRCLE, CIRCLE_BAR }

    private val icon = ImageView(context)
    private val label = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        icon.setImageResource(R.drawable.ic_login_button)
        addView(icon)
        addView(label)
    }

    fun setLoginType(kind: Kind) {
        label.setText(kind.label)
    }

    /** A circle shows only the icon; both bars show the label beside it. */
    fun setStyle(style: Style) {
        label.visibility = if (style == Style.CIRCLE) GONE else VISIBLE
    }

    fun setText(text: String) {
        label.text = text
    }

    /** The profile image of the account to log in again with. */
    fun setIcon(url: String?) {
        Glide.with(this).load(url).placeholder(R.drawable.ic_login_button).circleCrop().into(icon)
    }

    /** Taps closer than intervalMillis to the last handled one are dropped. */
    fun setOnDebounceClickListener(intervalMillis: Long, onClick: () -> Unit) {
        var lastClick = 0L
        setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (lastClick == 0L || now - lastClick >= intervalMillis) {
                lastClick = now
                onClick()
            }
        }
    }
}
