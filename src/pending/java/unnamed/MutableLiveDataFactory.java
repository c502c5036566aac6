package unnamed;

public final class MutableLiveDataFactory implements Supplier2
{

    /**
     * Returns a new, unshared ValueChannel on every call.
     */
    @Override
    public final Object invoke()
    {
        return new ValueChannel<>();
    }
}
