/*
 * Declares one bind operation that takes a RateUserActivity.
 */
package unnamed;

import com.norlanor.presenter.rateuser.view.RateUserActivity;

public interface RateUserBinder {

    void bind(RateUserActivity activity);

}
