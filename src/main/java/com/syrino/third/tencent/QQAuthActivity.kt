/*
 * A short-lived screen that lives only for one QQ login, from starting it to handing QQ's result
 * on.
 */
package com.syrino.third.tencent

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * QQ登录中转 Activity：在此发起登录，QQ 的结果经 onActivityResult 交给 TencentService
 */
class QQAuthActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // login runs on every onCreate, including a recreation, since savedInstanceState is not
        // checked.
        TencentService.instance.login(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        TencentService.instance.onActivityResult(requestCode, resultCode, data)
        finish()
    }
}
