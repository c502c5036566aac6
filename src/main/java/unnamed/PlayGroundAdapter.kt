/*
 * Feeds a RecyclerView from a mixed list of PlayGround entries: each entry's runtime subclass
 * becomes an integer view type, that type picks a layout and holder, and the holder receives the
 * entry when it is bound. Data goes from the public grounds list through getItemViewType, then
 * onCreateViewHolder, then onBindViewHolder. onCreateViewHolder inflates a layout, gathers its
 * child views into a binding and attaches click handlers. onBindViewHolder safe-casts the entry
 * again and passes it to the holder's setData. The nested SpanSizeLookup reads the same list to
 * size grid rows, and attach and detach events are forwarded to each BaseViewHolder.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.DorvaLia.R
import com.norlanor.components.ExpandableRecyclerView
import com.norlanor.components.badge.BadgeView
import com.norlanor.components.badge.CountBadgeView
import com.norlanor.components.badge.DotBadgeView
import com.norlanor.components.badge.PlayGroundLabelView
import com.norlanor.dorvalia.data.entity.playground.PlayGround
import com.norlanor.dorvalia.data.entity.playground.PlayGroundCarousel
import com.norlanor.dorvalia.data.entity.playground.PlayGroundCheckinNow
import com.norlanor.dorvalia.data.entity.playground.PlayGroundCommunity
import com.norlanor.dorvalia.data.entity.playground.PlayGroundFirstImpression
import com.norlanor.dorvalia.data.entity.playground.PlayGroundFortune
import com.norlanor.dorvalia.data.entity.playground.PlayGroundIdealtypeWorldCup
import com.norlanor.dorvalia.data.entity.playground.PlayGroundImageBanner
import com.norlanor.dorvalia.data.entity.playground.PlayGroundItem
import com.norlanor.dorvalia.data.entity.playground.PlayGroundLive
import com.norlanor.dorvalia.data.entity.playground.PlayGroundLiveUsers
import com.norlanor.dorvalia.data.entity.playground.PlayGroundMargin
import com.norlanor.dorvalia.data.entity.playground.PlayGroundPostContainer
import com.norlanor.dorvalia.data.entity.playground.PlayGroundProfileCare
import com.norlanor.dorvalia.data.entity.playground.PlayGroundSearchBar
import com.norlanor.dorvalia.data.entity.playground.PlayGroundShortCuts
import com.norlanor.dorvalia.data.entity.playground.PlayGroundSologram
import com.norlanor.dorvalia.data.entity.playground.PlayGroundSologramV2
import com.norlanor.dorvalia.data.entity.playground.PlayGroundThirdPartyAd
import com.norlanor.dorvalia.data.entity.playground.PlayGroundTongTong
import com.norlanor.dorvalia.data.entity.playground.PlayGroundVoice
import com.norlanor.dorvalia.data.entity.playground.PlayGroundVoiceChat
import com.norlanor.dorvalia.data.entity.playground.PlayGroundWorldCupPreview
import com.norlanor.dorvalia.data.entity.playground.PlaygroundBannerVersion
import com.norlanor.view.StrokeCardView
import com.norlanor.view.indicator.InfiniteBadgeIndicator
import com.dorvalia.designsystem.component.DorvaLiaButton

import de.hdodenhof.circleimageview.CircleImageView

import org.xbill.DNS.InvalidTypeException

/**
 * listener goes only to the check-in, live and world cup holders, and actionHandler only to the
 * community holder. Both are public vals, so a click listener that is given the adapter can reach
 * them through it. The adapter also remembers the world cup holder and the last timer holder it
 * created.
 */
