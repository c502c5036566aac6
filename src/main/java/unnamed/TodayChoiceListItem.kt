/*
 * ChoiceListItem subtype holding one flag, with data-class value equality and copying.
 */
package unnamed

data class TodayChoiceListItem(val isWithText: Boolean) : ChoiceListItem()
