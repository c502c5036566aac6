/*
 * Function that takes a PendingResults.Entry and returns whatever the entry's supplier produces
 * when invoked.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class PendingResultFunction implements Function1
{

    @Override
    public final Object invoke(Object obj)
    {
        return ((PendingResults.Entry)obj).supplier.invoke();
    }
}
