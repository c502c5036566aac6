package unnamed

import com.google.android.flexbox.FlexboxLayout

/** The chip box's helper, made with the box it serves (CancelableFlexBoxLayout). */
class FlexboxDelegate(val layout: FlexboxLayout)
