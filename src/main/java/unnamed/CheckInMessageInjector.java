/*
 * Declares the hook that performs injection into a CheckInMessageActivity instance.
 */
package unnamed;

import com.norlanor.presenter.location.ui.activity.CheckInMessageActivity;

public interface CheckInMessageInjector {
    void injectCheckInMessageActivity(CheckInMessageActivity checkInMessageActivity);
}
