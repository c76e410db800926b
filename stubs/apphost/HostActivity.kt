// The host's part (not the app's): the activity the app runs in under Robolectric, a plain container for the
// native views the app hosts. Nothing is drawn; the screen is printed from the runtime's element tree.
package apphost

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout

class HostActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }
}
