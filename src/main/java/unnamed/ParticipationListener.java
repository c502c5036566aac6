package unnamed;

/** Answer of an NStation request: the JSON object on success, else the service's result code or the failure's text. */
public interface ParticipationListener {
    void onResult(Object result, boolean isSuccess);
}
