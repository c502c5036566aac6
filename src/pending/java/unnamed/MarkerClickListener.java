/*
 * When a user card is tapped, fetches the marker metadata for the callback's user and marker
 * through its repository and observes the result on the Android main thread. Success goes to an
 * IndexedInvoker with selector 1 wrapping a MarkerMetaHandler for this adapter and card; errors go
 * to a MarkerErrorConsumer.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.marker.MarkerMeta;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

public final class MarkerClickListener implements View.OnClickListener {
  public final UserCardAdapter.UserCardViewHolder item;

  public final UserCardAdapter presenter;

  public MarkerClickListener(UserCardAdapter presenter, UserCardAdapter.UserCardViewHolder item) {
    this.presenter = presenter;
    this.item = item;
  }

  @Override
  public final void onClick(View it) {
    UserCardAdapter presenter = this.presenter;
    UserCardCallback callback = presenter.callback;
    MarkerMetaHandler handler = new MarkerMetaHandler(presenter, this.item);
    Single<BaseModelV2<MarkerMeta>> single = callback.repository
        .getMarkerMeta(callback.userId, callback.markerId, true)
        .observeOn(AndroidSchedulers.mainThread());
    Consumer consumer = (new IndexedInvoker(handler, 1))::invoke;
    new MarkerErrorFunction(0);
    Disposable disposable = single.subscribe(consumer, new MarkerErrorConsumer());
    // Adding the subscription to callback.disposables lets one dispose of that container cancel
    // the request if it is still running.
    DisposableKt.addTo(disposable, callback.disposables);
  }
}
