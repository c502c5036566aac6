package unnamed;

public class ValueChannel<T> extends LiveDataSource<T>
{
    /**
     * Stores the value as pending and schedules its dispatch on the main
     * thread, unless a dispatch is already pending.
     *
     * @param value The new value
     */
    public final void postValue(final T value)
    {
        // A value that is not NOT_SET means a dispatch is already queued. The new value replaces
        // it, so earlier posted values can be dropped.
        synchronized(dataLock)
        {
            final boolean wasUnset = pendingData == NOT_SET;
            pendingData = value;
            if (!wasUnset)
                return;
        }

        // Posting happens outside the lock.
        MainThreadExecutor.getInstance().post(postValueRunnable);
    }

    public ValueChannel(final Object value)
    {
        super(value);
    }

    public ValueChannel()
    {
        super();
    }
}
