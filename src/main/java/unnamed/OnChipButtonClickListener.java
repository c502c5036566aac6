/*
 * Callback interface that reports which chip type was tapped.
 */
package unnamed;

public interface OnChipButtonClickListener {
    void onChipButtonClick(ChipType type);
}
