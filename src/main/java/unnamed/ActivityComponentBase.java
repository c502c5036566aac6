/*
 * Declares the activity-level component as an abstract class, and a concrete subclass implements
 * every injection method, the Hilt view-model members and the child-component factories. Hilt's
 * managers and view-model factories reach it through the Hilt interfaces it implements. Where one
 * of the app's injector interfaces declares a method with the same signature as one here, both
 * name one and the same method. The two builders at the end are the only implemented code: a
 * manager takes a fresh builder, may hand it a view or a fragment, then calls build, which
 * delegates to createViewComponent or createFragmentComponent.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

import java.util.Map;



import com.norlanor.dorvalia.feature.cscenter.CSCenterActivity;
import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity;
import com.norlanor.dorvalia.feature.store.StoreActivity;
import com.norlanor.presenter.blockfriends.BlockFriendsContactActivity;
import com.norlanor.presenter.blockfriends.BlockFriendsMainActivity;
import com.norlanor.presenter.chat.ChatActivity;
import com.norlanor.presenter.chat_list.ChatListActivity;
import com.norlanor.presenter.choice.view.history.ChoiceHistoryActivity;
import com.norlanor.presenter.interest.receive.ReceiveInterestMessageActivity;
import com.norlanor.presenter.interest.sent.SentInterestMessageActivity;
import com.norlanor.presenter.interest.write.WriteInterestMessageActivity;
import com.norlanor.presenter.location.ui.activity.CheckInMessageActivity;
import com.norlanor.presenter.login.EmailVerificationActivity;
import com.norlanor.presenter.login.LoginActivity;
import com.norlanor.presenter.loginhome.LoginHomeActivity;
import com.norlanor.presenter.main.MainActivity;
import com.norlanor.presenter.myidealtype.ui.MyIdealTypeActivity;
import com.norlanor.presenter.myprofile.MyProfileActivity;
import com.norlanor.presenter.notification_setting.SettingNotificationActivity;
import com.norlanor.presenter.password.PasswordChangeActivity;
import com.norlanor.presenter.password.PasswordResetActivity;
import com.norlanor.presenter.phone_verification.receive.PhoneNumberVerificationReceivingActivity;
import com.norlanor.presenter.phone_verification.send.PhoneNumberVerificationSendingActivity;
import com.norlanor.presenter.photo.ProfilePhotoRegistrationActivity;
import com.norlanor.presenter.profile.PhotoBookUploadActivity;
import com.norlanor.presenter.profile.ProfilePreviewActivity;
import com.norlanor.presenter.profileinput.EditBasicInfoActivity;
import com.norlanor.presenter.rateuser.view.RateUserActivity;
import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity;
import com.norlanor.presenter.setting.SettingAccountActivity;
import com.norlanor.presenter.setting.SettingActivity;
import com.norlanor.presenter.setting.SettingAppFunctionActivity;
import com.norlanor.presenter.signup.email.SignUpEmailActivity;
import com.norlanor.presenter.signup.profile.SignUpProfileActivity;
import com.norlanor.presenter.signup.renewal.NewSignUpProfileActivity;
import com.norlanor.presenter.signup.terms.SignUpTermsActivity;
import com.norlanor.presenter.sologram.feed.SologramFeedActivity;
import com.norlanor.presenter.sologram.main.SologramFeedPresenter;
import com.norlanor.presenter.sologram.main.SologramMainActivity;
import com.norlanor.presenter.sologram.main.SologramMainInjector;
import com.norlanor.presenter.sologram.main.feed.reaction.history.notice.ReactionNoticeBoardActivity;
import com.norlanor.presenter.sologram.search.SologramSearchActivity;
import com.norlanor.presenter.sologram.store.SologramStoreActivity;
import com.norlanor.presenter.sologram.upload.SologramUploadActivity;
import com.norlanor.presenter.splash.SplashActivity;
import com.norlanor.presenter.stroy_photo_upload.StoryPhotoUploadActivity;
import com.norlanor.presenter.together.create.TogetherCreateActivity;
import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;
import com.norlanor.presenter.voicemessage.ui.activity.MyVoiceMessageActivity;
import com.norlanor.presenter.voicemessage.ui.activity.VoiceMessageActivity;
import com.norlanor.presenter.web.BaseWebActivity;
import com.norlanor.presenter.web.BaseWebActivityInjector;

/**
 * The injection methods of the activity component, one for each screen the app injects.
 */
