/*
 * Always-enabled back-press callback that hands each back press to a lambda, passing itself as the
 * argument.
 */
package unnamed

import androidx.activity.OnBackPressedCallback

class BackPressedCallback(private val callback: (OnBackPressedCallback) -> Unit) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() = callback(this)
}
