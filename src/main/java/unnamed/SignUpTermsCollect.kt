/*
 * Emits the list returned by invoking the view model's repository into the given flow collector.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.terms.TermsInfo

import kotlinx.coroutines.flow.FlowCollector

class SignUpTermsCollect(private val viewModel: LiveViewModel) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<List<TermsInfo>>,
    ) = flowCollector.emit(viewModel.repository.invoke())
}
