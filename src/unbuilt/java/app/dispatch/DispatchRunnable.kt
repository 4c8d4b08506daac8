/*
 * Packs a target, an int command, an argument and an operation selector into one Runnable, so a
 * single deferred task can carry any of nine kinds of delivery. run() casts dispatchType and args
 * to the types that operationType implies, then forwards command to the matching receiver: a
 * listener broadcast, a value delivery, an event emission, an activity result or send failure, a
 * media event, a view action, or a camera callback. All state comes from the four constructor
 * values. If operationType is paired with the wrong objects, the casts fail with
 * ClassCastException.
 */
package app.dispatch

import activityresult.CallbackEntry
import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.util.Pair
import android.view.View
import androidx.media3.exoplayer.S_2
import biz.welrodor.app.view_utils.common.scheduleAction
import capture.CaptureCallbackHolder
import com.google.android.gms.internal.measurement.U1_2
import delivery.DeliverySource
import devicestate.DeviceCallbackHolder
import events.EventKey
import events.EventSink
import mediasource.PeriodId
import resultcontract.ImmediateResult
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

class DispatchRunnable(val dispatchType: Any?, val command: Int, val args: Any?, val operationType: Int) : Runnable {

    /**
     * This constructor swaps the middle parameters: the second argument becomes args and the third
     * becomes command.
     */
    constructor(event: Any?, listener: Any?, arg2: Int, operationType2: Int) : this(
        dispatchType = event,
        command = arg2,
        args = listener,
        operationType = operationType2
    )

    override fun run() {
        var iterator: kotlin.collections.Iterator<*>? = null
        when (operationType) {
            0 -> { // Event broadcasting
                @Suppress("UNCHECKED_CAST")
                val self = dispatchType as CopyOnWriteArraySet<ListenerEntry>
                // A CopyOnWriteArraySet iterator walks a snapshot, so listeners added or removed
                // by a callback during this loop do not change this pass.
                iterator = self.iterator()
                while ((iterator!!.hasNext() as Boolean)) {
                    val handler = iterator.next() as ListenerEntry
                    if (handler.released) continue
                    // A command of -1 adds no flag; any other value is recorded in the handler's
                    // flags before it is notified.
                    command.takeIf { it != -1 }?.let { handler.flags.add(it) }
                    handler.notifyPending = true
                    // The same args object is cast again and invoked once for each live listener.
                    val action = args as ListenerEvent
                    action.invoke(handler.listener)
                }
            }
            1 -> { // Callback dispatching
                val callbackTarget = (dispatchType as DeliverySource).target
                callbackTarget.deliver(command, args as Serializable?)
            }
            2 -> {
                val self2 = dispatchType as EventKey
                val first = self2.first
                (args as EventSink).emit(first, self2.second, command)
            }
            3 -> {
                val self3: androidx.activity.result.a_2 = dispatchType as androidx.activity.n
                val resultCodeObj = (args as ImmediateResult).value
                // command is used as an index into self3.a; if no String key is found there,
                // nothing is delivered or stored.
                val key = self3.a[command] as String? ?: return
                val entry = self3.e[key] as CallbackEntry?
                val callback = entry?.callback
                // When a callback exists, the result reaches it only if key was present in d and
                // is removed now; the method then returns in either case, so the result is never
                // stored.
                if (callback != null) {
                    if (self3.d.remove(key)) {
                        callback.onActivityResult(resultCodeObj)
                    }
                    return
                }
                // With no callback registered, the key is removed from g and the result is kept in
                // f under that key.
                self3.g.remove(key)
                self3.f[key] = resultCodeObj
            }

            4 -> {
                val self4: androidx.activity.result.a_2 = dispatchType as androidx.activity.n
                val e = args as IntentSender.SendIntentException
                // The IntentSender failure is wrapped as an extra on an Intent with a fixed
                // action, then passed on with command and 0.
                val d = Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra(
                "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e
                )
                self4.a(command, 0, d)
            }

            5 -> {
                val self5 = dispatchType as U1_2
                val self6 = self5.d as S_2
                val methodObj1 = self6.h
                val pair = args as Pair<*, *>
                // The Pair in args supplies the first two arguments, and command is passed third.
                methodObj1.onEvent(pair.first as Int?, pair.second as PeriodId?, command)
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                scheduleAction(dispatchType as View, command, args as () -> Unit)
            }

            7 -> {
                ((dispatchType as CaptureCallbackHolder).callback as CameraCaptureSession.CaptureCallback)
                    .onCaptureSequenceAborted(args as CameraCaptureSession, command)
            }

            else -> {
                (dispatchType as DeviceCallbackHolder).callback.onError(args as CameraDevice, command)
            }
        }
    }
}
