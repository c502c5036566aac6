package unnamed;

public interface FragmentAttachCallback {
    /**
     * Receives the FragmentActivity instance the attach event concerns.
     */
    void onAttach(androidx.fragment.app.FragmentActivity fragment);
}
