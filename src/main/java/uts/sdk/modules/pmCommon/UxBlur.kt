/*
 * Wraps a BlurView bound to a native view element and blurs a target ViewGroup behind it. The
 * constructor creates the BlurView from the element's activity and binds it. initView must run
 * before destroy, because destroy disables the blur and nulls blurView, so a later initView would
 * throw on the not-null assertion.
 */
package uts.sdk.modules.pmCommon

import android.graphics.Color
import android.view.ViewGroup
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import io.dcloud.uniapp.extapi.getElementById
import io.dcloud.uniapp.runtime.UniNativeViewElement
import io.dcloud.uts.UTSAndroid

open class UxBlur(element:UniNativeViewElement) {

	lateinit var `$element`: UniNativeViewElement

	var blurView: BlurView? = null
	init {
		`$element` = element
		blurView = BlurView(element.androidActivity!!);
		this.`$element`.bindAndroidView(blurView!!);
	}

	open fun initView(
		view:Any?, viewId: String, radius: Number, cornerRadius: Number, color: String
	) {
		var targetView: ViewGroup? =null;

		// The target is chosen in order: an explicit view, then the element found by a non-empty
		// viewId, then the activity's content view.
		if (view == null) {
			if (viewId.length > 0) {
				var ele = getElementById(viewId)
				targetView = ele?.getAndroidView() as ViewGroup?;
			}
			if (targetView == null) {
				// fall back to the activity's content view
				targetView = UTSAndroid.getUniActivity()!!.getWindow().getDecorView().findViewById<ViewGroup>(android.R.id.content);
			}
		} else {
			targetView = view as ViewGroup
		}

		//Set up the blur.
		
		val facade = blurView!!.setupWith(targetView)
		facade.setBlurAlgorithm(RenderScriptBlur(UTSAndroid.getAppContext()!!))
				.setBlurRadius(radius.toFloat())
				 .setBlurAutoUpdate(true)
		// An empty color skips the overlay; any other string must be a format that
		// Color.parseColor accepts.
		if(color !=""){
			facade.setOverlayColor(Color.parseColor(color)) // Optional
		}
	}
	
	
	public open fun destroy(){
		blurView?.setBlurEnabled(false);
		blurView=null;
	}
	
		
}
