package unnamed;

/** The offerwall's chip filter: the list shows the campaigns of the chosen type. */
public final class ChipClickHandler implements OnChipButtonClickListener {
    public final NStationFragment fragment;

    public ChipClickHandler(NStationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChipButtonClick(ChipType type) {
        fragment.adapter.setChipButtonType(type);
        fragment.adapter.notifyDataSetChanged();
    }
}
