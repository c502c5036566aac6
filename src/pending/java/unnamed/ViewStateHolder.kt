/*
 * Passes its BaseViewStateParams on to BaseViewState and adds nothing.
 */
package unnamed

class ViewStateHolder(base: BaseViewStateParams) : BaseViewState(base)
