// Stand-in for the app's backend, which can't be had: a small HTTP server on this machine that keeps
// everything in memory. It speaks the app's request layer (ApiRequest.kt): a form POST to the base URL
// with cmd, data (Base64 of the JSON payload), the session token and an MD5 sign; the reply is the
// JSON envelope {err, errUserMsg, res, ext, _timestamp}, AES-encrypted with the shared secret. It also
// serves the files it holds (covers, a silent MP3, uploads) by name under /image/ and /audio/, the
// documents the app opens under /doc/, takes the audio upload at /upload, and answers the vendor
// OAuth endpoints that the login modules call (see vendorHosts).
// No SMS is sent: the issued code is printed to the log. An order is paid only when test code calls markPaid.
package appserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO

class AppServer private constructor(private val http: HttpServer) {
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"
    /** How long a music task stays pending, then doing (a lyrics task: done after pendingMs). */
    @Volatile var pendingMs = 3000L
    @Volatile var doingMs = 12000L
    /** The last SMS code issued per phone ("+86-…"), also printed to the log. */
    val codes = java.util.concurrent.ConcurrentHashMap<String, String>()
    val feedbacks = java.util.concurrent.CopyOnWriteArrayList<Map<String, String>>()

    class User(val userId: Int) {
        var phoneNum = ""; var thirdType = ""; var thirdId = ""; var nickName = ""; var headImageSign = ""
        var score = 100; var vipUntil = 0L; var vipProduct = ""; val registerTime = System.currentTimeMillis()
        val songs = ArrayList<Map<String, Any?>>()
    }
    class Task(val id: String, val user: User, val lyrics: String?, val input: JsonObject, val songs: List<Map<String, Any?>>) {
        val createTime = System.currentTimeMillis(); var delivered = false
    }
    class Order(val orderId: String, val user: User, val product: Map<String, Any>) { var paid = false; var credited = false }

    private val gson = Gson()
    private val users = ArrayList<User>()
    private var lastUserId = 0   // ids are never reused, also after an account is deleted
    private val tokens = HashMap<String, User>()
    private val files = hashMapOf("silence.mp3" to silence(SILENCE_SECONDS))
    private val uploads = HashSet<String>()
    /** The music and lyrics tasks by id, with what each was submitted with (test code reads them). */
    val tasks = LinkedHashMap<String, Task>()
    private val orders = LinkedHashMap<String, Order>()
    private val genres = listOf(27 to "流行", 28 to "摇滚", 29 to "民谣")
    private val artists = genres.map { (g, t) -> User(++lastUserId).also { it.nickName = "${t}歌手"; it.headImageSign = png("avatar-$g.png", g * 40); users.add(it) } }
    private val catalogue = genres.flatMap { (g, t) -> (1..8).map { i -> song("song-$g-$i", "${t}作品$i", t, g, artists.first { it.nickName.startsWith(t) }.userId, "") } }
    private val products = listOf(
        product("credits_100", "score", 100, 0, "", 6), product("credits_500", "score", 500, 0, "", 25),
        product("vip_week", "vip", 100, 7, "week", 12), product("vip_month", "vip", 300, 30, "month", 30), product("vip_year", "vip", 3000, 365, "year", 198))
    private val docs = mapOf("privacy" to "隐私政策", "terms" to "用户服务协议", "about" to "关于我们", "payment" to "付费服务协议", "beian" to "备案信息")
    private var seq = 0
    private var lastOrder = ""

    /** Marks the latest order paid, as only test code may. */
    @Synchronized fun markPaid() {
        orders[lastOrder]?.paid = true
    }

    fun stop() = http.stop(0)

    private fun product(id: String, module: String, amount: Int, duration: Int, period: String, price: Int) = mapOf(
        "productId" to id, "type" to module, "provider" to "wechat,alipay", "module" to module, "country" to "CN", "amount" to amount,
        "duration" to duration, "period" to period, "title" to if (module == "vip") "${duration}天会员" else "${amount}积分",
        "description" to "", "rawPrice" to price, "localPrice" to "¥$price")

