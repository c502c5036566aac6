package unnamed;

import com.norlanor.presenter.myprofile.MyProfileActivity;

/** The activity component's injection of the my profile screen. */
public interface MyProfileActivityInjector {
    void injectMyProfileActivity(MyProfileActivity myProfileActivity);
}
