/*
 * Pairs each interest state with an integer code from 0 to 4 and a heart drawable; NOTHING and
 * SELECT share the empty heart, and the two one-sided states use left and right halves.
 */
package unnamed

import androidx.annotation.DrawableRes

import com.DorvaLia.R

enum class InterestStatus(val status: Int, @DrawableRes val resId: Int) {
    STATUS_NOTHING(0, R.drawable.ic_allcards_interest_heart_empty),
    STATUS_SELECT(1, R.drawable.ic_allcards_interest_heart_empty),
    STATUS_INTEREST(2, R.drawable.ic_allcards_interest_heart_half_left),
    STATUS_OPPOSITE_INTEREST(3, R.drawable.ic_allcards_interest_heart_half_right),
    STATUS_COUPLE(4, R.drawable.ic_allcards_interest_heart_full)
}