    private fun png(name: String, hue: Int): String {
        val img = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
        val rgb = java.awt.Color.HSBtoRGB((hue % 360) / 360f, 0.6f, 0.8f)
        for (x in 0 until 16) for (y in 0 until 16) img.setRGB(x, y, rgb)
        files[name] = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
        return name
    }

    private fun song(audioId: String, title: String, style: String, genreId: Int, owner: Int, transactionId: String, text: String? = null): Map<String, Any?> {
        val lines = (text ?: "$title\n第一句歌词\n第二句歌词\n最后一句歌词").split("\n").filter { it.isNotBlank() }
        val cover = png("cover-$audioId.png", audioId.hashCode() and 0xffff)
        return mapOf("audioId" to audioId, "transactionId" to transactionId, "ownerUserId" to owner, "title" to title, "style" to style,
            "category" to style, "imageSign" to cover, "imageUrl" to "$baseUrl/image/$cover", "imageW" to 16, "imageH" to 16,
            "streamUrl" to "$baseUrl/audio/silence.mp3", "genreId" to genreId,
            "lyrics" to mapOf("lyricText" to lines.joinToString("\n"),
                // timed pieces of text, as the player merges them: a "\n" piece starts each next line
                "lyricTimestamped" to lines.flatMapIndexed { i, l -> listOfNotNull(if (i > 0) mapOf("text" to "\n", "start" to i * 2, "end" to i * 2) else null,
                    mapOf("text" to l, "start" to i * 2, "end" to i * 2 + 2)) }),
            "audio" to mapOf("format" to "mp3", "size" to files["silence.mp3"]!!.size, "duration" to SILENCE_SECONDS,
                "mediaSign" to "silence.mp3", "mediaUrl" to "$baseUrl/audio/silence.mp3"))
    }

    private fun account(u: User, token: String) = mapOf("isLogin" to true, "userId" to u.userId, "thirdType" to u.thirdType,
        "nickName" to u.nickName, "headImageSign" to u.headImageSign.ifEmpty { null }, "phoneNum" to u.phoneNum, "registerTime" to u.registerTime,
        "loginTime" to System.currentTimeMillis(), "SPSSID" to token, "uuid" to token, "level" to 0,
        "vipInfo" to mapOf("isVip" to (u.vipUntil > System.currentTimeMillis()), "isForever" to false, "expireTime" to u.vipUntil, "productId" to u.vipProduct),
        "thirdAccounts" to if (u.thirdId.isEmpty()) emptyList() else listOf(mapOf("userId" to u.userId, "thirdType" to u.thirdType, "thirdId" to u.thirdId)))

    private fun login(u: User): Map<String, Any?> {
        val token = "t" + System.nanoTime().toString(36) + (++seq)
        tokens[token] = u
        return account(u, token)
    }

    private fun status(t: Task): String {
        val age = System.currentTimeMillis() - t.createTime
        return if (t.lyrics != null) (if (age < pendingMs) "doing" else "success")
        else if (age < pendingMs) "pending" else if (age < pendingMs + doingMs) "doing" else "success"
    }

    /** Hands the songs of the user's finished music tasks to their list, newest first. */
    private fun settle(u: User) = tasks.values.filter { it.user == u && it.lyrics == null && !it.delivered && status(it) == "success" }.forEach {
        it.delivered = true
        u.songs.addAll(0, it.songs)
    }

    private fun session(t: Task): Map<String, Any?> {
        val st = status(t)
        val title = t.input.s("title").ifEmpty { "已提交的音乐作品" }
        if (t.lyrics != null) return mapOf("transactionId" to t.id, "ownerUserId" to t.user.userId, "status" to st, "action" to "lyrics",
            "lyrics" to if (st == "success") t.lyrics else "", "msg" to "")
        return mapOf("transactionId" to t.id, "ownerUserId" to t.user.userId, "status" to st, "action" to t.input.s("action"),
            "model" to t.input.s("model"), "createTime" to t.createTime, "input" to mapOf("title" to title),
            "streams" to when (st) { "pending" -> emptyList(); "doing" -> t.songs.map { mapOf("title" to it["title"], "imageUrl" to it["imageUrl"]) }; else -> t.songs })
    }

