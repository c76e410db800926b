/*
 * Streams a server-sent-events response over a chunked HTTP request and re-emits each finished
 * event as a "message" carrying its type, data and last id. request() starts the task and then
 * attaches a chunk handler. Each chunk is decoded, split into fields by the buffer and queued in
 * lines. parseLines groups the queued fields into events at blank lines. The event, data, id and
 * retry state carries over between chunks. abort() detaches the chunk handlers before cancelling
 * the task, and the complete callback then emits "abort" and clears the task.
 */
package uni.UNIC63E3BD

import io.dcloud.uts.TextDecoder
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSNumber
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.includes
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.slice
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uniapp.vue.toRaw

import uts.sdk.modules.DCloudUniNetwork.NetworkManager
import uts.sdk.modules.DCloudUniNetwork.RequestNetworkListener
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestTask
import uts.sdk.modules.DCloudUniNetwork.RequestTaskOnChunkReceivedListenerResult

open class EventSource : EventEmitter {
	private var task: RequestTask? = null
	private var isAborted: Boolean = false
	/**
	 * Holds the ids returned by onChunkReceived so clearListeners can detach each handler.
	 */
	private var chunkReceivedIds = UTSArray<Number>()
	private var buffer = SSEBuffer()
	/**
	 * Holds fields whose event has not yet been closed by a blank line; they carry over to the
	 * next chunk.
	 */
	private var lines = UTSArray<SSEField>()
	private var dataBuf: String = ""
	private var eventTypeBuf: String = ""
	private var lastEventId: String = ""
	/**
	 * Changes only when a retry field parses to a number.
	 */
	private var retryMs: Number = 3000

	constructor() : super() {}

	open fun request(method: String, url: String, data: Any, headers: UTSJSONObject = UTSJSONObject()): Unit {
		this.isAborted = false
		// The caller's headers are assigned after the default accept header, so a caller-supplied
		// accept key replaces it.
		val options = RequestOptions(url = url, data = data, header = UTSJSONObject.assign(object : UTSJSONObject() {
			var accept = "text/event-stream; charset=utf-8"
		}, headers), method = method, enableChunked = true, success = { res -> this.emit("success", res) }, fail = { error -> this.emit("error", error) }, complete = { res -> if (this.isAborted) {
				this.emit("abort", null)
			}
			this.task = null
		})
		this.task = NetworkManager.getInstance().request<Any>(options, RequestNetworkListener<Any>(options, object : TypeToken<Any>() {
		}.getType(), object : TypeToken<Any>() {
		}.getRawType().getName()))
		// Must run after task is assigned, because setupChunkListener returns early while task is
		// null.
		this.setupChunkListener()
	}

	private fun setupChunkListener(): Unit {
		if (this.task == null) {
			return
		}
		val handler = { res: RequestTaskOnChunkReceivedListenerResult ->
			try {
				val text = TextDecoder("utf-8").decode(res.data)
				val complete = this.buffer.add(text)
				// toRaw unwraps the reactive proxy so the plain field list can be spread into
				// lines.
				this.lines.push(*(toRaw(complete) as Collection<SSEField>).toTypedArray())
				this.parseLines()
			}
			 catch (e: Throwable) {
				console.error("SSE chunk decode error:", e)
				// Decode or parse failures are emitted as "error" instead of propagating out of
				// the handler.
				this.emit("error", e)
			}
		}
		val id = this.task!!.onChunkReceived(handler)
		this.chunkReceivedIds.push(id)
	}

	open fun parseLines(): Unit {
		var current = UTSArray<SSEField>()
		fun flush() {
			if (numberEquals(current.length, 0)) {
				return
			}
			var i: Number = 0
			while(i < current.length){
				val field = current[i].field
				val value = current[i].value
				when (field) {
					"event" -> {
						this.eventTypeBuf = value
					}
					"data" -> {
						// Each data line ends with a newline and the last one is cut at 104. For
						// example, "data: a" then "data: b" gives "a\nb\n", which is emitted as
						// "a\nb".
						this.dataBuf = this.dataBuf + value + "\n"
					}
					"id" -> {
						// An id containing NUL is ignored, and the previous lastEventId is kept.
						if (!value.includes("\u0000")) {
							this.lastEventId = value
						}
					}
					"retry" -> {
						// "5000" sets 5000, while "abc" parses to NaN and leaves retryMs
						// unchanged.
						val ms = parseInt(value)
						if (!UTSNumber.isNaN(ms)) {
							this.retryMs = ms
						}
					}
				}
				++i
			}
			// An event with no data fields emits nothing but still resets the type. lastEventId
			// persists across events.
			if (this.dataBuf != "") {
				val data = if (this.dataBuf.endsWith("\n")) {
					this.dataBuf.slice(0, -1)
				} else {
					this.dataBuf
				}
				val type = if (this.eventTypeBuf == "") {
					"message"
				} else {
					this.eventTypeBuf
				}
				this.emit("message", SSEMessage(type = type, data = data, lastEventId = this.lastEventId))
			}
			this.dataBuf = ""
			this.eventTypeBuf = ""
			current = UTSArray()
		}
		var i: Number = 0
		while(i < this.lines.length){
			val line = this.lines[i]
			// A field with an empty name and an empty value marks a blank line, which ends the
			// current event.
			if (line.field === "" && line.value === "") {
				flush()
			} else {
				current.push(line)
			}
			++i
		}
		// Fields after the last blank line wait for the chunk that ends their event.
		this.lines = current
	}

	open fun abort(): Unit {
		// The flag is set before the task is aborted so the complete callback sees it and emits
		// "abort".
		this.isAborted = true
		this.clearListeners()
		if (this.task != null) {
			this.task!!.abort()
			this.task = null
		}
	}

	private fun clearListeners(): Unit {
		if (this.task != null) {
			for (id in this.chunkReceivedIds) {
				this.task?.offChunkReceived(id)
			}
			this.chunkReceivedIds = UTSArray<Number>()
		}
	}

	open fun destroy(): Unit {
		this.abort()
		this.removeAll()
	}

	open fun isActive(): Boolean {
		return this.task != null
	}

	open fun getAborted(): Boolean {
		return this.isAborted
	}
}
