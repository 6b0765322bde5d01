/*
 * Hosts the DJXSdk drama home widget inside this fragment once the SDK has started. If the SDK is
 * already up when the view is created, the widget is built at once. Otherwise a Bus listener waits
 * for a successful DJXStartEvent. Both paths go through init, whose isInited flag keeps the widget
 * from being built and attached twice.
 */
package com.example.mhua360.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.example.mhua360.R
import com.example.mhua360.base.BaseFragment
import com.example.mhua360.utils.Bus
import com.example.mhua360.utils.DefaultDramaUnlockListener
import com.example.mhua360.utils.IBusListener
import com.example.mhua360.utils.event.DJXStartEvent

class DramaFragment : BaseFragment() {
    private var dpWidget: IDJXWidget? = null
    private var isInited = false
    /**
     * Failed start events are ignored, so the container stays empty until a later successful event
     * arrives.
     */
    private val djxStartListener = IBusListener { event ->
        if (event is DJXStartEvent) {
            if (event.isSuccess) {
                init()
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.drama_home_frag_wrapper, container, false)
        Bus.getInstance().addListener(djxStartListener)
        if (DJXSdk.isStartSuccess()) {
            init()
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the addListener call in onCreateView, so the Bus stops calling into this
        // fragment once it is destroyed.
        Bus.getInstance().removeListener(djxStartListener)
    }

    private fun init() {
        if (isInited) return
        initWidget()
        // If the factory returns null, isInited stays false, so a later successful start event
        // tries again.
        if (dpWidget != null) {
            childFragmentManager.beginTransaction().replace(R.id.fl_container, dpWidget!!.fragment).commit()
            isInited = true
        }
    }

    /**
     * 初始化 drama 组件
     */
    private fun initWidget() {
        //剧集广告参数配置
        val detailConfig = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_COMMON,
            5,
            DefaultDramaUnlockListener(2, null)
        )


        val params = DJXWidgetDramaHomeParams.obtain(detailConfig)
        params.showBackBtn(false)
            .showPageTitle(false)
            .listener(
                object : IDJXDramaHomeListener() {
                    // Only forwards to the default handling, so item taps get no extra action
                    // here.
                    override fun onItemClick(drama: DJXDrama?, map: Map<String, Any>?) {
                        super.onItemClick(drama, map)
                    }
                })

        // The widget is built from the detail config, whose unlock mode and numeric settings are
        // passed as given. The page is set to hide both its back button and its title.
        dpWidget = DJXSdk.factory().createDramaHome(params)
    }

    companion object {
        @JvmStatic
        fun newInstance(): DramaFragment {
            return DramaFragment()
        }
    }

}
