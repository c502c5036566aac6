/*
 * Sends a trace-buy record on a background thread. run first calls
 * AdidManager.getAdvertisingIdThread with the task's session info, then posts the session value
 * and traceValue to the tracer service through PacketService.
 */
package com.tnkfactory.ad.rwd.api

import android.content.Context

import com.tnkfactory.ad.Logger
import com.tnkfactory.ad.rwd.AdidManager
import com.tnkfactory.ad.rwd.PacketService
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.data.constants.RpcConfig

class TraceBuyThread(val serviceTask: ServiceTask, val context: Context, val traceValue:String) :
    Thread() {
    override fun run() {
        AdidManager.getAdvertisingIdThread(serviceTask.sessionInfo)
        try {
            PacketService.invoke(
                serviceTask,
                ConstantsUtil.def(RpcConfig.SERVICE_TRACER),
                ConstantsUtil.def(RpcConfig.METHOD_ADD_TRACE_BUY),
                arrayOf(
                    TnkCore.getSessionVO(this.context, serviceTask.sessionInfo),
                    traceValue
                )
            )
        } catch (e1: Exception) {
            // Failures are only logged with a TBTR prefix, and nothing is returned or retried.
            Logger.e("TBTR $e1")
        }
    }
}
