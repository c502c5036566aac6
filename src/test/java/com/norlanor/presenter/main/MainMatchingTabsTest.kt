/*
 * Drives the main screen's matching features end to end under Robolectric, against a stub server
 * whose store the tests read and change directly. Each test signs up members through the user API
 * and keeps the last one signed in by storing its token in preferences. It then builds
 * MainActivity and clicks a tab button, taps views and checks both the UI and the store's candy
 * balances. The tests take the n-th sign-up to be member n. Replies arrive from other threads, so
 * every step is followed by idle().
 */
package com.norlanor.presenter.main

import android.os.Looper
import android.net.Uri
import androidx.viewpager2.widget.ViewPager2
import com.norlanor.manager.CommonDorvaliaCommandManager
import com.norlanor.presenter.interest.receive.ReceiveInterestMessageActivity
import com.norlanor.presenter.interest.sent.SentInterestMessageActivity
import com.norlanor.presenter.interest.write.WriteInterestMessageActivity
import com.norlanor.presenter.rateuser.view.RateUserActivity
import unnamed.RateUserViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity
import com.norlanor.dorvalia.data.entity.choice.Choice
import com.norlanor.presenter.choice.view.history.ChoiceHistoryActivity
import com.norlanor.presenter.choice.view.select.ChoiceMainProfileView
import com.norlanor.presenter.choice.view.select.ChoiceSelectBottomListView
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import unnamed.AllCardTab2ViewHolder
import unnamed.CardRemoteApiFactory
import unnamed.CardRepositoryImpl
import unnamed.ChoiceFragment
import unnamed.ChoiceWaitingUserViewHolder
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.stubRetrofit
import java.time.Duration

/** The matching jobs of the main screen, reached by their tab buttons or commands: the choice game, all cards, rating users, interest letters. */
@RunWith(RobolectricTestRunner::class)
class MainMatchingTabsTest {
    /**
     * Each test instance starts its own server (JUnit 4 makes a new instance per test), and
     * tearDown stops it after the test.
     */
    private val server = StubServer.start(0)
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager(app)
    /**
     * Sign-up tokens in sign-up order, so tokens[0] belongs to member 1; the letter test switches
     * to it to act as the receiver.
     */
    private val tokens = mutableListOf<String>()

    @After
    fun tearDown() = server.stop()

