/*
 * Holds static arrays of integer attribute ids, one array per public field. Many arrays are empty
 * and the rest carry between one and five ids. Nothing here reads or changes them; they are plain
 * constant tables for other code.
 */
package unnamed;

public final class StyleableAttributes {
    public static final int[] styleableIdsA = {};
    public static final int[] styleableIdsB = {};
    public static final int[] styleableIdsC = {};
    public static final int[] styleableIdsD = {};
    public static final int[] styleableIdsE = {};
    public static final int[] styleableIdsF = {};
    public static final int[] styleableIdsG = {};
    public static final int[] styleableIdsH = {};
    public static final int[] styleableIdsI = {};
    public static final int[] styleableIdsJ = {};
    public static final int[] styleableIdsK = {};
    public static final int[] styleableIdsL = {};
    /**
     * Within every non-empty array the ids run in ascending order, and an id added in its sorted
     * position keeps that order.
     */
    public static final int[] styleableIdsM = {2130969801, 2130969804};
    public static final int[] styleableIdsN = {2130969085, 2130969491};
    public static final int[] styleableIdsO = {2130968886, 2130970173};
    public static final int[] styleableIdsP = {};
    public static final int[] styleableIdsQ = {16842972, 16843551, 2130969533, 2130969767, 2130970392};
    /**
     * The id 2130969003 appears both here and as the first entry of styleableIdsV, so the same
     * attribute sits at different positions in the two arrays.
     */
    public static final int[] styleableIdsR = {16842960, 2130969003};
    public static final int[] styleableIdsS = {2130969090};
    public static final int[] styleableIdsT = {};
    public static final int[] styleableIdsU = {};
    public static final int[] styleableIdsV = {2130969003, 2130969911, 2130969912, 2130969913, 2130969914};
    public static final int[] styleableIdsW = {};
    public static final int[] styleableIdsX = {2130968998};
}
