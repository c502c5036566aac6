/*
 * Groups the people-around screen's container layout, account block view and warning view into one
 * object; all three are set once in the constructor and never change.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norlanor.presenter.home.base.view.PeopleAroundAccountWarnView;
import com.norlanor.presenter.main.component.AccountBlockView;

public final class PeopleAroundViews {

  public final PeopleAroundAccountWarnView warnView;
  public final ConstraintLayout container;
  public final AccountBlockView accountPauseView;

  public PeopleAroundViews(ConstraintLayout container,
                           AccountBlockView accountBlockView,
                           PeopleAroundBinding includedLayout,
                           PeopleAroundAccountWarnView warnView) {
    super();
    this.container = container;
    // The accountBlockView argument is stored under the field named accountPauseView.
    this.accountPauseView = accountBlockView;
    this.warnView = warnView;
  }
}
