/*
 * Callback contract through which main landing data reaches an implementer.
 */
package unnamed

import com.norlanor.presenter.main.entity.MainLandingData

interface MainLandingListener {
    fun onLandingData(data: MainLandingData)
}
