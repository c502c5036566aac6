/*
 * Turns a stream of sign-up results into uploaded profile info: each collection subscribes to the
 * source, and every RegisterSignUp triggers an upload with its token as a string, whose result is
 * emitted downstream.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.user.ProfileUserInfo
import com.norlanor.dorvalia.data.entity.user.RegisterSignUp
import com.norlanor.presenter.photo.ProfilePhotoRegistrationViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileUserInfoFlow(private val source: ProfileFlow, private val viewModel: ProfilePhotoRegistrationViewModel) : Flow<ProfileUserInfo> {
    override suspend fun collect(collector: FlowCollector<ProfileUserInfo>) {
        source.collect(ProfileUserInfoCollector(collector, viewModel))
    }

    class ProfileUserInfoCollector(
        private val collector: FlowCollector<ProfileUserInfo>,
        private val viewModel: ProfilePhotoRegistrationViewModel
    ) : FlowCollector<RegisterSignUp> {
        override suspend fun emit(value: RegisterSignUp) {
            val uploaded = viewModel.photoUploader.upload(value.token.toString())

            // The next source value is handled only after this emit returns, so uploads run one at
            // a time.
            collector.emit(uploaded)
        }
    }
}
