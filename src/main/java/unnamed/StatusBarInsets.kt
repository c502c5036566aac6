package unnamed

import android.view.View
import androidx.core.view.WindowInsetsCompat

/**
 * Pads this edge-to-edge screen root clear of the system bars: [topTypes] and [bottomTypes] are the
 * WindowInsetsCompat.Type masks kept clear at the top and bottom (see [ViewInsets.applyPadding]).
 */
fun View.changeStatusBarTextColor(topTypes: Int, bottomTypes: Int) = ViewInsets.applyPadding(this, topTypes, bottomTypes)

/** Pads this screen root clear of the system bars at the top and the bottom. */
fun View.setupStatusBarTextColor() =
    changeStatusBarTextColor(WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.systemBars())
