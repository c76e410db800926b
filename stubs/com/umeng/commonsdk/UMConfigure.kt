// Stand-in for Umeng's analytics SDK (com.umeng.umsdk:common). The served AAR's classes fail the JVM's bytecode
// verifier ("Expecting a stackmap frame" in UMConfigure), and the service reports to the vendor's hosts, so this
// plain stand-in only keeps what the app configured: the key and channel of the pre-init and of the init.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1
    @JvmField @Volatile var preInitKey: String? = null
    @JvmField @Volatile var initKey: String? = null
    @JvmField @Volatile var channel: String? = null

    @JvmStatic
    fun preInit(context: Context?, appKey: String, channel: String) {
        preInitKey = appKey
        this.channel = channel
    }

    @JvmStatic
    fun init(context: Context?, appKey: String, channel: String, deviceType: Int, pushSecret: String) {
        initKey = appKey
        this.channel = channel
    }
}
