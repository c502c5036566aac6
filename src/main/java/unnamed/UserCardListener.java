/*
 * Callback interface whose single method receives a bound UserCardView.
 */
package unnamed;

import com.norlanor.presenter.rateuser.UserCardView;

public interface UserCardListener {
    void onCardBound(UserCardView cardView);
}
