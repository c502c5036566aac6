/*
 * Shows the extra list popup layout as a full-screen dialog without a title.
 */
package com.tnkfactory.ad.basic

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkOfferwall

class TnkEmbedAdListFeedDialog(val tnkOfferwall: TnkOfferwall? = null): DialogFragment(R.layout.com_tnk_offerwall_extra_list_popup) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only before the dialog is built, so it is called in onCreate
        // rather than in onViewCreated.
        setStyle(STYLE_NO_TITLE, R.style.tnk_full_screen_dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
