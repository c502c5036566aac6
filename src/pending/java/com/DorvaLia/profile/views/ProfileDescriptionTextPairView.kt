/*
 * Shows one key/value row of a profile description and hides the whole row when the value is
 * empty. bindTextPair either shows the value directly or, when a ValueUpdateRequestDialog is
 * given, hands the real value and the update callback to the dialog and shows a locked placeholder
 * instead. The init block inflates the layout and resolves each required child into the binding.
 * It also sets the MBTI button's starting visibility from an XML boolean. The remaining setters
 * toggle or wire individual children afterwards.
 */
package com.DorvaLia.profile.views

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import bindings.ProfileDescriptionTextPairBinding
import com.DorvaLia.R
import unnamed.StyleableAttrs
import valuerequest.TextPairValueCallback
import valuerequest.ValueUpdateRequestDialog
import unnamed.ViewLookup

class ProfileDescriptionTextPairView(context: Context, attrs: AttributeSet?) : ConstraintLayout(
  context, attrs, 0) {
  private val binding: ProfileDescriptionTextPairBinding
  /**
   * Plain path: clears any earlier click listener and hides the lock, so a reused row does not
   * keep a previous locked state.
   */
  private fun setTextPairByValue(value: String?) {
    (binding.textPairValue as TextView).text = value
    (binding.textPairValue as TextView).setOnClickListener(null)
    (binding.textPairValueLock as AppCompatImageView).visibility = View.GONE
  }

  fun bindTextPair(
    key: String?,
    value: String,
    requestDialog: ValueUpdateRequestDialog?,
    update: (String) -> Unit
  ) {
    // An empty value hides the row with GONE, so it takes no layout space; the key text is then
    // left as it was.
    if (value.isEmpty()) {
      this@ProfileDescriptionTextPairView.visibility = GONE
    } else {
      this@ProfileDescriptionTextPairView.visibility = VISIBLE
      (binding.textPairKey as TextView).text = key
      // A null dialog means the value is shown as-is.
      if (requestDialog == null) {
        setTextPairByValue(value)
      } else {
        // Locked path: the real value is kept in the callback rather than in the TextView, which
        // shows the placeholder string rendered from HTML.
        requestDialog.valueCallback = TextPairValueCallback(this, value, update)
        (binding.textPairValue as TextView).text = Html.fromHtml(context.getString(R.string.profile_description_value_empty))
        (binding.textPairValueLock as AppCompatImageView).visibility = View.VISIBLE
      }
    }
  }

  fun setJobBadge(visible: Boolean) {
    (binding.jobBadge as TextView).visibility = if (visible) VISIBLE else GONE
  }

  fun setMbtiCompatibilityVisible(visible: Boolean) {
    (binding.buttonMbtiCompatibility as TextView).visibility = if (visible) VISIBLE else GONE
  }

  fun setOnMbtiCompatibilityClickListener(listener: OnClickListener) {
    (binding.buttonMbtiCompatibility as TextView).setOnClickListener(listener)
  }

  companion object {
    private const val DEFAULT_INDEX = 0
  }

  init {
    val inflater = LayoutInflater.from(context)
      // Inflating with this layout as parent but attachToRoot false gives the root layout params
      // from this layout; addView then attaches it.
      val root = inflater.inflate(R.layout.view_profile_description_text_pair, this, false)
      addView(root)
      // Fails the same way for any child the inflated layout lacks
      fun missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
      val buttonMbtiCompatibility =
        ViewLookup.findChildViewById(R.id.button_mbti_compatibility, root) as TextView?
          ?: missingView(R.id.button_mbti_compatibility)
      val jobBadge = ViewLookup.findChildViewById(R.id.job_badge, root) as TextView?
        ?: missingView(R.id.job_badge)
      val guideline = ViewLookup.findChildViewById(R.id.text_pair_guide, root) as Guideline?
        ?: missingView(R.id.text_pair_guide)
      val textPairKey = ViewLookup.findChildViewById(R.id.text_pair_key, root) as TextView?
        ?: missingView(R.id.text_pair_key)
      val textPairValue = ViewLookup.findChildViewById(R.id.text_pair_value, root) as TextView?
        ?: missingView(R.id.text_pair_value)
      val textPairValueLock =
        ViewLookup.findChildViewById(R.id.text_pair_value_lock, root) as AppCompatImageView?
          ?: missingView(R.id.text_pair_value_lock)
      // Every child was resolved above or an exception was thrown, so the binding holds only real
      // views.
      binding = ProfileDescriptionTextPairBinding(
        root as ConstraintLayout,
        buttonMbtiCompatibility,
        jobBadge,
        guideline,
        textPairKey,
        textPairValue,
        textPairValueLock,
        10
      )
      val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.ProfileDescriptionTextPairView)
      // The attribute at index 0 decides whether the MBTI button starts visible; it defaults to
      // hidden.
      buttonMbtiCompatibility.visibility =
        if (typedArray.getBoolean(DEFAULT_INDEX, false)) VISIBLE else GONE
      // Recycled straight after its single read.
      typedArray.recycle()
  }
}
