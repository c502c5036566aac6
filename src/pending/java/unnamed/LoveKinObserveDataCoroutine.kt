/*
 * Binds the view model's meta flow to the fragment's views and keeps only the latest emission: a
 * new value cancels any update still running, and a null value leaves the views untouched.
 */
package unnamed

import android.view.View
import java.text.DecimalFormat
import kotlinx.coroutines.flow.collectLatest

suspend fun observeLoveKinData(fragment: LoveKinFragment) {
    val viewModel = fragment.viewModel
    
    viewModel.loveKinMetaFlow.collectLatest { loveKinMeta ->
        if (loveKinMeta == null) return@collectLatest
        // A non-numeric today falls back to 0; "12345" shows as "12,345" where the locale groups
        // digits with commas.
        fragment.binding.todayCountText.text =
            DecimalFormat("#,###").format(loveKinMeta.today.toIntOrNull() ?: 0)

        fragment.binding.storeBadgeView.visibility =
            if (loveKinMeta.storeBadge)
                View.VISIBLE
            else View.GONE
    }
    // Reached only if the flow completes, and then it throws IllegalStateException.
    error("SharedFlow never completes, this call should never return.")
}
