/*
 * Opens the store for a result: the StoreDiscount variant NATIVE_B starts StoreActivity, and any
 * other variant starts the web intent for url.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.norlanor.dorvalia.data.entity.experiment.Experiments
import com.norlanor.dorvalia.feature.store.StoreActivity
import com.norlanor.presenter.web.WebActivity

internal suspend fun openWebWithResult(
  activity: Activity,
  from: String?,
  requestCode: Int,
  url: String,
  preferApp: Boolean,
  discountState: Lazy<*>
) {
  // discountState must hold an ExperimentVariantResolver that returns a StoreDiscount.Variant, or
  // a cast throws ClassCastException.
  when ((discountState.value as ExperimentVariantResolver).resolveVariant(Experiments.StoreDiscount) as Experiments.StoreDiscount.Variant) {
    Experiments.StoreDiscount.Variant.NATIVE_B -> {
      StoreActivity.INITIAL_STATE
      val intent = Intent(activity, StoreActivity::class.java)
      intent.putExtra("from", from)
      activity.startActivityForResult(intent, requestCode)
    }
    else -> {
      activity.startActivityForResult(
          WebActivity.getWebOpenIntent(activity, url, preferApp).apply {
            // Here "from" is added only when non-null, while the native branch always puts it.
            from?.let {
              putExtra("from", from)
            }
          }, requestCode
      )
    }
  }
}
