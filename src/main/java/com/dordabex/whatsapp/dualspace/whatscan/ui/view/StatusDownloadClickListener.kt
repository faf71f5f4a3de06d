/*
 * Handles child clicks on the status list. The tapped item's name goes into the adapter's
 * downloadingKeys, the row is rebound with a payload, and then the fragment's downloadStatus runs
 * on the IO dispatcher.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.dordabex.whatsapp.dualspace.whatscan.adapter.StatusSaverListAdapter
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.statussaver.StatusSaverFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Download icon of a status cell: the cell shows the spinner and the status is saved off the main
 * thread.
 */
class StatusDownloadClickListener(val fragment: StatusSaverFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val statusAdapter = adapter as StatusSaverListAdapter
        val mediaFile = statusAdapter.data[position]
        // The key is added before the rebind, so the row already sees it as downloading.
        statusAdapter.downloadingKeys.add(mediaFile.name)
        statusAdapter.notifyItemChanged(position, 0)
        // The coroutine lives in the fragment's lifecycle scope, so it is cancelled if the
        // fragment is destroyed first.
        fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.downloadStatus(mediaFile) }
    }
}
