package unnamed;

import com.norlanor.presenter.web.BaseWebActivity;

/** The activity component as the web screens see it: it fills their injected fields (InjectableWebActivity). */
public interface GeneratedActivityComponent {
    void injectBaseWebActivity(BaseWebActivity baseWebActivity);
}
