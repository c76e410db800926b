/*
 * Exposes top-level functions for the module: analytics setup that passes the install channel to
 * UMConfigure, image picking from camera or album, and saving a downloaded remote file into the
 * public Downloads folder. The pickers and the save path report through option callbacks rather
 * than return values. imagePicker first asks the user for a source through an action sheet, then
 * hands the same options to cameraPicker or albumPicker. saveRemoteFile downloads to a temp path,
 * then copies through MediaStore on Android 10 and later or writes a file directly on older
 * versions. decrypt is a standalone AES helper that falls back to its input on any error.
 */
package uts.sdk.modules.pmCommon

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.util.Log

import com.syrino.common.MediaUtil
import com.syrino.common.UTSMediaCallback
import com.umeng.commonsdk.UMConfigure

import io.dcloud.uniapp.extapi.downloadFile
import io.dcloud.uniapp.extapi.showActionSheet
import io.dcloud.uts.Date
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import unnamed.Channels

import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess
import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetFail
import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetOptions
import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetSuccess

/**
 * Joins all variadic arguments into one UTSArray string and writes it as a single debug line under
 * the tag "==>".
 */
val nativeLogger: NativeLogger = NativeLogger { os -> Log.d("==>", UTSArray<Any?>(*os).toString()) };

/**
 * Never throws: yields an empty string when there is no app context and "unkown" when the channel
 * lookup fails.
 */
val getAppChannel: () -> String = { -> 
		try {
			val context = UTSAndroid.getAppContext();
			if (context != null) Channels.getChannel(context) else "";
		} catch(e : Throwable) {
			"unkown";
		}
};

/**
 * Any error from preInit is swallowed, so callers get no signal that analytics setup failed.
 */
val preUmeng: (options: PreUmengOptions) -> Unit = { options ->
		try {
			val context = UTSAndroid.getAppContext();
			val channel = getAppChannel();
			
			UMConfigure.preInit(context, options.appId, channel);
		} catch(e: Throwable) {
			
		}
}

