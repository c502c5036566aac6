/*
 * A comparator, shared as INSTANCE, that casts both arguments to LanguageIdentifierFactory and
 * checks them for null before returning 0.
 */
package unnamed;

import java.util.Comparator;

public final class ZeroComparator implements Comparator {
    public static final ZeroComparator INSTANCE = new ZeroComparator();

    // Every pair ranks equal.
    @Override
    public final int compare(Object annotationQualifiersFqNameResolver, Object annotationQualifiersFqNameResolver2) {
        LanguageIdentifierFactory first = (LanguageIdentifierFactory) annotationQualifiersFqNameResolver;
        ((LanguageIdentifierFactory) annotationQualifiersFqNameResolver2).getClass();
        first.getClass();
        return 0;
    }
}
