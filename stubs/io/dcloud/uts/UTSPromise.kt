// Plain stand-in for the uni-app x runtime's io.dcloud.uts: UTSPromise, await and wrapUTSPromise on the served
// kotlinx-coroutines, and the JS timers. Everything runs on Android's main looper, so Robolectric's clock drives it.
// Written from the project's callers.
package io.dcloud.uts

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

private var handler: Handler? = null

/** One Handler on the main looper, so removeCallbacks finds what it posted. */
private fun mainHandler(): Handler = handler?.takeIf { it.looper === Looper.getMainLooper() } ?: Handler(Looper.getMainLooper()).also { handler = it }

/** Resumes coroutines by posting to the main looper. */
private object MainLooperDispatcher : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        mainHandler().post(block)
    }
}

private val promiseScope = CoroutineScope(SupervisorJob() + MainLooperDispatcher)

/**
 * Runs block in a coroutine on the main looper and settles promise with its result; a returned promise is awaited
 * first. A failure in a `then` callback, whose promise nobody awaits, is also printed, as JS reports it.
 */
private fun <T> settle(promise: UTSPromise<T>, start: CoroutineStart, report: Boolean, block: suspend () -> Any?): UTSPromise<T> {
    promiseScope.launch(start = start) {
        try {
            var r = block()
            while (r is UTSPromise<*>) r = r.await()
            @Suppress("UNCHECKED_CAST")
            promise.deferred.complete(r as T)
        } catch (e: Throwable) {
            if (report) console.error("Uncaught (in promise)", e.stackTraceToString())
            promise.deferred.completeExceptionally(e)
        }
    }
    return promise
}

/** A JS promise. The executor runs at once; resolve/reject settle it once. */
class UTSPromise<T> private constructor(internal val deferred: CompletableDeferred<T>) {
    internal constructor() : this(CompletableDeferred())

    constructor(executor: (resolve: (T) -> Unit, reject: (Any?) -> Unit) -> Unit) : this(CompletableDeferred()) {
        try {
            executor({ deferred.complete(it) }, { deferred.completeExceptionally(it as? Throwable ?: UTSError(it.toString())) })
        } catch (e: Throwable) {
            deferred.completeExceptionally(e)
        }
    }

    /** onFulfilled runs later on the main looper, in the order callers waited, as in JS; the result is a promise of its value. */
    fun <R> then(onFulfilled: (T) -> R): UTSPromise<R> =
        settle(UTSPromise(), if (deferred.isCompleted) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED, true) { onFulfilled(deferred.await()) }
    /** A callback that takes no value, as JS allows. */
    fun <R> then(onFulfilled: () -> R): UTSPromise<R> = then { _: T -> onFulfilled() }

    suspend fun await(): T = deferred.await()
}

suspend fun <T> await(promise: UTSPromise<T>): T = promise.await()

/** An async function: block runs at once up to its first suspension, then continues on the main looper. */
fun <T> wrapUTSPromise(block: suspend () -> T): UTSPromise<T> = settle(UTSPromise(), CoroutineStart.UNDISPATCHED, false, block)

private val timers = HashMap<Int, Runnable>()
private var lastTimerId = 0

private fun startTimer(callback: () -> Unit, timeout: Number?, repeat: Boolean): Number {
    val id = ++lastTimerId
    val delay = maxOf(timeout?.toLong() ?: 0L, 0L)
    val run = object : Runnable {
        override fun run() {
            if (repeat) mainHandler().postDelayed(this, delay) else timers.remove(id)
            callback()
        }
    }
    timers[id] = run
    mainHandler().postDelayed(run, delay)
    return id
}

private fun stopTimer(id: Number?) {
    timers.remove(id?.toInt())?.let { mainHandler().removeCallbacks(it) }
}

fun setTimeout(callback: () -> Unit, timeout: Number? = null): Number = startTimer(callback, timeout, false)
fun setInterval(callback: () -> Unit, timeout: Number? = null): Number = startTimer(callback, timeout, true)
fun clearTimeout(id: Number?) = stopTimer(id)
fun clearInterval(id: Number?) = stopTimer(id)
