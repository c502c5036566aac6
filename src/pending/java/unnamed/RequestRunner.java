package unnamed;

public final class RequestRunner implements TwoArgFunction {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a PhotoIndexer and obj2 an Integer, or the casts fail.
        return ((PhotoIndexer) obj).rowOf((Integer) obj2);
    }
}
