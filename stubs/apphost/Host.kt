// The host's part (not the app's): boots the app under Robolectric with the server stand-in and drives it as a
// user would. This is the API the tests use (inside a Robolectric test) and the one the command-line session
// (HostMain.kt) reads its actions into. restart() ends the app's process as Android would: the next run loads
// the app's classes afresh (nothing in memory survives), while its storage and the server stand-in stay.
package apphost

import appserver.AppServer

// One run of the app (AppWorld); the Host talks to it through this interface, which every run shares.
interface Driver {
    fun tap(text: String)
    fun scroll(text: String)
    fun drag(text: String, fraction: Double)
    fun type(placeholder: String, value: String)
    fun back()
    fun waitMs(ms: Long)
    fun pick(path: String)
    fun answerModal(confirm: Boolean, content: String?)
    fun answerSheet(index: Int)
    fun background()
    fun foreground()
    fun screen(): String
    fun pages(): List<String>
    fun exited(): Boolean
    fun settle()
    fun shutdown()
}

class Host(val server: AppServer = AppServer.start()) {
    private var world: Driver

    init {
        System.setProperty("app.apiBase", server.baseUrl)
        System.setProperty("uni.hostMap", AppServer.vendorHosts.joinToString(",") { it + "=" + server.baseUrl })
        world = boot()
    }

    // Every run loads the app's classes afresh: Robolectric keeps one class loader for all the tests of a JVM,
    // and the app's state lives in its classes' statics.
    private fun boot(): Driver =
        Class.forName(AppWorld::class.java.name, true, RunLoader(javaClass.classLoader!!)).getConstructor().newInstance() as Driver

    fun tap(text: String) = world.tap(text)
    fun scroll(text: String) = world.scroll(text)
    fun drag(text: String, fraction: Double) = world.drag(text, fraction)
    fun type(placeholder: String, value: String) = world.type(placeholder, value)
    fun back() = world.back()
    fun waitMs(ms: Long) = world.waitMs(ms)
    fun pick(path: String) = world.pick(path)
    fun answerModal(confirm: Boolean, content: String? = null) = world.answerModal(confirm, content)
    fun answerSheet(index: Int) = world.answerSheet(index)
    fun background() = world.background()
    fun foreground() = world.foreground()
    fun screen(): String = world.screen()
    fun pages(): List<String> = world.pages()
    /** A class as the running app has it (each run loads its own), for tests that listen inside the app. */
    fun appClass(name: String): Class<*> = Class.forName(name, true, world.javaClass.classLoader)
    fun exited(): Boolean = world.exited()

    fun restart() {
        world.shutdown()
        world = boot()
    }

    fun stop() {
        world.shutdown()
        server.stop()
    }
}

// Loads the app, its runtime stand-in and the SDK stand-ins afresh for a new run; everything else (Android,
// Robolectric, the libraries, the server stand-in and this host) comes from the parent.
private class RunLoader(parent: ClassLoader) : ClassLoader(parent) {
    private val fresh = listOf("uni.", "io.dcloud.", "uts.", "com.syrino.", "unnamed.", "com.tencent.", "com.bytedance.", "com.alipay.", "eightbitlab.", "apphost.AppWorld")

    override fun loadClass(name: String, resolve: Boolean): Class<*> {
        if (fresh.none { name.startsWith(it) }) return super.loadClass(name, resolve)
        synchronized(getClassLoadingLock(name)) {
            findLoadedClass(name)?.let { return it }
            val bytes = parent.getResourceAsStream(name.replace('.', '/') + ".class")?.use { it.readBytes() }
                ?: return super.loadClass(name, resolve)
            return defineClass(name, bytes, 0, bytes.size)
        }
    }
}
