package unnamed

import androidx.fragment.app.Fragment

/** The community screen's "sologram" tab (CommunityActivity, CommunityFragment). */
class SologramFragment : Fragment()
