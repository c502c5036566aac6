package unnamed;

/** Told when a campaign has been joined. */
public interface NStationListener {
    void onJoined();
}
