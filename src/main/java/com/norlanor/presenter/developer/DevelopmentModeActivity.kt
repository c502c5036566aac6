/*
 * Builds a developer-only screen where the push token and app signature hashes appear as text that
 * copies itself to the clipboard when tapped. Buttons open test dialogs or another development
 * screen, and a label follows the selected feature flag. onCreate sets the content view first and
 * then runs one binding extension per section, so each extension can assume its views are
 * attached. Shared state lives in PushTokenStore, FeatureFlagHolder and Firebase Messaging, not in
 * this class.
 */
package com.norlanor.presenter.developer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.coroutineScope
import com.DorvaLia.R
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.ActivityDevelopmentModeBinding
import unnamed.AppSignatureHelper
import unnamed.BaseComponentActivity
import unnamed.FeatureFlagHolder
import unnamed.FeatureFlagState
import unnamed.PushTokenStore
import unnamed.applyWindowInsets

class DevelopmentModeActivity : BaseComponentActivity() {

  /**
   * Lazy, so the layout is inflated on first access, which is the setContentView call in onCreate.
   */
  val binding by lazy { ActivityDevelopmentModeBinding.inflate(layoutInflater) }

  companion object Navigator {
    /**
     * Opens the screen with a bare intent; no extras are passed.
     */
    fun start(context: Context) {
      context.startActivity(Intent(context, DevelopmentModeActivity::class.java))
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    binding.root.applyWindowInsets()

    binding.initToolbar()
    binding.initPushTokenView()
    binding.initClickViewInVisibilityButton()
    binding.initAiTracker()
    binding.initKakaoHashView()
    binding.initDevelopmentMode()
    binding.observeFlags()
  }

  private fun ActivityDevelopmentModeBinding.initToolbar() {
    toolbar.title = "개발자 모드"
    setSupportActionBar(toolbar)
    toolbar.setTitleTextColor(toolbar.resources.getColor(R.color.profile_black_595959))
    toolbar.navigationIcon = toolbar.resources.getDrawable(R.drawable.ic_nav_chevron_black)
    toolbar.setNavigationOnClickListener {
      finish()
    }
  }

  private fun ActivityDevelopmentModeBinding.initClickViewInVisibilityButton() {
    btnInvisibleClickView.setOnClickListener {
      ClickView.show(supportFragmentManager)
    }
  }

  private fun ActivityDevelopmentModeBinding.initAiTracker() {
    aiSettingTracker.setOnClickListener {
      AiAutoFunctionTestDialog.show(supportFragmentManager)
    }
  }

  fun copyToClipboard(text: String) {
    (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).run {
      val clip = ClipData.newPlainText("CLIPBOARD_TEXT_LABEL", text)
      setPrimaryClip(clip)
    }
    toast("클립보드에 복사되었습니다")
  }

  private fun ActivityDevelopmentModeBinding.initPushTokenView() {
    // Shows the locally saved token at once; the Firebase request below replaces it when it
    // completes, and the text becomes "None" if that request fails.
    textPushToken.text = PushTokenStore.instance.savedToken().toString()

    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
      textPushToken.text = if (task.isSuccessful) task.result else "None"
    }

    // Copies whatever the view shows at tap time, so the result may be the saved token, the fresh
    // token or "None".
    textPushToken.setOnClickListener {
      copyToClipboard(textPushToken.text.toString())
    }
  }

  private fun ActivityDevelopmentModeBinding.initKakaoHashView() {
    textKakaoHash.text =
    AppSignatureHelper(this@DevelopmentModeActivity).appSignatures.toString()

    textKakaoHash.setOnClickListener {
      copyToClipboard(textKakaoHash.text.toString())
    }
  }


  private fun ActivityDevelopmentModeBinding.observeFlags() {
    lifecycle.coroutineScope.launch {
      // Every cache state other than Complete maps to Undefined, so the label reads Undefined
      // until a value arrives; collectLatest runs in the lifecycle scope and stops when the
      // activity is destroyed.
      FeatureFlagHolder.sharedCache.map {
        val feature = when (it) {
          is FeatureFlagState.Complete -> FeatureFlag.get(it.value)
          else -> FeatureFlag.Undefined
        }
        feature
      }.collectLatest { flag ->
        textChoiceFeatureFlag.text = flag.name
      }
    }
    layoutChooseFeatureFlagButton.setOnClickListener {
      FeatureFlagDialog.show(supportFragmentManager)
    }
  }

  private fun ActivityDevelopmentModeBinding.initDevelopmentMode() {
    btnStartDevelopmentMode.setOnClickListener {
      DevelopmentNavigator.start(this@DevelopmentModeActivity)
    }
  }
}
