/*
 * Renders a nullable re-login user into the login screen. A non-null value shows the re-login
 * layout and sets up its button's style, click handler, label and icon. Null shows the ordinary
 * login layout instead. Each emission sets both visibilities again, so only one of the two layouts
 * is visible after it.
 */
package com.norlanor.presenter.loginhome

import android.view.View
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.onboarding.OnBoardingEntity
import kotlinx.coroutines.flow.FlowCollector
import unnamed.LoginType

class ReLoginUserRenderer(private val activity: LoginHomeActivity) :
    FlowCollector<OnBoardingEntity.ReLoginUser?> {
    override suspend fun emit(value: OnBoardingEntity.ReLoginUser?) {
        activity.binding.layoutReLogin.visibility = if (value != null) View.VISIBLE else View.GONE
        activity.binding.layoutLogin.visibility = if (value == null) View.VISIBLE else View.GONE

        value?.run {
            activity.binding.btnReLogin.setStyle(LoginButton.Style.ROUND_BAR)
            activity.binding.btnReLogin.setOnDebounceClickListener(500L) {
                activity.onLoginButtonClickListener(LoginType.RELOGIN, false)
            }
            activity.binding.btnReLogin.setText(
                when {
                    // An empty nickname falls back to a generic label without any name.
                    nickname.isEmpty() -> {
                        activity.getString(R.string.continue_with_my_account)
                    }
                    // Nicknames of six or more characters are cut to their first five plus an
                    // ellipsis, so "abcdefg" becomes "abcde...". Shorter names are shown whole.
                    nickname.length >= 6 -> {
                        String.format(
                            activity.getString(R.string.continue_with_nickname),
                            nickname.substring(0, 5) + "..."
                        )
                    }
                    else -> {
                        String.format(
                            activity.getString(R.string.continue_with_nickname),
                            nickname
                        )
                    }
                }
            )
            activity.binding.btnReLogin.setIcon(value.profileImage)
        }
    }
}
