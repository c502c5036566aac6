package unnamed;

import java.util.List;

/** Shows only the chips of the campaign types the loaded list holds. */
public final class ListChangeHandler implements ItemPresenterHost.OnListChangeListener {
    public final NStationFragment fragment;

    public ListChangeHandler(NStationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onListChange(List<ChipType> types) {
        fragment.chipButtons.setChipVisibility(types);
    }
}
