/*
 * One Function1 whose behavior depends on the type code given at construction, with target cast to
 * a different class in each branch. Type 0 reports an error on an ActionDialog, type 1 fills a
 * canvas scope with a color, and any other code reloads cards through a CardListPresenter.
 */
package unnamed;

import android.content.Context;

import com.norlanor.dorvalia.data.entity.BaseModelV2;

import io.reactivex.Single;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiHandler implements Function1 {

  public final int type;
  public final Object target;

  public MultiHandler(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final Object invoke(Object v1) {
    switch (type) {
      case 0:
        // A payment-required error shows its attached shortage details; any other error shows its
        // message.
        if (((Throwable) v1) instanceof HttpPaymentRequiredException) {
          CandyNotEnoughResponse details = ((HttpPaymentRequiredException) v1).details;
          Context context = ((ActionDialog) this.target).getContext();
          // Dereferences context, so a null context fails here with NullPointerException.
          context.getClass();

          Context context2 = context;
          CandyNotEnoughExceptionExtKt.show2(details, context2);
        } else {
          Context context3 = ((ActionDialog) this.target).getContext();
          String message = ((Throwable) v1).getMessage();
          // A null message is shown as an empty string.
          if (message == null) {
            message = "";
          }

          String content = message;
          ((DialogHelper.SingletonHolder) null).instance.showMessage(context3, content);
        }
        return Unit.INSTANCE;
      case 1:
        long color = ((ColorValue) ((ValueHolder3) this.target).getValue()).value;
        // Drawing is skipped when the color equals the UNSET marker, leaving the canvas untouched.
        if (!ColorValue.isSame(color, ColorValue.UNSET)) {
          CanvasScope.drawColor(0.0F, 126, color, 0L, null, (CanvasScope) v1);
        }

        return Unit.INSTANCE;
      default:
        ((BaseModelV2) v1).getClass();
        CardApi repository = ((CardListPresenter) this.target).repository;
        Single cardsToMe = repository.getAllCardsToMe();
        Single cardsToYou = repository.getAllCardsToYou();
        CardListCombiner combiner = new CardListCombiner((CardListPresenter) this.target, 0);
        // zip emits only after both card requests succeed and fails if either fails; the pair is
        // merged through CardListCombiner.
        Single zipped = Single.zip(cardsToMe, cardsToYou, new ViewDataCombiner(combiner));
        return zipped;
    }
  }
}
