/*
 * Every branch returns a new, empty PictureInPictureState. The version checks only guard reads of
 * isStashed (API 31 and up) and isTransitioningToPip (API 35 and up), and neither value is kept.
 */
package unnamed

import android.app.PictureInPictureUiState
import android.os.Build

/**
 * Picture-in-picture UI state; it holds no values of its own.
 */
class PictureInPictureState {
    class Factory {
        companion object {
            @JvmStatic
            fun create(state: PictureInPictureUiState): PictureInPictureState =
                when {
                    // This check comes before the S branch so that API 35 and up reads both flags.
                    Build.VERSION.SDK_INT >= 35 -> {
                        state.isStashed
                        state.isTransitioningToPip
                        PictureInPictureState()
                    }
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                        state.isStashed
                        PictureInPictureState()
                    }
                    else -> PictureInPictureState()
                }
        }
    }
}
