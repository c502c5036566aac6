package unnamed

/** An item of the choice tab's list: the selection, a history title or a history profile. */
abstract class ChoiceListItem
