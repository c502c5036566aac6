/*
 * Callback over a DisposableScope that looks up the class id of the held session stream and, when
 * one is found, applies it to the scope as a class literal; it returns null either way.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class SessionResultHandler implements Function1 {

    public final Extendable sessionStream;
    public final ClassifierRef scopeCoroutineWrapper;
    public final SessionCache sessionCache;

    /**
     * childPath is accepted but not kept.
     */
    public SessionResultHandler(Extendable sessionStream, RawTypeSubstitutor childPath, ClassifierRef scopeCoroutineWrapper, SessionCache sessionCache) {
        this.sessionStream = sessionStream;
        this.scopeCoroutineWrapper = scopeCoroutineWrapper;
        this.sessionCache = sessionCache;
    }

    @Override
    public final Object invoke(Object scopeContext) {
        DisposableScope scopeContext2 = (DisposableScope) scopeContext;
        ClassLiteralValue classId = TypeUtilsKt2.getClassId(this.sessionStream);
        if (classId == null) {
            return null;
        }
        scopeContext2.applyClassLiteral(classId);
        return null;
    }
}
