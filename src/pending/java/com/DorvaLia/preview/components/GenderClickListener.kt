/*
 * Routes a click to one of two selections on a PreviewGenderView using a fixed index, then runs an
 * extra callback.
 */
package com.DorvaLia.preview.components

import android.view.View

class GenderClickListener(
    private val index: Int,
    private val genderView: PreviewGenderView,
    private val additionalCallback: () -> Unit
): View.OnClickListener {
    override fun onClick(view: View) {
        // Index 0 selects male and 1 selects female, matching what getGender returns. Any other
        // index throws.
        when(index) {
            0    -> {
                genderView.selectMale(); additionalCallback()
            }
            1    -> {
                genderView.selectFemale(); additionalCallback()
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
