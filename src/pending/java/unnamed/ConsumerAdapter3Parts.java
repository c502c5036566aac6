package unnamed;

/**
 * LoginFindIdConsumer's selectors other than 0: the value passed straight to a ResultHandler (its app kind is a "toYou" page merge
 * for an all-card view model that AllCardViewModel.kt does not use); nothing in the app creates it, so it stays out of
 * the build.
 */
final class ConsumerAdapter3Parts {
    static void accept(Object target, Object p1) {
        ((ResultHandler) target).invoke(p1);
    }
}
