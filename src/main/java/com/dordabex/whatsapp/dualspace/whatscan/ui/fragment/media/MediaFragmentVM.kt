/*
 * Loads one app type's media messages from LitePal on the IO dispatcher and publishes them newest
 * first through mediaLiveData. Stored messages are matched against media records flagged deleted
 * with a zero fileHashCode. A match fills in a missing duration, and unmatched records are added
 * as withdrawn entries. Deleting a selection runs MediaDeleter on each item, then reloads.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.media

import android.content.ContentValues
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordabex.whatsapp.dualspace.whatscan.bean.MediaBean
import com.dordabex.whatsapp.dualspace.whatscan.bean.MsgBean
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppConfig
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MediaDeleter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.litepal.LitePal

class MediaFragmentVM : ViewModel() {

    /**
     * Set with postValue from a background thread; a non-empty list always starts with a
     * placeholder MsgBean (timeStamp 0, type -1).
     */
    var mediaLiveData = MutableLiveData<List<MsgBean>>()

    fun deleteSelect(selectList: List<MsgBean>) {
        // Deletes run one after another in a single coroutine, so the reload reads the database
        // only after every delete has returned.
        viewModelScope.launch(Dispatchers.IO) {
            selectList.forEach {
                MediaDeleter.delete(it)
            }
            // Reloads the list of the selected app type.
            loadList(AppConfig.waType)
        }
    }

    fun loadList(appType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val localList = LitePal.where(
                "appType = ? and msgType != ? AND isWithDraw = ? AND mediaPath != ?",
                appType.toString(),
                "0",
                "1",
                ""
            )
                .order("timeStamp desc")
                .find(MsgBean::class.java)

            val deletedMediaList = LitePal.where(
                "appType = ? and deleted = ? and fileHashCode = ?",
                appType.toString(),
                "1",
                "0"
            ).find(MediaBean::class.java)

            for (msg in localList) {
                // Walking indices in reverse lets removeAt(j) drop a match without skipping the
                // next record.
                for (j in deletedMediaList.indices.reversed()) {
                    val mediaBean = deletedMediaList[j]
                    // Substring match: path ".../IMG_1.jpg" matches fileName "IMG_1.jpg". A
                    // removed record can't match later messages.
                    if (msg.mediaPath.contains(mediaBean.fileName)) {
                        //需要补充duration
                        if (msg.duration == 0L) {
                            msg.duration = mediaBean.duration
                            val values = ContentValues()
                            values.put("duration", msg.duration)
                            LitePal.update(MsgBean::class.java, values, msg.id)
                        }
                        deletedMediaList.removeAt(j)
                    }
                }
            }

            deletedMediaList.forEach {
                // Records that no message matched become entries marked withdrawn, dated by
                // lastModifiedTime.
                val bean = MsgBean(it.lastModifiedTime, it.fileType, "", "")
                bean.isWithDraw = true
                bean.mediaPath = it.absolutePath
                bean.duration = it.duration
                localList.add(bean)
            }

            // Needed because the added entries were appended after the query's ordered results.
            localList.sortByDescending { it.timeStamp }

            if (localList.isNotEmpty()) {
                // Inserted after sorting so it stays first.
                localList.add(0, MsgBean(0, -1, "", ""))
            }
            mediaLiveData.postValue(localList)
        }
    }

}
