/*
 * Declares one operation that supplies a Candy asynchronously as an RxJava Single.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.candy.Candy
import io.reactivex.Single

interface CandySource {
    fun fetchCandy(): Single<Candy>
}
