/*
 * Two-argument callback that dispatches on kind to one of three bodies, each using the single
 * captured target. Kind 0 bridges an OAuth token callback into a SingleEmitter, emitting either
 * the access token or the error. Kind 1, under the owner's lock, visits every key in the owner's
 * set and notifies every ChangeNotifier in its map, then clears the map. Any other kind is
 * NewSignUpProfileActivity's composable content: it gets the view model, remembers its effects and
 * callbacks, and renders the sign-up screen.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.kakao.sdk.auth.model.OAuthToken;
import com.norlanor.presenter.signup.renewal.NewSignUpProfileActivity;
import com.norlanor.presenter.signup.renewal.NewSignUpProfileActivity.PhotoRegistrationNavigator;
import com.norlanor.presenter.signup.renewal.NewSignUpProfileActivity.ResolutionFlowCollector;
import com.norlanor.presenter.signup.renewal.NewSignUpProfileViewModel;

import io.reactivex.SingleEmitter;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.activity.compose.ManagedActivityResultLauncher;

public final class SignUpLambdaDispatcher implements Function2 {
   public final int kind;
   public final Object target;

   public SignUpLambdaDispatcher(Object captured, int index) {
      this.kind = index;
      this.target = captured;
   }

   @Override
   public final Object invoke(Object param1, Object param2) {
      int caseId = this.kind;
      Object captured = this.target;
      Unit result = null;
      // Each cast relies on kind matching the type of the captured object; a mismatch throws
      // ClassCastException.
      switch(caseId) {
      case 0:
         result = onToken((SingleEmitter)captured, (OAuthToken)param1, (Throwable)param2);
         break;
      case 1:
         result = onChanges((SetOwner)captured, (Set)param1, (Item)param2);
         break;
      default:
         result = content((NewSignUpProfileActivity)captured, (Composer)param1, (Integer)param2);
         break;
      }

      return result;
   }

   private final Unit content(NewSignUpProfileActivity activity, Composer composer, int changed) {
      int stability = NewSignUpProfileActivity.STABILITY;
      Object empty = Composer.Companion.getEmpty();
      Unit result = null;
      // The low bits of changed decide whether the body must run; otherwise skipToGroupEnd reuses
      // the previous output.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         StoreOwner owner = LocalStoreOwner.get(composer);
         // Without a store owner no view model can be created, so composition fails with this
         // message.
         if (owner == null) {
            IllegalState.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
         } else {
            ViewModelFactory factory = ViewModelFactories.get(owner, composer);
            CreationExtras extras;
            // Owners that supply default creation extras pass them on to the view model provider;
            // all other owners use the empty extras.
            if (owner instanceof ExtrasProvider) {
               extras = ((ExtrasProvider)owner).getDefaultViewModelCreationExtras();
            } else {
               extras = CreationExtras.Empty.INSTANCE;
            }

            NewSignUpProfileViewModel viewModel = (NewSignUpProfileViewModel)ViewModelProvider.resolve(ReflectionHelper.FACTORY.classFor(NewSignUpProfileViewModel.class), owner, factory, extras, composer);
            ValueState uiState = ValueStates.rememberStateOf(viewModel.uiState, composer);
            SaveableState saveableState = SaveableStates.rememberSaveableState(composer);
            IntentSenderContract contract = new IntentSenderContract();
            boolean viewModelChanged = composer.changedInstance(viewModel);
            // rememberedValue returns the next slot in composition order, so these remember blocks
            // must keep their sequence.
            Object onResult = composer.rememberedValue();
            // A slot is rebuilt only when one of its inputs changed or when it still holds the
            // empty marker on first composition; otherwise the stored object is reused.
            if (viewModelChanged || onResult == empty) {
               onResult = new ViewModelLambda(viewModel, 2);
               composer.updateRememberedValue(onResult);
            }

            ManagedActivityResultLauncher launcher = ActivityResultHelper.remember(contract, (Function1)onResult, composer);
            SignUpUiState state = (SignUpUiState)uiState.getValue();
            boolean photoChanged = composer.changed(uiState) | composer.changedInstance(activity) | composer.changedInstance(viewModel);
            Object photoEffect = composer.rememberedValue();
            if (photoChanged || photoEffect == empty) {
               photoEffect = new PhotoRegistrationNavigator(activity, viewModel, uiState, null);
               composer.updateRememberedValue(photoEffect);
            }

            EffectHelper.runEffect((Function2)photoEffect, composer, state);
            Unit unit = Unit.INSTANCE;
            boolean collectorChanged = composer.changedInstance(viewModel) | composer.changedInstance(launcher) | composer.changedInstance(activity);
            Object collector = composer.rememberedValue();
            if (collectorChanged || collector == empty) {
               collector = new ResolutionFlowCollector(viewModel, launcher, activity, null);
               composer.updateRememberedValue(collector);
            }

            EffectHelper.runEffect((Function2)collector, composer, unit);
            boolean backChanged = composer.changed(uiState) | composer.changedInstance(activity) | composer.changedInstance(viewModel);
            Object onBack = composer.rememberedValue();
            if (backChanged || onBack == empty) {
               onBack = new SignUpProfileNavigator(uiState, activity, viewModel);
               composer.updateRememberedValue(onBack);
            }

            ComposeUtils2.BackHandler(false, (Function0)onBack, composer, 0, 1);
            ComposeRunner.run(ComposableLambdaFactory.rememberLambda(-1184239328, new SignUpScreenLambda(uiState, saveableState, activity, viewModel), composer), composer, 6);
            result = Unit.INSTANCE;
         }
      } else {
         composer.skipToGroupEnd();
         result = Unit.INSTANCE;
      }

      return result;
   }

   private final Unit onChanges(SetOwner owner, Set changes, Item item) {
      // The scans and the final clear all run under owner.lock.
      synchronized(owner.lock) {
         SwissTable set = owner.set;
         Visitor visitor = new Visitor(1, changes, owner);
         SnapshotLocks.forEachLocked(1, visitor);
         Object[] keys = set.keys;
         long[] control = set.control;
         // control holds one 64-bit word per group of eight slots, and lastIndex is the last group
         // scanned; an array of fewer than two words skips the scan entirely.
         int lastIndex = control.length - 2;
         if (lastIndex >= 0) {
            int group = 0;
            while(true) {
               long word = control[group];
               // skip groups whose slots are all empty or deleted
               if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                  // count is 8 for every group before the last and 7 for the last one. For
                  // example, with lastIndex 2 and group 2, ~0 >>> 31 is 1, giving 7.
                  int count = 8 - (~(group - lastIndex) >>> 31);
                  for(int slot = 0; slot < count; slot++) {
                     // A control byte below 0x80 marks a full slot, whose key sits at index group
                     // × 8 + slot.
                     if ((word & 0xffL) < 128L) {
                        visitor.invoke(keys[(group << 3) + slot]);
                     }
                     word >>= 8;
                  }

                  // A count of 7 means the final group was just scanned, so the loop ends here.
                  if (count != 8) {
                     break;
                  }
               }

               if (group == lastIndex) {
                  break;
               }

               group++;
            }
         }

         MutableSwissTable map = owner.map;
         Object[] mapKeys = map.keys;
         long[] mapControl = map.control;
         int mapLastIndex = mapControl.length - 2;
         if (mapLastIndex >= 0) {
            int group = 0;
            while(true) {
               long word = mapControl[group];
               // The map is walked the same way, and each occupied key is a ChangeNotifier that is
               // sent Unit.
               if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                  int count = 8 - (~(group - mapLastIndex) >>> 31);
                  for(int slot = 0; slot < count; slot++) {
                     if ((word & 0xffL) < 128L) {
                        ((ChangeNotifier)mapKeys[(group << 3) + slot]).notify(Unit.INSTANCE);
                     }
                     word >>= 8;
                  }

                  if (count != 8) {
                     break;
                  }
               }

               if (group == mapLastIndex) {
                  break;
               }

               group++;
            }
         }

         // Clearing after notifying drops every registered notifier, so none is called on a later
         // change unless it is added again.
         owner.map.clear();
      }

      return Unit.INSTANCE;
   }

   /**
    * An error takes precedence over a token; when both are null, nothing is emitted.
    */
   private final Unit onToken(SingleEmitter emitter, OAuthToken token, Throwable error) {
      if (error != null) {
         emitter.onError(error);
      } else if (token != null) {
         emitter.onSuccess(token.getAccessToken());
      }

      return Unit.INSTANCE;
   }
}
