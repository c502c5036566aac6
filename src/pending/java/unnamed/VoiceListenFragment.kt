package unnamed

import androidx.fragment.app.Fragment

/** The voice message screen's "main" tab: where others' voice messages are listened to. */
class VoiceListenFragment : Fragment()
