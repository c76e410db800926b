// Stand-in for the QQ SDK (com.tencent.tauth) and the QQ app behind it: a sign-in service that answers only
// through the QQ app, so this plain stand-in answers as that app would. login starts QQLoginActivity (the QQ
// app's authorization screen) for a result; it answers with the user's openid, a fresh access_token and
// expires_in, and onActivityResultData hands that to the listener. The server stand-in (as graph.qq.com)
// answers the user's profile and union id for that openid and token.
// Host and tests: set Tencent.nextLoginCancels = true and the next login is cancelled by the user.
package com.tencent.tauth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.json.JSONObject
import java.util.UUID

interface IUiListener {
    fun onComplete(response: Any?)
    fun onError(e: UiError?)
    fun onCancel()
    fun onWarning(code: Int)
}

class UiError(@JvmField val errorCode: Int, @JvmField val errorMessage: String?, @JvmField val errorDetail: String?)

class Tencent private constructor(val appId: String) {
    fun login(activity: Activity, scope: String, listener: IUiListener): Int {
        activity.startActivityForResult(Intent(activity, QQLoginActivity::class.java).putExtra("appid", appId).putExtra("scope", scope), REQUEST_LOGIN)
        return 0
    }

    companion object {
        const val REQUEST_LOGIN = 11101
        @JvmField @Volatile var nextLoginCancels = false

        @JvmStatic
        fun setIsPermissionGranted(granted: Boolean, model: String?) {}

        @JvmStatic
        fun createInstance(appId: String, context: Context): Tencent? = Tencent(appId)

        @JvmStatic
        fun onActivityResultData(requestCode: Int, resultCode: Int, data: Intent?, listener: IUiListener?): Boolean {
            if (requestCode != REQUEST_LOGIN || listener == null) return false
            val response = data?.getStringExtra("response")
            when {
                resultCode != Activity.RESULT_OK -> listener.onCancel()
                response == null -> listener.onError(UiError(-6, "QQ返回数据错误", null))
                else -> listener.onComplete(JSONObject(response))
            }
            return true
        }
    }
}

/** The QQ app's authorization screen: the account signed in to QQ on this device grants the app's request. */
class QQLoginActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Tencent.nextLoginCancels) {
            Tencent.nextLoginCancels = false
            setResult(RESULT_CANCELED)
        } else {
            val response = JSONObject().put("ret", 0).put("openid", OPENID)
                .put("access_token", UUID.randomUUID().toString().replace("-", "").uppercase()).put("expires_in", 7776000)
            setResult(RESULT_OK, Intent().putExtra("response", response.toString()))
        }
        finish()
    }

    companion object {
        /** The QQ account signed in on this device, as the app with the configured appid sees it. */
        const val OPENID = "QQOPENID0001"
    }
}
