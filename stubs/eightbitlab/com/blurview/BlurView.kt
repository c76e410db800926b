// Stand-in for the BlurView library (eightbitlab.com.blurview, not served): a plain view that draws no blur and
// shows the overlay colour as its background.
package eightbitlab.com.blurview

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

interface BlurAlgorithm

class RenderScriptBlur(context: Context) : BlurAlgorithm

class BlurView(context: Context) : FrameLayout(context) {
    fun setupWith(root: ViewGroup?): BlurView = this
    fun setBlurAlgorithm(algorithm: BlurAlgorithm): BlurView = this
    fun setBlurRadius(radius: Float): BlurView = this
    fun setBlurAutoUpdate(autoUpdate: Boolean): BlurView = this
    fun setOverlayColor(color: Int): BlurView = apply { setBackgroundColor(color) }
    fun setBlurEnabled(enabled: Boolean): BlurView = this
}
