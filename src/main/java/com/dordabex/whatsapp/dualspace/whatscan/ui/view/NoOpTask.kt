package com.dordabex.whatsapp.dualspace.whatscan.ui.view

class NoOpTask : AdCloseCallback() {
    /**
     * Stands in wherever an AdCloseCallback is required but no work should run.
     */
    override fun onClose() {
        // 不执行任何操作
    }
}
