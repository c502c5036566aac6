/*
 * Loads a sologram feed through the repository and hands the results, profile user, reactions,
 * navigation events and errors to observers through the MutableLiveData fields. requestFeed
 * chooses a user-feed path or a partner/store-feed path from partnerId. For profile feeds it wraps
 * the feed loader in a Completable, so the profile request starts only once the loader signals its
 * emitter. Every subscription, including the ones made inside those Completables, goes into one
 * CompositeDisposable, which onCleared clears. buildTagText turns a detail feed's tags into
 * clickable spans that emit ToTagFeed navigation events.
 */
package com.norlanor.presenter.sologram.feed

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.BoldColorClickableSpan
import unnamed.FeedRecyclerModel
import unnamed.ReactionClickCallback
import unnamed.ReactionItem
import unnamed.SologramRepository
import unnamed.StoreClickCallback
import kotlin.Pair as ValuePair

class SologramFeedViewModel(val repository: SologramRepository) : ViewModel() {

    val disposables = CompositeDisposable()

    /**
     * Starts at -1. It is only read when a profile chain ends, which posts
     * FeedRecyclerModel(currentPosition + 3); with the default -1 that gives 2.
     */
    var currentPosition = -1

    val feedState = MutableLiveData<FeedRecyclerModel>()
    val user = MutableLiveData<SologramEntity.User>()
    val reactions = MutableLiveData<List<ReactionItem>>()
    val moreReactions = MutableLiveData<List<ReactionItem>>()
    val count = MutableLiveData<Int>()
    val navigation = MutableLiveData<SologramFeedActivity.FeedEvent>()
    val error = MutableLiveData<Throwable>()
    val dialog = MutableLiveData<ValuePair<String, String>>()

    val reactionCallback = ReactionClickCallback(this)

    val userCallback = StoreClickCallback(this)

    fun loadFeed(position: Int) {
        disposables.add(
            repository.fetchFeed(position)
                .subscribe({ feedModel ->
                    feedState.setValue(feedModel)
                }, { throwable ->
                    error.setValue(throwable)
                })
        )
    }

    /**
     * Copies each Reaction into a ReactionItem field by field and keeps the input order. An empty
     * list publishes an empty list, which replaces any earlier reactions.
     */
    fun publishReactions(reactionList: List<SologramEntity.Reaction>) {
        reactions.setValue(reactionList.map { reaction ->
            ReactionItem(
                reaction.reactionIdx,
                reaction.reactionId,
                reaction.reactedAt,
                reaction.reactionMessage,
                reaction.reactedUser,
                reaction.showNickNamePrefix,
                reaction.subtitleText
            )
        })
    }

