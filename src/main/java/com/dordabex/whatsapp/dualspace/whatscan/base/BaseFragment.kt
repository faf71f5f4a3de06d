/*
 * Base fragment that inflates its ViewBinding in onCreateView and defers initView to the first
 * onResume. initView then runs once until onDestroy resets the flag, so with ViewPager2 a page
 * initializes only when it is first resumed.
 */
package com.dordabex.whatsapp.dualspace.whatscan.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment<VB: ViewBinding, VM: ViewModel>: Fragment() {

    lateinit var mBinding: VB
    val mViewModel: VM by lazy { ViewModelProvider(this).get(getViewModelClass()) }
    private val TAG = javaClass.simpleName
    private var mIsLoaded = false
    fun getTAG() = TAG
    /**
     * Lets callers check before touching mBinding, since reading an unset lateinit property
     * throws.
     */
    fun isBindingInitialed() = ::mBinding.isInitialized

    abstract fun getViewModelClass(): Class<VM>
    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VB
    abstract fun initView()

    open fun isOpenEventBus() = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registration happens before the binding is created and is undone in onDestroy, not in
        // onDestroyView.
        if (isOpenEventBus()) EventBus.getDefault().register(this)
        mBinding = onCreateBinding(inflater, container, savedInstanceState)
        return mBinding.root
    }

    /**
     * No-op multi-select hooks that subclasses override as needed.
     */
    open fun openMultiSelectMode(isOpened: Boolean){}
    open fun updateMultiSelectData(){}

    override fun onDestroy() {
        mIsLoaded = false
        if (isOpenEventBus()) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if(!mIsLoaded){
            initView()
            mIsLoaded = true
        }
    }

}
