package unnamed;

public final class StyleableAttrs {
    /**
     * Each id's position in this array is its index in the styled attributes read with it.
     */
    public static final int[] attributeIds = new int[]{16843071, 16843072, 2130968803, 2130968804, 2130968805,
            2130968807, 2130968808, 2130968809, 2130969030, 2130969031, 2130969033, 2130969034, 2130969036};

    /** RoundCandyButton's attrs, in the index order it reads them. */
    public static final int[] RoundCandyButton = com.DorvaLia.R.styleable.RoundCandyButton;

    /** BaseFragmentWarnView's attrs (index 0: its message). */
    public static final int[] BaseFragmentWarnView = com.DorvaLia.R.styleable.BaseFragmentWarnView;
}
