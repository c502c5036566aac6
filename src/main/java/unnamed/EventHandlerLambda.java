/*
 * Runs a callback whose meaning depends on kind: kind 0 schedules a reload on a ChoiceEmptyView,
 * kind 1 opens the sologram main screen as a tag search, and other kinds do nothing; each path
 * returns Unit.
 */
package unnamed;

import android.content.Intent;

import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.presenter.choice.view.other.ChoiceEmptyView;
import com.norlanor.presenter.sologram.feed.SologramFeedActivity;
import com.norlanor.presenter.sologram.main.SologramMainActivity;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class EventHandlerLambda implements Function1 {
   public final int kind;
   public final Object target;

   public EventHandlerLambda(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      Object target = this.target;
      switch (this.kind) {
         case 0: {
            ChoiceEmptyView view = (ChoiceEmptyView) target;
            ViewState state = (ViewState) value;
            // Only a Success state posts the reload, with its data cast to Choice.Reload and its
            // reload millis used as the delay; other states leave the view untouched.
            if (state instanceof ViewState.Success) {
               view.postDelayed(() -> ChoiceEmptyView.reload(view),
                     ((Choice.Reload) ((ViewState.Success) state).getData()).getReloadMillis());
            }
            return Unit.INSTANCE;
         }
         case 1: {
            // The sologram feed's tag link: a tag search on the sologram main screen.
            SologramFeedActivity activity = (SologramFeedActivity) target;
            kotlin.Pair pair = (kotlin.Pair) value;
            String tag = (String) pair.getFirst();
            String gender = (String) pair.getSecond();
            // These getClass calls throw if the tag or gender is null, before any intent is built.
            tag.getClass();
            gender.getClass();
            Intent intent = new Intent(activity, SologramMainActivity.class)
                  .putExtra(ArgumentKey.TYPE.getKey(), PageType.SEARCH_TYPE.getType())
                  .putExtra(ArgumentKey.TAG_FOR_SEARCH.getKey(), tag).putExtra(ArgumentKey.GENDER_FOR_SEARCHING.getKey(), gender);
            intent.getClass();
            // Request code 1004 tags this launch so the activity can tell its result apart.
            activity.startActivityForResult(intent, 1004);
            return Unit.INSTANCE;
         }
         default:
            // Kinds from 2 up (a drag delta, an ad error) are created by nothing in the app; kept out of the build in
            // EventHandlerLambdaParts.
            return Unit.INSTANCE;
      }
   }
}
