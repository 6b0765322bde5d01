/*
 * Hosts the drama home widget from the short-drama SDK as a fragment in fl_container. The widget
 * can be built only after the SDK has started. For that reason, onCreate both checks
 * DJXSdk.isStartSuccess and listens on Bus for a successful DJXStartEvent, and whichever comes
 * first does the work. The isInited flag makes sure the two routes add the fragment only once.
 */
package com.example.mhua360.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.example.mhua360.R
import com.example.mhua360.utils.Bus
import com.example.mhua360.utils.DefaultDramaUnlockListener
import com.example.mhua360.utils.IBusListener
import com.example.mhua360.utils.event.DJXStartEvent

class DramaHomeActivity : AppCompatActivity() {

    private var dpWidget: IDJXWidget? = null
    /**
     * Set only after the fragment is committed, so a widget that failed to build lets a later
     * start event try again.
     */
    private var isInited = false

    private val djxStartListener = IBusListener { event ->
        if (event is DJXStartEvent) {
            if (event.isSuccess) {
                init()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.drama_home_frag_wrapper)
        Bus.getInstance().addListener(djxStartListener)

        if (DJXSdk.isStartSuccess()) {
            init()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes the start listener added in onCreate.
        Bus.getInstance().removeListener(djxStartListener)
    }

    private fun init() {
        if (isInited) return

        initWidget()

        dpWidget?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, it.fragment).commit()
            isInited = true
        }
    }


    private fun initWidget() {
        val unlockAdMode = DJXDramaUnlockAdMode.MODE_COMMON
        val unlockListener = DefaultDramaUnlockListener(2, null)
        // The widget is built with the common unlock ad mode, 5 free episodes and a default unlock
        // listener that unlocks 2 episodes at a time.
        val dramaDetailConfig = DJXDramaDetailConfig.obtain(unlockAdMode, 5, unlockListener)
        dpWidget = DJXSdk.factory().createDramaHome(
            DJXWidgetDramaHomeParams.obtain(dramaDetailConfig)
                .listener(object : IDJXDramaHomeListener() {

                    // Only passes the click on to the default handling.
                    override fun onItemClick(drama: DJXDrama, extraMap: MutableMap<String, Any>?) {
                        super.onItemClick(drama, extraMap)
                    }

                })
        )
    }
}
