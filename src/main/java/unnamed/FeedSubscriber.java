/*
 * Takes a position, a post id and a feed type, sends a delete request for the id through the view
 * model's repository, and adds the subscription to the view model's disposables. The type decides
 * the success handler and whether the request is sent at all.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.presenter.sologram.feed.SologramFeedViewModel;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * Deletes the member's own post of the sologram feed (FeedRecyclerModel.onNeedDeleting), the request chosen by
 * the feed type.
 */
public final class FeedSubscriber implements Function3 {
   public final SologramFeedViewModel viewModel;

   public FeedSubscriber(SologramFeedViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object position, Object id, Object type) {
      SologramFeedViewModel viewModel = this.viewModel;
      SologramRepository repository = viewModel.getRepository();
      CompositeDisposable disposables = viewModel.getDisposables();
      ((Integer) position).getClass();
      int targetId = (Integer) id;
      String typeName = (String) type;
      // getClass throws on a null type before its hash is taken.
      typeName.getClass();
      int hashCode = typeName.hashCode();
      // "photobook", "sologram_my_feed" and "sologram_store_noti" use the current position, all other types do not
      if (hashCode != -847572965
            ? hashCode != -53558072 ? hashCode != 1322738877 || !typeName.equals("sologram_store_noti")
            : !typeName.equals("sologram_my_feed") : !typeName.equals("photobook")) {
         // Other types delete right away, with SuccessHandler kind 1 on success.
         disposables.add(repository.deleteFeed(targetId).subscribe((new SuccessHandler(viewModel, 1))::invoke, (new ViewActionFunction2(viewModel, 1))::invoke));
      } else {
         int currentPosition = viewModel.getCurrentPosition();
         Number number = currentPosition;
         // The three named types delete only when the current position is above zero; at 0 or
         // below, number becomes null and nothing is sent.
         if (currentPosition <= 0) {
            number = null;
         }
         if (number != null) {
            Single<BaseModelV2<Object>> single = repository.deleteFeed(targetId);
            Consumer<BaseModelV2<Object>> consumer = (new SuccessHandler(viewModel, 2))::invoke;
            ViewActionFunction2 errorAction = new ViewActionFunction2(viewModel, 1);
            // Here success goes to SuccessHandler kind 2, and the error function is wrapped in a
            // ViewActionConsumer so it can act as the error Consumer.
            disposables.add(single.subscribe(consumer, new ViewActionConsumer(1, errorAction)));
         }
      }
      return Unit.INSTANCE;
   }
}
