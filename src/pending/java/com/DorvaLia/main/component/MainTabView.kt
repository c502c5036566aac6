/*
 * Bottom tab bar that owns five tab fragments, adds them once to main_frame_layout, and switches
 * between them by showing one and hiding the rest. List positions in fragments and
 * tabImageViewList are the tab indices 0 to 4 used by selectTab, handleLanding and the click
 * listeners, so all three must keep the same order. currentTab records the shown tab and is
 * written only by showFragment. Badge LiveData for every tab is observed only while the view is
 * attached, with the hosting context as lifecycle owner.
 */
package com.DorvaLia.main.component

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner

import com.DorvaLia.R
import com.DorvaLia.main.data.MainLandingData

import unnamed.CommunityFragment
import app.shared.home.ui.AllCardFragment
import unnamed.ChoiceFragment
import app.shared.home.ui.NewCardFragment
import app.shared.home.ui.SquareFragment
import app.shared.home.base.LandingFragment
import app.shared.home.base.RefreshableFragment
import app.shared.databinding.MainBottomViewBinding
import app.shared.util.badge.TabBadgeRepository
import app.shared.util.badge.TabType
import app.shared.main.component.MainViewModelInitializer
import app.shared.main.component.TabBadgeObserver

import unnamed.TabClickListener

