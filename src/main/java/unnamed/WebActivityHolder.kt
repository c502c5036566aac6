package unnamed

import com.norlanor.presenter.web.BaseWebActivity

/** The web screen a bridge serves. */
class WebActivityHolder(@JvmField val activity: BaseWebActivity)