    // The creation helpers: plain text work on the request, no model runs.
    /** Lyrics from a description: each of its phrases a line, the first again as the refrain. */
    private fun lyricsOf(prompt: String): String {
        val phrases = prompt.split(Regex("[，。,.!！?？;；、\\s]+")).filter { it.isNotBlank() }.ifEmpty { listOf("我的音乐") }
        return (phrases + phrases.first()).joinToString("\n")
    }

    /** A style named by the text, else pop. */
    private fun styleOf(text: String) = listOf("摇滚" to "rock", "民谣" to "folk", "说唱" to "rap", "电子" to "electronic", "爵士" to "jazz")
        .firstOrNull { (word, style) -> text.contains(word) || text.contains(style, true) }?.second ?: "pop"

    /** Title, style and lyrics from a picture's average colour: its hue names the mood, its brightness the time of day. */
    private fun pictureSong(image: BufferedImage): Map<String, String> {
        var r = 0L; var g = 0L; var b = 0L
        for (x in 0 until image.width) for (y in 0 until image.height) image.getRGB(x, y).let { r += it shr 16 and 255; g += it shr 8 and 255; b += it and 255 }
        val n = image.width.toLong() * image.height
        val hsb = java.awt.Color.RGBtoHSB((r / n).toInt(), (g / n).toInt(), (b / n).toInt(), null)
        val (color, mood, style) = if (hsb[1] < 0.15f) Triple("黑白", "安静", "folk") else listOf(Triple("红色", "热烈", "rock"),
            Triple("金色", "温暖", "pop"), Triple("绿色", "清新", "folk"), Triple("青色", "清凉", "electronic"), Triple("蓝色", "宁静", "jazz"),
            Triple("紫色", "梦幻", "electronic"))[(hsb[0] * 6 + 0.5f).toInt() % 6]
        val time = if (hsb[2] < 0.4f) "夜晚" else "白天"
        return mapOf("title" to "${mood}的$time", "genre" to style, "prompt" to "一首${mood}的歌",
            "lyrics" to "${time}的画面里满是${color}\n${mood}的心情慢慢展开\n我把这一刻写成歌\n${mood}的${time}留在心里")
    }

    /** A created song's own audio: a silent MP3 as long as its lyrics, two seconds a line, as they are timed. */
    private fun audioOf(song: Map<String, Any?>): Map<String, Any?> {
        val name = "${song["audioId"]}.mp3"
        val seconds = 2 * ((song["lyrics"] as Map<*, *>)["lyricText"] as String).lines().size
        files[name] = silence(seconds)
        return mapOf("streamUrl" to "$baseUrl/audio/$name", "audio" to mapOf("format" to "mp3", "size" to files[name]!!.size,
            "duration" to seconds, "mediaSign" to name, "mediaUrl" to "$baseUrl/audio/$name"))
    }

    private fun page(list: List<Any?>, d: JsonObject) = list.drop(d.n("offset")).take(d.n("limit").takeIf { it > 0 } ?: 20)

    private fun detect(text: String) = when {
        text.any { it in '\u3040'..'\u30ff' } -> "ja"; text.any { it in '\uac00'..'\ud7af' } -> "ko"
        text.any { it in '\u4e00'..'\u9fff' } -> "zh"; else -> "en" }

