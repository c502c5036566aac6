package unnamed

/** A screen the choice tab asks its host to show. */
interface ChoiceNavigation
