package unnamed;

import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity;

/** The activity component's injection of the selfie lab's profile screen. */
public interface SelfieLabProfileInjector {
    void injectSelfieLabProfileActivity(SelfieLabProfileActivity selfieLabProfileActivity);
}
