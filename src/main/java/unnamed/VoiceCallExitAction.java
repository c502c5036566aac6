package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoiceCallExitAction implements Function0 {
    public final VoiceChatCallHandler host;
    public final ExitReason post;

    //ctor
    public VoiceCallExitAction(VoiceChatCallHandler _host, ExitReason _post) {
        super();
        this.host = _host;
        this.post = _post;
    }

    @Override
    public final Object invoke() {
        // Passes the captured exit reason to the host. This always returns Unit.INSTANCE.
        this.host.handleExitCase(this.post);
        return Unit.INSTANCE;
    }
}
