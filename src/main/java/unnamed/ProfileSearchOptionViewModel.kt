package unnamed

/** One option row of the profile search (ProfileSearchViewModel.stateM). */
class ProfileSearchOptionViewModel
