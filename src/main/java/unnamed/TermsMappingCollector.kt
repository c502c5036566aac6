/*
 * Turns each emitted list of raw terms into terms items and forwards them downstream. Every item
 * starts unchecked, takes required from isNeed, and sends its clicks to the view model's
 * onClickTerms.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.terms.TermsInfo

import kotlinx.coroutines.flow.FlowCollector

class TermsMappingCollector(
    private val collector: FlowCollector<List<TermsItem>>,
    private val viewModel: LiveViewModel,
) : FlowCollector<List<TermsInfo>> {

    override suspend fun emit(value: List<TermsInfo>) = collector.emit(
        value.map { terms ->
            TermsItem(
                title = terms.title,
                url = terms.url,
                required = terms.isNeed,
                key = terms.key,
                checked = false,
                onClick = viewModel::onClickTerms,
            )
        }
    )

}
