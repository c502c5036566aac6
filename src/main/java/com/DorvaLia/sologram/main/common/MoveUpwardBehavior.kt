package com.DorvaLia.sologram.main.common

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

//스낵바
class MoveUpwardBehavior : CoordinatorLayout.Behavior<ViewGroup>() {
  override fun layoutDependsOn(parent: CoordinatorLayout, child:ViewGroup, dependency:View) : Boolean {
      // 이 컴포넌트가 스냅바에 의존하는 경우에 대한 설정
      return dependency is Snackbar.SnackbarLayout
  }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child:ViewGroup, dependency:View) : Boolean {
        // With a snackbar 100 high at translationY 0, this gives -100 and the child moves up 100.
        // While the snackbar slides in, the value nears 0.
        val minimumTranslationY = dependency.translationY - dependency.height //스낵바가 코디네이터 레이아웃 내에서 위치하는 y좌표를 가르키는 변수

        //main UI와 스낵바가 겹치지 않게 만드는 부분
        child.translationY = minOf(
            0f,
            minimumTranslationY
        )// 스낵바가 나타날 때 메인 ui와 함께 화면에 올라가서 메인 UI와 스낵바가 겹치는것을 방지
        // true because the child's translation was changed.
        return true
    }
}
