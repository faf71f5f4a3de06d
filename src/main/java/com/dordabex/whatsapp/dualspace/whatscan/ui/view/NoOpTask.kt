package com.dordabex.whatsapp.dualspace.whatscan.ui.view

class NoOpTask : Task() {
    /**
     * Stands in wherever a Task is required but no work should run.
     */
    override fun execute() {
        // 不执行任何操作
    }
}
