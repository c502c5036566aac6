/*
 * Builds a centred row of numeric EditText boxes, one per code digit, and reads, writes or clears
 * the code across them. The length comes from the codeLength XML attribute (default 4) or from
 * setCodeLength, and both paths end in rebuildDigits. rebuildDigits throws away every box and its
 * listeners and creates fresh ones. Each new box gets a DigitKeyListener, which is handed the box,
 * its index and this view, and a DigitTextWatcher, which is handed the view and the box.
 */
package com.norlanor.components

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import com.DorvaLia.R
import androidx.core.content.ContextCompat
import unnamed.DigitKeyListener
import unnamed.DigitTextWatcher

class AuthCodeInputView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    val digitViews = ArrayList<EditText>()
    /**
     * Number of boxes to build. setCode compares input against it, so it must match digitViews,
     * which holds only when every change goes through rebuildDigits.
     */
    private var codeLength: Int = 4

    /**
     * 코드 길이 설정
     * 코드 길이에 따라 id 삽입 길이가 달라짐
     * 이후 rebuildDigits() 함수를 호출하여 재설정
     */
    fun setCodeLength(digitCount: Int) {
        codeLength = digitCount
        rebuildDigits()
    }

    /**
     * constructor
     * with default code length
     *
     * with custom attribute
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        if (attrs != null) {
            val styleAttr =
                context.obtainStyledAttributes(attrs, R.styleable.AuthCodeInputView)
            codeLength =
                styleAttr.getInt(R.styleable.AuthCodeInputView_codeLength, 4)
            styleAttr.recycle()
        }

        rebuildDigits()
    }

    private fun rebuildDigits() {
        // Clearing both the child views and the list first keeps digitViews in the same order as
        // the on-screen boxes.
        removeAllViews()
        digitViews.clear()

        // Four-digit codes get 48x48 dp boxes with 8 dp side margins. Any other length gets
        // narrower 40x48 dp boxes with 4 dp margins, so six digits take 6*(40+4+4)=288 dp.
        val (width, height) = when (codeLength) {
            4 -> 48 to 48
            else -> 40 to 48
        }
        val margin = when (codeLength) {
            4 -> 8
            else -> 4
        }

        repeat(codeLength) { index ->
            val editText = EditText(context).apply {
                layoutParams = LayoutParams(
                    dpToPx(width),
                    dpToPx(height)
                ).apply {
                    setMargins(dpToPx(margin), 0, dpToPx(margin), 0)
                }


                background = ContextCompat.getDrawable(context, R.drawable.bg_12_radius)!!
                background.setTint(resources.getColor(R.color.gray_1,null))
                gravity = Gravity.CENTER
                setTextSize(24f)
                inputType = InputType.TYPE_CLASS_NUMBER
                setTextColor(resources.getColor(R.color.gray_80,null))

                setTextAppearance(R.style.Pretendard_Sub_M_Bold)
                setPadding(0, 0, 0, 0)
            }

            digitViews.add(editText)
            // 스택이 아니므로 배열은 바뀔 수도 있다. (추가 삭제로)
            val digitIndex = digitViews.indexOf(editText)
            editText.setOnKeyListener(DigitKeyListener(editText, digitIndex, this))
            editText.addTextChangedListener(DigitTextWatcher(this, editText))
            addView(editText)
        }
    }

    private fun dpToPx(dp: Int): Int {
        // The result is truncated rather than rounded, so 8 dp at density 1.3 gives 10 px, not
        // 10.4.
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    fun getCode(): String {
        // Box texts are joined in order, and empty boxes add nothing, so a half-filled four-digit
        // code comes back as two characters.
        return digitViews.joinToString("") { it.text.toString() }
    }

    fun setCode(code: String) {
        // A code of the wrong length is ignored completely rather than partly applied.
        if (code.length == codeLength) {
            code.forEachIndexed { index, c ->
                digitViews[index].setText(c.toString())
            }
        }
    }

    fun clearCode() {
        digitViews.forEach { it.text.clear() }
        // Focus goes back to the first box, so at least one box must exist.
        digitViews[0].requestFocus()
    }
}
