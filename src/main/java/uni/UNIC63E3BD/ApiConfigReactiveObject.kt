/*
 * Wraps an ApiConfig so that every property access goes through the uni-app Vue reactive helpers
 * instead of touching the object directly. Each getter passes the raw object, the property key,
 * the current raw value and the readonly and shallow flags to _tRG and returns what it gives back.
 * Each setter first asks __v_canSet for that key, then reads the old value, writes the new one
 * into __v_raw, and finally hands both values to _tRS. All state lives in __v_raw, so this wrapper
 * and any clone made from it share the same underlying data.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * Reactive wrapper around an ApiConfig: reads are tracked and writes notify watchers.
 */
@Suppress("invisible_member", "invisible_reference")
class ApiConfigReactiveObject : ApiConfig, IUTSReactive<ApiConfig> {
  /**
   * The wrapped object that every getter and setter in this class reads and writes. Properties
   * have no backing storage of their own here, so replacing this reference makes all of them read
   * and write the new object.
   */
  @Suppress("USELESS_CAST")
  override var __v_raw: ApiConfig
  /**
   * Passed as-is to _tRG in every getter. No setter here reads it, so any write blocking goes only
   * through __v_canSet.
   */
  override var __v_isReadonly: Boolean
  /**
   * Like __v_isReadonly, this flag only reaches _tRG from the getters and is carried into clones.
   */
  override var __v_isShallow: Boolean
  /**
   * Not read anywhere in this class except when __v_clone forwards it to the new wrapper.
   */
  override var __v_skip: Boolean
  /**
   * The arguments to super must follow the parameter order of ApiConfig's constructor, since they
   * are positional. The values passed here are a snapshot taken at construction time, and the
   * accessors below never read them back because every override goes to __v_raw instead.
   */
  constructor(__v_raw: ApiConfig, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.env, __v_raw.dev, __v_raw.prod, __v_raw.imgDev, __v_raw.imgProd, __v_raw.name, __v_raw.homeKey, __v_raw.customKey, __v_raw.serverKey, __v_raw.songKey, __v_raw.purchaseKey, __v_raw.key, __v_raw.secret, __v_raw.aliAppId, __v_raw.aliAppKey, __v_raw.douyinAppId, __v_raw.douyinAppKey, __v_raw.qqAppId, __v_raw.qqAppKey, __v_raw.wechatAppId, __v_raw.wechatAppKey, __v_raw.channel, __v_raw.version, __v_raw.build, __v_raw.model, __v_raw.sys, __v_raw.sysVersion, __v_raw.country, __v_raw.language, __v_raw.user, __v_raw.token, __v_raw.server, __v_raw.privacy, __v_raw.terms, __v_raw.about, __v_raw.payment, __v_raw.beianText, __v_raw.beianLink) {
    // These assignments run after the superclass constructor. The accessors should not be relied
    // on before this point, because they dereference __v_raw.
    this.__v_raw = __v_raw
    this.__v_isReadonly = __v_isReadonly
    this.__v_isShallow = __v_isShallow
    this.__v_skip = __v_skip
  }
  /**
   * Builds a second wrapper around the same __v_raw reference with the given flags. A write
   * through either wrapper therefore changes the object the other one reads; for example, setting
   * name on a readonly clone's source also changes what the clone reports.
   */
  override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ApiConfigReactiveObject {
    return ApiConfigReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
  }
  override var env: String
    get() {
      // The third argument is the raw value read at call time, so _tRG always sees the current
      // field, not the constructor snapshot.
      return _tRG(__v_raw, "env", __v_raw.env, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      // If __v_canSet refuses the key, the setter returns before reading or writing anything. In
      // that case __v_raw stays unchanged and _tRS is never called.
      if (!__v_canSet("env")) {
        return
      }
      // This local holds the value from before the write. It must be read
      // before the assignment below, or _tRS would receive the new value as both old and new.
      val oldValue = __v_raw.env
      __v_raw.env = value
      // _tRS runs only after the raw field already holds the new value. For example, setting env
      // from "a" to "b" writes "b" first and then calls _tRS(__v_raw, "env", "a", "b"). No
      // equality check comes first, so assigning the same value still reaches _tRS.
      _tRS(__v_raw, "env", oldValue, value)
    }
  override var dev: String
    get() {
      // Same get pattern as env; only the key string and the field differ. The key string must
      // spell the property exactly as the other accessors do, because it is the only way the
      // helpers can tell which field is being read.
      return _tRG(__v_raw, "dev", __v_raw.dev, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("dev")) {
        return
      }
      val oldValue = __v_raw.dev
      // If the write here were moved below the _tRS call, _tRS would run while __v_raw still held
      // the old value.
      __v_raw.dev = value
      _tRS(__v_raw, "dev", oldValue, value)
    }
  override var prod: String
    get() {
      return _tRG(__v_raw, "prod", __v_raw.prod, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("prod")) {
        return
      }
      val oldValue = __v_raw.prod
      __v_raw.prod = value
      _tRS(__v_raw, "prod", oldValue, value)
    }
  override var imgDev: String
    get() {
      return _tRG(__v_raw, "imgDev", __v_raw.imgDev, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("imgDev")) {
        return
      }
      val oldValue = __v_raw.imgDev
      __v_raw.imgDev = value
      _tRS(__v_raw, "imgDev", oldValue, value)
    }
  override var imgProd: String
    get() {
      return _tRG(__v_raw, "imgProd", __v_raw.imgProd, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("imgProd")) {
        return
      }
      val oldValue = __v_raw.imgProd
      __v_raw.imgProd = value
      _tRS(__v_raw, "imgProd", oldValue, value)
    }
  override var name: String
    get() {
      // The key literal "name" must match in both the getter and the setter. If they differed,
      // reads and writes of this property would be reported to the helpers under two separate
      // keys.
      return _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("name")) {
        return
      }
      val oldValue = __v_raw.name
      __v_raw.name = value
      _tRS(__v_raw, "name", oldValue, value)
    }
  override var homeKey: String
    get() {
      return _tRG(__v_raw, "homeKey", __v_raw.homeKey, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("homeKey")) {
        return
      }
      val oldValue = __v_raw.homeKey
      __v_raw.homeKey = value
      _tRS(__v_raw, "homeKey", oldValue, value)
    }
  override var customKey: String
    get() {
      return _tRG(__v_raw, "customKey", __v_raw.customKey, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("customKey")) {
        return
      }
      val oldValue = __v_raw.customKey
      __v_raw.customKey = value
      _tRS(__v_raw, "customKey", oldValue, value)
    }
  override var serverKey: String
    get() {
      return _tRG(__v_raw, "serverKey", __v_raw.serverKey, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("serverKey")) {
        return
      }
      val oldValue = __v_raw.serverKey
      __v_raw.serverKey = value
      _tRS(__v_raw, "serverKey", oldValue, value)
    }
  override var songKey: String
    get() {
      return _tRG(__v_raw, "songKey", __v_raw.songKey, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("songKey")) {
        return
      }
      val oldValue = __v_raw.songKey
      __v_raw.songKey = value
      _tRS(__v_raw, "songKey", oldValue, value)
    }
  override var purchaseKey: String
    get() {
      return _tRG(__v_raw, "purchaseKey", __v_raw.purchaseKey, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("purchaseKey")) {
        return
      }
      val oldValue = __v_raw.purchaseKey
      __v_raw.purchaseKey = value
      _tRS(__v_raw, "purchaseKey", oldValue, value)
    }
  override var key: String
    get() {
      return _tRG(__v_raw, "key", __v_raw.key, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("key")) {
        return
      }
      // The setter for key follows the same three-step order as every other setter: a guard, then
      // the capture of the old value, then the write followed by the notification.
      val oldValue = __v_raw.key
      __v_raw.key = value
      _tRS(__v_raw, "key", oldValue, value)
    }
  override var secret: String
    get() {
      return _tRG(__v_raw, "secret", __v_raw.secret, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("secret")) {
        return
      }
      // The old secret is held only in this local for the single _tRS call and is not kept
      // afterwards.
      val oldValue = __v_raw.secret
      __v_raw.secret = value
      _tRS(__v_raw, "secret", oldValue, value)
    }
  override var aliAppId: String
    get() {
      return _tRG(__v_raw, "aliAppId", __v_raw.aliAppId, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("aliAppId")) {
        return
      }
      val oldValue = __v_raw.aliAppId
      __v_raw.aliAppId = value
      _tRS(__v_raw, "aliAppId", oldValue, value)
    }
  override var aliAppKey: String
    get() {
      return _tRG(__v_raw, "aliAppKey", __v_raw.aliAppKey, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("aliAppKey")) {
        return
      }
      val oldValue = __v_raw.aliAppKey
      __v_raw.aliAppKey = value
      _tRS(__v_raw, "aliAppKey", oldValue, value)
    }
  override var douyinAppId: String
    get() {
      return _tRG(__v_raw, "douyinAppId", __v_raw.douyinAppId, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("douyinAppId")) {
        return
      }
      val oldValue = __v_raw.douyinAppId
      __v_raw.douyinAppId = value
      _tRS(__v_raw, "douyinAppId", oldValue, value)
    }
  override var douyinAppKey: String
    get() {
      return _tRG(__v_raw, "douyinAppKey", __v_raw.douyinAppKey, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("douyinAppKey")) {
        return
      }
      val oldValue = __v_raw.douyinAppKey
      __v_raw.douyinAppKey = value
      _tRS(__v_raw, "douyinAppKey", oldValue, value)
    }
  override var qqAppId: String
    get() {
      return _tRG(__v_raw, "qqAppId", __v_raw.qqAppId, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("qqAppId")) {
        return
      }
      val oldValue = __v_raw.qqAppId
      __v_raw.qqAppId = value
      _tRS(__v_raw, "qqAppId", oldValue, value)
    }
  override var qqAppKey: String
    get() {
      return _tRG(__v_raw, "qqAppKey", __v_raw.qqAppKey, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("qqAppKey")) {
        return
      }
      val oldValue = __v_raw.qqAppKey
      __v_raw.qqAppKey = value
      _tRS(__v_raw, "qqAppKey", oldValue, value)
    }
  override var wechatAppId: String
    get() {
      return _tRG(__v_raw, "wechatAppId", __v_raw.wechatAppId, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("wechatAppId")) {
        return
      }
      val oldValue = __v_raw.wechatAppId
      __v_raw.wechatAppId = value
      _tRS(__v_raw, "wechatAppId", oldValue, value)
    }
  override var wechatAppKey: String
    get() {
      return _tRG(__v_raw, "wechatAppKey", __v_raw.wechatAppKey, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("wechatAppKey")) {
        return
      }
      val oldValue = __v_raw.wechatAppKey
      __v_raw.wechatAppKey = value
      _tRS(__v_raw, "wechatAppKey", oldValue, value)
    }
  override var channel: String
    get() {
      return _tRG(__v_raw, "channel", __v_raw.channel, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("channel")) {
        return
      }
      val oldValue = __v_raw.channel
      __v_raw.channel = value
      _tRS(__v_raw, "channel", oldValue, value)
    }
  override var version: String
    get() {
      return _tRG(__v_raw, "version", __v_raw.version, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("version")) {
        return
      }
      val oldValue = __v_raw.version
      __v_raw.version = value
      _tRS(__v_raw, "version", oldValue, value)
    }
  override var build: String
    get() {
      return _tRG(__v_raw, "build", __v_raw.build, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("build")) {
        return
      }
      val oldValue = __v_raw.build
      __v_raw.build = value
      _tRS(__v_raw, "build", oldValue, value)
    }
  override var model: String
    get() {
      return _tRG(__v_raw, "model", __v_raw.model, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("model")) {
        return
      }
      val oldValue = __v_raw.model
      __v_raw.model = value
      _tRS(__v_raw, "model", oldValue, value)
    }
  override var sys: String
    get() {
      return _tRG(__v_raw, "sys", __v_raw.sys, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("sys")) {
        return
      }
      val oldValue = __v_raw.sys
      __v_raw.sys = value
      _tRS(__v_raw, "sys", oldValue, value)
    }
  override var sysVersion: String
    get() {
      return _tRG(__v_raw, "sysVersion", __v_raw.sysVersion, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("sysVersion")) {
        return
      }
      val oldValue = __v_raw.sysVersion
      __v_raw.sysVersion = value
      _tRS(__v_raw, "sysVersion", oldValue, value)
    }
  override var country: String
    get() {
      return _tRG(__v_raw, "country", __v_raw.country, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("country")) {
        return
      }
      val oldValue = __v_raw.country
      __v_raw.country = value
      _tRS(__v_raw, "country", oldValue, value)
    }
  override var language: String
    get() {
      return _tRG(__v_raw, "language", __v_raw.language, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("language")) {
        return
      }
      val oldValue = __v_raw.language
      __v_raw.language = value
      _tRS(__v_raw, "language", oldValue, value)
    }
  override var user: String
    get() {
      return _tRG(__v_raw, "user", __v_raw.user, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("user")) {
        return
      }
      val oldValue = __v_raw.user
      __v_raw.user = value
      _tRS(__v_raw, "user", oldValue, value)
    }
  override var token: String
    get() {
      return _tRG(__v_raw, "token", __v_raw.token, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("token")) {
        return
      }
      // The string token is handled the same way as the other string properties, so the guard,
      // capture and notify sequence applies here too.
      val oldValue = __v_raw.token
      __v_raw.token = value
      _tRS(__v_raw, "token", oldValue, value)
    }
  /**
   * This is the only property typed Number rather than String, so the values that _tRG and _tRS
   * receive for this key are numbers.
   */
  override var server: Number
    get() {
      return _tRG(__v_raw, "server", __v_raw.server, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("server")) {
        return
      }
      // The old value is captured as a Number reference before the overwrite, so _tRS gets both
      // the previous and the new number. For example, changing server from 1 to 2 calls _tRS with
      // 1 and then 2.
      val oldValue = __v_raw.server
      __v_raw.server = value
      _tRS(__v_raw, "server", oldValue, value)
    }
  override var privacy: String
    get() {
      return _tRG(__v_raw, "privacy", __v_raw.privacy, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("privacy")) {
        return
      }
      val oldValue = __v_raw.privacy
      __v_raw.privacy = value
      _tRS(__v_raw, "privacy", oldValue, value)
    }
  override var terms: String
    get() {
      return _tRG(__v_raw, "terms", __v_raw.terms, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("terms")) {
        return
      }
      val oldValue = __v_raw.terms
      __v_raw.terms = value
      _tRS(__v_raw, "terms", oldValue, value)
    }
  override var about: String
    get() {
      return _tRG(__v_raw, "about", __v_raw.about, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("about")) {
        return
      }
      val oldValue = __v_raw.about
      __v_raw.about = value
      _tRS(__v_raw, "about", oldValue, value)
    }
  override var payment: String
    get() {
      return _tRG(__v_raw, "payment", __v_raw.payment, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("payment")) {
        return
      }
      val oldValue = __v_raw.payment
      __v_raw.payment = value
      _tRS(__v_raw, "payment", oldValue, value)
    }
  override var beianText: String
    get() {
      return _tRG(__v_raw, "beianText", __v_raw.beianText, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("beianText")) {
        return
      }
      val oldValue = __v_raw.beianText
      __v_raw.beianText = value
      _tRS(__v_raw, "beianText", oldValue, value)
    }
  override var beianLink: String
    get() {
      // This is the last property, and its getter follows the same form as every other one. Any
      // property added to ApiConfig would need a matching override here to get the same handling.
      return _tRG(__v_raw, "beianLink", __v_raw.beianLink, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      if (!__v_canSet("beianLink")) {
        return
      }
      val oldValue = __v_raw.beianLink
      __v_raw.beianLink = value
      // As in every setter, _tRS here receives __v_raw and not this wrapper. Clones built by
      // __v_clone pass the same object, so a write through any of them is reported against that
      // one raw instance.
      _tRS(__v_raw, "beianLink", oldValue, value)
    }
}