    /** One API command: the reply's envelope fields (err "ok" with res, or an err code with a user message). */
    private fun command(cmd: String, d: JsonObject, token: String): Map<String, Any?> {
        val u = tokens[token]
        fun ok(res: Any?, ext: Any? = null) = mapOf("err" to "ok", "res" to res, "ext" to ext)
        fun fail(err: String, msg: String) = mapOf("err" to err, "errUserMsg" to msg)
        when (cmd) {
            "time" -> return ok(System.currentTimeMillis())
            "loginVerifyCode" -> {
                val phone = d.s("phoneNum").ifEmpty { return fail("err.input.phone", "手机号码错误") }
                codes[phone] = (100000 + (Math.random() * 900000).toInt()).toString()
                System.err.println("[appserver] SMS code for $phone: ${codes[phone]}")
                return ok(true)
            }
            "loginByPhoneSMS" -> {
                val phone = d.s("phoneNum")
                if (phone.isEmpty() || codes[phone] != d.s("code")) return fail("err.input.code", "验证码错误")
                codes.remove(phone)
                return ok(login(users.firstOrNull { it.phoneNum == phone } ?: User(++lastUserId).also {
                    it.phoneNum = phone; it.nickName = "用户" + phone.takeLast(4); users.add(it) }))
            }
            "login" -> {
                val type = d.s("thirdType"); val id = d.s("thirdId")
                if (type.isEmpty() || id.isEmpty()) return fail("err.input.third", "第三方登录信息错误")
                return ok(login(users.firstOrNull { it.thirdType == type && it.thirdId == id } ?: User(++lastUserId).also {
                    it.thirdType = type; it.thirdId = id; it.nickName = d.s("nickName").ifEmpty { "已登录用户" }; users.add(it) }))
            }
            "feedback" -> { feedbacks.add(mapOf("content" to d.s("content"), "contact" to d.s("contact"))); return ok(true) }
            "homeData" -> return ok(mapOf("datas" to listOf(mapOf("key" to "category", "conf" to "", "datas" to genres.map { it.first.toString() }),
                mapOf("key" to "inspires", "datas" to listOf("夏日海边的轻快流行歌", "雨夜里的温柔民谣", "热血沸腾的摇滚", "献给妈妈的生日歌")))))
            "getInspiration" -> return ok(mapOf("banner" to genres.map { (g, t) -> mapOf("id" to g, "title" to t, "describe" to "${t}音乐",
                "prompt" to "一首${t}歌曲", "style" to t, "imageSign" to "cover-song-$g-1.png") }, "songwriting" to emptyList<Any>(), "scenario" to emptyList<Any>()))
            "server" -> return ok(mapOf("showVipWithLaunched" to false, "productionPoints" to PRODUCTION_POINTS, "iap" to mapOf(
                "vip" to mapOf("defaultProductId" to "vip_month", "products" to products.filter { it["module"] == "vip" }),
                "credits" to mapOf("defaultProductId" to "credits_100", "products" to products.filter { it["module"] == "score" }))))
            "categoryList" -> return ok(mapOf("count" to genres.size, "datas" to page(genres.mapIndexed { i, (g, t) ->
                mapOf("id" to i + 1, "genreId" to g, "name" to t, "title" to t, "imageSign" to "cover-song-$g-1.png") }, d)))
            "songListByGenre" -> return ok(mapOf("datas" to page(catalogue.filter { it["genreId"] == d.n("genreId") }, d)), extUsers())
            "songList" -> return ok(mapOf("datas" to page(catalogue, d)), extUsers())
            // a catalogue song's detail (to share or save it) needs no login; the user's own songs do
            "taskSong" -> catalogue.firstOrNull { it["audioId"] == d.s("audioId") }?.let { return ok(it) }
        }
        if (u == null) return fail("err.auth.login", "请先登录")
        settle(u)
        when {
            cmd == "authedInfo" -> return ok(account(u, token))
            cmd == "authedCredit" -> return ok(mapOf("score" to u.score))
            cmd == "authedModify" -> {
                d.s("nickName").takeIf { it.isNotEmpty() }?.let { u.nickName = it }
                d.s("headImageSign").takeIf { it.isNotEmpty() }?.let { u.headImageSign = it }
                return ok(true)
            }
            cmd == "logout" -> { tokens.values.removeAll { it == u }; return ok(true) }
            cmd == "authedDestroy" -> {
                tokens.values.removeAll { it == u }; users.remove(u); tasks.values.removeAll { it.user == u }; orders.values.removeAll { it.user == u }
                return ok(true)
            }
            cmd == "taskSongList" -> return ok(mapOf("datas" to page(u.songs, d)), emptyMap<String, Any>())
            cmd == "taskSong" -> return u.songs.firstOrNull { it["audioId"] == d.s("audioId") }?.let { ok(it) } ?: fail("err.input.song", "音乐不存在")
            cmd == "taskDelete" -> {
                val ids = d.get("audioIds")?.let { if (it.isJsonArray) it.asJsonArray.map { e -> e.asString } else listOf(it.asString) } ?: emptyList()
                u.songs.removeAll { it["audioId"] in ids }
                return ok(true)
            }
            cmd == "taskingList" -> return ok(tasks.values.filter { it.user == u && it.lyrics == null && status(it) != "success" }.map { it.id })
            cmd == "taskDetail" -> return tasks[d.s("transactionId")]?.takeIf { it.user == u }?.let { ok(session(it)) } ?: fail("err.input.task", "任务不存在")
            cmd == "promptLyrics" -> {
                val prompt = d.s("prompt").ifEmpty { return fail("err.input.prompt", "请输入歌词描述") }
                val t = Task("lyrics-" + (++seq), u, lyricsOf(prompt), d, emptyList())
                tasks[t.id] = t
                return ok(session(t))
            }
            cmd == "KPTask.generateAudio" || cmd == "KPTask.uploadCover" -> {
                if (d.s("prompt").isEmpty() && d.s("lyrics").isEmpty()) return fail("err.input.param", "请输入音乐描述")
                if (cmd == "KPTask.uploadCover" && d.s("audioSign") !in files) return fail("err.input.audio", "音频文件不存在")
                if (u.score < PRODUCTION_POINTS) return fail("err.input.notEnoughUsed", "积分不足")
                u.score -= PRODUCTION_POINTS
                d.addProperty("action", cmd.substringAfter("."))
                val id = "task-" + (++seq)
                val title = d.s("title").ifEmpty { d.s("prompt").take(8).ifEmpty { "我的音乐" } }
                val text = d.s("lyrics").ifEmpty { lyricsOf(d.s("prompt")) }
                val t = Task(id, u, null, d, (1..2).map { song("$id-$it", "$title ($it)", d.s("style"), 0, u.userId, id, text).let { s -> s + audioOf(s) } })
                tasks[id] = t
                return ok(session(t))
            }
            cmd == "KPTask.generateSubject" -> {
                val text = d.s("lyrics").ifEmpty { d.s("prompt") }
                return ok(mapOf("title" to text.lineSequence().first().take(10).ifEmpty { "我的音乐" }, "genre" to styleOf(text), "lang_code" to detect(text)))
            }
            cmd == "KPTask.detectLanguage" -> {
                val found = detect(d.s("lyrics")); val wanted = d.s("language")
                return ok(mapOf("isIdentical" to (wanted.isEmpty() || wanted.startsWith(found)), "input_language" to found, "target_language" to wanted))
            }
            cmd == "KPTask.generateByImage" || cmd == "KPTask.generatePromptByImage" -> {
                val image = files[d.s("imageSign")]?.let { ImageIO.read(it.inputStream()) } ?: return fail("err.input.image", "图片无法识别")
                return ok(pictureSong(image))
            }
            cmd == "KPTask.getAudioUploadFormdata" -> {
                val id = "up" + (++seq); uploads.add(id)
                return ok(mapOf("formUrl" to "$baseUrl/upload", "formData" to mapOf("uploadId" to id)))
            }
            cmd.endsWith(".genPayOrder") -> {
                val p = products.firstOrNull { it["productId"] == d.s("productId") } ?: return fail("err.input.product", "商品不存在")
                val o = Order("order-" + (++seq), u, p)
                orders[o.orderId] = o; lastOrder = o.orderId
                val ts = (System.currentTimeMillis() / 1000).toString()
                return ok(mapOf("orderId" to o.orderId, "partnerid" to "1900000109", "prepayid" to "prepay-${o.orderId}", "noncestr" to o.orderId,
                    "timestamp" to ts, "package" to "Sign=WXPay", "sign" to md5(o.orderId + ts + SECRET), "extData" to "",
                    "data" to "out_trade_no=${o.orderId}&total_amount=${p["rawPrice"]}&subject=${p["title"]}"))
            }
            cmd.endsWith(".getPayResult") -> {
                val o = orders[d.s("orderId")]?.takeIf { it.user == u } ?: return fail("err.input.order", "订单不存在")
                if (o.paid && !o.credited) {
                    o.credited = true
                    u.score += o.product["amount"] as Int
                    if (o.product["module"] == "vip") {
                        u.vipUntil = maxOf(u.vipUntil, System.currentTimeMillis()) + (o.product["duration"] as Int) * 86400000L
                        u.vipProduct = o.product["productId"] as String
                    }
                }
                return ok(o.paid)
            }
            cmd.endsWith(".payHarmony") -> return ok(false)
        }
        return fail("err.cmd", "不支持的操作")
    }

