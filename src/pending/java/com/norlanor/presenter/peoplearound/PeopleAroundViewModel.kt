/*
 * Backs a people-around screen: it loads location consent and check-in mode, fetches a live list
 * and runs a search, and publishes each outcome through LiveData. Consent drives the flow: a
 * consent value other than "0" triggers checkIn(null) at once. The live list stored by loadList
 * also feeds searchPeopleAround, which reads its remainFreeCheckin.isCharge flag. Every
 * subscription goes into one CompositeDisposable that onCleared empties, and failures surface as a
 * pair of code text and message.
 */
package com.norlanor.presenter.peoplearound

import android.location.Address
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlanor.dorvalia.data.entity.user.CheckInMode
import com.DorvaLia.api.models.users.ConsentLocTos
import com.DorvaLia.helpers.RxHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.data.peoplearound.entity.PeopleAroundEntity
import checkin.CheckInMessageItem
import candy.CandyNotEnoughException
import candy.CandyNotEnoughResponse
import livedata.LiveDataHelper
import view.ViewFinder
import rx.RxUtils
import util.ListUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import unnamed.PeopleAroundRepository
import repository.PeopleAroundRepositoryImpl
import retrofit2.HttpException
import unnamed.SingleLiveEvent
import user.UserService
import user.UserServiceImpl

/**
 * The concrete repository and service are taken in but stored under their interface types, so
 * later calls go only through PeopleAroundRepository and UserService.
 */
class PeopleAroundViewModel(repository: PeopleAroundRepositoryImpl, userService: UserServiceImpl): ViewModel() {

    private val repository: PeopleAroundRepository = repository
    private val userService: UserService = userService

    private val disposables = CompositeDisposable()
    private val pendingIds = ArrayList<Int>()

    private val mutableConsent = MutableLiveData<ConsentLocTos>()
    val consent: MutableLiveData<ConsentLocTos> = mutableConsent

    private val mutableCheckInMode = MutableLiveData<CheckInMode>()
    val checkInMode: MutableLiveData<CheckInMode> = mutableCheckInMode

    private val mutableListLive = MutableLiveData<PeopleAroundEntity.PeopleAroundLiveList>()
    val listLive: MutableLiveData<PeopleAroundEntity.PeopleAroundLiveList> = mutableListLive
    private val mutableResult = MutableLiveData<PeopleAroundEntity.PeopleAroundResult>()
    val result: MutableLiveData<PeopleAroundEntity.PeopleAroundResult> = mutableResult
    private val mutableError = MutableLiveData<Pair<String, String?>>()
    val error: MutableLiveData<Pair<String, String?>> = mutableError

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = mutableLoading

    private val mutableEvent = SingleLiveEvent<CheckInMessageItem>()
    val event: SingleLiveEvent<CheckInMessageItem> = mutableEvent

    /**
     * Unlike the other LiveData fields, this one starts with an explicit null, so observers get
     * null before any candy shortage is reported.
     */
    private val mutableException = MutableLiveData<CandyNotEnoughResponse?>(null)
    val exception: MutableLiveData<CandyNotEnoughResponse?> = mutableException

    /**
     * Disposing pending requests here keeps their callbacks from writing LiveData after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        // clear() disposes every tracked subscription but keeps the container usable. A request
        // started after this would still be tracked.
        disposables.clear()
    }

    fun checkIn(point: String?) {
        // The result is observed on the main thread, which is why the success path can assign
        // value directly, while the error path uses postValue.
        RxHelper.addDisposable(disposables, userService.getCheckInMode(point, ViewFinder.currentValue())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
            if (result.isSuccessful) {
                // Only successful results reach checkInMode; unsuccessful ones are dropped without
                // any error being posted.
                mutableCheckInMode.value = result
            }
        }, { t ->
            mutableError.postValue(Pair((t as? HttpException)?.code().toString(), t.message))
        }))
    }

    /**
     * Same request shape as checkIn: the caller's point plus ViewFinder.currentValue(). An
     * unsuccessful result is dropped without any error being posted.
     */
    fun loadConsent(point: String?) {
        RxHelper.addDisposable(disposables, userService.getConsentLocTos(point, ViewFinder.currentValue())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
            if (result.isSuccessful) {
                // Only a consent value of exactly "0" is published for the UI. Any other value
                // goes straight to check-in with a null point.
                val consent = result.consent == "0"
                if(consent) {
                    mutableConsent.value = result
                } else {
                    // The follow-up check-in is tracked in the same disposables, so its result
                    // lands in checkInMode or error like a direct checkIn call.
                    checkIn(null)
                }
            }
        }, { t ->
            mutableError.postValue(Pair((t as? HttpException)?.code().toString(), t.message))
        }))
    }

    /**
     * Two failure kinds reach error here. A delivered result carrying an errorCode is one, and a
     * thrown failure is the other.
     */
    fun loadList() {
        RxHelper.addDisposable(disposables, repository.getPeopleAroundLiveList()
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
            if (result.errorCode != null)
                // Here the first element is the server's errorCode, not an HTTP status as in the
                // throwable branch.
                mutableError.postValue(Pair(result.errorCode, result.message))
            else
                mutableListLive.value = result.data
        }, { t ->
            mutableError.postValue(Pair((t as? HttpException)?.code().toString(), t.message))
        }))
    }

    fun searchPeopleAround(
        lat: Double,
        lng: Double,
        address: Address?,
        isShowEarlier: Boolean
    ) {
        // A missing address is sent as an empty string, never null.
        val addressInfo = address?.let(ListUtils::formatAddress) ?: ""
        // The isCharge value is logged as it stands before the request. It reads null when no list
        // has loaded yet.
        FirebaseCrashlytics.getInstance().log("searchPeopleAround isCharge : ${(listLive.value)?.remainFreeCheckin?.isCharge}")
        FirebaseCrashlytics.getInstance().log("address info : $addressInfo")
        // isCharge comes from the last loaded live list, so it is false until loadList has
        // delivered data.
        RxHelper.addDisposable(disposables, RxUtils.applySchedulers(repository.searchPeopleAround(lat, lng, addressInfo, listLive.value?.remainFreeCheckin?.isCharge == true, isShowEarlier))
                .doOnSubscribe { LiveDataHelper.update(mutableLoading, true) }
                .doAfterTerminate { LiveDataHelper.update(mutableLoading, false) }
                .subscribe({ result ->
            if (result.errorCode != null)
                // The loading flag is set to true on subscribe and reset to false after the result
                // or error has been handled, so it covers both outcomes.
                LiveDataHelper.update(mutableError, Pair(result.errorCode, result.message))
            else
                LiveDataHelper.update(mutableResult, result.data)
        }, { t ->
            if (t is CandyNotEnoughException) {
                // A candy shortage goes to exception instead of error and is not recorded in
                // Crashlytics.
                LiveDataHelper.update(mutableException, t.response)
            } else {
                FirebaseCrashlytics.getInstance().log("search people around error")
                FirebaseCrashlytics.getInstance().log("address info $addressInfo")
                // The breadcrumb logs just above are attached to this recorded exception, so the
                // address sent with the failed search can be seen in Crashlytics.
                FirebaseCrashlytics.getInstance().recordException(t)
                // For a non-HTTP failure the code is the text "null", because toString() on a null
                // Int? returns that string.
                mutableError.postValue(Pair((t as? HttpException)?.code().toString(), t.message))
            }
        }))
    }

}
