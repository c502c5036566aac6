package unnamed

import android.content.Context

/**
 * The sologram repository for a dialog that has no injection of its own (SologramMiniProfileDialog loads the member's
 * mini profile through it), on the app's Retrofit as the community tab's sologram grid makes it. Only [kind] 0
 * is asked for.
 */
class ProfileViewModelFactory(private val context: Context, private val kind: Int) : () -> SologramRepository {
    override fun invoke(): SologramRepository =
        SologramApiWrapper(RetrofitCreator.create(GsonProvider.retrofit, SologramApi::class.java))
}
