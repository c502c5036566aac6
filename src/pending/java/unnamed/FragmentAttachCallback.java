package unnamed;

public interface FragmentAttachCallback {
    /**
     * Receives the androidx.fragment.app.e instance the attach event concerns.
     */
    void onAttach(androidx.fragment.app.e fragment);
}
