/*
 * Holds a wrapping row of hashtag input views. Inputs are added one at a time up to a cap that
 * depends on the type, and the last remaining input is never removed. Each child is wired back to
 * this container. Its add-next callback appends a sibling of the same type, and its remove
 * callback goes through onChildRemoved. Its check-upload callback becomes an empty-input signal.
 * After each change to the children, the child-count and scroll listeners are notified, and
 * getChildContents reads each input's current text in display order.
 */
package com.norlanor.presenter.sologram.upload

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import com.google.android.flexbox.FlexboxLayout

class HashTagUploadFlexView
constructor(context: Context,
            attr: AttributeSet?)
  : FlexboxLayout(context,
    attr,
    0) {

  var childCountListener: ((Int) -> Unit)? = null
  var scrollListener: (() -> Unit)? = null
  var checkUploadListener: ((Boolean) -> Unit)? = null

  init {
    addHashTagView(HashTagUploadView.Type.SOLOGRAM, false)
  }

  // Only this single-argument overload is filtered, and anything passed here that is not a
  // HashTagUploadView is silently dropped.
  override fun addView(view: View) {
    if (view is HashTagUploadView) {
      super.addView(view)
    }
  }

  fun getChildContents(): List<String> {
    val tags = ArrayList<String>()
    for (i in 0 until childCount) {
      if (getChildAt(i) is HashTagUploadView) {
        val child = getChildAt(i) as HashTagUploadView
        // Empty inputs are kept as empty strings, so the list has one entry per hashtag input.
        tags.add(child.binding.editText.text.toString())
      }
    }
    return tags
  }

  fun setCheckUploadCallback(checkUploadCallback: ((Boolean) -> Unit)) {
    checkUploadListener = checkUploadCallback
  }

  fun setChildCountCallback(childCountCallback: ((Int) -> Unit)) {
    // The callback fires at once with the current count, so the caller sees the input added in
    // init without waiting for a change.
    childCountCallback.invoke(childCount)
    childCountListener = childCountCallback
  }

  fun setScrollCallback(scrollCallback: (() -> Unit)) {
    scrollCallback.invoke()
    scrollListener = scrollCallback
  }

  fun addHashTagView(type: HashTagUploadView.Type, pullFocus: Boolean) {
    // For example, a SOLOGRAM row stops at 5 inputs, and any other type stops at 3.
    val hashTagLimit =
      if (type == HashTagUploadView.Type.SOLOGRAM) 5
      else 3

    // When the row is full, no view is added and focus moves to the last input instead.
    if (childCount >= hashTagLimit) {
      clearLastChildStyle()
      return
    }

    val hashTagUploadView = HashTagUploadView(context)
    hashTagUploadView.type = type
    val binding = hashTagUploadView.binding

    if (type == HashTagUploadView.Type.VIDEO_FEED) {
      hashTagUploadView.hint = "최대 ${hashTagLimit}개"
      binding.editText.hint = "최대 ${hashTagLimit}개"
    } else {
      // For a non-video type, only the first input gets the resource hint.
      if (childCount < 1) {
        hashTagUploadView.hint =
          hashTagUploadView.context.getString(R.string.sologram_upload_hash_tag_hint)
        binding.editText.hint =
          hashTagUploadView.context.getString(R.string.sologram_upload_hash_tag_hint)
      }
    }

    hashTagUploadView.onAddNext = { addHashTagView(type, true) }
    hashTagUploadView.onRemove = { view, moveFocus ->
      onChildRemoved(this, view, moveFocus)
    }

    // Reports true only when the reporting input is focused and is the sole child, so with 2 or
    // more inputs it reports false.
    hashTagUploadView.onCheckUpload = { isFocused ->
      val isInputEmpty =
        isFocused && this.childCount == 1
      checkUploadListener?.let { it(isInputEmpty) }
    }

    // Focus is requested before the view is attached. init passes false, so the first input does
    // not take focus.
    if (pullFocus) {
      hashTagUploadView.requestFocus()
    }

    addView(hashTagUploadView)
    hashTagUploadView.setup()
    // Listeners run after addView and setup, so the count they receive includes the new input.
    childCountListener?.let { it(childCount) }
    scrollListener?.let { it() }
  }

  fun clearLastChildStyle() {
    val child = getChildAt(childCount - 1)
    if (child == null) return
    child.requestFocus()

    // Margins, padding and background are stripped only from a non-SOLOGRAM last input, and only
    // while fewer than 3 inputs exist.
    if (child is HashTagUploadView &&
        childCount < 3 &&
        child.type != HashTagUploadView.Type.SOLOGRAM) {
      val container = child.binding.container
      val layoutParams = container.layoutParams as ConstraintLayout.LayoutParams
      layoutParams.setMargins(0, 0, 0, 0)
      container.setPadding(0, 0, 0, 0)
      container.background = null
    }
  }

  companion object {
    const val DEFAULT_CHILD_COUNT = 0

    fun onChildRemoved(target: HashTagUploadFlexView,
                       view: View,
                       moveFocus: Boolean) {
      // With a single input left, the removal is ignored and no listener fires.
      if (target.childCount > 1) {
        target.removeView(view)
        target.childCountListener?.let { it(target.childCount) }
        target.scrollListener?.let { it() }
        if (moveFocus) {
          target.clearLastChildStyle()
        }
      }
    }
  }
}
