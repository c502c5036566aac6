package unnamed

/** Builds the people-around pager's adapter on first use, with the fragment's view model as its user click target. */
class PeopleAroundAdapterInitializer(
    private val fragment: PeopleAroundBaseFragment,
    private val kind: Int,
) : () -> PeopleAroundAdapter {
    override fun invoke(): PeopleAroundAdapter = PeopleAroundAdapter(fragment.viewModel)
}
