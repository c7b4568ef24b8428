/*
 * Receives the ACTION_CYCLE alarm and hands the cycle to the running accessibility service; when
 * the service is not running, the cycle ends as a LastRun error and the next one is scheduled.
 */
package com.elriria.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class CycleAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != WatchScheduler.ACTION_CYCLE) return
        val service = ElriRiaService.instance
        if (service != null) {
            service.runCycle()
        } else {
            ElriRiaService.finishCycle(
                context.applicationContext,
                LastRun(System.currentTimeMillis(), "", emptyList(), "无障碍服务未运行")
            )
        }
    }
}
