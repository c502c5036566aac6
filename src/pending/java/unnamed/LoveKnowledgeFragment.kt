package unnamed

import androidx.fragment.app.Fragment

/** The community screen's "love_knowledge" tab (CommunityActivity, CommunityFragment). */
class LoveKnowledgeFragment : Fragment()
