package unnamed;

/** Receives the request type picked in the inquiry form's type dialog (SingleChoiceDialog). */
public interface RequestTypeListener {
    void onRequestType(String type);
}
