/*
 * Searches jobs for the stored keyword, awaits the Rx result, and puts it into the view model's
 * jobs.
 */
package unnamed

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.await

class SignUpJobsQuery(
    private val viewModel: ProfileState,
    private val keyword: String,
) {
    suspend operator fun invoke() {
        viewModel.jobs.update {
            viewModel.keywordRepository.searchJobs(keyword).await()
        }
    }

}