    /**
     * Each of the 30 rounds moves the main looper 100 ms of shadow time forward and then sleeps 50
     * ms of real time, so stub-server replies from other threads can post back. One call gives
     * about 3 s of looper time and 1.5 s of wall time; work that needs longer is still pending
     * when the next assertion runs.
     */
    private fun idle() {
        for (i in 0 until 30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    /** Members 1 to [members], the last signed in ([before] runs as it); the main screen with the tab of [tabButton] chosen. */
    private fun mainOnTab(tabButton: Int, members: Int = 2, before: () -> Unit = {}): MainActivity {
        for (n in 1..members) {
            val id = "$n@m.example"
            val token = RetrofitCreator.create(stubRetrofit(server, prefs), UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", id).add("password", "pw").build()).blockingGet().token
            // Each sign-up overwrites the stored token, so only the last member's token is left
            // when the activity is built, and its requests act as that member.
            prefs.putString("facebook_token", token)
            tokens += token!!
            // before runs once, right after the last sign-up and before MainActivity is built, so
            // whatever it makes on the server is there when the screen first loads.
            if (n == members) before()
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The tab is chosen by clicking its button view; the second idle lets the tab's fragment
        // load its data.
        main.requireViewById<View>(tabButton).performClick()
        idle()
        return main
    }

    /**
     * All views of type T under view, root included, in depth-first order; the choice tests take
     * first() as the left card.
     */
    private inline fun <reified T : View> views(view: View): List<T> = all(view).filterIsInstance<T>()

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /**
     * single fails if the activity holds no ChoiceFragment or more than one among its own
     * fragments; child fragments are not searched.
     */
    private fun choiceTab(main: MainActivity) = main.supportFragmentManager.fragments.single { it is ChoiceFragment } as ChoiceFragment

    @Test
    fun theChoiceCardsProfileButtonOpensTheProfileOnceTheCandyPaysForIt() {
        // Default of two members: member 2 is signed in and member 1 is the only card.
        val main = mainOnTab(R.id.choice_layout)
        val tab = choiceTab(main)
        tab.refreshChoices()
        idle()
        val card = views<ChoiceMainProfileView>(tab.requireView()).first()
        // The design-system button: the first tap arms it, the second runs the card's listener.
        val button = card.binding.button.getChildAt(0)
        button.performClick()
        idle()
        button.performClick()
        idle()
        // Without candy the second tap brings up a dialog, and no screen starts.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // Member 2 gets 15 and has 5 left after the open, so the profile cost 10, the same number
        // the button shows below.
        server.store.grant(2, 15)
        button.performClick()
        idle()
        button.performClick()
        idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, started.component!!.className)
        assertEquals(5, server.store.balance(2))
        // The card showed the price it was charged.
        assertEquals("10", card.binding.button.doubleTapMainText.toString())

        // The list asked again shows the card opened: its next tap opens the profile for nothing.
        tab.refreshChoices()
        idle()
        // single holds because with two members the list has only member 1.
        assertTrue(tab.choiceViewModel.choiceStateView.value!!.data.users.single().isOpened)
        // An opened card's button is a one-tap button: its first tap opens the profile.
        views<ChoiceMainProfileView>(tab.requireView()).first().binding.button.getChildAt(0).performClick()
        idle()
        assertEquals(ProfileActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(5, server.store.balance(2))
    }

    @Test
    fun aTapOnAPhotoPicksThatMemberAndThePassButtonPassesThePair() {
        // Members 1 to 5 to choose from, two at a time: 1 and 2 first.
        val main = mainOnTab(R.id.choice_layout, members = 6)
        val tab = choiceTab(main)
        tab.refreshChoices()
        idle()
        val viewModel = tab.choiceViewModel
        val left = views<ChoiceMainProfileView>(tab.requireView()).first()
        // Reads the current pair on each call, so it follows the view model as picks and passes
        // change it.
        val pair = { viewModel.choiceStateView.value!!.data.users.map { it.idx } }
        assertEquals(listOf(1, 2), pair())

        // The left photo's tap picks member 1: the server has the pick, and the next pair shows; then member 2.
        left.binding.image.performClick()
        idle()
        assertEquals(listOf(1), viewModel.historyState.value!!.users.map { it.idx })
        // Member 2, the one not picked, stays and moves to the left, paired with member 3; the
        // same left view is tapped again below.
        assertEquals(listOf(2, 3), pair())
        left.binding.image.performClick()
        idle()
        assertEquals(listOf(1, 2), viewModel.historyState.value!!.users.map { it.idx })
        assertEquals(listOf(3, 4), pair())

        // The pass button passes 3 and 4: member 5 is left.
        tab.requireView().requireViewById<View>(R.id.choice_select_profile_pass).performClick()
        idle()
        assertEquals(listOf(5), pair())
    }

    @Test
    fun theWaitingCardsMoreButtonBringsThePassedBackForCandy() {
        val main = mainOnTab(R.id.choice_layout, members = 3)
        val tab = choiceTab(main)
        tab.refreshChoices()
        idle()
        // Member 1 chosen, member 2 passed: the tab waits on member 1.
        val viewModel = tab.choiceViewModel
        // Calls the view model directly rather than tapping a photo; first { idx == 1 } finds
        // member 1 whichever side it is on.
        viewModel.onUserSelected(viewModel.choiceStateView.value!!.data.users.first { it.idx == 1 })
        idle()
        viewModel.refresh()
        idle()
        viewModel.getChoiceStatus()
        idle()
        val waiting = tab.requireView().requireViewById<View>(R.id.fragment_choice_waiting)
        assertEquals(View.VISIBLE, waiting.visibility)

        // The remain-time card counts down to midnight; its design-system button runs on the second tap.
        val left = waiting.requireViewById<android.widget.TextView>(R.id.holder_choice_waiting_remain_time).text.toString()
        // The text is also the assertion message, so a failure shows what the card printed; both
        // hours and minutes must be there, e.g. "5 h 12 min".
        assertTrue(left, Regex("\\d+ h \\d+ min").matches(left))
        val more = waiting.requireViewById<ViewGroup>(R.id.holder_choice_more_button_view).getChildAt(0)
        more.performClick()
        more.performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(View.VISIBLE, waiting.visibility)

        server.store.grant(3, 10)
        more.performClick()
        more.performClick()
        idle()
        assertEquals(View.VISIBLE, tab.requireView().requireViewById<View>(R.id.fragment_choice_select).visibility)
        // 10 granted and 0 left, so bringing the passed back cost 10; the select view showing
        // again means there are members to choose from.
        assertEquals(0, server.store.balance(3))
    }

    @Test
    fun theChoiceStripShowsTheChosenAndOpensTheHistory() {
        val main = mainOnTab(R.id.choice_layout, members = 3)
        val tab = choiceTab(main)
        tab.refreshChoices()
        idle()
        val strip = views<ChoiceSelectBottomListView>(tab.requireView()).single()
        // INVISIBLE, not GONE, while nothing is chosen.
        assertEquals(View.INVISIBLE, strip.visibility)

        // Member 1 chosen, member 2 still to choose from: the strip shows member 1.
        val viewModel = tab.choiceViewModel
        viewModel.onUserSelected(viewModel.choiceStateView.value!!.data.users.first { it.idx == 1 })
        idle()
        assertEquals(View.VISIBLE, strip.visibility)
        val list = strip.requireViewById<RecyclerView>(R.id.item_list)
        assertEquals(1, list.adapter!!.itemCount)
        // The holder at position 0 carries member 1; findViewHolderForAdapterPosition gives null
        // for a row not laid out, and the cast would then throw.
        assertEquals(1, (list.findViewHolderForAdapterPosition(0) as ChoiceWaitingUserViewHolder).user!!.idx)

        strip.performClick()
        idle()
        assertEquals(ChoiceHistoryActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theChoiceStripsFirstPhotoCountsTheChosenLeftOut() {
        val main = mainOnTab(R.id.choice_layout, members = 3)
        val tab = choiceTab(main)
        tab.refreshChoices()
        idle()
        val strip = views<ChoiceSelectBottomListView>(tab.requireView()).single()
        // The server cut the history short: three more were chosen than the strip shows.
        strip.bindHistory(Choice.ChoiceHistory(additionalUserCount = "+3", users = tab.choiceViewModel.choiceStateView.value!!.data.users.take(1)))
        idle()
        val first = strip.requireViewById<RecyclerView>(R.id.item_list).findViewHolderForAdapterPosition(0) as ChoiceWaitingUserViewHolder
        // The count appears on the first holder's dim overlay exactly as given.
        assertEquals("+3", first.binding.holderChoiceWaitingUserCrossChoiceDim.text.toString())
    }

    @Test
    fun theEmptyCardsButtonLetsOtherAreasIn() {
        val main = mainOnTab(R.id.choice_layout)
        val tab = choiceTab(main)
        tab.refreshChoices()
        idle()
        // Member 1 passed, the status asked again: none left to choose from.
        tab.choiceViewModel.refresh()
        idle()
        tab.choiceViewModel.getChoiceStatus()
        idle()
        val empty = tab.requireView().requireViewById<View>(R.id.fragment_choice_empty)
        assertEquals(View.VISIBLE, empty.visibility)
        val button = empty.requireViewById<View>(R.id.holder_choice_empty_more)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        idle()
        // The server now lets other areas in: the card no longer offers it.
        assertEquals(View.GONE, empty.requireViewById<View>(R.id.holder_choice_empty_more).visibility)
        assertEquals(View.VISIBLE, empty.visibility)
    }

    @Test
    fun aToYouCardOpensThatMembersProfile() {
        // The signed-in member (2) rated member 1 highly: member 1 is a card of the "you like" page.
        val main = mainOnTab(R.id.all_card_layout) {
            // Runs as member 2, whose token is stored at that point; runBlocking is needed because
            // requestCardChange suspends, and getOrThrow fails the test if the server refuses.
            runBlocking { CardRepositoryImpl(CardRemoteApiFactory.create(stubRetrofit(server, prefs)), prefs).requestCardChange(1, 5, true).getOrThrow() }
        }
        // Lists with the recycler_view id can exist on more than one tab; isShown keeps one that
        // is on screen.
        val list = views<RecyclerView>(main.window.decorView).first { it.id == R.id.recycler_view && it.isShown }
        // Only attached child rows are mapped to their holders, and single requires exactly one
        // AllCardTab2ViewHolder among them.
        val card = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<AllCardTab2ViewHolder>().single()
        card.binding.root.performClick()
        idle()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, started.component!!.className)
        // The profile intent names the member in user_idx; 0 is only the default when the extra is
        // missing.
        assertEquals(1, started.getIntExtra("user_idx", 0))
    }

    /** The screen a command run from [from] starts, built. */
    private fun <T : android.app.Activity> commandOpens(from: android.app.Activity, command: String, screen: Class<T>): T {
        // The command starts its screen through from, so the intent is read from from's shadow,
        // not the application's.
        CommonDorvaliaCommandManager.executeOrOpenUrl(Uri.parse(command), from)
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        // The screen is built from the very intent the command made, so its extras such as
        // user_idx reach it; idle lets its first load finish.
        return Robolectric.buildActivity(screen, intent).setup().get().also { idle() }
    }

    @Test
    fun theRateUserCommandShowsTheMembersToRateOneByOne() {
        val main = mainOnTab(R.id.choice_layout, members = 3)
        val rate = commandOpens(main, "dorvalia://rate_user", RateUserActivity::class.java)
        // One page holding both other members' cards, in member order.
        val pages = RateUserActivity.adapterOf(rate).items
        assertEquals(listOf(1, 2), pages.single().rateUserCardList.map { it.userIdx })

        // The member's touch on the first card's stars: 4 stars for member 1, the next card is member 2's.
        val pager = rate.requireViewById<ViewPager2>(R.id.rate_user_pager).getChildAt(0) as RecyclerView
        val stars = (pager.findViewHolderForAdapterPosition(0) as RateUserViewHolder).binding.ratingBar
        // The listener is called directly with fromUser true, as a touch would call it; 4 is the
        // rating for member 1.
        stars.onRatingBarChangeListener.onRatingChanged(stars, 4f, true)
        idle()
        // The captured pages are read again: the rated card is gone and member 2's is the only
        // one.
        assertEquals(listOf(2), pages.single().rateUserCardList.map { it.userIdx })
    }

    @Test
    fun aLetterWrittenByCommandShowsAsSentAndReachesItsMemberFromTheAllCardsCommand() {
        val main = mainOnTab(R.id.all_card_layout)
        // Signed-in member 2 gets 10; the balance of 0 after sending shows that a letter cost 10.
        server.store.grant(2, 10)
        val write = commandOpens(main, "dorvalia://sendInterest?user_idx=1&nickname=One", WriteInterestMessageActivity::class.java)
        write.binding.messageInput.setText("Hello")
        write.binding.buttonSend.performClick()
        idle()
        assertTrue(write.isFinishing)
        assertEquals(0, server.store.balance(2))
        val sent = commandOpens(main, "dorvalia://showInterestedMyMessage?user_idx=1", SentInterestMessageActivity::class.java)
        // The sent screen shows the message between two line breaks.
        assertEquals("\nHello\n", sent.requireViewById<android.widget.TextView>(R.id.layout_interest_message_text).text.toString())

        // Member 1 opens the all-cards tab's letter landing (as a push does): the letter shows, accepting takes it off.
        prefs.putString("facebook_token", tokens[0])
        CommonDorvaliaCommandManager.executeOrOpenUrl(Uri.parse("dorvalia://all_card?user_idx=2"), main)
        // The command starts a fresh MainActivity; building it from that intent runs its landing
        // handling.
        val landing = Robolectric.buildActivity(MainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        // That main screen in turn starts the letter screen by itself.
        val opened = shadowOf(landing).nextStartedActivity
        assertEquals(ReceiveInterestMessageActivity::class.java.name, opened.component!!.className)
        val letters = Robolectric.buildActivity(ReceiveInterestMessageActivity::class.java, opened).setup().get()
        idle()
        // Member 2's letter is the one waiting for member 1.
        assertEquals(listOf(2), letters.viewModel.profilesFlow.value.map { it.userIdx })
        letters.binding.buttonHeart.performClick()
        idle()
        // Accepting with the heart button removes the letter, leaving the list empty.
        assertEquals(0, letters.viewModel.profilesFlow.value.size)
    }
}
