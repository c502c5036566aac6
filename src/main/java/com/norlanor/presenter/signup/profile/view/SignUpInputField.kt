/*
 * A labelled sign-up text field configured entirely from XML attributes. Most settings are getters
 * that read the styled attributes each time they are used. error and errorText are the only state
 * that can change at run time, and each setter redraws the label and error text. The integer mode
 * attribute selects an InputMode. In SELECT mode the field takes no typing and passes clicks and
 * focus to the listener given to setOnClickListener. In INPUT mode a click listener only moves
 * focus into the EditText.
 */
package com.norlanor.presenter.signup.profile.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import unnamed.FocusChangeCallback
import unnamed.FocusClickListener
import unnamed.InputMode
import unnamed.ProfileBadgeViewStyleable
import unnamed.SignUpInputFieldBinding

class SignUpInputField(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val attributes =
        context.obtainStyledAttributes(attrs, ProfileBadgeViewStyleable.SignUpInputField)

    /**
     * Falls back to TYPE_CLASS_TEXT, which is 1 (text with no variation flags) and survives the
     * byte round trip through DEFAULT_VALUE unchanged.
     */
    val inputType: Int
        get() = attributes.getInt(R.styleable.SignUpInputField_sif_b_inputType, DEFAULT_VALUE.toInt())

    private val isRequire: Boolean
        get() = attributes.getBoolean(R.styleable.SignUpInputField_sif_g_required, false)

    val label: String
        get() = attributes.getString(R.styleable.SignUpInputField_sif_h_label) ?: ""

    /**
     * A property initializer does not call the setter, so the initial value is drawn only by the
     * explicit updateErrorState call at the end of init.
     */
    var error: Boolean = attributes.getBoolean(R.styleable.SignUpInputField_sif_f_error, false)
        set(value) {
            field = value
            updateErrorState()
        }

    var errorText: String = attributes.getString(R.styleable.SignUpInputField_sif_c_errorText) ?: ""
        set(value) {
            field = value
            updateErrorState()
        }

    private val mode: InputMode
        get() {
            val id = attributes.getInt(R.styleable.SignUpInputField_sif_e_mode, 0)
            // The attribute value is used as an index into the enum's declaration order. The
            // default 0 picks the first entry, and a value outside the range throws.
            return InputMode.entries[id]
        }

    val hint: String
        get() = attributes.getString(R.styleable.SignUpInputField_sif_d_hint) ?: ""

    val maxLength: Int
        get() = attributes.getInt(R.styleable.SignUpInputField_sif_a_maxLength, 100)

    private val binding: SignUpInputFieldBinding
    val editText: EditText

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_signup_field, this, false)
        addView(view)
        binding = SignUpInputFieldBinding.bind(view)
        editText = binding.editText
        binding.labelText.text = label
        binding.requireMark.visibility = if (isRequire) VISIBLE else INVISIBLE
        editText.hint = hint
        editText.inputType =
            if (mode == InputMode.SELECT) InputType.TYPE_NULL else inputType
        // Replaces any existing filters. With the default of 100, text beyond 100 characters is
        // cut off, both when typed and when set through setValue.
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        editText.setHintTextColor(resources.getColor(R.color.gray_30, null))
        updateErrorState()
    }

    fun setFocusChangeListener(listener: (Boolean) -> Unit) {
        // Replaces any earlier focus listener. In SELECT mode setOnClickListener also sets one, so
        // whichever of the two is called last wins.
        binding.editText.onFocusChangeListener = FocusChangeCallback(listener)
    }

    fun setTextChangeListener(listener: (Editable) -> Unit) {
        // Watchers are added, not replaced, so each call stacks another callback. setValue also
        // triggers them, because setText notifies text watchers.
        binding.editText.addTextChangedListener(TextChangeWatcher(listener))
    }

    private fun updateErrorState() {
        if (error) {
            binding.labelText.setTextColor(resources.getColor(R.color.red_60, null))
            // If error is true and errorText is empty, only the label turns red and no message
            // line appears.
            binding.errorTextView.visibility = if (errorText.isNotEmpty()) VISIBLE else GONE
            binding.errorTextView.text = errorText
        } else {
            binding.labelText.setTextColor(resources.getColor(R.color.black, null))
            binding.errorTextView.visibility = GONE
        }
    }


    override fun setOnClickListener(l: OnClickListener?) {
        when (mode) {
            InputMode.INPUT -> {
                // In INPUT mode the listener passed in is never stored. The focus request happens
                // at the moment this method is called, not on a later click.
                binding.editText.requestFocus()
            }

            InputMode.SELECT -> {
                binding.root.setOnClickListener(l)
                // Gaining focus (for example from a tap on the non-editable text) is forwarded to
                // the same click listener as a click on the root.
                binding.editText.onFocusChangeListener = FocusClickListener(l)
            }
        }
    }

    fun getValue() = binding.editText.text.toString()

    fun setValue(value: String) {
        binding.editText.setText(value)
    }

    internal class TextChangeWatcher(
        val callback: (Editable) -> Unit,
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Only the completed text is forwarded, once per change. The other two callbacks are left
         * empty.
         */
        override fun afterTextChanged(s: Editable) {
            callback(s)
        }
    }

    private companion object {
        const val DEFAULT_VALUE = InputType.TYPE_CLASS_TEXT.toByte()
    }
}