public abstract class ActivityComponentBase implements dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.internal.GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        BaseComponentActivityInjector, SplashActivityInjector, DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint,
        // the injector types that screens' bases cast their component to
        StoryPhotoUploadActivityInjector,
        CSCenterActivityInjector,
        EditBasicInfoActivityInjector,
        ProfilePreviewActivityInjector,
        SettingAccountActivityInjector,
        SettingAppFunctionActivityInjector,
        SettingActivityInjector,
        SettingNotificationBinder,
        StoreActivityInjector,
        BlockFriendsActivityInjector,
        WriteInterestMessageInjector,
        ReactionNoticeBoardActivityInjector,
        SologramSearchActivityInjector,
        SologramStoreActivityInjector,
        VoiceChatActivityInjector,
        TogetherCreateActivityInjector,
        MyProfileActivityInjector,
        ProfileActivityGeneratedInjector,
        PhotoBookUploadActivityInjector,
        SelfieLabProfileInjector,
        LoginCallback,
        EmailVerificationCallback,
        ProfilePhotoCallback,
        PasswordResetInjector,
        PhoneVerificationInjector,
        SignUpEmailComponent,
        GeneratedActivityComponent,
        MainActivityInjector,
        SologramFeedActivityInjector,
        SologramMainActivityInjector,
        SologramUploadActivityInjector,
        ActivityInjectorComponent,
        MyVoiceMessageActivityInjector,
        VoiceMessageActivityInjector,
        ReceiveInterestMessageActivityInjector,
        SignUpTermsComponent,
        ChatComponent,
        SignUpProfileActivityInjector, CheckInMessageInjector {
    // Every method from here through getToaster is abstract, so this class cannot be instantiated.
    // The concrete subclass implements each of them, along with any method of the implemented
    // interfaces that is not redeclared here. Each injection method takes a different activity
    // type, so an activity selects its method by name rather than by overload.
    public abstract void injectMainActivity(MainActivity mainActivity);
    // The sign-in and sign-up screens each have their own method, from the login home through
    // email verification and password reset to the sign-up steps and the profile photo. Through
    // this class, an activity type gets in only by the method for its own type or for a supertype
    // listed here.
    public abstract void injectLoginHomeActivity(LoginHomeActivity loginHomeActivity);
    public abstract void injectLoginActivity(LoginActivity loginActivity);
    public abstract void injectEmailVerificationActivity(EmailVerificationActivity emailVerificationActivity);
    public abstract void injectPasswordResetActivity(PasswordResetActivity passwordResetActivity);
    public abstract void injectSignUpEmailActivity(SignUpEmailActivity signUpEmailActivity);
    public abstract void injectSignUpTermsActivity(SignUpTermsActivity signUpTermsActivity);
    public abstract void injectSignUpProfileActivity(SignUpProfileActivity signUpProfileActivity);
    public abstract void injectNewSignUpProfileActivity(NewSignUpProfileActivity newSignUpProfileActivity);
    public abstract void injectProfilePhotoRegistrationActivity(ProfilePhotoRegistrationActivity profilePhotoRegistrationActivity);
    public abstract void injectSettingActivity(SettingActivity settingActivity);
    public abstract void injectSettingAccountActivity(SettingAccountActivity settingAccountActivity);
    public abstract void injectSettingAppFunctionActivity(SettingAppFunctionActivity settingAppFunctionActivity);
    // It has the same signature as ActivityInjectorComponent.injectSentInterestMessageActivity, so
    // this one declaration serves that interface too. Renaming it or changing its parameter type
    // would leave the interface method as a separate abstract method that the subclass must still
    // implement.
    public abstract void injectSentInterestMessageActivity(SentInterestMessageActivity sentInterestMessageActivity);
    public abstract void injectWriteInterestMessageActivity(WriteInterestMessageActivity writeInterestMessageActivity);
    public abstract void injectReceiveInterestMessageActivity(ReceiveInterestMessageActivity receiveInterestMessageActivity);
    public abstract void injectVoiceMessageActivity(VoiceMessageActivity voiceMessageActivity);
    public abstract void injectMyVoiceMessageActivity(MyVoiceMessageActivity myVoiceMessageActivity);
    public abstract void injectCSCenterActivity(CSCenterActivity csCenterActivity);
    // The parameter type is BaseWebActivity, so Java accepts an instance of any subclass of it
    // here as well.
    public abstract void injectBaseWebActivity(BaseWebActivity baseWebActivity);
    public abstract void injectProfileActivity(ProfileActivity profileActivity);
    public abstract void injectStoreActivity(StoreActivity storeActivity);
    public abstract void injectPasswordChangeActivity(PasswordChangeActivity passwordChangeActivity);
    public abstract void injectSettingNotificationActivity(SettingNotificationActivity settingNotificationActivity);
    public abstract void injectTogetherCreateActivity(TogetherCreateActivity togetherCreateActivity);
    public abstract void injectSologramMainActivity(SologramMainActivity sologramMainActivity);
    public abstract void injectRateUserActivity(RateUserActivity rateUserActivity);
    public abstract void injectChatActivity(ChatActivity chatActivity);
    public abstract void injectEditBasicInfoActivity(EditBasicInfoActivity editBasicInfoActivity);
    public abstract void injectMyProfileActivity(MyProfileActivity myProfileActivity);
    public abstract void injectChatListActivity(ChatListActivity chatListActivity);
    public abstract void injectPhoneNumberVerificationSendingActivity(PhoneNumberVerificationSendingActivity phoneNumberVerificationSendingActivity);
    public abstract void injectPhoneNumberVerificationReceivingActivity(PhoneNumberVerificationReceivingActivity phoneNumberVerificationReceivingActivity);
    public abstract void injectProfilePreviewActivity(ProfilePreviewActivity profilePreviewActivity);
    public abstract void injectPhotoBookUploadActivity(PhotoBookUploadActivity photoBookUploadActivity);
    public abstract void injectBlockFriendsMainActivity(BlockFriendsMainActivity blockFriendsMainActivity);
    public abstract void injectBlockFriendsContactActivity(BlockFriendsContactActivity blockFriendsContactActivity);
    public abstract void injectCheckInMessageActivity(CheckInMessageActivity checkInMessageActivity);
    public abstract void injectMyIdealTypeActivity(MyIdealTypeActivity myIdealTypeActivity);
    public abstract void injectSologramFeedActivity(SologramFeedActivity sologramFeedActivity);
    public abstract void injectSologramUploadActivity(SologramUploadActivity sologramUploadActivity);
    public abstract void injectSologramSearchActivity(SologramSearchActivity sologramSearchActivity);
    public abstract void injectSologramStoreActivity(SologramStoreActivity sologramStoreActivity);
    public abstract void injectStoryPhotoUploadActivity(StoryPhotoUploadActivity storyPhotoUploadActivity);
    public abstract void injectSelfieLabProfileActivity(SelfieLabProfileActivity selfieLabProfileActivity);
    public abstract void injectReactionNoticeBoardActivity(ReactionNoticeBoardActivity reactionNoticeBoardActivity);
    public abstract void injectVoiceChatActivity(VoiceChatActivity voiceChatActivity);
    public abstract void injectChoiceHistoryActivity(ChoiceHistoryActivity choiceHistoryActivity);
    // These three are members of the Hilt view-model entry points implemented above. The key map
    // names the view-model classes that Hilt builds itself. The component builder makes the
    // component each such view model is created in. The factory factory is where Hilt's default
    // view-model factories for this activity come from.
    public abstract Map<Class<?>, Boolean> getViewModelKeys();
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();
    // Called by build in viewComponentBuilder below. Unlike createFragmentComponent it takes no
    // argument, so nothing in this class ties a view component to a particular view.
    public abstract ViewComponent createViewComponent();
    // Within this class it is called only from build in fragmentComponentBuilder, with the
    // fragment stored in that builder.
    public abstract FragmentComponent createFragmentComponent(Fragment fragment);
    // Neither this method nor getToaster is called anywhere inside this class.
    public abstract ServiceComponent createServiceComponent();
    public abstract Toaster getToaster();

    /** How Hilt's ViewComponentManager reaches the component of a view in this activity. */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // Each call creates a new anonymous builder. As an inner class it keeps a reference to
        // this component, which build uses to reach createViewComponent.
        return new ViewComponentBuilder() {
            @Override
            public ViewComponentBuilder view(View view) {
                // The view is dropped, not stored. view(a) then build() and view(b) then build()
                // both end in the same argumentless createViewComponent call, and build works even
                // if view was never called.
                return this;
            }

            @Override
            public ViewComponent build() {
                return createViewComponent();
            }
        };
    }

    /** How Hilt's FragmentComponentManager reaches the component of a fragment in this activity. */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a separate builder, so the fragment field belongs to one builder. Two
        // fragments asking at the same time do not overwrite each other's stored fragment.
        return new FragmentComponentBuilder() {
            // Starts as null and holds the argument of the most recent fragment call; no check is
            // made on it.
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // A second call replaces the first: fragment(a), fragment(b), build() creates the
                // component for b.
                this.fragment = fragment;
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Passes the stored fragment unchanged, so calling build() without a prior
                // fragment call hands null to createFragmentComponent.
                return createFragmentComponent(fragment);
            }
        };
    }
}
