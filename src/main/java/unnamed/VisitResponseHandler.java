package unnamed;

/** The visit report's answer: nothing waits on it. */
public final class VisitResponseHandler implements ParticipationListener {
    @Override
    public void onResult(Object result, boolean isSuccess) {
    }
}
