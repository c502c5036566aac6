/*
 * Holds a tile, its paired tile and the sheet that owns both. After every click, on either path,
 * it asks the sheet to recompute whether confirm is enabled.
 */
package unnamed;

import android.view.View;

import com.norlanor.presenter.signup.profile.view.MBTITypeTile;

/**
 * Clicking a selected tile deselects it; clicking an unselected tile selects it
 * and deselects the paired tile.
 */
public final class MbtiTileClickListener implements View.OnClickListener {
    public final MBTITypeTile tile;
    public final MbtiSelectorSheet parentHolder;
    public final MBTITypeTile otherTile;

    public MbtiTileClickListener(
            MBTITypeTile tile,
            MbtiSelectorSheet parentHolder,
            MBTITypeTile otherTile
    ) {
        this.tile = tile;
        this.parentHolder = parentHolder;
        this.otherTile = otherTile;
    }

    @Override
    public final void onClick(View v) {
        if (tile.isSelected()) {
            tile.setSelected(false);
            parentHolder.updateConfirmEnabled();
            return;
        }

        // Past the early return the tile is unselected, so this line selects it and the next
        // deselects the paired tile: tile false and other true becomes tile true and other false.
        tile.setSelected(!tile.isSelected());
        otherTile.setSelected(!tile.isSelected());
        parentHolder.updateConfirmEnabled();
    }
}
