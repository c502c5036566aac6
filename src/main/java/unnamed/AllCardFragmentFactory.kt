package unnamed

/** Builds the all-cards tab (main tab 3) for the tab view. */
class AllCardFragmentFactory : () -> TabChoiceBaseFragment {
    override fun invoke(): TabChoiceBaseFragment = AllCardMultiFragment()
}
