/*
 * Turns each list from the upstream builder into one sign-up call on the view model's photo
 * uploader and forwards that call's result downstream.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.user.RegisterSignUp
import com.norlanor.presenter.photo.ProfilePhotoRegistrationViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileRegistrationFlow(
    private val flow: FlowCollectionBuilder,
    private val viewModel: ProfilePhotoRegistrationViewModel,
) : Flow<RegisterSignUp> {
    override suspend fun collect(collector: FlowCollector<RegisterSignUp>) {
        flow.collect(SignUpCollector(collector, viewModel))
    }

    class SignUpCollector<T>(
        private val collector: FlowCollector<T>,
        private val viewModel: ProfilePhotoRegistrationViewModel,
    ) : FlowCollector<List<*>> {
        /**
         * The list's contents are ignored; every emission, even an empty list, calls signUp with
         * the view model's registration cache, and the result is cast to T.
         */
        override suspend fun emit(value: List<*>) {
            collector.emit(
                viewModel.photoUploader.signUp(
                    viewModel.registrationCache,
                ) as T,
            )
        }
    }
}
