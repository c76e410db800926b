package uni.UNIC63E3BD

import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts.lastIndexOf
import io.dcloud.uts.slice
import io.dcloud.uts.split
import io.dcloud.uts.includes
import io.dcloud.uts.indexOf
import io.dcloud.uts.replace
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus

/**
 * Joins streamed text across chunks. tail keeps whatever follows the last line break until more
 * text arrives.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
public open class SSEBuffer {
    public open var tail: String = ""
    // The last chunk ended with a CR, so an LF that starts the next one completes that CRLF.
    public open var lastCR: Boolean = false
    constructor(tail: String = "") {
        this.tail = tail
    }
    public open fun add(chunk: String): UTSArray<SSEField> {
        var chunk = chunk
        if (this.lastCR && chunk.startsWith("\n")) {
            chunk = chunk.slice(1)
        }
        this.lastCR = chunk.endsWith("\r")
        chunk = this.tail + chunk
        // Splits after the last CR or LF. Example: "data: a\ndata: b" gives idx 7, parses "data: a"
        // and keeps "data: b" as tail.
        val idx = Math.max(chunk.lastIndexOf("\n"), chunk.lastIndexOf("\r"))
        // no line break yet: keep everything for the next chunk
        if (numberEquals(idx, -1)) {
            this.tail = chunk
            return UTSArray<SSEField>()
        }
        val line = chunk.slice(0, idx + 1)
        this.tail = chunk.slice(idx + 1)
        // The cut text can hold several lines; CRLF, lone CR and lone LF all end a line. It ends
        // with a line end, so the empty piece after that one is dropped.
        return SSEBuffer.parseline(line.split(UTSRegExp("\\r\\n|\\r|\\n", "")).slice(0, -1))
    }
    /**
     * Returns the unterminated remainder unparsed and empties the buffer.
     */
    public open fun flush(): String {
        val c = this.tail
        this.tail = ""
        return c
    }
    public companion object {
        public fun parseline(lines: UTSArray<String>): UTSArray<SSEField> {
            val fields: UTSArray<SSEField> = UTSArray()
            while (true) {
                for (line in lines){
                    val field: SSEField = SSEField("ignore", "")
                    // Whitespace-only lines count as blank and yield field "", which marks an
                    // event boundary.
                    if (line.trim() == "") {
                        field.field = ""
                    } else if (line.startsWith(":")) {
                        continue
                    } else if (line.includes(":")) {
                        val idx: Number = line.indexOf(":")
                        field.field = line.slice(0, idx)
                        // Strips every leading space, so "data:   x" gives value "x".
                        field.value = line.slice(idx + 1).replace(UTSRegExp("^ +", ""), "")
                    } else {
                        field.field = line
                    }
                    // Only event, data, id, retry and blank lines are kept; any other field name
                    // is dropped.
                    when (true) {
                        (field.field == "event") -> {
                            fields.push(field)
                        }
                        (field.field == "data") -> {
                            fields.push(field)
                        }
                        (field.field == "id") -> {
                            fields.push(field)
                        }
                        (field.field == "retry") -> {
                            fields.push(field)
                        }
                        (field.field == "") -> {
                            fields.push(field)
                        }
                        else -> {}
                    }
                }
                break
            }
            return fields
        }
    }
}
