/*
 * Shows the auth layout edge to edge, and on every resume moves focus to the first code box and
 * asks for the soft keyboard.
 */
package com.norlanor.presenter.firebase_auth

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import unnamed.EdgeToEdgeHelper
import unnamed.FirebaseAuthBinding
import unnamed.StateHost

class FirebaseAuthActivity : StateHost() {

  private val binding by lazy { FirebaseAuthBinding.inflate(layoutInflater) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    EdgeToEdgeHelper.enable(this)
    setContentView(binding.root)
  }

  override fun onResume() {
    super.onResume()
    // Focus the first input box and open the keyboard a moment later
    val view = binding.codeInputView.editTexts[0]
    view.requestFocus()
    view.postDelayed({
      (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
    }, 100L)
  }


}
