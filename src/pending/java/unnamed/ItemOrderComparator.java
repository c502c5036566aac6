/*
 * Comparator that orders declarations by kind and then by name. The order is enum entries first,
 * then constructors, member properties, extension properties, member functions, extension
 * functions, classes, type aliases and all other kinds. Declarations of the same kind are ordered
 * by name, except that two enum entries always compare equal, so their relative order is left to
 * the sort.
 */
package unnamed;

import java.util.Comparator;

public final class ItemOrderComparator implements Comparator {

    public static final ItemOrderComparator INSTANCE = new ItemOrderComparator();

    /**
     * Higher rank sorts earlier, and unrecognized kinds get 0 and sort last.
     */
    public static int rankOf(Declaration declaration) {
        if (DeclarationUtils.isEnumEntry(declaration)) {
            return 8;
        }
        if (declaration instanceof ConstructorDeclaration) {
            return 7;
        }
        if (declaration instanceof PropertyDeclaration) {
            if (((PropertyDeclaration) declaration).getExtensionReceiver() == null) {
                return 6;
            }
            return 5;
        }
        if (declaration instanceof FunctionDeclaration) {
            if (((FunctionDeclaration) declaration).getExtensionReceiver() == null) {
                return 4;
            }
            return 3;
        }
        if (declaration instanceof ClassDeclaration) {
            return 2;
        }
        if (declaration instanceof TypeAliasDeclaration) {
            return 1;
        }
        return 0;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Declaration first = (Declaration) o1;
        Declaration second = (Declaration) o2;
        // Subtracting in reverse puts higher ranks first, and with ranks in 0..8 it cannot
        // overflow; a constructor (7) against a class (2) gives 2 - 7 = -5, so the constructor
        // comes first.
        int rankDifference = rankOf(second) - rankOf(first);

        Integer distance;
        if (rankDifference != 0) {
            distance = rankDifference;
        } else if (DeclarationUtils.isEnumEntry(first) && DeclarationUtils.isEnumEntry(second)) {
            distance = 0;
        } else {
            DeclarationName name1 = first.getName();
            DeclarationName name2 = second.getName();
            int nameOrder = name1.value.compareTo(name2.value);
            if (nameOrder != 0) {
                distance = nameOrder;
            } else {
                // Equal names leave distance null, which the final step turns into 0.
                distance = null;
            }
        }

        if (distance != null) {
            return distance;
        }
        return 0;
    }
}
