package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norlanor.dorvalia.data.util.NorlanorDateTypeAdapter
import retrofit2.Retrofit
import java.util.Date

/** The Gson of the API converter: the app's date formats, as ResponseUtils reads error bodies. */
object GsonProvider {
    @JvmField
    val gson: Gson = GsonBuilder().registerTypeAdapter(Date::class.java, NorlanorDateTypeAdapter()).create()

    /**
     * The Retrofit that screens create their services from on their own (the sologram upload screen's UploadService):
     * the app's shared one, set where ProviderComponent builds it (id 6).
     */
    lateinit var retrofit: Retrofit
}
