/*
 * A click listener that asks the settings repository to turn live off. The view's
 * requestInProgress flag is checked and then set before subscribing, so clicks that arrive while
 * it is true do nothing.
 */
package unnamed;

import android.view.View;

import com.norlanor.presenter.live.view.LiveTurnOffView;

import io.reactivex.rxkotlin.SubscribersKt;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TurnOffClickListener implements View.OnClickListener {
   public final DownloadListener turnOffAction;
   public final LiveTurnOffView view;

   public TurnOffClickListener(LiveTurnOffView view, DownloadListener turnOffAction) {
      this.view = view;
      this.turnOffAction = turnOffAction;
   }

   @Override
   public final void onClick(View clicked) {
      LiveTurnOffView turnOffView = this.view;
      AtomicBoolean isRequesting = turnOffView.requestInProgress;
      // Ignore repeated clicks while a request is running
      if (!isRequesting.get()) {
         isRequesting.set(true);
         DownloadListener action;
         // The update runs through applyIoMainSingle; failure goes to TurnOffErrorAction and
         // success to TurnOffSuccessAction, both given kind 1, the view and the same action.
         DisposableTextUtils.addToNewComposite(SubscribersKt.subscribeBy(
               RxSchedulers.applyIoMainSingle(turnOffView.getSettingRepository().updateLiveTurnOff(true)),
               new TurnOffErrorAction(1, turnOffView, action = this.turnOffAction),
               new TurnOffSuccessAction(1, turnOffView, action)));
      }
   }
}
