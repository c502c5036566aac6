package unnamed

import androidx.fragment.app.Fragment

/** The voice message screen's "store" tab: where candy for voice messages is bought. */
class StoreFragment : Fragment()
