/*
 * Two-text label that inflates its layout into itself and styles both TextViews from XML
 * attributes. Construction reads the styleable values, then assigns mbti last; its setter restyles
 * both views and shows the string in binding.first, and every later mbti assignment repeats that
 * styling.
 */
package com.norlanor.presenter.todaycard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.DorvaLia.R
import unnamed.TextStyles
import unnamed.TextViewPair
import unnamed.ErrorReporter
import unnamed.ViewFinder

class MBTILabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    /**
     * Inflated detached and then added, so the layout root becomes a child of this view; a missing
     * child id sends construction to ErrorReporter.fail with that id's resource name.
     */
    private val binding: TextViewPair = run {
        val view = LayoutInflater.from(context).inflate(R.layout.view_mbti_label, this, false)
        addView(view)
        val mbtiText = ViewFinder.findChildViewById(R.id.text_mbti_label, view) as TextView?
            ?: ErrorReporter.fail(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.text_mbti_label)
            )
        val specialText = ViewFinder.findChildViewById(R.id.text_special_label, view) as TextView?
            ?: ErrorReporter.fail(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.text_special_label)
            )
        TextViewPair(view as ConstraintLayout, mbtiText, specialText)
    }
    val textAppearance: Int
    val mbtiAppearance: Int
    private val mbtiColor: Int

    var mbti: String = ""
        set(value) {
            field = value
            setSpannableMessage()
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MBTILabel)
        // 기본 스타일을 읽기 전에 공용 텍스트 스타일 세트를 불러옴.
        val textStyles = TextStyles
        textStyles.textStyles
        // Indexes 0, 3 and 1 are positions in the R.styleable.MBTILabel array; unset attributes
        // fall back to the given style or to gray_30.
        textAppearance = array.getResourceId(
            0,
            R.style.Pretendard_Sub_S_Medium
        )
        textStyles.textStyles
        mbtiAppearance = array.getResourceId(
            3,
            R.style.Pretendard_Sub_S_Medium
        )
        mbtiColor = array.getColor(
            1,
            ContextCompat.getColor(context, R.color.gray_30)
        )
        // Must come after the three style fields because the setter reads them; an absent
        // attribute becomes an empty string rather than null.
        mbti = array.getString(R.styleable.MBTILabel_mbtiLabelTextInitial).orEmpty()
        array.recycle()
    }

    private fun setSpannableMessage() {
        // Appearance is set before color because setTextAppearance may apply the style's own text
        // color, which the following setTextColor then overrides.
        binding.second.setTextAppearance(textAppearance)
        binding.second.setTextColor(mbtiColor)

        val textView = binding.first
        textView.setTextAppearance(mbtiAppearance)
        textView.setTextColor(ContextCompat.getColor(context, R.color.gray_30))
        textView.text = mbti
    }
}