    private fun extUsers() = mapOf("users" to artists.map { mapOf("userId" to it.userId, "nickName" to it.nickName, "headImageSign" to it.headImageSign) })

    /** Vendor OAuth endpoints (reached through the runtime's host map): each vendor's signed-in account is one user per app id. */
    private fun vendor(path: String, q: Map<String, String>): Any? = when (path) {
        "/sns/oauth2/access_token" -> q["code"]?.let { mapOf("access_token" to "wx-at-$it", "expires_in" to 7200, "openid" to "wx-open-${q["appid"]}", "unionid" to "wx-union-${q["appid"]}", "scope" to "snsapi_userinfo") }
        "/sns/userinfo" -> q["openid"]?.let { val c = it.removePrefix("wx-open-"); mapOf("openid" to it, "unionid" to "wx-union-$c", "nickname" to "微信用户", "sex" to 0, "headimgurl" to "$baseUrl/image/avatar-27.png") }
        "/oauth2.0/me" -> q["openid"]?.let { mapOf("client_id" to q["oauth_consumer_key"], "openid" to it, "unionid" to "qq-union-$it") }
        "/user/get_user_info" -> mapOf("ret" to 0, "nickname" to "QQ用户", "figureurl_qq_1" to "$baseUrl/image/avatar-28.png", "figureurl_qq_2" to "$baseUrl/image/avatar-28.png")
        "/oauth/access_token/" -> q["code"]?.let { mapOf("message" to "success", "data" to mapOf("access_token" to "dy-at-$it", "open_id" to "dy-open-${q["client_key"]}", "expires_in" to 1296000)) }
        "/oauth/userinfo/" -> q["open_id"]?.let {
            // Any open_id gets an answer here without any access token being checked, and the
            // union id is built from the open id. The vendor's own user-info endpoint answers only
            // for a valid access token.
            mapOf("err_no" to 0, "data" to mapOf("union_id" to "dy-union-" + it.removePrefix("dy-open-"), "nickname" to "抖音用户", "avatar" to "$baseUrl/image/avatar-29.png")) }
        else -> null
    }

