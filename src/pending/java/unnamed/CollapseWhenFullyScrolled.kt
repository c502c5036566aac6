package unnamed

import androidx.compose.foundation.layout.ContextualFlowRowOverflowScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.runtime.MutableState

// Collapses the profile interest list when not every interest is shown
@OptIn(ExperimentalLayoutApi::class)
fun collapseWhenFullyScrolled(scope: ContextualFlowRowOverflowScope, moreState: MutableState<MoreState>) {
    // Leaves the state as it is when every item is shown.
    if (scope.totalItemCount > scope.shownItemCount) {
        moreState.value = MoreState.Collapsed
    }
}
