/*
 * Loads one placement's ad list and reports the outcome to an AdPlacementView. On success it
 * checks the server return code, parses pub info and ad items into the view, refreshes campaign
 * type settings and then signals adDataLoaded. A non-zero code or any exception while handling the
 * response goes to the listener's didFailedToLoad. An Error result goes to adLoadFailed, and any
 * other result goes to noAdLoaded.
 */
package com.tnkfactory.ad.basic

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.isCorrectItem
import com.tnkfactory.ad.repository.rpc.parser.AdListParser
import com.tnkfactory.ad.rwd.CampaignType
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.data.ResultState
import com.tnkfactory.ad.rwd.data.constants.ErrorCodes
import com.tnkfactory.framework.vo.ValueObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PlacementAdListLoader(
    private val placementId: String,
    private val view: AdPlacementView
) {

    suspend fun load() {
        val result = TnkCore.getServiceTask().getPlacementAdList(placementId)

        when (result) {
            is ResultState.Success -> {
                try {
                    val resultValue = result.value

                    val offerwallConfig = resultValue["result"] as ValueObject
                    // If "ret_cd" is missing or is not an Int, the cast throws, and the outer
                    // catch reports a failed load.
                    val resultCode = offerwallConfig["ret_cd"] as Int
                    if (resultCode != 0) {
                        // 광고 가져오기 실패
                        ErrorCodes.getErrorMessage(resultCode)
                        withContext(Dispatchers.Main) {
                            view.placementEventListener?.didFailedToLoad(placementId)
                        }
                        return
                    }

                    // 오퍼월 데이터(오퍼월정보, 광고목록)
                    view.pubInfo = AdListParser.parsePlacementPubInfo(resultValue["pub_info"] as ValueObject)

                    // 광고 목록
                    val adData = resultValue["ad_list"] as ValueObject
                    // Items that fail isCorrectItem are dropped, and the rest are ordered by
                    // descending id, so ids 3, 7, 5 become 7, 5, 3.
                    val itemList = AdListParser.parseAdListItem(adData)
                        .filter { isAdItemCorrect(view, it) }
                        .sortedByDescending { it.id }
                    // 광고 만들기 성공
                    view.adList.addAll(itemList)

                    // 리워드 설정 업데이트
                    try {
                        // A null pub info or a null ctype_surl gives an empty string, which skips
                        // the update.
                        val cTypeSurl: String = view.pubInfo?.ctype_surl ?: ""
                        if (!TextUtils.isEmpty(cTypeSurl)) {
                            CampaignType.updateCampaignType(view.context, cTypeSurl)
                        }
                    }catch (e: Exception) {
                        // This inner catch keeps a failed campaign-type update from turning an
                        // otherwise good load into a failure.
                        e.printStackTrace()
                    }
                    // The call is launched in the view's lifecycleScope rather than run with
                    // withContext, so load() can return before adDataLoaded runs.
                    view.lifecycleScope.launch(Dispatchers.Main) {
                        view.adDataLoaded(placementId)
                    }
                } catch (e: Exception) {
                    // 로딩중 알 수 없는 에러 발생
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        view.placementEventListener?.didFailedToLoad(placementId)
                    }
                }
            }
            is ResultState.Error -> {
                // API 호출 실패
                withContext(Dispatchers.Main) {
                    view.adLoadFailed(placementId, result)
                }
            }
            else -> {
                // 광고 없음
                withContext(Dispatchers.Main) {
                    view.noAdLoaded()
                }
            }
        }

    }

    companion object {

        /**
         * The check delegates to the isCorrectItem extension, using the view's context.
         */
        fun isAdItemCorrect(view: AdPlacementView, vo: AdListVo): Boolean {
            return vo.isCorrectItem(view.context)
        }
    }

}
