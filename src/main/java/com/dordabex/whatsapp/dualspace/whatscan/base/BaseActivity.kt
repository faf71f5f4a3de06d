/*
 * Base for screens built from a ViewBinding and a lazily created ViewModel, where onCreate runs a
 * fixed sequence. First come window and bar styling before super.onCreate, then binding inflation
 * and setContentView, then the subclass's initView and initData, then ad loading and optional
 * EventBus registration. Ad loading is skipped for classes in AdStrategy's excluded list.
 * Otherwise it follows the mode string: "lt" loads the slots tied to this class and its linked
 * classes through AdInitializer, "at" hands off to AdManager, and any other value loads nothing.
 * isResumed mirrors onResume and onPause.
 */
package com.dordabex.whatsapp.dualspace.whatscan.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.chatDetailActivity.ChatDetailActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.VideoDetailActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AdBidId
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AdInitializer
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AdManager
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AdStrategy
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppInitializer
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.BaseView
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.DisplayUtils
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity<VB: ViewBinding, VM: ViewModel> : AppCompatActivity(), BaseView {

    lateinit var binding: VB
    /**
     * Created on first access through ViewModelProvider, so the instance is scoped to this
     * activity and kept across configuration changes.
     */
    val viewModel: VM by lazy { ViewModelProvider(this).get(getViewModelClass()) }
    // Named apart on the JVM from the framework's final Activity.isResumed().
    @get:JvmName("isBaseResumed")
    var isResumed = false
    var isInitialized = false
    val className = this.javaClass.simpleName

    abstract fun inflateBinding(): VB
    abstract fun getViewModelClass(): Class<VM>
    abstract fun initView()
    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {

        DisplayUtils.setupWindow(this)
        // VideoDetailActivity gets the video bar style and every other subclass gets the default
        // one; both are applied before super.onCreate.
        if(this !is VideoDetailActivity) {
            DisplayUtils.applyDefaultBarStyle(this)
        }else{
            DisplayUtils.applyVideoBarStyle(this)
        }

        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
        // initView runs after setContentView, so subclasses can already use binding there;
        // initData follows it.
        initView()
        initData()

        AppInitializer.initialize()
        val strategy = AdStrategy.getInstance()
        // The exclusion list is matched by exact runtime class, so a subclass of an excluded
        // activity still loads ads.
        if(!strategy.excludedActivities.contains(this.javaClass)) {
            val mode = strategy.getMode(applicationContext)
            if (mode == "lt") {
                val adInitializer = AdInitializer.getInstance()
                val activityRef = WeakReference<Activity>(this)
                if (activityRef.get() != null) {
                    val slots = ArrayList<AdBidId>()
                    val activity = activityRef.get()
                    // Ad slots of this activity plus those of the activities linked to it
                    if (activity != null) {
                        val activityClass = activity.javaClass
                        if (adInitializer.activityAds.containsKey(activityClass)) {
                            slots.addAll(adInitializer.activityAds[activityClass]!!)
                            for (linkedClass in adInitializer.linkedActivities[activityClass]!!) {
                                if (adInitializer.activityAds.containsKey(linkedClass)) {
                                    slots.addAll(adInitializer.activityAds[linkedClass]!!)
                                }
                            }
                        }
                    }
                    // Slots whose loaded ad has expired are set to status -1 before loadAds.
                    for (slot in slots) {
                        if (slot.isExpired()) {
                            slot.setStatus(-1)
                        }
                    }
                    adInitializer.loadAds(activityRef.get() as Context, slots)
                }
            } else if (mode == "at") {
                AdManager.getInstance().loadAds(applicationContext, false)
            }
        }

        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this)
        }
    }


    /**
     * Only ChatDetailActivity subscribes by default. An override must give the same answer in
     * onCreate and onDestroy, because each call site registers or unregisters on its own check.
     */
    open fun isEventBusEnabled() = this is ChatDetailActivity


    override fun onDestroy() {
        super.onDestroy()
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
    }


    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }


}
