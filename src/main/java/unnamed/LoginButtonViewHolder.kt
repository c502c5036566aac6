package unnamed

import com.norlanor.presenter.loginhome.LoginButton

class LoginButtonViewHolder(
        val binding: LoginButtonBinding,
        val style: LoginButton.Style,
        val onClick: (loginType: LoginType, isClickable: Boolean) -> Unit,
        val isClickable: Boolean
): LoginButtonAdapter.LoginButtonViewHolder(binding.root) {

    override fun bindItem(loginType: LoginButton.Kind) {
        // Taps within 500 ms collapse into one. Each button and its "_A" twin log in the same way; isClickable
        // (the bottom sheet's list) goes along with the type.
        binding.loginButton.setOnDebounceClickListener(500L) {
            onClick(when (loginType) {
                LoginButton.Kind.KAKAO, LoginButton.Kind.KAKAO_A -> LoginType.KAKAO
                LoginButton.Kind.FACEBOOK, LoginButton.Kind.FACEBOOK_A -> LoginType.FACEBOOK
                LoginButton.Kind.PHONE, LoginButton.Kind.PHONE_A -> LoginType.PHONE
                LoginButton.Kind.EMAIL, LoginButton.Kind.EMAIL_A -> LoginType.EMAIL
                LoginButton.Kind.RE_LOGIN -> LoginType.RELOGIN
            }, isClickable)
        }
        binding.loginButton.apply {
            setLoginType(loginType)
            // The qualified this takes the holder's style, not the button's own.
            setStyle(this@LoginButtonViewHolder.style)
        }
    }
}
