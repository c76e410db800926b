// The host's part (not the app's): the command-line session. It starts the server stand-in and the app under
// Robolectric, then reads user actions one a line from the file given (else from standard input) and prints,
// after each, the page stack, the screen and whatever the system shows over it:
//   tap TEXT | scroll TEXT (to the bottom of the list holding it) | drag TEXT = FRACTION (along a bar, 0..1)
//   type PLACEHOLDER = VALUE | back | wait MS | pick PATH | modal ok [TEXT] | modal cancel
//   sheet INDEX (-1 cancels) | background | foreground | restart | screen        (# starts a comment)
package apphost

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import kotlin.system.exitProcess

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HostSession {
    @Test
    fun run() {
        val input = System.getProperty("host.script")?.let { File(it).bufferedReader() } ?: System.`in`.bufferedReader()
        val host = Host()
        println(host.screen())
        for (raw in input.lineSequence()) {
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("#")) continue
            println("> $line")
            val verb = line.substringBefore(' ')
            val arg = line.substringAfter(' ', "").trim()
            try {
                when (verb) {
                    "tap" -> host.tap(arg)
                    "scroll" -> host.scroll(arg)
                    "drag" -> host.drag(arg.substringBefore("=").trim(), arg.substringAfter("=").trim().toDouble())
                    "type" -> host.type(arg.substringBefore("=").trim(), arg.substringAfter("=", "").trim())
                    "back" -> host.back()
                    "wait" -> { Thread.sleep(arg.toLong()); host.waitMs(arg.toLong()) }   // the server stand-in's time passes too
                    "pick" -> host.pick(arg)
                    "modal" -> host.answerModal(arg.startsWith("ok"), arg.substringAfter(' ', "").ifEmpty { null })
                    "sheet" -> host.answerSheet(arg.toInt())
                    "background" -> host.background()
                    "foreground" -> host.foreground()
                    "restart" -> host.restart()
                    "screen" -> {}
                    else -> throw IllegalArgumentException("unknown action: $verb")
                }
            } catch (e: Exception) {
                println("! " + (e.message ?: e.toString()))
            }
            println(host.screen())
        }
        host.stop()
    }
}

fun main(args: Array<String>) {
    System.setProperty("robolectric.usePreinstrumentedJars", "false")
    args.firstOrNull()?.let { System.setProperty("host.script", File(it).absolutePath) }
    val result = JUnitCore().run(HostSession::class.java)
    result.failures.forEach { System.err.println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
