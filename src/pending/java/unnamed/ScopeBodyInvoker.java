/*
 * Given a DisposableScope, binds it to the captured scope's owner holder, then calls that holder's
 * body provider and returns the result cast to ClassifierRef.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class ScopeBodyInvoker implements Function1 {
    public final ScopeHolder.Scope scope;

    public ScopeBodyInvoker(ScopeHolder.Scope scope) {
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        DisposableScope disposableScope = (DisposableScope) obj;
        ScopeHolder holder = this.scope.owner;
        disposableScope.bind(holder);
        return (ClassifierRef) holder.bodyProvider.invoke();
    }
}
