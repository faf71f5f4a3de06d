/*
 * Builds the list of status media files for one of three app folders, chosen by an index, and
 * publishes it through statusList. loadList stores the index and starts a coroutine on the IO
 * dispatcher. On Android 11 and later it walks a granted storage-access tree down to the .Statuses
 * folder and queries that folder's children through the content resolver; on earlier versions it
 * lists a filesystem directory directly. Both branches fill MediaFile entries with name, MIME
 * type, modification time, URI and, for videos, duration. Entries whose name matches a file in the
 * download directory are then flagged before the list is posted.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.statussaver

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StorageAccess
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppConfig
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ComparatorWrapper
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.CoroutineUtils
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.FileNameOrder
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.FileSortComparator
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MediaFile
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MediaFileUtils
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ModifiedTimeOrder
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusFileFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Arrays

class StatusSaverFragmentVM: ViewModel() {
    private val TAG = StatusSaverFragmentVM::class.java.simpleName
    /**
     * Last index passed to loadList. The coroutine reads this field when it runs, not the
     * parameter, so a second call made before the first coroutine starts changes which folder both
     * runs use.
     */
    var position: Int = 0
    /**
     * Indexed by position alongside scopedStatusDirs, so both arrays must keep the same
     * three-entry order; an index outside 0..2 throws inside the coroutine.
     */
    private val legacyStatusDirs: Array<String> = arrayOf(
        Environment.getExternalStorageDirectory().path + "/WhatsApp/Media/.Statuses",
        Environment.getExternalStorageDirectory().path + "/WhatsApp Business/Media/.Statuses",
        Environment.getExternalStorageDirectory().path + "/GBWhatsApp/Media/.Statuses"
    )
    private val scopedStatusDirs: Array<String> = arrayOf(
        Environment.getExternalStorageDirectory().path + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses",
        Environment.getExternalStorageDirectory().path + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses",
        Environment.getExternalStorageDirectory().path + "/Android/media/com.gbwhatsapp/GBWhatsApp/Media/.Statuses"
    )
    /**
     * Preference key under which a granted tree URI string is looked up on Android 11 and later.
     */
    private val treeUriKey = "WA_URI"

    /**
     * Gets one list per loadList run, posted from the IO thread. Several quick posts before the
     * main thread dispatches may reach observers as only the last one.
     */
    var statusList = MutableLiveData<List<MediaFile>>()
    fun loadList(position: Int) {
        this.position = position
        viewModelScope.launch(Dispatchers.IO) {
            // The scoped Android/media path wins whenever it exists, otherwise the legacy path is
            // used. For example, position 1 gives the WhatsApp Business path under Android/media
            // if that folder is present.
            val statusDirPath = if (File(scopedStatusDirs[this@StatusSaverFragmentVM.position]).exists()) scopedStatusDirs[this@StatusSaverFragmentVM.position]
            else legacyStatusDirs[this@StatusSaverFragmentVM.position]

            val selectPathList: ArrayList<MediaFile> = arrayListOf()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val resolver = AppWhatsWeb.getInstance().contentResolver
                // No folder kept under treeUriKey (granted on the recover screen): the kept Android/media grant.
                val uri = CoroutineUtils.getString(AppWhatsWeb.getInstance(), treeUriKey, "").ifEmpty { null }?.let { Uri.parse(it) }
                    ?: resolver.persistedUriPermissions.firstOrNull { it.uri.toString().contains("Android%2Fmedia") }?.uri
                val folderIndex = this@StatusSaverFragmentVM.position
                var curUri = uri
                //状态文件夹路径
                curUri = curUri?.let { StorageAccess.buildChildUri(it, AppConfig.rootFolders[folderIndex]) }
                curUri = curUri?.let { StorageAccess.buildChildUri(it, AppConfig.appFolders[folderIndex]) }
                curUri = curUri?.let { StorageAccess.buildChildUri(it, "Media") }
                curUri = curUri?.let { StorageAccess.buildChildUri(it, ".Statuses") }

                if (curUri != null) {
                    //查询
                    val query = resolver.query(
                        if (DocumentsContract.isDocumentUri(
                                AppWhatsWeb.getInstance(),
                                curUri
                            )
                        ) DocumentsContract.buildChildDocumentsUriUsingTree(
                            curUri,
                            DocumentsContract
                                .getDocumentId(curUri)
                        )
                        else DocumentsContract.buildChildDocumentsUriUsingTree(
                            curUri,
                            DocumentsContract
                                .getTreeDocumentId(curUri)
                        ),
                        arrayOf(
                            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                            DocumentsContract.Document.COLUMN_LAST_MODIFIED,
                            DocumentsContract.Document.COLUMN_MIME_TYPE,
                            DocumentsContract.Document.COLUMN_SIZE
                        ),
                        null,
                        null,
                        "${DocumentsContract.Document.COLUMN_LAST_MODIFIED} DESC"
                    )


                    // A null cursor leaves the list empty, and the empty list is still posted.
                    if (query != null) {
                        val nameColumn =
                            query.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
                        val idColumn =
                            query.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DOCUMENT_ID)
                        val lastModifiedColumn =
                            query.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_LAST_MODIFIED)
                        val mimeTypeColumn =
                            query.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_MIME_TYPE)
                        while (query.moveToNext()) {
                            val fileName = query.getString(nameColumn);
                            // Skips the .nomedia marker file and any name containing "hwbk", so
                            // neither is shown as a status.
                            if (!fileName.startsWith(".nomedia") && !fileName.contains("hwbk")) {
                                // 获取文件 ID
                                val documentId = query.getString(idColumn)
                                val lastModified = query.getLong(lastModifiedColumn)
                                val mimeType = query.getString(mimeTypeColumn)
                                // 构建文件的 URI
                                val documentUri =
                                    DocumentsContract.buildDocumentUriUsingTree(curUri, documentId)
                                val mediaFile = MediaFile(documentUri.toString())
                                // Only entries whose provider MIME type starts with "video" are
                                // treated as video and get a duration read.
                                mediaFile.isVideo = mimeType.startsWith("video");
                                if (mediaFile.isVideo) {
                                    mediaFile.duration =
                                        MediaFileUtils.getDuration(documentUri.toString())
                                }
                                mediaFile.name = fileName;
                                mediaFile.mimeType = mimeType
                                mediaFile.lastModified = lastModified
                                mediaFile.uri = documentUri.toString()
                                selectPathList.add(mediaFile)
                            }
                        }
                        query.close()
                    }

                    //对列表进行排序
                    selectPathList.sortWith(ComparatorWrapper(ModifiedTimeOrder))
                }
            } else {
                // Any exception is only printed. Entries added before the failure stay in the list
                // and are still marked and posted.
                try {
                    val dir = File(statusDirPath)
                    if (dir.exists() && dir.isDirectory) {
                        // listFiles returns null on an I/O error, and the null check then leaves
                        // the list empty.
                        val statusFiles: Array<File>? =
                            dir.listFiles(StatusFileFilter(this@StatusSaverFragmentVM))
                        if (null != statusFiles && statusFiles.isNotEmpty()) {
                            // This branch orders by FileNameOrder, whereas the Android 11 branch
                            // orders by modified time.
                            Arrays.sort(statusFiles, FileSortComparator(FileNameOrder))
                            for (file in statusFiles) {
                                val mediaFile =
                                    MediaFile(file.absolutePath, false)
                                mediaFile.isVideo = MediaFileUtils.isVideoFile(mediaFile)
                                mediaFile.name = file.name
                                mediaFile.lastModified = file.lastModified()
                                if (mediaFile.isVideo) {
                                    // No provider reports a type here, so only a wildcard MIME
                                    // type is set, based on isVideoFile.
                                    mediaFile.mimeType = "video/*"
                                    mediaFile.duration =
                                        MediaFileUtils.getDuration(mediaFile.path)
                                } else {
                                    mediaFile.mimeType = "image/*"
                                }
                                val context: Context? = AppWhatsWeb.getInstance()
                                var uri: Uri
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) uri = FileProvider.getUriForFile(
                                    context!!,
                                    context.packageName + ".provider",
                                    file
                                )
                                else uri = Uri.fromFile(file)
                                mediaFile.uri = uri.toString()
                                selectPathList.add(mediaFile)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            //把已经下载过的文件存到list中
            val downMediaFileList: MutableList<String> = ArrayList()
            //获取下载目录
            val downloadDir = MediaFileUtils.getDownloadDirectory()
            val downloadFile = File(downloadDir)
            // File.list returns bare names, or null if the path cannot be read.
            val children = if (downloadFile.exists()) downloadFile.list() else null
            if (children != null) {
                for (child in children) {
                    downMediaFileList.add(child)
                }
            }

            //标记已下载的文件
            for (mediaFile in selectPathList) {
                // The match is on file name only, not path or content. A status named abc.jpg is
                // flagged whenever the download directory holds any abc.jpg. Each lookup scans the
                // whole name list.
                if (downMediaFileList.contains(mediaFile.name)) {
                    mediaFile.isDownloaded = true
                }
            }

            // Posted in both branches, including when the list is empty.
            statusList.postValue(selectPathList)
        }
    }
}
