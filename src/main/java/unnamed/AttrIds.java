/*
 * Holds six constant int arrays and no other code; within each array the values run in ascending
 * order, and some values recur across arrays, such as the shared first value of ATTRS_A and
 * ATTRS_F.
 */
package unnamed;

public final class AttrIds {
    public static final int[] ATTRS_A = {16843173, 16843551, 16844359, 2130968634, 2130969476};

    public static final int[] ATTRS_B = {2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306};

    public static final int[] ATTRS_C = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969297, 2130969307, 2130969308, 2130969309, 2130970357};

    /**
     * Each value here also appears in ATTRS_B or ATTRS_C.
     */
    public static final int[] ATTRS_D = {2130969305, 2130969306, 2130969308};

    public static final int[] ATTRS_E = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int[] ATTRS_F = {16843173, 16844052};
}
