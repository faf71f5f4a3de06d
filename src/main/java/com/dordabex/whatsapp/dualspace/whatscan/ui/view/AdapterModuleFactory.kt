/*
 * A factory contract that builds an AdapterModule for a given BaseQuickAdapter.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 适配器模块扩展
 */
interface AdapterModuleFactory {
    fun createModule(adapter: BaseQuickAdapter<*, *>): AdapterModule
}