    @Synchronized private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val raw = ex.requestBody.readBytes()
        if (ex.requestMethod == "GET") {
            val name = path.substringAfterLast('/')
            docs[name.removeSuffix(".html")]?.let { return reply(ex, 200, "text/html; charset=utf-8", "<html><body><h1>$it</h1><p>$it（示例文本）</p></body></html>".toByteArray()) }
            files[name]?.let { return reply(ex, 200, if (name.endsWith(".mp3")) "audio/mpeg" else "image/png", it) }
        }
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        if (type.startsWith("multipart/form-data")) {
            val (fields, file) = multipart(raw, type.substringAfter("boundary=").trim('"'))
            if (path == "/upload") {   // the audio upload target: answers the sign alone, as a storage service would
                if (uploads.remove(fields["uploadId"] ?: "") && file != null) return json(ex, mapOf("sign" to store(file, "mp3")))
                return reply(ex, 403, "text/plain", ByteArray(0))
            }
            val res = if (fields["cmd"] == "Image.add" && file != null) mapOf("err" to "ok", "res" to mapOf("sign" to store(file, "png")))
                else mapOf("err" to "err.input.file", "errUserMsg" to "上传文件失败")
            return envelope(ex, res)
        }
        val body = String(raw, Charsets.UTF_8)
        val fields = form(body)
        vendor(path, form(ex.requestURI.rawQuery ?: "") + fields)?.let { return json(ex, it) }
        if (ex.requestMethod == "GET") return reply(ex, 404, "text/plain", ByteArray(0))
        val cut = body.lastIndexOf("&sign=")
        if (cut < 0 || md5(body.substring(0, cut) + SECRET) != fields["sign"]) return envelope(ex, mapOf("err" to "err.sign", "errUserMsg" to "请求签名错误"))
        val data = try { JsonParser.parseString(String(Base64.getDecoder().decode(fields["data"] ?: ""), Charsets.UTF_8)).asJsonObject } catch (e: Exception) { JsonObject() }
        envelope(ex, command(fields["cmd"] ?: "", data, fields["token"] ?: ""))
    }

    private fun store(file: Pair<String, ByteArray>, ext: String): String {
        val name = "up-" + (++seq) + "." + file.first.substringAfterLast('.', ext).lowercase()
        files[name] = file.second
        return name
    }

    private fun envelope(ex: HttpExchange, res: Map<String, Any?>) =
        reply(ex, 200, "text/plain; charset=utf-8", encrypt(gson.toJson(res + ("_timestamp" to System.currentTimeMillis()))).toByteArray())

    private fun json(ex: HttpExchange, res: Any) = reply(ex, 200, "application/json; charset=utf-8", gson.toJson(res).toByteArray())

    private fun reply(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** The text fields of a multipart body, and its file part (file name, bytes) if any. */
    private fun multipart(raw: ByteArray, boundary: String): Pair<Map<String, String>, Pair<String, ByteArray>?> {
        val text = String(raw, Charsets.ISO_8859_1)
        val fields = HashMap<String, String>()
        var file: Pair<String, ByteArray>? = null
        for (part in text.split("--$boundary").drop(1)) {
            val head = part.substringBefore("\r\n\r\n", "")
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val filename = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (filename != null) file = filename to content.toByteArray(Charsets.ISO_8859_1)
            else fields[name] = String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
        }
        return fields to file
    }

    companion object {
        /** Shared with the app's apiState.secret: signs requests (MD5) and encrypts replies (AES key SHA-256 of it, IV its first 16 characters). */
        const val SECRET = "0123456789abcdef"
        const val PRODUCTION_POINTS = 10
        const val SILENCE_SECONDS = 8
        /** The vendor hosts whose OAuth endpoints this server answers, for the runtime's uni.hostMap. */
        val vendorHosts = listOf("api.weixin.qq.com", "graph.qq.com", "open.douyin.com")

        fun start(port: Int = 0): AppServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val server = AppServer(http)
            http.createContext("/") { ex -> try { server.handle(ex) } catch (e: Exception) { e.printStackTrace(); ex.close() } }
            http.start()
            return server
        }

        fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

        fun encrypt(text: String): String {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(SECRET.toByteArray()), "AES"),
                IvParameterSpec(SECRET.substring(0, 16).toByteArray()))
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray()))
        }

        /** A silent MP3: MPEG-1 layer III frames (128 kbit/s, 44.1 kHz, mono) with empty audio data. */
        fun silence(seconds: Int): ByteArray {
            val frame = ByteArray(417).also { it[0] = 0xFF.toByte(); it[1] = 0xFB.toByte(); it[2] = 0x90.toByte(); it[3] = 0xC4.toByte() }
            val out = ByteArrayOutputStream()
            repeat(seconds * 44100 / 1152 + 1) { out.write(frame) }
            return out.toByteArray()
        }

        /** A form or query string, or a flat JSON object (how a body whose header names no content type may come). */
        private fun form(s: String): Map<String, String> = if (s.trimStart().startsWith("{"))
            JsonParser.parseString(s).asJsonObject.entrySet().associate { it.key to if (it.value.isJsonPrimitive) it.value.asString else it.value.toString() }
            else s.split("&").filter { it.contains("=") }
            .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

        private fun JsonObject.s(key: String): String = get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        private fun JsonObject.n(key: String): Int = get(key)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()?.toInt() ?: 0
    }
}