    fun requestFeed(
        partnerIdx: Int,
        storeIdx: Int,
        partnerId: String,
        isProfileFeed: Boolean
    ) {
        // Ids in this list take the partner/store branch; for example, "photobook" goes to
        // loadStoreFeed. Any other id goes to loadSimpleFeed, which receives storeIdx in its
        // partnerIdx parameter.
        if (partnerId !in listOf(
                "photobook",
                "sologram_my_feed",
                "sologram_store_noti"
            )
        ) {
            // The emitter is completed or failed by the loader's callbacks. If the feed fails,
            // onError is called first and the later onComplete has no effect, so fetchUserProfile
            // is skipped and the failure reaches the error consumer below.
            if (isProfileFeed) {
                // The profile is requested only after the feed list has finished loading
                disposables.add(
                    Completable.create { emitter ->
                        disposables.add(loadSimpleFeed(storeIdx, partnerId, emitter))
                    }
                        .andThen(repository.fetchUserProfile(storeIdx, 0))
                        .map { userProfile ->
                            userProfile.user
                        }
                        .doAfterTerminate {
                            // Runs on success or failure. It sits before observeOn, so it may run
                            // off the main thread, which is why it uses postValue rather than
                            // setValue.
                            feedState.postValue(FeedRecyclerModel(currentPosition + 3))
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ profileUser ->
                            user.setValue(profileUser)
                        }, { throwable ->
                            error.setValue(throwable)
                        })
                )
            } else {
                // With no profile to chain, the loader gets a null emitter and its safe calls on
                // the emitter do nothing.
                disposables.add(
                    loadSimpleFeed(storeIdx, partnerId, null)
                )
            }
        } else {
            if (isProfileFeed) {
                // The profile is requested only after the feed list has finished loading
                disposables.add(
                    Completable.create { emitter ->
                        disposables.add(
                            loadStoreFeed(partnerIdx, partnerId, storeIdx, emitter)
                        )
                    }
                        .andThen(repository.fetchPartnerProfile(partnerIdx, storeIdx, 0))
                        .map { userProfile ->
                            userProfile.user to userProfile.recentReactions.orEmpty()
                        }
                        .doAfterTerminate {
                            feedState.postValue(FeedRecyclerModel(currentPosition + 3))
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ (profileUser, recentReactions) ->
                            user.setValue(profileUser)
                            // A null recentReactions was mapped to an empty list, so a profile
                            // without reactions clears the published reactions instead of leaving
                            // stale ones.
                            publishReactions(recentReactions)
                        }, { throwable ->
                            error.setValue(throwable)
                        })
                )
            } else {
                disposables.add(
                    loadStoreFeed(partnerIdx, partnerId, storeIdx, null)
                )
            }
        }
    }


    /**
     * Maps null feeds to an empty list before publishing. doAfterTerminate runs on the main thread
     * after success or error and signals the optional emitter. The caller owns the returned
     * Disposable and adds it to disposables.
     */
    fun loadSimpleFeed(
        partnerIdx: Int,
        partnerId: String,
        completableEmitter: CompletableEmitter?
    ): Disposable {
        return repository.fetchUserFeeds(partnerIdx)
            .map { response ->
                response.feeds.orEmpty()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                completableEmitter?.onComplete()
            }
            .subscribe({ feedItems ->
                feedState.setValue(
                    FeedRecyclerModel(
                        partnerId,
                        feedItems
                    )
                )
            }, { throwable ->
                completableEmitter?.onError(throwable)
                error.setValue(throwable)
            })
    }

    /**
     * Works the same way as loadSimpleFeed, but fetches with partnerIdx, storeIdx and partnerId
     * together.
     */
    fun loadStoreFeed(
        partnerIdx: Int,
        partnerId: String,
        storeIdx: Int,
        completableEmitter: CompletableEmitter?
    ): Disposable {
        return repository.fetchPartnerFeeds(partnerIdx, storeIdx, partnerId)
            .map { storeFeeds ->
                storeFeeds.feeds.orEmpty()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                completableEmitter?.onComplete()
            }
            .subscribe({ feedItems ->
                feedState.setValue(
                    FeedRecyclerModel(partnerId, feedItems)
                )
            }, { throwable ->
                completableEmitter?.onError(throwable)
                error.setValue(throwable)
            })
    }

    /**
     * Returns null when the feed has no tags, and an empty builder when normal is null or empty.
     * Only normal tags are rendered; mutual only decides whether a tag is marked mutual. For
     * example, normal [a, b] with mutual [b] gives "#a #b ", with a span over 0–3 flagged false
     * and a span over 3–6 flagged true.
     */
    fun buildTagText(feed: SologramEntity.DetailFeed): SpannableStringBuilder? {
        val tags = feed.tags ?: return null
        val color = Color.parseColor("#3e4674")

        return SpannableStringBuilder().apply {
            tags.normal?.forEach { tag ->
                val matchedMutualTag = tags
                    .mutual
                    ?.find { mutualTag ->
                        mutualTag == tag
                    }

                if (matchedMutualTag != null) {
                    val text = "#$matchedMutualTag "
                    // Read before append, so the span covers exactly this token, trailing space
                    // included.
                    val spanStart = length
                    val clickable = BoldColorClickableSpan(
                        {
                            // The lambda captures this tag, so tapping later still navigates to
                            // the right tag.
                            navigation.setValue(SologramFeedActivity.FeedEvent.ToTagFeed(matchedMutualTag, true))
                        },
                        color,
                        true
                    )

                    append(text)
                    // SPAN_INCLUSIVE_EXCLUSIVE stops the span from growing over text appended at
                    // its end, so the next tag keeps its own span.
                    setSpan(clickable, spanStart, spanStart + text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                    val text = "#$tag "
                    val spanStart = length
                    val clickable = BoldColorClickableSpan(
                        {
                            navigation.setValue(SologramFeedActivity.FeedEvent.ToTagFeed(tag, false))
                        },
                        color,
                        false
                    )

                    append(text)
                    setSpan(clickable, spanStart, spanStart + text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    override fun onCleared() {
        // clear() disposes every subscription but leaves the container usable, unlike dispose().
        disposables.clear()
    }
}
