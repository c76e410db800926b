// Stand-in for the Douyin open SDK's configuration (see douyin/DouYinOpenApiFactory.kt).
package com.bytedance.sdk.open.aweme.init

import android.content.Context

class DouYinOpenSDKConfig {
    class Builder {
        fun context(context: Context): Builder = this
        fun clientKey(clientKey: String): Builder = this
        fun autoStartTracker(start: Boolean): Builder = this
        fun build() = DouYinOpenSDKConfig()
    }
}