class MainTabView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding = MainBottomViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val newCardFragment = NewCardFragment()
    private val choiceFragment = ChoiceFragment()
    private val communityFragment = CommunityFragment()
    private val allCardFragment = AllCardFragment()
    private val squareFragment = SquareFragment()

    private val fragments = listOf<Fragment>(newCardFragment,choiceFragment, communityFragment, allCardFragment, squareFragment)
    /**
     * The view must be created with a FragmentActivity context, or this cast throws during
     * construction.
     */
    private val activity = context as FragmentActivity
    private val tabImageViewList = listOf(binding.home, binding.choice, binding.community, binding.allCard, binding.playground)

    private val viewModel by lazy(MainViewModelInitializer(context))

    private var currentTab = 0

    /**
     * Switches tabs only for a valid index that differs from the current one. For a
     * LandingFragment with a position of 0 or more, it then posts onLanding to the main thread 200
     * ms later. An out-of-range tabIndex skips both steps, because getOrNull yields null. A
     * position of -1 switches the tab without landing.
     */
    fun handleLanding(data: MainLandingData?) {
        if (data == null) return

        if (data.tabIndex in fragments.indices && data.tabIndex != currentTab) {
            selectTab(data.tabIndex)
        }

        val fragment = fragments.getOrNull(data.tabIndex)
        if (fragment is LandingFragment && data.position > -1) {
            Handler(Looper.getMainLooper()).postDelayed(LandingTabRunnable(fragment, data), 200)
        }
    }

    /**
     * Holds the fragment and landing data until the delayed post runs, then forwards position and
     * extra to onLanding.
     */
    class LandingTabRunnable(private val fragment: LandingFragment, private val data: MainLandingData) : Runnable {
        override fun run() {
            fragment.onLanding(data.position, data.extra)
        }
    }

    /**
     * 탭을 리프레시 하는 메소드
     */
    fun refreshCurrentFragment() {
        // Fragments that are not yet added are skipped, and only RefreshableFragment tabs are
        // refreshed.
        val currentFragment = fragments[currentTab]
        if (!currentFragment.isAdded) return

        when (currentFragment) {
            is RefreshableFragment -> {
                currentFragment.refresh()
            }
            else -> {
            }
        }
    }

    /**
     * All five fragments are added in one transaction, each tagged with its simple class name.
     * They stay added, and later tab switches only show or hide them.
     */
    init {
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        //각각 추가(add) 한다
        transaction.add(R.id.main_frame_layout, newCardFragment, newCardFragment::class.java.simpleName)
        transaction.add(R.id.main_frame_layout, choiceFragment, choiceFragment::class.java.simpleName)
        transaction.add(R.id.main_frame_layout, communityFragment, communityFragment::class.java.simpleName)
        transaction.add(R.id.main_frame_layout, allCardFragment, allCardFragment::class.java.simpleName)
        transaction.add(R.id.main_frame_layout, squareFragment, squareFragment::class.java.simpleName)
        transaction.commit()

        // commit is asynchronous, so the fragments may not be added yet here. In that case
        // showFragment skips onShown and refresh for tab 0.
        updateTabSelection(0)
        showFragment(0)


        // Each listener gets the index of its tab's position in fragments and tabImageViewList.
        binding.homeLayout.setOnClickListener(TabClickListener(0,this))
        binding.choiceLayout.setOnClickListener(TabClickListener(1,this))
        binding.communityLayout.setOnClickListener(TabClickListener(2,this))
        binding.allCardLayout.setOnClickListener(TabClickListener(3, this))
        binding.playgroundLayout.setOnClickListener(TabClickListener(4,this))
    }

    private val tabObserver = TabBadgeObserver(this)

    /**
     * The same tabObserver watches all five badge streams until onDetachedFromWindow removes it. A
     * tab whose LiveData is null is skipped.
     */
    override fun onAttachedToWindow() {
        TabBadgeRepository.getLiveData(TabType.TAB_NEW_CARD)?.observe(context as LifecycleOwner, tabObserver)
        TabBadgeRepository.getLiveData(TabType.TAB_CHOICE)?.observe(context as LifecycleOwner, tabObserver)
        TabBadgeRepository.getLiveData(TabType.TAB_COMMUNITY)?.observe(context as LifecycleOwner, tabObserver)
        TabBadgeRepository.getLiveData(TabType.TAB_ALL_CARD)?.observe(context as LifecycleOwner, tabObserver)
        TabBadgeRepository.getLiveData(TabType.TAB_SQUARE)?.observe(context as LifecycleOwner, tabObserver)

        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        TabBadgeRepository.getLiveData(TabType.TAB_NEW_CARD)?.removeObserver(tabObserver)
        TabBadgeRepository.getLiveData(TabType.TAB_CHOICE)?.removeObserver(tabObserver)
        TabBadgeRepository.getLiveData(TabType.TAB_COMMUNITY)?.removeObserver(tabObserver)
        TabBadgeRepository.getLiveData(TabType.TAB_ALL_CARD)?.removeObserver(tabObserver)
        TabBadgeRepository.getLiveData(TabType.TAB_SQUARE)?.removeObserver(tabObserver)

        super.onDetachedFromWindow()
    }
    /**
     * 탭 선택 된 상태로 업데이트
     */
    private fun updateTabSelection(selectedPosition: Int) {
        tabImageViewList.forEachIndexed { index, imageView ->
            imageView.isSelected = index == selectedPosition
        }
    }

    /**
     * 탭 클릭하는 리스너
     */
    fun selectTab(index: Int) {
        // Reselecting the current tab returns early, so the view model is not notified and nothing
        // is refreshed.
        if (currentTab == index) {
            //이미 선택한 탭이니 무시
            return
        }

        //탭 상태 업데이트
        updateTabSelection(index)

        //화면 업데이트
        showFragment(index)

        //뷰모델 액션을 호출
        viewModel.selectedTab.j(index)
    }

    /**
     * Commits one transaction per fragment: show for the target and hide for each of the others.
     * For example, index 2 shows communityFragment and hides the other four. onShown and then
     * refresh run only for a RefreshableFragment that is already added, while currentTab is set
     * either way.
     */
    private fun showFragment(index: Int) {
        fragments.forEachIndexed { idx, fragment ->
            if (idx == index) {
                val fragmentManager = activity.supportFragmentManager
                val ft: FragmentTransaction = fragmentManager.beginTransaction()
                ft.show(fragment)
                ft.commit()

                if (fragment.isAdded) {
                    when (fragment) {
                        is RefreshableFragment -> {
                            fragment.onShown()
                            fragment.refresh()
                        }
                        else -> {
                        }
                    }
                }
                currentTab = index
            } else {
                val fragmentManager = activity.supportFragmentManager
                val ft: FragmentTransaction = fragmentManager.beginTransaction()
                ft.hide(fragment)
                ft.commit()
            }
        }
    }

    companion object {
        /**
         * Extension form of selectTab that Java code can call as a static method of the class.
         */
        @JvmStatic
        fun MainTabView.selectTabOf(index: Int) {
            selectTab(index)
        }

    }
}
