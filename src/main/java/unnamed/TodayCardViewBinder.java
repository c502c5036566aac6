/*
 * Single-method contract that receives a TodayCardMainView to bind.
 */
package unnamed;

import com.norlanor.presenter.todaycard.view.TodayCardMainView;

public interface TodayCardViewBinder
{
    public void bind(TodayCardMainView mainView);
}