class PlayGroundAdapter(val listener: PlayGroundListener, val actionHandler: PlayGroundActionHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Pairs a string key with the integer RecyclerView view type. Values need not be unique:
     * HOT_POSTS, NEWS and SELF_MEETING all carry 4. onCreateViewHolder compares only the integer,
     * so any of these three yields the hot posts holder. A new entry class needs a branch in
     * getItemViewType, onCreateViewHolder, onBindViewHolder and SpanSizeLookup. Without the first
     * or last of these, fail() runs; without onCreateViewHolder's branch, creation throws
     * InvalidTypeException.
     */
    enum class ViewType(val viewTypeKey: String, val viewTypeValue: Int) {
        /**
         * Value 0 is also what getItemViewType returns for an unknown entry if fail() returns
         * normally.
         */
        SHORTCUTS("square_shortcut", 0),
        SEARCH_BAR("search_bar", 1),
        SOLOGRAM("sologram", 3),
        HOT_POSTS("hot_posts", 4),
        /**
         * Shares 4 with HOT_POSTS; no entry class is mapped to NEWS in getItemViewType, so this
         * constant is never returned as a type.
         */
        NEWS("news", 4),
        SELF_MEETING("self_meeting", 4),
        MARGIN("margin", 5),
        IMPRESSION_SURVEY("impression_survey", 6),
        WORLDCUP("worldcup", 7),
        WORLDCUP_PREVIEW("worldcup_preview", 8),
        SQUARE_LIST("square_list", 9),
        /**
         * getItemViewType returns this for a PlayGroundProfileCare whose version is FIRST; it is
         * created as PlayGroundProfileCareV1ViewHolder and is the only type given one span.
         */
        PROFILE_CARE("profile_care", 11),
        TONGTONG("tongtong", 12),
        /**
         * Of all the keys, only this one is read inside the adapter: onCreateViewHolder passes it
         * to the carousel holder.
         */
        CAROUSEL("carousel", 13),
        VOICE_CHAT("voice_chat", 14),
        /**
         * Returned for PlayGroundVoice entries, whose holder wires three separate buttons rather
         * than the whole row.
         */
        YOUR_VOICE_V2("voice_message", 15),
        /**
         * Returned for a PlayGroundProfileCare of any version other than FIRST; it is created as
         * PlayGroundProfileCareViewHolder and spans two columns.
         */
        PROFILE_CARE_V2("profile_care_v2", 16),
        IMAGE_BANNER("image_banner", 17),
        FORTUNE("fortune", 18),
        /**
         * Returned for PlayGroundCommunity entries and built as PlayGroundCommunityHolder, the
         * only holder that receives actionHandler.
         */
        SELFMEETING_V2("community", 19),
        SOLOGRAM_V2("sologram_v2", 20),
        CHECKIN_NOW("checkin_now", 21),
        LIVE("live", 22),
        LIVE_USER("live_users", 23),
        THIRD_PARTY_AD("third_party_ad", 24),
    }

    /**
     * Backing list for every callback here and in SpanSizeLookup. It is public and mutable, and
     * the adapter never calls notify methods itself. Code that edits it must send the matching
     * notify call before the next layout pass. Otherwise a position can fall outside the list or
     * point at an entry that does not match the holder already created for it.
     */
    val grounds = ArrayList<PlayGround>()
    /**
     * Set in onCreateViewHolder each time a world cup holder is made, and null until the first one
     * exists. It is never cleared here, so it keeps pointing at that holder even after
     * RecyclerView detaches or recycles it.
     */
    var worldCupHolder: PlayGroundIdealtypeWorldCupViewHolder? = null
    /**
     * Overwritten by whichever check-in or live holder was created last. With both kinds on
     * screen, it refers only to the later one. Both holder classes are assigned here, so both must
     * be PlayGroundTimerHolder subtypes.
     */
    var lastHolder: PlayGroundTimerHolder? = null
    /**
     * A single instance meant for a GridLayoutManager. It reads grounds on each call, so it stays
     * in step with list changes without being rebuilt.
     */
    val spanSizeLookup = SpanSizeLookup()

    /**
     * Counts every entry, margin rows included, so spacing rows take positions like any content
     * row.
     */
    override fun getItemCount(): Int {
        return this.grounds.size
    }

    /**
     * Tests the entry against each subclass in a fixed order, and the first match wins. If one
     * entry class ever extends another, the earlier check decides its type. PlayGroundProfileCare
     * is the only class split into two types, by its version field. Example: a PlayGroundFortune
     * at position 3 returns 18, which onCreateViewHolder turns into a PlayGroundFortuneViewHolder.
     * onBindViewHolder then casts the entry back to PlayGroundFortune.
     */
    override fun getItemViewType(position: Int): Int {
        val ground = this.grounds[position]
        return if (ground is PlayGroundShortCuts) ViewType.SHORTCUTS.viewTypeValue
        else if (ground is PlayGroundSearchBar) ViewType.SEARCH_BAR.viewTypeValue
        else if (ground is PlayGroundItem) ViewType.SQUARE_LIST.viewTypeValue
        else if (ground is PlayGroundCheckinNow) ViewType.CHECKIN_NOW.viewTypeValue
        else if (ground is PlayGroundLive) ViewType.LIVE.viewTypeValue
        else if (ground is PlayGroundLiveUsers) ViewType.LIVE_USER.viewTypeValue
        else if (ground is PlayGroundSologram) ViewType.SOLOGRAM.viewTypeValue
        else if (ground is PlayGroundPostContainer) ViewType.HOT_POSTS.viewTypeValue
        else if (ground is PlayGroundMargin) ViewType.MARGIN.viewTypeValue
        else if (ground is PlayGroundFirstImpression) ViewType.IMPRESSION_SURVEY.viewTypeValue
        else if (ground is PlayGroundIdealtypeWorldCup) ViewType.WORLDCUP.viewTypeValue
        else if (ground is PlayGroundWorldCupPreview) ViewType.WORLDCUP_PREVIEW.viewTypeValue
        else if (ground is PlayGroundVoice) ViewType.YOUR_VOICE_V2.viewTypeValue
        else if (ground is PlayGroundProfileCare) {
            // Only PlaygroundBannerVersion.FIRST gives 11; every other version gives 16.
            // SpanSizeLookup reads this result back, so the split also decides whether the row
            // takes one span or two.
            if (ground.version == PlaygroundBannerVersion.FIRST) ViewType.PROFILE_CARE.viewTypeValue
            else ViewType.PROFILE_CARE_V2.viewTypeValue
        } else if (ground is PlayGroundTongTong) ViewType.TONGTONG.viewTypeValue
        else if (ground is PlayGroundCarousel) ViewType.CAROUSEL.viewTypeValue
        else if (ground is PlayGroundImageBanner) ViewType.IMAGE_BANNER.viewTypeValue
        else if (ground is PlayGroundVoiceChat) ViewType.VOICE_CHAT.viewTypeValue
        else if (ground is PlayGroundFortune) ViewType.FORTUNE.viewTypeValue
        else if (ground is PlayGroundSologramV2) ViewType.SOLOGRAM_V2.viewTypeValue
        else if (ground is PlayGroundCommunity) ViewType.SELFMEETING_V2.viewTypeValue
        else if (ground is PlayGroundThirdPartyAd) ViewType.THIRD_PARTY_AD.viewTypeValue
        else {
            // Reached for an entry whose class matches none of the checks above; what fail() does
            // is defined outside this adapter.
            fail()
            // Runs only if fail() returns. 0 is SHORTCUTS.viewTypeValue, so onCreateViewHolder
            // would build a ShortcutsViewHolder. onBindViewHolder's safe cast to
            // PlayGroundShortCuts would then fail, and the row would stay unbound.
            return 0
        }
    }

    /**
     * Dispatches on the holder's class, not on the view type, then reads the entry at position
     * again and safe-casts it. If the entry does not fit the holder, for example after a list edit
     * without a notify, the branch returns. The holder then keeps whatever it showed before.
     * Holders with no branch here, such as PlayGroundMarginViewHolder, never receive data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder built by onCreateViewHolder must extend BaseViewHolder; any other class
        // makes this cast throw ClassCastException.
        val baseHolder = holder as BaseViewHolder<*>
        // View bind
        when (baseHolder) {
            is ShortcutsViewHolder -> {
                // Pattern repeated in every branch below: as? yields null for a mismatched entry,
                // and the elvis return leaves the holder untouched instead of throwing.
                val data = grounds[position] as? PlayGroundShortCuts ?: return
                baseHolder.setData(data)
            }

            is PlayGroundSearchBarViewHolder -> {
                val data = grounds[position] as? PlayGroundSearchBar ?: return
                baseHolder.setData(data)
            }

            is PlayGroundItemViewHolder -> {
                // List rows are the only branch that changes layout by position, after setData has
                // run.
                val data = grounds[position] as? PlayGroundItem  ?: return
                baseHolder.setData(data)

                // Index 0 shows the padding view and the last index hides it; positions in between
                // leave it as it was. A recycled holder therefore keeps the visibility from its
                // previous bind. With one entry, index 0 is also the last and the first test wins,
                // so the padding shows. With five entries, position 4 hides it and positions 1 to
                // 3 are untouched.
                if (position == 0) baseHolder.binding.viewPadding.visibility = View.VISIBLE
                else if (position == grounds.size - 1) baseHolder.binding.viewPadding.visibility = View.GONE
            }

            is PlayGroundCheckinViewHolder -> {
                // Check-in rows are bound like the rest; the holder was also stored in lastHolder
                // when it was created, not here.
                val data = grounds[position] as? PlayGroundCheckinNow  ?: return
                baseHolder.setData(data)

            }

            is PlayGroundLiveViewHolder -> {
                // Live rows share lastHolder with check-in rows; binding does not update that
                // field.
                val data = grounds[position] as? PlayGroundLive  ?: return
                baseHolder.setData(data)
            }

            is PlayGroundLiveUsersViewHolder -> {
                // Live user sections were built through LiveUserSectionBinding.inflate, but bind
                // the same way as the manually assembled rows.
                val data = grounds[position] as? PlayGroundLiveUsers  ?: return
                baseHolder.setData(data)
            }

            is PlayGroundPostContainerViewHolder -> {
                // Reached for every type with value 4, because those all create this holder; only
                // PlayGroundPostContainer entries pass the cast.
                val data = grounds[position] as? PlayGroundPostContainer ?: return
                baseHolder.setData(data)
            }

            is PlaygroundSologramViewHolder -> {
                // The sologram holder's click areas were wired at creation; binding only supplies
                // the entry.
                val data = grounds[position] as? PlayGroundSologram ?: return
                baseHolder.setData(data)
            }

            is PlayGroundFirstImpressionViewHolder -> {
                val data = grounds[position] as? PlayGroundFirstImpression ?: return
                baseHolder.setData(data)
            }

            is PlayGroundIdealtypeWorldCupViewHolder -> {
                // worldCupHolder was set when this holder was created, so it need not be the
                // holder bound to the current world cup entry.
                val data = grounds[position] as? PlayGroundIdealtypeWorldCup ?: return
                baseHolder.setData(data)
            }

            is PlayGroundWorldCupPreviewViewHolder -> {
                // This holder has no setData call here; only the entry's title is copied. The
                // preview images are not set on bind.
                val data = grounds[position] as? PlayGroundWorldCupPreview ?: return
                baseHolder.binding.titleView.text = data.title
            }

            is PlayGroundVoiceViewHolder -> {
                val data = grounds[position] as? PlayGroundVoice ?: return
                baseHolder.setData(data)
            }

            is PlayGroundProfileCareViewHolder -> {
                // Reached for non-FIRST versions, because onCreateViewHolder builds this class for
                // PROFILE_CARE_V2 (16).
                val data = grounds[position] as? PlayGroundProfileCare ?: return
                baseHolder.setData(data)
            }

            is PlayGroundProfileCareV1ViewHolder -> {
                // Reached for version FIRST, because PROFILE_CARE (11) is created as
                // PlayGroundProfileCareV1ViewHolder; both holders take the same entry class.
                val data = grounds[position] as? PlayGroundProfileCare ?: return
                baseHolder.setData(data)
            }

            is PlayGroundTongTongViewHolder -> {
                val data = grounds[position] as? PlayGroundTongTong ?: return
                baseHolder.setData(data)
            }

            is PlayGroundBannerViewHolder -> {
                // Image banner entries bind to PlayGroundBannerViewHolder; the banner click
                // listener was attached at creation.
                val data = grounds[position] as? PlayGroundImageBanner ?: return
                baseHolder.setData(data)
            }

            is PlayGroundCarouselViewHolder -> {
                // The carousel holder already carries the CAROUSEL key from creation; bind passes
                // only the entry.
                val data = grounds[position] as? PlayGroundCarousel ?: return
                baseHolder.setData(data)
            }

            is PlayGroundVoiceChatViewHolder -> {
                // Voice chat rows bind their entry here; their whole-row click listener was set at
                // creation.
                val data = grounds[position] as? PlayGroundVoiceChat ?: return
                baseHolder.setData(data)
            }

            is PlayGroundFortuneViewHolder -> {
                // Fortune rows bind their entry here; the row-wide click listener was set when the
                // holder was made.
                val data = grounds[position] as? PlayGroundFortune ?: return
                baseHolder.setData(data)
            }

            is PlayGroundSologramV2ViewHolder -> {
                // Sologram V2 holders get no click handler from the adapter; anything interactive
                // must come from setData.
                val data = grounds[position] as? PlayGroundSologramV2 ?: return
                baseHolder.setData(data)
            }

            is PlayGroundCommunityHolder -> {
                // The community holder also received actionHandler at creation; binding supplies
                // only the entry.
                val data = grounds[position] as? PlayGroundCommunity ?: return
                baseHolder.setData(data)
            }

            is PlayGroundThirdPartyAdViewHolder -> {
                // Third party ad rows get neither a listener nor a click handler from the adapter,
                // only their entry.
                val data = grounds[position] as? PlayGroundThirdPartyAd ?: return
                baseHolder.setData(data)
            }
        }
    }

    /**
     * Compares viewType against each ViewType value in turn. Most branches inflate a layout with
     * no parent and look up each required child with ViewBinder.find. A missing child has its
     * resource name sent to ErrorReporter.report. The views are packed into a binding whose root
     * is cast to the layout's root class, wrapped in a holder, and given click handlers. Handlers
     * are attached only here, so binding another entry into a recycled holder keeps them. Any
     * unmatched type throws InvalidTypeException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating from the parent's context keeps the parent's theme for the created views.
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == ViewType.SEARCH_BAR.viewTypeValue) {
            // A null root with attachToRoot false returns the layout's top view unattached, and
            // RecyclerView adds it later. With no root, layout_ attributes on that top view are
            // not turned into LayoutParams, so the layout manager supplies defaults.
            TagsSearchBinding.bind(layoutInflater.inflate(R.layout.holder_playground_search_bar, null, false))
                .let { binding ->
                    PlayGroundSearchBarViewHolder(binding).apply {
                        // The search bar handler is built with no holder or adapter reference and
                        // is set once per holder.
                        binding.rllSearchBar.setOnClickListener(SearchBarClickListener())
                    }
                }
        } else if (viewType == ViewType.SQUARE_LIST.viewTypeValue) {
            layoutInflater.inflate(R.layout.holder_playground_item, null, false).run {
                // Each lookup follows one rule: a found view is kept, and a null result runs the
                // block, which reports the missing ID. getResourceName gives that ID in full
                // package:type/entry form.
                val badgeLabel = ViewBinder.find<BadgeView>(R.id.badge_label, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.badge_label))
                }
                val badgeTitle = ViewBinder.find<DotBadgeView>(R.id.badge_title, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.badge_title))
                }
                val imageIcon = ViewBinder.find<AppCompatImageView>(R.id.holder_playground_item_icon, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.holder_playground_item_icon))
                }
                val imageBadge = ViewBinder.find<AppCompatImageView>(R.id.image_badge, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.image_badge))
                }
                val textDescription = ViewBinder.find<TextView>(R.id.text_description, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_description))
                }
                val textTitle = ViewBinder.find<TextView>(R.id.text_title, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_title))
                }
                val viewPadding = ViewBinder.find<View>(R.id.view_padding, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.view_padding))
                }
                // Requires holder_playground_item's top view to be a RelativeLayout; any other
                // root class throws ClassCastException here, before the holder exists.
                PlayGroundItemBinding(this as RelativeLayout, badgeLabel, badgeTitle, imageIcon, imageBadge, textDescription, textTitle, viewPadding)
            }.run(::PlayGroundItemViewHolder)
        } else if (viewType == ViewType.CHECKIN_NOW.viewTypeValue) {
            layoutInflater.inflate(R.layout.item_playground_new_checkin_now, null, false).run {
                val imageCheckinNowTimerIcon = ViewBinder.find<AppCompatImageView>(R.id.iv_playground_checkin_now_timer_icon, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.iv_playground_checkin_now_timer_icon))
                }
                val textDescription = ViewBinder.find<TextView>(R.id.text_description, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_description))
                }
                val textLeftTime = ViewBinder.find<PlayGroundLabelView>(R.id.text_left_time, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_left_time))
                }
                // Takes the description first, then the root, then the time label, unlike most
                // bindings here, which take the root first.
                CheckinNowBinding(textDescription, this as ConstraintLayout, textLeftTime)
            }.run {
                // run's receiver is the binding, so the holder gets the binding and the adapter's
                // listener. also then records it and sets the whole-row click handler.
                PlayGroundCheckinViewHolder(this, listener).also {
                    // Set at creation, so lastHolder follows the newest holder instance, not the
                    // entry currently shown in it.
                    lastHolder = it
                    // Attached once per holder; later binds into this holder reuse the same
                    // CheckinClickListener.
                    it.itemView.setOnClickListener(CheckinClickListener())
                }
            }
        } else if (viewType == ViewType.LIVE.viewTypeValue) {
            layoutInflater.inflate(R.layout.item_playground_live, null, false).run {
                val imageLeftIcon = ViewBinder.find<AppCompatImageView>(R.id.iv_playground_left_icon, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.iv_playground_left_icon))
                }
                val labelTimer = ViewBinder.find<PlayGroundLabelView>(R.id.label_timer, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.label_timer))
                }
                val textTitle = ViewBinder.find<TextView>(R.id.text_title, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_title))
                }
                // Same argument order as the check-in binding: text view first, then the root,
                // then the timer label.
                LiveBinding(textTitle, this as ConstraintLayout, labelTimer)
            }.run {
                PlayGroundLiveViewHolder(this, listener).also {
                    // A live holder created after a check-in holder takes over lastHolder, and the
                    // reverse also holds.
                    lastHolder = it
                    it.itemView.setOnClickListener(LiveClickListener())
                }
            }
        } else if (viewType == ViewType.LIVE_USER.viewTypeValue) {
            // Builds its views through LiveUserSectionBinding.inflate with the inflater alone,
            // instead of ViewBinder lookups, and sets no click handler.
            LiveUserSectionBinding.inflate(layoutInflater).run(::PlayGroundLiveUsersViewHolder)
        } else if (viewType == ViewType.HOT_POSTS.viewTypeValue) {
            // Also serves NEWS and SELF_MEETING, whose viewTypeValue is likewise 4.
            layoutInflater.inflate(R.layout.item_playground_hot_posts, null, false).run {
                val badgeHotPosts = ViewBinder.find<PlayGroundLabelView>(R.id.badge_hot_posts, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.badge_hot_posts))
                }
                val recyclerHotPosts = ViewBinder.find<RecyclerView>(R.id.recycler_hot_posts, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.recycler_hot_posts))
                }
                val textTitle = ViewBinder.find<TextView>(R.id.text_title, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_title))
                }
                // The root must be a ConstraintLayout; the nested post list and its badge travel
                // in LabelListViews.
                LabelListViews(this as ConstraintLayout, badgeHotPosts, recyclerHotPosts, textTitle)
            }.run(::PlayGroundPostContainerViewHolder)
        } else if (viewType == ViewType.SOLOGRAM.viewTypeValue) {
            // The sologram row is the only one here whose layout root must be a LinearLayout, and
            // the only one with two separate click areas.
            layoutInflater.inflate(R.layout.item_playground_sologram, null, false).run {
                val appCompatImageView4 = ViewBinder.find<AppCompatImageView>(R.id.appCompatImageView4, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.appCompatImageView4))
                }
                val badgeHeader = ViewBinder.find<CountBadgeView>(R.id.badge_header, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.badge_header))
                }
                val imageCoin = ViewBinder.find<AppCompatImageView>(R.id.image_coin, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.image_coin))
                }
                val imageHeader = ViewBinder.find<AppCompatImageView>(R.id.image_header, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.image_header))
                }
                val imageHeaderContainer = ViewBinder.find<CardView>(R.id.image_header_container, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.image_header_container))
                }
                val imageHeaderNo = ViewBinder.find<AppCompatImageView>(R.id.image_header_no, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.image_header_no))
                }
                val recyclerSologramList = ViewBinder.find<RecyclerView>(R.id.rv_playground_sologram_list, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.rv_playground_sologram_list))
                }
                val textTitle = ViewBinder.find<TextView>(R.id.text_title, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_title))
                }
                val textTitleHeader = ViewBinder.find<TextView>(R.id.text_title_header, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_title_header))
                }
                val clFeedClickArea = ViewBinder.find<View>(R.id.v_playground_sologram_feed_click_area, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.v_playground_sologram_feed_click_area))
                }
                val clMainClickArea = ViewBinder.find<View>(R.id.v_playground_sologram_main_click_area, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.v_playground_sologram_main_click_area))
                }
                // Nine arguments in declared order: root, header badge, coin image, header image,
                // no-header image, the two titles, then the feed and main click areas.
                SologramBinding(this as LinearLayout, badgeHeader, imageCoin, imageHeader, imageHeaderNo, textTitle, textTitleHeader, clFeedClickArea,clMainClickArea)
            }.run(::PlaygroundSologramViewHolder).also {
                // Inside also, this is still the adapter and it is the holder, since let names its
                // own parameter binding. Each listener gets the adapter, the holder and the
                // parent.
                it.binding.let { binding ->
                    binding.feedClickArea.setOnClickListener(SologramFeedClickListener(this, it, parent))
                    // The main area gets its own listener class, so the feed and main areas can
                    // react differently to the same holder.
                    binding.mainClickArea.setOnClickListener(SologramMainClickListener(this, it, parent))
                }
            }
        } else if (viewType == ViewType.MARGIN.viewTypeValue) {
            // Margin rows build their holder straight from the inflated view, with no binding, and
            // show no data.
            layoutInflater.inflate(R.layout.item_playground_margin, null, false)?.run(::PlayGroundMarginViewHolder) ?: run {
                ErrorReporter.report("rootView")
            }
        } else if (viewType == ViewType.IMPRESSION_SURVEY.viewTypeValue) {
            // The survey row's click handling covers the whole item view rather than a child view.
            layoutInflater.inflate(R.layout.item_playground_first_impressions, null, false).run {
                val clPlaygroundFirstImpressionBanner = ViewBinder.find<ConstraintLayout>(R.id.cl_playground_first_impression_banner, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.cl_playground_first_impression_banner))
                }
                val imageIcon = ViewBinder.find<AppCompatImageView>(R.id.image_icon, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.image_icon))
                }
                val imageProfile = ViewBinder.find<AppCompatImageView>(R.id.image_profile, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.image_profile))
                }
                val textSubtitle = ViewBinder.find<TextView>(R.id.text_subtitle, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_subtitle))
                }
                val textTitle = ViewBinder.find<TextView>(R.id.text_title, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_title))
                }
                // The binding gets the root, the profile image and two texts; the root must be a
                // ConstraintLayout.
                FirstImpressionBinding(this as ConstraintLayout, imageProfile, textSubtitle, textTitle)
            }.run(::PlayGroundFirstImpressionViewHolder).also {
                // this is the adapter inside also, so the listener gets adapter, holder and
                // parent.
                it.itemView.setOnClickListener(ImpressionSurveyClickListener(this, it, parent))
            }
        } else if (viewType == ViewType.WORLDCUP.viewTypeValue) {
            layoutInflater.inflate(R.layout.item_playground_idealtype_worldcup, null, false).run {
                val clPlaygroundIdealtypeWorldcupBanner = ViewBinder.find<ConstraintLayout>(R.id.cl_playground_idealtype_worldcup_banner, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.cl_playground_idealtype_worldcup_banner))
                }
                val imageFirst = ViewBinder.find<CircleImageView>(R.id.image_first, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.image_first))
                }
                val imageSecond = ViewBinder.find<CircleImageView>(R.id.image_second, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.image_second))
                }
                val ivPlaygroundIdealtypeWorldcupPrize = ViewBinder.find<ImageView>(R.id.iv_playground_idealtype_worldcup_prize, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.iv_playground_idealtype_worldcup_prize))
                }
                // Found under R.id.label_timer, the same ID the live row uses; IDs only need to be
                // unique within each layout.
                val badgeTimer = ViewBinder.find<PlayGroundLabelView>(R.id.label_timer, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.label_timer))
                }
                val textTitle = ViewBinder.find<TextView>(R.id.text_title, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_title))
                }
                WorldCupBinding(this as ConstraintLayout, imageFirst, imageSecond, badgeTimer, textTitle)
            }.run {
                // run's receiver is the binding. The holder gets it plus listener and is stored in
                // worldCupHolder before the next also runs.
                PlayGroundIdealtypeWorldCupViewHolder(this, listener).also { worldCupHolder = it }
            }.also {
                // In this second also, this is the adapter again and it is the world cup holder.
                it.itemView.setOnClickListener(WorldCupClickListener(this, it, parent))
            }
        } else if (viewType == ViewType.WORLDCUP_PREVIEW.viewTypeValue) {
            layoutInflater.inflate(R.layout.item_playground_idealtype_worldcup_preview, null, false).run {
                val clPlaygroundIdealtypeWorldcupBannerPreview = ViewBinder.find<ConstraintLayout>(R.id.cl_playground_idealtype_worldcup_banner_preview, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.cl_playground_idealtype_worldcup_banner_preview))
                }
                val imageFirst = ViewBinder.find<ImageView>(R.id.image_first, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.image_first))
                }
                val imageSecond = ViewBinder.find<ImageView>(R.id.image_second, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.image_second))
                }
                val ivPlaygroundIdealtypeWorldcupDot1LeftPreview = ViewBinder.find<ImageView>(R.id.iv_playground_idealtype_worldcup_dot_1_left_preview, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.iv_playground_idealtype_worldcup_dot_1_left_preview))
                }
                val ivPlaygroundIdealtypeWorldcupDot1RightPreview = ViewBinder.find<ImageView>(R.id.iv_playground_idealtype_worldcup_dot_1_right_preview, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.iv_playground_idealtype_worldcup_dot_1_right_preview))
                }
                val ivPlaygroundIdealtypeWorldcupDot2LeftPreview = ViewBinder.find<ImageView>(R.id.iv_playground_idealtype_worldcup_dot_2_left_preview, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.iv_playground_idealtype_worldcup_dot_2_left_preview))
                }
                val ivPlaygroundIdealtypeWorldcupDot2RightPreview = ViewBinder.find<ImageView>(R.id.iv_playground_idealtype_worldcup_dot_2_right_preview, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.iv_playground_idealtype_worldcup_dot_2_right_preview))
                }
                val ivPlaygroundIdealtypeWorldcupDot3LeftPreview = ViewBinder.find<ImageView>(R.id.iv_playground_idealtype_worldcup_dot_3_left_preview, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.iv_playground_idealtype_worldcup_dot_3_left_preview))
                }
                val ivPlaygroundIdealtypeWorldcupDot3RightPreview = ViewBinder.find<ImageView>(R.id.iv_playground_idealtype_worldcup_dot_3_right_preview, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.iv_playground_idealtype_worldcup_dot_3_right_preview))
                }
                val ivPlaygroundIdealtypeWorldcupPrizePreview = ViewBinder.find<ImageView>(R.id.iv_playground_idealtype_worldcup_prize_preview, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.iv_playground_idealtype_worldcup_prize_preview))
                }
                val textTitle = ViewBinder.find<TextView>(R.id.text_title, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_title))
                }
                // Only the root, the two images and the title reach this binding; the root must be
                // a ConstraintLayout.
                WorldCupPreviewBinding(
                    this as ConstraintLayout,
                    imageFirst,
                    imageSecond,
                    textTitle
                    )
            }.run(::PlayGroundWorldCupPreviewViewHolder).also {
                // Preview rows get their own listener class, separate from the live world cup
                // row's.
                it.itemView.setOnClickListener(WorldCupPreviewClickListener(this, it, parent))
            }
        } else if (viewType == ViewType.SHORTCUTS.viewTypeValue) {
            layoutInflater.inflate(R.layout.item_playground_shortcuts, null, false).run {
                val badgeShorcuts = ViewBinder.find<CountBadgeView>(R.id.badge_shortcuts, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.badge_shortcuts))
                }
                val imageShorcuts = ViewBinder.find<ImageView>(R.id.image_shortcuts, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.image_shortcuts))
                }
                val recyclerShortcuts = ViewBinder.find<ExpandableRecyclerView>(R.id.recycler_shortcuts, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.recycler_shortcuts))
                }
                val textTitle = ViewBinder.find<TextView>(R.id.text_title, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_title))
                }
                // The binding holds the root, count badge, icon, expandable list and title, with a
                // ConstraintLayout root.
                ShortcutsBinding(this as ConstraintLayout, badgeShorcuts, imageShorcuts, recyclerShortcuts, textTitle)
            }.run(::ShortcutsViewHolder).apply{
                // Inside apply, this is the ShortcutsViewHolder, so the handler gets the holder.
                // Only the icon view is wired, through ClickDebouncer with 350 as its second
                // argument, not a plain click listener.
                ClickDebouncer.debounce(binding.imageShortcuts, 350, ShortcutsClickHandler(this))
            }
        } else if (viewType == ViewType.YOUR_VOICE_V2.viewTypeValue) {
            layoutInflater.inflate(R.layout.item_playground_voice_v2, null, false).run {
                val badgeLinear = ViewBinder.find<CountBadgeView>(R.id.badge_listen, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.badge_listen))
                }
                val badgeRecord = ViewBinder.find<CountBadgeView>(R.id.badge_record, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.badge_record))
                }
                val badgeStorage = ViewBinder.find<CountBadgeView>(R.id.badge_storage, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.badge_storage))
                }
                val buttonListen = ViewBinder.find<AppCompatButton>(R.id.button_listen, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.button_listen))
                }
                val buttonRecord = ViewBinder.find<AppCompatButton>(R.id.button_record, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.button_record))
                }
                val buttonStorage = ViewBinder.find<AppCompatButton>(R.id.button_storage, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.button_storage))
                }
                val clPlaygroundVoiceV2GoListenContainer = ViewBinder.find<ConstraintLayout>(R.id.cl_playground_voice_v2_go_listen_container, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.cl_playground_voice_v2_go_listen_container))
                }
                val clPlaygroundVoiceV2GoRecordContainer = ViewBinder.find<ConstraintLayout>(R.id.cl_playground_voice_v2_go_record_container, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.cl_playground_voice_v2_go_record_container))
                }
                val clPlaygroundVoiceV2GoStorageContainer = ViewBinder.find<ConstraintLayout>(R.id.cl_playground_voice_v2_go_storage_container, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.cl_playground_voice_v2_go_storage_container))
                }
                val imageMyProfileImage = ViewBinder.find<AppCompatImageView>(R.id.image_icon, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.image_icon))
                }
                val refreshLayout = ViewBinder.find<TextView>(R.id.text_title, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_title))
                }
                // Nine arguments in fixed order: root, listen, record and storage badges, the
                // matching three buttons, the icon, then the text_title view.
                VoiceBinding(this as ConstraintLayout, badgeLinear, badgeRecord, badgeStorage, buttonListen, buttonRecord, buttonStorage, imageMyProfileImage, refreshLayout)
            }.run(::PlayGroundVoiceViewHolder).apply{
                // Inside apply, this is the holder, so the adapter is named as
                // this@PlayGroundAdapter. Each chained apply returns the same holder.
                binding.buttonListen.setOnClickListener(VoiceListenClickListener(this@PlayGroundAdapter, parent))
            }.apply{
                // The record button gets its own listener class with the same adapter and parent
                // arguments.
                binding.buttonRecord.setOnClickListener(YourVoiceClickListener(this@PlayGroundAdapter, parent))
            }.apply{
                // The storage button is the third and last handler; the row itself gets no click
                // listener.
                binding.buttonStorage.setOnClickListener(VoiceStorageClickListener(this@PlayGroundAdapter, parent))
            }
        } else if (viewType == ViewType.PROFILE_CARE.viewTypeValue) {
            layoutInflater.inflate(R.layout.item_playground_profile_care, null, false).run {
                val cardBasic = ViewBinder.find<StrokeCardView>(R.id.card_basic, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.card_basic))
                }
                val cardShow = ViewBinder.find<StrokeCardView>(R.id.card_show, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.card_show))
                }
                val imageFirst = ViewBinder.find<AppCompatImageView>(R.id.image_first, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.image_first))
                }
                val imageSecond = ViewBinder.find<AppCompatImageView>(R.id.image_second, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.image_second))
                }
                val ivPlaygroundProfileSelectBasicMyimage = ViewBinder.find<AppCompatImageView>(R.id.iv_playground_profile_select_basic_myimage, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.iv_playground_profile_select_basic_myimage))
                }
                val refreshLayout = ViewBinder.find<TextView>(R.id.text_title, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_title))
                }
                val tvProfileCare = ViewBinder.find<TextView>(R.id.tv_playground_profile_select_show_vs, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.tv_playground_profile_select_show_vs))
                }
                // Seven arguments: root, two cards, two images, the basic card image and the
                // text_title view, with a ConstraintLayout root.
                ProfileCareBinding(
                    this as ConstraintLayout,
                    cardBasic,
                    cardShow,
                    imageFirst,
                    imageSecond,
                    ivPlaygroundProfileSelectBasicMyimage,
                    refreshLayout
                )
            }.run(::PlayGroundProfileCareV1ViewHolder).also {
                // Built as PlayGroundProfileCareV1ViewHolder for version FIRST; the listener gets
                // adapter, holder and parent.
                it.itemView.setOnClickListener(ProfileCareClickListener(this, it, parent))
            }
        } else if (viewType == ViewType.PROFILE_CARE_V2.viewTypeValue) {
            layoutInflater.inflate(R.layout.item_playground_profile_care_v2, null, false).run {
                val cvBackcard = ViewBinder.find<StrokeCardView>(R.id.cv_playground_profile_select_v2_show_backcard, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.cv_playground_profile_select_v2_show_backcard))
                }
                val imageFirst = ViewBinder.find<AppCompatImageView>(R.id.image_first, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.image_first))
                }
                val imageSecond = ViewBinder.find<AppCompatImageView>(R.id.image_second, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.image_second))
                }
                val textSelectTitle = ViewBinder.find<TextView>(R.id.text_select, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_select))
                }
                val tvPlaygroundProfileSelectV2ShowVs = ViewBinder.find<TextView>(R.id.tv_playground_profile_select_v2_show_vs, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.tv_playground_profile_select_v2_show_vs))
                }
                // The V2 binding takes the root, the back card, two images and the select text.
                ProfileCareV2Binding(this as ConstraintLayout, cvBackcard, imageFirst, imageSecond, textSelectTitle)
            }.run(::PlayGroundProfileCareViewHolder).also {
                // PlayGroundProfileCareViewHolder serves every non-FIRST version, with its own V2
                // listener class.
                it.itemView.setOnClickListener(ProfileCareV2ClickListener(this, it, parent))
            }
        } else if (viewType == ViewType.TONGTONG.viewTypeValue) {
            layoutInflater.inflate(R.layout.item_playground_tele_tongtong, null, false).run {
                val imageFirst = ViewBinder.find<AppCompatImageView>(R.id.image_first, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.image_first))
                }
                val imageSecond = ViewBinder.find<AppCompatImageView>(R.id.image_second, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.image_second))
                }
                val ivPlaygroundTeleJinc = ViewBinder.find<AppCompatImageView>(R.id.iv_playground_tele_jinc, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.iv_playground_tele_jinc))
                }
                val tvPlaygroundTeleTitle = ViewBinder.find<TextView>(R.id.text_subtitle, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_subtitle))
                }
                val refreshLayout = ViewBinder.find<TextView>(R.id.text_title, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_title))
                }
                // The binding takes the root, two images, the text_subtitle view and the
                // text_title view.
                TongTongBinding(this as ConstraintLayout, imageFirst, imageSecond, tvPlaygroundTeleTitle, refreshLayout)
            }.run(::PlayGroundTongTongViewHolder).also {
                // The whole row is clickable; the listener receives adapter, holder and parent.
                it.itemView.setOnClickListener(TongTongClickListener(this, it, parent))
            }
        } else if (viewType == ViewType.IMAGE_BANNER.viewTypeValue) {
            layoutInflater.inflate(R.layout.item_playground_image_banner, null, false).run {
                val imageBanner = ViewBinder.find<AppCompatImageView>(R.id.image_banner, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.image_banner))
                }
                // The smallest manual binding here: the ConstraintLayout root and the one banner
                // image.
                ImageBannerBinding(this as ConstraintLayout, imageBanner)
            }.run(::PlayGroundBannerViewHolder).also {
                // The banner listener receives adapter, holder and parent, as the other row-wide
                // listeners do.
                it.itemView.setOnClickListener(ImageBannerClickListener(this, it, parent))
            }
        } else if (viewType == ViewType.CAROUSEL.viewTypeValue) {
            layoutInflater.inflate(R.layout.item_playground_carousel, null, false).run {
                val badgeCaresole = ViewBinder.find<InfiniteBadgeIndicator>(R.id.badge_indicator, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.badge_indicator))
                }
                val pagerCarousel = ViewBinder.find<ViewPager2>(R.id.pager_carousel, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.pager_carousel))
                }
                // The binding pairs the ViewPager2 with the indicator below it under a
                // ConstraintLayout root.
                ViewBindingHolder(this as ConstraintLayout, badgeCaresole, pagerCarousel)
            }.run {
                // The holder gets the CAROUSEL key, "carousel", instead of a listener; no click
                // handler is set here.
                PlayGroundCarouselViewHolder(this, ViewType.CAROUSEL.viewTypeKey)
            }
        } else if (viewType == ViewType.VOICE_CHAT.viewTypeValue) {
            layoutInflater.inflate(R.layout.item_playground_voice_chat, null, false).run {
                val appCompatImageView8 = ViewBinder.find<AppCompatImageView>(R.id.appCompatImageView8, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.appCompatImageView8))
                }
                val labelVoicechat = ViewBinder.find<PlayGroundLabelView>(R.id.label_voicechat, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.label_voicechat))
                }
                val tvVoicechatTitle = ViewBinder.find<TextView>(R.id.text_subtitle, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_subtitle))
                }
                val refreshLayout = ViewBinder.find<TextView>(R.id.text_title, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_title))
                }
                // The binding takes the root, the voice chat label, the subtitle and the title
                // view.
                PlayGroundBinding(this as ConstraintLayout, labelVoicechat, tvVoicechatTitle, refreshLayout)
            }.run(::PlayGroundVoiceChatViewHolder).also {
                // The whole row is clickable; the listener receives adapter, holder and parent.
                it.itemView.setOnClickListener(VoiceChatClickListener(this, it, parent))
            }
        } else if (viewType == ViewType.FORTUNE.viewTypeValue) {
            layoutInflater.inflate(R.layout.item_playground_fortune, null, false).run {
                val imageIcon = ViewBinder.find<ImageView>(R.id.image_icon, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.image_icon))
                }
                val layoutBubbleLeft = ViewBinder.find<LinearLayout>(R.id.layout_bubble_left, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.layout_bubble_left))
                }
                val layoutBubbleRight = ViewBinder.find<LinearLayout>(R.id.layout_bubble_right, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.layout_bubble_right))
                }
                val layoutFortune = ViewBinder.find<ConstraintLayout>(R.id.layout_fortune, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.layout_fortune))
                }
                // The TextView found under R.id.new_badge fills the binding's third slot.
                val textInfo = ViewBinder.find<TextView>(R.id.new_badge, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.new_badge))
                }
                val textTitle = ViewBinder.find<TextView>(R.id.text_title, this) ?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_title))
                }
                // The root must be a ConstraintLayout; the inner layout_fortune container is
                // passed separately.
                FortuneBinding(this as ConstraintLayout, layoutFortune, textInfo, textTitle)
            }.run(::PlayGroundFortuneViewHolder).also {
                // The fortune listener receives adapter, holder and parent like the other row-wide
                // listeners.
                it.itemView.setOnClickListener(FortuneClickListener(this, it, parent))
            }
        } else if (viewType == ViewType.SOLOGRAM_V2.viewTypeValue) {
            // Uses a holder_ layout, and its button is looked up as the design system's
            // DorvaLiaButton.
            layoutInflater.inflate(R.layout.holder_playground_sologram, null, false).run {
                val buttonSologram = ViewBinder.find<DorvaLiaButton>(R.id.button_sologram, this)?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.button_sologram))
                }
                val layoutImage = ViewBinder.find<RecyclerView>(R.id.layout_image, this)?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.layout_image))
                }
                val layoutSologram = ViewBinder.find<ConstraintLayout>(R.id.layout_sologram, this)?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.layout_sologram))
                }
                val textDescription = ViewBinder.find<TextView>(R.id.text_description, this)?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_description))
                }
                val textTitle = ViewBinder.find<TextView>(R.id.text_title, this)?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_title))
                }
                // The binding takes the root, button, image list, description and title; the root
                // must be a ConstraintLayout.
                SologramV2Binding(this  as ConstraintLayout, buttonSologram, layoutImage, textDescription, textTitle)
            }.run(::PlayGroundSologramV2ViewHolder)
        } else if (viewType == ViewType.SELFMEETING_V2.viewTypeValue) {
            layoutInflater.inflate(R.layout.holder_playground_selfmeeting_lovekin, null, false).run {
                val imageMore = ViewBinder.find<ImageView>(R.id.image_more, this)?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.image_more))
                }
                val layoutMore = ViewBinder.find<LinearLayout>(R.id.layout_more, this)?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.layout_more))
                }
                val recyclerView = ViewBinder.find<RecyclerView>(R.id.recycler_view, this)?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.recycler_view))
                }
                val textDescription = ViewBinder.find<TextView>(R.id.text_description, this)?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_description))
                }
                val textMore = ViewBinder.find<TextView>(R.id.text_more, this)?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_more))
                }
                val textTitle = ViewBinder.find<TextView>(R.id.text_title, this)?: run {
                    ErrorReporter.report("Missing required view with ID: " + this.resources.getResourceName(R.id.text_title))
                }
                // Six arguments: the root, the more layout, the list, the description, the more
                // text and the title.
                PlayGroundCommunityBinding(this as ConstraintLayout, layoutMore, recyclerView, textDescription, textMore, textTitle)
            }.run {
                // actionHandler goes to this holder only; the adapter sets no click listener for
                // community rows.
                PlayGroundCommunityHolder(this, actionHandler)
            }
        } else if (viewType == ViewType.THIRD_PARTY_AD.viewTypeValue) {
            // Builds the views through ThirdPartyAdBinding.inflate with a null parent, and sets no
            // click listener.
            ThirdPartyAdBinding.inflate(layoutInflater, null)
                .run(::PlayGroundThirdPartyAdViewHolder)
        } else {
            // Any viewType not matched above, such as 2 or 10, ends here with the number carried
            // in the exception.
            throw InvalidTypeException(viewType)
        }
    }

    /**
     * RecyclerView calls this each time the row's view enters the window, which can happen many
     * times per bind while scrolling. The cast again requires every holder to extend
     * BaseViewHolder.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val baseHolder = holder as BaseViewHolder<*>
        baseHolder.onAttach()
    }

    /**
     * Pairs with onAttach. It runs when the view leaves the window, which happens before the
     * holder can be recycled.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val baseHolder = holder as BaseViewHolder<*>
        baseHolder.onDetach()
    }

    /**
     * inner, so it reads the adapter's current grounds. Every listed class returns 2, and
     * first-version profile care returns 1. With a two-span GridLayoutManager, two adjacent
     * FIRST-version profile care entries share a row. One such entry followed by a two-span entry
     * leaves its row half empty, because the next item moves down.
     */
    inner class SpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // The position must be valid in grounds. A list edited without a notify can make this
            // index throw IndexOutOfBoundsException.
            return when (val ground = grounds[position]) {
                is PlayGroundShortCuts,
                is PlayGroundSearchBar,
                is PlayGroundItem,
                is PlayGroundCheckinNow,
                is PlayGroundLive,
                is PlayGroundLiveUsers,
                is PlayGroundSologram,
                is PlayGroundPostContainer,
                is PlayGroundMargin,
                is PlayGroundFirstImpression,
                is PlayGroundIdealtypeWorldCup,
                is PlayGroundWorldCupPreview,
                is PlayGroundTongTong,
                is PlayGroundCarousel,
                is PlayGroundFortune,
                is PlayGroundCommunity,
                is PlayGroundSologramV2,
                is PlayGroundThirdPartyAd,
                is PlayGroundVoiceChat,
                is PlayGroundVoice,
                is PlayGroundImageBanner -> 2
                is PlayGroundProfileCare -> {
                    // Uses the view type, not the version field, so span and holder come from one
                    // rule. FIRST gives type 11 and span 1; any other version gives 16 and span 2.
                    if(getItemViewType(position) == ViewType.PROFILE_CARE.viewTypeValue) 1
                    else 2
                }

                else -> {
                    // An entry class missing from the list above reaches fail(); if fail()
                    // returns, the span reported is 0.
                    fail()
                    0
                }

            }
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers call it as a static method on PlayGroundAdapter, without
         * going through Companion.
         */
        @JvmStatic
        fun logSelectContent(contentType: String) {
            // Holds exactly two parameters. Each is copied into the Bundle as a string, so HashMap
            // iteration order has no effect on the result.
            val hashMap = HashMap<String, String>()
            hashMap["content_type"] = contentType
            // The source is always "square_banner", whatever contentType is passed.
            hashMap["from"] = "square_banner"
            val bundle = Bundle()
            for ((key, value) in hashMap.entries) {
                bundle.putString(key, value)
            }
            // Example: logSelectContent("fortune") logs select_content with content_type=fortune
            // and from=square_banner.
            AnalyticsLogger.logEventAsync("select_content", bundle)
        }
    }
}
