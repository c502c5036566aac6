package unnamed;

/** Receives the joined campaign picked in the inquiry form's ad dialog. */
public interface AdSelectListener {
    void onAdSelected(String adName);
}
