package unnamed;

public final class ShowProgressRunnable implements Runnable {
    public final MainLiveUserViewHolder host;

    public ShowProgressRunnable(MainLiveUserViewHolder host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // 0 is View.VISIBLE, so this shows the card's selection overlay.
        host.binding.statusView.setVisibility(0);
    }
}
