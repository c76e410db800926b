/*
 * Lets a caller pick images from the system picker or take a photo, and reports paths of copies in
 * the app's cache. pickImage stores the callback and count in the MediaUtil singleton and starts
 * MediaPickActivity. That activity builds its launch intent from the same state through
 * pickIntent, passes the reply to onResult and then finishes. onResult takes the stored callback
 * and clears it before reading the reply, so a result that arrives with no pending pick is
 * ignored.
 */
package com.syrino.common

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import io.dcloud.uts.UTSArray
import java.io.File
import java.io.FileOutputStream

/**
 * 图片选择：相册（系统选择器）与拍照（系统相机），选中的图片复制到应用缓存目录，回调其路径
 */
object MediaUtil {
    // One pending pick at a time; a new pick replaces it.
    private var callback: UTSMediaCallback? = null
    private var count = 1

    // A count of 0 takes a photo.
    fun pickImage(activity: Activity, count: Int, callback: UTSMediaCallback) {
        // The callback and count must be set before the activity starts, because MediaPickActivity
        // reads them through pickIntent in its onCreate.
        this.callback = callback
        this.count = count
        activity.startActivity(Intent(activity, MediaPickActivity::class.java))
    }

    // The camera returns its preview bitmap, so no file is shared with it.
    fun takePhoto(activity: Activity, callback: UTSMediaCallback) {
        pickImage(activity, 0, callback)
    }

    /**
     * A count of 0 or less opens the camera, 1 opens the picker for a single image, and anything
     * above 1 also asks the picker to allow several.
     */
    internal fun pickIntent(): Intent = if (count <= 0) {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    } else {
        Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1)
    }

    internal fun onResult(activity: Activity, resultCode: Int, data: Intent?) {
        // The callback is cleared first, so a second delivery for the same pick finds null and
        // returns without calling anything.
        val cb = callback ?: return
        callback = null
        if (resultCode != Activity.RESULT_OK) {
            cb.cancel()
            return
        }
        try {
            val paths = UTSArray<String>()
            // Copies go into cacheDir/media, which is created if it is missing.
            val dir = File(activity.cacheDir, "media").apply { mkdirs() }
            if (count <= 0) {
                // Only the small bitmap in the "data" extra is read; without it the thrown message
                // reaches the error handler.
                val bitmap = data?.extras?.get("data") as Bitmap? ?: throw Exception("拍照失败")
                val file = File(dir, "photo_" + System.currentTimeMillis() + ".jpg")
                // The bitmap is written as a JPEG at quality 90, under a name stamped with the
                // current milliseconds.
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                paths.push(file.absolutePath)
            } else {
                val uris = ArrayList<Uri>()
                val clip = data?.clipData
                // A multi-select reply carries its URIs in clipData and a single pick carries one
                // in data; when clipData is present, data is not read.
                if (clip != null) for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri)
                else data?.data?.let { uris.add(it) }
                // The picker may return more items than asked for; only the first count are
                // copied. Each name joins the time, the index and the last URI segment after its
                // final '/', or "image" when there is none.
                uris.take(count).forEachIndexed { i, uri ->
                    val name = uri.lastPathSegment?.substringAfterLast('/') ?: "image"
                    val file = File(dir, System.currentTimeMillis().toString() + "_" + i + "_" + name)
                    // A null stream fails the !! and, like any read or write error, ends in the
                    // catch as an error callback.
                    activity.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
                    paths.push(file.absolutePath)
                }
            }
            // A reply that yields no paths is reported as a cancel rather than a success with an
            // empty list.
            if (paths.length > 0) cb.success(paths) else cb.cancel()
        } catch (e: Throwable) {
            // The exception's message is passed on; a throwable without one gets the fixed
            // fallback text.
            cb.error(e.message ?: "图片读取失败")
        }
    }
}

/**
 * 选择器中转 Activity：打开系统选择器或相机，结果交给 MediaUtil 后关闭
 */
class MediaPickActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a recreation the saved state is present, so the chooser is not launched a second
        // time.
        if (savedInstanceState == null) startActivityForResult(MediaUtil.pickIntent(), 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to MediaUtil whatever its requestCode, and the activity closes right
        // after.
        MediaUtil.onResult(this, resultCode, data)
        finish()
    }
}
