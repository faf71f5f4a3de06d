package com.dordabex.whatsapp.dualspace.whatscan.ui.view

class NoOpTask : BannerAdCallback() {
    /**
     * Stands in wherever an BannerAdCallback is required but no work should run.
     */
    override fun onClose() {
        // 不执行任何操作
    }
}
