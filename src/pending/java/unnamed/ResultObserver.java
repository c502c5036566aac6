/*
 * Callback contract receiving a subscription, items, completion and errors.
 */
package unnamed;

public interface ResultObserver<T> {

    void onSubscribe(Subscription subscription);

    void onComplete();

    void onError(Throwable error);

    void onNext(T item);
}
