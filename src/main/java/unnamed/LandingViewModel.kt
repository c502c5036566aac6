package unnamed

import androidx.lifecycle.ViewModel
import com.norlanor.presenter.main.entity.MainLandingData
import kotlinx.coroutines.flow.MutableSharedFlow

/** The landings the main screen is asked to move to, in order. */
class LandingViewModel : ViewModel() {
    val path = MutableSharedFlow<MainLandingData>(extraBufferCapacity = 1)
}
