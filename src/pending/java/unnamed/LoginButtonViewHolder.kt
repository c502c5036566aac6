package unnamed

import com.norlanor.presenter.loginhome.LoginButton

class LoginButtonViewHolder(
        val binding: LoginButtonBinding,
        val style: LoginButton.Style,
        val onClick: (loginType: LoginOption, isClickable: Boolean) -> Unit,
        val isClickable: Boolean
): LoginButtonAdapter.LoginButtonViewHolder(binding.root) {

    override fun bindItem(loginType: LoginButton.Kind) {
        // Taps within 500 ms collapse into one. When isClickable is false, a tap does nothing.
        binding.root.debounce(500L) {
            if (isClickable) onClick(loginType, isClickable)
        }
        binding.loginButton.apply {
            setLoginType(loginType)
            // The qualified this takes the holder's style, not the button's own.
            setStyle(this@LoginButtonViewHolder.style)
        }
    }
}
