/*
 * Pays install rewards for a batch of unpaid apps that the caller passes in, and reports the
 * totals. Each row must pass three checks: it has stored join info, its action id is 0, and its
 * package is installed. A passing row is sent as a pay-for-install call through PacketService.
 * Each successful payment is recorded locally with Settings.addPayedApp and added to a count and a
 * point total.
 */
package com.tnkfactory.ad.rwd.api

import android.content.Context

import com.tnkfactory.ad.Logger
import com.tnkfactory.ad.rwd.PacketService
import com.tnkfactory.ad.rwd.Settings
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.Utils
import com.tnkfactory.ad.rwd.data.constants.RpcConfig
import com.tnkfactory.framework.vo.ValueObject

class InstallRewardPostProcessor(val serviceTask: ServiceTask) : PostProcessor {


    /**
     * 참여 기록이 있고 설치형 액션이며 실제로 설치된 앱에 대해 설치 보상 지급 API를 호출하고,
     * 지급된 앱 수와 포인트 합계를 반환한다.
     */
    override fun postProcess(context: Context, input: Any?): Any? {

        // These are running totals. The result is [0, 0] when the input is null or a Throwable, or
        // when every row is skipped or fails.
        var retPoint = 0
        var retCount = 0

        // Null and Throwable inputs skip the loop entirely and fall through to the zero result.
        if (input != null && input !is Throwable) {
            val noPayedAppList = input as ValueObject
            val size = noPayedAppList.size()
            for (i in 0 until size) {
                val app_id = noPayedAppList.getLong(i, "app_id")
                val app_nm = noPayedAppList.getString(i, "app_nm")
                val app_pkg = noPayedAppList.getString(i, "app_pkg")
                val actn_id = noPayedAppList.getInt(i, "actn_id")

                // Only apps with join info stored in Settings are paid, so a null lookup skips the
                // row.
                val marketRewardVO = Settings.getUserJoinedAppMarketInfo(context, app_id)
                if (marketRewardVO != null) {
                    // Only rows with action id 0 are handled here, and every other action id is
                    // skipped.
                    if (actn_id == 0) {
                        if (Utils.isPackageInstalled(context, app_pkg)) {
                            // The try covers a single row, so a failed RPC or a failed cast of its
                            // result is logged and the loop moves on to the next app.
                            try {
                                (PacketService.invoke(
                                    serviceTask,
                                    ConstantsUtil.def(RpcConfig.SERVICE_PUBLISHER),
                                    ConstantsUtil.def(RpcConfig.METHOD_REQ_PAY_FOR_INSTALL),
                                    arrayOf(
                                        TnkCore.getSessionVO(context, serviceTask.sessionInfo),
                                        app_id
                                    )
                                ) as ValueObject)
                                    .let { result ->
                                        if (result.size() > 0 && result.getInt("ret_cd") == 0) {
                                            val add_app_id =
                                                app_id.toString()
                                            // Records the app as paid, keyed by its id as a
                                            // string, with 0, the install tag and the package
                                            // name.
                                            Settings.addPayedApp(
                                                context,
                                                add_app_id,
                                                0,
                                                "__tnk_install_",
                                                app_pkg
                                            )
                                            // A missing pay_pnt adds 0 but the app is still
                                            // counted. For example, rows paying 100 and 50 give
                                            // retCount 2 and retPoint 150.
                                            retPoint += result.getInt("pay_pnt", 0)
                                            retCount++
                                        }
                                    }
                            } catch (e: Exception) {
                                Logger.e(e.toString())
                            }
                        }
                    }
                }
            }
        }

        // The count comes first and the points second, so the example above returns [2, 150].
        return intArrayOf(retCount, retPoint)
    }

}
