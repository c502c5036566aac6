package unnamed

import android.app.Activity

/** Inflates the community screen's binding with the activity's inflater (CommunityActivity's lazy binding). */
class CommunityBindingFactory(private val activity: Activity) : () -> CommunityBinding {
    override fun invoke(): CommunityBinding = CommunityBinding.inflate(activity.layoutInflater)
}