val initUmeng: (options: InitUmengOptions) -> Unit = { options -> 
		try {
			val context = UTSAndroid.getAppContext();
			val channel = getAppChannel();
			
			// Errors from init are discarded the same way as in preUmeng, and the channel is
			// looked up again here.
			UMConfigure.init(context, options.appId, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
		} catch(e: Throwable) {
			
		}
}

val pageUmeng: (options: PageUmengOptions) -> Unit = { options -> 
	
}

val statUmeng: (options: StatUmengOptions) -> Unit = { options -> 
	
}

// 从相册选择图片
val albumPicker: (options: ImagePickerOptions) -> Unit = { options ->
	val activity = UTSAndroid.getUniActivity();

	if (activity == null)
	{
		// Without an activity nothing can be launched, so the caller gets fail and then complete
		// at once.
		options.fail?.invoke("Activici is Null")
		options.complete?.invoke()
	}
	else
	{
		try{
			// Defaults to one image; toInt truncates a fractional count, e.g. 2.7 becomes 2.
			val count = options.count ?: 1;
			
			MediaUtil.pickImage(activity, count.toInt(), UTSMediaCallback(
				{ paths ->
					options.success?.invoke(paths);
					options.complete?.invoke()
				},
				{ error ->
					options.fail?.invoke(error);
					options.complete?.invoke()
				},
				{
					// User cancellation goes to fail with "cancelled", not to success with an
					// empty list.
					options.fail?.invoke("cancelled");
					options.complete?.invoke()
				}
			))
		}catch(e: Throwable)
		{
			// Only covers exceptions thrown while starting the picker; the later callbacks run
			// outside this try.
			options.fail?.invoke(e.message ?: "未知错误")
			options.complete?.invoke()
		}
	}
}

// 拍照获取图片
val cameraPicker: (options: ImagePickerOptions) -> Unit = { options ->
	val activity = UTSAndroid.getUniActivity();

	if (activity == null)
	{
		options.fail?.invoke("Activici is Null")
		options.complete?.invoke()
	}
	else
	{
		try{ 
			MediaUtil.takePhoto(activity, UTSMediaCallback(
				{ paths ->
					options.success?.invoke(paths)
					options.complete?.invoke()
				},
				{ error ->
					options.fail?.invoke(error)
					options.complete?.invoke()
				},
				{
					options.fail?.invoke("cancelled")
					options.complete?.invoke()
				}
			));
			
		}catch(e: Throwable)
		{
			options.fail?.invoke(e.message ?: "未知错误")
			options.complete?.invoke()
		}
	}
}

// 选择图片模式
val imageSourceMode: () -> UTSPromise<String> = { ->
		UTSPromise<String>(fun(resolve, reject) {
			// The promise never rejects: a sheet failure or any index other than 0 or 1 resolves
			// with an empty string.
			showActionSheet(ShowActionSheetOptions(
				itemList = _uA("拍摄", "从相册选择"),
				success = fun (res: ShowActionSheetSuccess) { if (numberEquals(res.tapIndex, 0)) { resolve("camera") } else if (numberEquals(res.tapIndex, 1)) { resolve("album") } else resolve("")},
				fail = fun(e: ShowActionSheetFail){ resolve("") } 
			));
		});
};

val imagePicker: (options: ImagePickerOptions) -> Unit = { options -> 
	imageSourceMode().then(fun(mode: String) {
		// An empty mode matches neither branch, so no option callback runs, not even complete.
		if (mode == "camera")  {cameraPicker(options)};
		if (mode == "album")   {albumPicker(options)};
	});
}

// 下载远程文件并保存到公共下载目录
val saveRemoteFile: (options: SaveRemoteFileOptions) -> Unit = { options ->
	val saveName = if (options.saveName != null && options.saveName!!.length > 0)
		options.saveName!!
	else
		extractFileName(options.url);

	downloadFile(DownloadFileOptions(
		url = options.url,
		success = fun(res: DownloadFileSuccess) {
			// Only status 200 counts as success; any other code, e.g. 404, goes to fail with the
			// code in base 10.
			if (numberEquals(res.statusCode, 200))
			{
				// From API 29 (Q) the copy goes through MediaStore; older versions write straight
				// into the public Downloads directory.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
					copyViaMediaStore(res.tempFilePath, saveName, options);
				else
					copyToDownloads(res.tempFilePath, saveName, options);
			}
			else
			{
				options.fail?.invoke("下载失败：HTTP " + res.statusCode.toString(10));
			}
		},
		fail = fun(err: DownloadFileFail) {
			options.fail?.invoke("下载失败：" + err.errMsg);
		}
	));
}

fun extractFileName(url: String): String {
	var name = url;

	// 去掉路径前缀，保留文件名
	val slashIdx = name.lastIndexOf("/");
	if (slashIdx >= 0) name = name.substring(slashIdx + 1);

	// 去掉查询参数
	val qIdx = name.indexOf("?");
	if (qIdx >= 0) name = name.substring(0, qIdx);

	if (name.length > 0) return name;
	return "download";
}

/**
 * Uses the text from the last dot on, lowercased, so "Report.PDF" maps to application/pdf and
 * "a.tar.gz" only sees ".gz"; no dot or an unlisted extension gives application/octet-stream.
 */
fun getMimeType(name: String): String {
	var ext = "";
	val dotIdx = name.lastIndexOf(".");
	if (dotIdx >= 0) ext = name.substring(dotIdx).lowercase();
	when (ext) {
		".jpg",
		".jpeg" -> return "image/jpeg";
		".png" ->  return "image/png";
		".gif" ->  return "image/gif";
		".mp4" ->  return "video/mp4";
		".pdf" ->  return "application/pdf";
		".doc" ->  return "application/msword";
		".docx" -> return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
		".xls" ->  return "application/vnd.ms-excel";
		".xlsx" -> return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
		".txt" ->  return "text/plain";
		".zip" ->  return "application/zip";
		".mp3" ->  return "audio/mpeg";
		else ->    return "application/octet-stream";
	}
}

// AES/CBC 解密：密钥为 secret 的 SHA-256，IV 为 secret 前 16 字节；失败时原样返回
fun decrypt(base64 : String, secret : String) : String
{
	// The 32-byte digest gives an AES-256 key; a secret under 16 characters makes substring throw,
	// and non-ASCII in the first 16 characters gives an IV longer than 16 bytes that init rejects.
	try {
		val digest = MessageDigest.getInstance("SHA-256");
		val keyBytes = digest.digest(secret.toByteArray(Charsets.UTF_8));
		val secretKey = SecretKeySpec(keyBytes, "AES");
		val ivBytes = secret.substring(0, 16).toByteArray(Charsets.UTF_8);
		val iv = IvParameterSpec(ivBytes);
		val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
		val decrypted = cipher.doFinal(Base64.decode(base64, Base64.DEFAULT));
		return String(decrypted, Charsets.UTF_8);
	} catch (e : Throwable) {
		// A wrong key, bad padding or bad Base64 all return the input unchanged.
		return base64;
	}
}

/**
 * If "a.pdf" exists, tries "a(1).pdf" up to "a(999).pdf", then appends an underscore and the
 * current millisecond time before the extension.
 */
fun getUniqueFile(dir : File, name : String) : File {
	val file = File(dir, name);
	if (!file.exists()) return file;
	val dotIdx = name.lastIndexOf(".");
	val baseName = if (dotIdx >= 0) name.substring(0, dotIdx) else name;
	val ext = if (dotIdx >= 0) name.substring(dotIdx) else "";
	for (i in 1..999) {
		val candidate = File(dir, baseName + "(" + i.toString() + ")" + ext);
		if (!candidate.exists()) return candidate;
	}
	return File(dir, baseName + "_" + Date.now().toString(10) + ext);
}

// Android 10 及以上通过 MediaStore 写入公共下载目录
fun copyViaMediaStore(tempPath : String, name : String, options : SaveRemoteFileOptions) {
	try {
		// The !! turns a missing context into an exception, which the catch reports as a save
		// failure.
		val context = UTSAndroid.getAppContext()!!;
		val resolver = context.getContentResolver();
		val values = ContentValues();
		values.put(MediaStore.Downloads.DISPLAY_NAME, name);
		values.put(MediaStore.Downloads.MIME_TYPE, getMimeType(name));
		// IS_PENDING 1 keeps the entry hidden while bytes are written; it is cleared to 0 after
		// the copy to publish the file.
		values.put(MediaStore.Downloads.IS_PENDING, 1);

		val collection = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
		val uri = resolver.insert(collection, values);
		if (uri == null) {
			options.fail?.invoke("MediaStore 创建记录失败");
			return;
		}

		val output = resolver.openOutputStream(uri)!!;
		val tempFilePath = tempPath.replaceFirst("file://", "");
		// use closes both streams even when a read or write throws; read returns -1 at the end,
		// which ends the loop.
		output.use { FileInputStream(tempFilePath).use { input ->
			val buf = ByteArray(4096);
			var len = input.read(buf);
			while (len > 0) {
				output.write(buf, 0, len);
				len = input.read(buf);
			}
			output.flush();
		} }

		// Clearing first makes the update touch only IS_PENDING, not the name or type.
		values.clear();
		values.put(MediaStore.Downloads.IS_PENDING, 0);
		resolver.update(uri, values, null, null);

		// 系统遇到同名文件时会改名，按记录中的实际名称返回路径
		val savedName = resolver.query(uri, arrayOf(MediaStore.Downloads.DISPLAY_NAME), null, null, null)?.use { c -> if (c.moveToFirst()) c.getString(0) else null } ?: name;
		// The returned path joins the public Downloads directory with the record's name; it is not
		// read back from MediaStore.
		val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		options.success?.invoke(downloadsDir.getAbsolutePath() + "/" + savedName);
	} catch (e : Throwable) {
		options.fail?.invoke("MediaStore 保存失败");
	}
}

fun copyToDownloads(tempPath : String, name : String, options : SaveRemoteFileOptions) {
	try {
		val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		// The mkdirs result is unchecked; a missing directory surfaces as an exception from
		// FileOutputStream and reaches the catch.
		if (!downloadsDir.exists()) downloadsDir.mkdirs();
		val targetFile = getUniqueFile(downloadsDir, name);

		val tempFilePath = tempPath.replaceFirst("file://", "");
		FileInputStream(tempFilePath).use { input -> FileOutputStream(targetFile).use { output ->
			val buf = ByteArray(4096);
			var len = input.read(buf);
			while (len > 0) {
				output.write(buf, 0, len);
				len = input.read(buf);
			}
			output.flush();
		} }
		// Reports the real target path, which may carry a (n) suffix from getUniqueFile.
		options.success?.invoke(targetFile.getAbsolutePath());
	} catch (e : Throwable) {
		options.fail?.invoke("文件保存失败");
	}
}
