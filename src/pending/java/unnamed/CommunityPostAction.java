/*
 * Packs three separate callbacks into one Function1, chosen by kind. Kind 0 routes a tapped
 * community post for a SologramMainView. Kind 1 wraps a VoiceRepository in a ViewDisposable. Any
 * other kind binds a MatchedUserVoice onto a MatchedVoiceFragment's views. target is the object
 * the chosen branch casts to, so kind and target must match when the action is built. Kind 1
 * returns the new disposable; the other branches return Unit.INSTANCE.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.norlanor.manager.CommonDorvaliaCommandManager;
import com.norlanor.dorvalia.data.entity.community.CommunityPost;
import com.norlanor.dorvalia.data.entity.voice.MatchedUserVoice;
import com.norlanor.dorvalia.data.entity.voice.MetaDataMatched;
import com.norlanor.dorvalia.data.entity.voice.MetaDataUserInfo;
import com.norlanor.presenter.web.WebActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;

public final class CommunityPostAction implements Function1 {
  /**
   * Picks the branch in invoke; every value other than 0 and 1 takes the matched-voice branch.
   */
  public final int kind;
  /**
   * Cast to SologramMainView, VoiceRepository or MatchedVoiceFragment according to kind; a
   * mismatch throws ClassCastException when invoke runs.
   */
  public final Object target;

  public CommunityPostAction(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(Object p0) {
    switch (kind) {
      case 0: {
        SologramMainView fragment = (SologramMainView) target;
        CommunityPost post = (CommunityPost) p0;
        // Ordinary content opens its post URL in WebActivity through the fragment's launcher. Ad
        // and ImageAd posts pass their URL to executeOrOpenUrl instead, and any other post type
        // does nothing.
        if (!(post instanceof CommunityPost.Content)) {
          if (post instanceof CommunityPost.Ad) {
            CommonDorvaliaCommandManager.CommandRouter.executeOrOpenUrl(CommonDorvaliaCommandManager.Companion,
                    Uri.parse(((CommunityPost.Ad) post).getUrl()), fragment.requireContext());
          } else if (post instanceof CommunityPost.ImageAd) {
            CommonDorvaliaCommandManager.CommandRouter.executeOrOpenUrl(CommonDorvaliaCommandManager.Companion,
                    Uri.parse(((CommunityPost.ImageAd) post).getUrl()), fragment.requireContext());
          }
        } else {
          // The fragment's intentLauncher must already be registered, because launch is called on
          // it directly.
          ActivityResultLauncher<Intent> launcher = fragment.intentLauncher;
          Intent webOpenIntent = WebActivity.getWebOpenIntent(
              fragment.requireContext(), ((CommunityPost.Content) post).getPost().getPostUrl());
          launcher.launch(webOpenIntent);
        }
        return Unit.INSTANCE;
      }
      case 1: {
        VoiceRepository repository = (VoiceRepository) target;
        // Only the repository and the constant 1 go into the new ViewDisposable, but p0 must still
        // be a LifecycleHandle for this cast to pass.
        LifecycleHandle lifecycle = (LifecycleHandle) p0;
        return new ViewDisposable(repository, 1);
      }
      default: {
        MatchedVoiceFragment fragment = (MatchedVoiceFragment) target;
        MatchedUserVoice matchedUserVoice = (MatchedUserVoice) p0;
        // A null voice leaves every view unchanged, and the branch still returns Unit.
        if (matchedUserVoice != null) {
          MetaDataMatched metaData = matchedUserVoice.getMetaDataMatched();
          VoiceBinding binding = fragment.binding;
          // Without match metadata the placeholder replaces the matched content, and with metadata
          // the reverse happens. Visibility 8 is View.GONE, 0 is View.VISIBLE and 4 is
          // View.INVISIBLE.
          if (metaData == null) {
            // binding is read again before every use, and each read throws
            // UninitializedPropertyAccessException when it is null, so this branch needs the
            // fragment's view binding in place.
            if (binding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            // The placeholder texts come from the voice object itself before the placeholder
            // layout is shown.
            binding.placeholderMessageText.setText(matchedUserVoice.getPlaceHolderMsg());
            binding = fragment.binding;
            if (binding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            binding.placeholderButton.setText(matchedUserVoice.getPlaceHolderBtnText());
            binding = fragment.binding;
            if (binding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            binding.matchedLayout.setVisibility(8);
            binding = fragment.binding;
            if (binding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            binding.helpButton.setVisibility(8);
            binding = fragment.binding;
            if (binding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            binding.contentLayout.setVisibility(8);
            binding = fragment.binding;
            if (binding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            binding.placeholderLayout.setVisibility(0);
          } else {
            // With metadata present, the matched layout, help button and content become visible
            // and the placeholder is hidden.
            if (binding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            binding.matchedLayout.setVisibility(0);
            binding = fragment.binding;
            if (binding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            binding.helpButton.setVisibility(0);
            binding = fragment.binding;
            if (binding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            binding.contentLayout.setVisibility(0);
            binding = fragment.binding;
            if (binding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            binding.placeholderLayout.setVisibility(8);
          }

          // The background image loads only when the metadata, its user info and the photo URL are
          // all non-null; otherwise the background is left as it was.
          MetaDataMatched metaData1 = matchedUserVoice.getMetaDataMatched();
          if (metaData1 != null) {
            MetaDataUserInfo metaDataUserInfo = metaData1.getVoiceUserInfo();
            if (metaDataUserInfo != null) {
              String photoUrl = metaDataUserInfo.getPhotoUrl();
              if (photoUrl != null) {
                binding = fragment.binding;
                if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                }
                ViewCompatWriter.loadImageWithDefaults(binding.backgroundImage, photoUrl, new BackgroundImageOptions(3), 2);
              }
            }
          }

          binding = fragment.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          // The 8 passed to setTextOrHide is the value of View.GONE.
          TextBinder.setTextOrHide(binding.promotionText, matchedUserVoice.getPromotionText(), 8);
          binding = fragment.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          // selected state lets the promotion text scroll
          binding.promotionText.setSelected(true);
          binding = fragment.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          TextBinder.setTextOrHide(binding.likeTipText, matchedUserVoice.getLikeTip(), 8);
          binding = fragment.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          // The report and help button labels are set in both the placeholder and the matched
          // state.
          binding.reportButton.setText(matchedUserVoice.getReportButtonText());
          binding = fragment.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          binding.helpButton.setText(matchedUserVoice.getHelpButtonText());
          MetaDataMatched metaData2 = matchedUserVoice.getMetaDataMatched();
          MetaDataUserInfo userInfo;
          // With user info present, the profile image, nickname and info text are filled in and
          // their block is shown. Without it the block becomes INVISIBLE (4), which, unlike GONE,
          // keeps its space in the layout.
          if (metaData2 != null && (userInfo = metaData2.getVoiceUserInfo()) != null) {
            binding = fragment.binding;
            if (binding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            // Unlike the background image, the profile image load is not guarded by a null check
            // on the photo URL.
            ViewCompatWriter.loadImageWithDefaults(binding.profileImage, userInfo.getPhotoUrl(), new ProfileImageOptions(1), 2);
            binding = fragment.binding;
            if (binding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            binding.nicknameText.setText(userInfo.getNickname());
            binding = fragment.binding;
            if (binding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            binding.infoText.setText(userInfo.getInfo());
            binding = fragment.binding;
            if (binding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            binding.userInfoLayout.setVisibility(0);
          } else {
            binding = fragment.binding;
            if (binding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            binding.userInfoLayout.setVisibility(4);
          }
        }
        return Unit.INSTANCE;
      }
    }
  }
}
