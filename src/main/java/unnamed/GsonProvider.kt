package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norlanor.dorvalia.data.util.NorlanorDateTypeAdapter
import java.util.Date

/** The Gson of the API converter: the app's date formats, as ResponseUtils reads error bodies. */
object GsonProvider {
    @JvmField
    val gson: Gson = GsonBuilder().registerTypeAdapter(Date::class.java, NorlanorDateTypeAdapter()).create()
}
