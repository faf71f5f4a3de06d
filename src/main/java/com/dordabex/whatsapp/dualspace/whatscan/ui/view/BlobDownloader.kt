/*
 * Fetches the contents of a page's blob: URL by injecting script into an AgentWeb page, gets it
 * back as a Base64 data URL through the JS bridge, writes the decoded bytes into
 * AppConfig.SAVE_DIR and copies them to the public Downloads folder. The page script calls back
 * into one of two methods: saveBase64Data only caches the payload for a later download call, while
 * processBase64Data saves at once and reports to the listener. The cached payload, target file
 * name and listener live in the companion object and are shared by every instance.
 * downloadFromBlobUrl must set the name and listener before saveData runs.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface
import androidx.annotation.RequiresApi
import com.just.agentweb.AgentWeb
import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb
import com.dordabex.whatsapp.dualspace.whatscan.data.db.FileData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.litepal.LitePal
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 如果是blob注册下载监听,知道是blob之类的
 */
class BlobDownloader(private val agentWeb: AgentWeb) : WebRepository() {
    init {
        // Registers this object as the page global `downloader`, which is the name the injected
        // scripts use to call saveBase64Data and processBase64Data.
        agentWeb.jsInterfaceHolder?.addJavaObject("downloader", this)
    }

    companion object {
        private const val TAG = "BlobDownloader"
        /**
         * Cleared by getBase64Data, filled by saveBase64Data and used once by downloadFromBlobUrl,
         * which then clears it; empty means nothing is cached.
         */
        private var base64Data = ""
        /**
         * Set by downloadFromBlobUrl and read by saveData to name both the saved file and its
         * Downloads copy.
         */
        private var fileName = ""
        private var downloadCallback: DownloadResultListener? = null
    }

    override fun download(
        url: String,
        fileName: String,
        fileType: Int,
        downloadCallback: DownloadResultListener

    ) {
        downloadFromBlobUrl(url, fileName, fileType, downloadCallback)
    }

    override fun getBase64Data(url: String) {
        // Cleared first so an older payload is not reused if the new request fails, because the
        // script calls saveBase64Data only on HTTP 200.
        base64Data = ""
        downloadBase64Data(url, 1)
    }


    fun downloadBase64Data(url: String, fileType: Int) {
        // A URL that does not start with "blob" returns with no script run and no callback.
        if (!url.startsWith("blob")) {
            return
        }
        // The script fetches the blob with XMLHttpRequest as a Blob, turns it into a data URL with
        // FileReader and passes it to saveBase64Data. On any status other than 200 nothing is
        // called back. The URL is inserted between single quotes as it is.
        val call = StringUtils.wrapJavascript(
            "javascript:", "  var request = new XMLHttpRequest();" +
                    "        request.open('GET', '" + url + "', true);" +
                    "        request.setRequestHeader('Content-type', 'text/plain');" +
                    "        request.responseType = 'blob';" +
                    "        request.onload = function (e) {" +
                    "            console.log('执行测试:'+this.status);" +
                    "            if (this.status === 200) {" +
                    "                var blobFile = this.response;" +
                    "                var reader = new FileReader();" +
                    "                reader.readAsDataURL(blobFile);" +
                    "                reader.onloadend = function() {" +
                    "                var base64data = reader.result;" +
                    "                downloader.saveBase64Data(base64data, " + fileType + ");" +
                    "                }" +
                    "             }" +
                    "        };" +
                    "        request.send();"
        )
        // The result callback only reads the thread name, and the script's return value is not
        // used.
        agentWeb.jsAccessEntrace?.callJs(call) { Thread.currentThread().name }
    }

    /**
     * 从 Blob URL 下载文件并转换为 Base64 字符串
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    fun downloadFromBlobUrl(
        url: String,
        fileName: String,
        fileType: Int,
        downloadCallback: DownloadResultListener
    ) {
        // These are stored before the prefix check, so they are replaced even when a non-blob URL
        // returns early.
        BlobDownloader.fileName = fileName
        BlobDownloader.downloadCallback = downloadCallback
        if (!url.startsWith("blob")) {
            return
        }
        // Uses a payload cached by `getBase64Data` and skips a second request to the page. The
        // cache serves this one download and is cleared. It is saved on the IO dispatcher to keep
        // file and database work off the caller's thread.
        if (!TextUtils.isEmpty(base64Data)) {
            val cachedData = base64Data
            base64Data = ""
            GlobalScope.launch(Dispatchers.IO) {
                val result = saveData(cachedData, fileType)
                BlobDownloader.downloadCallback?.onDownloadResult(result)
            }
        } else {
            // This is the same fetch as in downloadBase64Data, but the page calls
            // processBase64Data, which saves the data and notifies the listener in one step.
            val call = StringUtils.wrapJavascript(
                "javascript:", "  var request = new XMLHttpRequest();" +
                        "        request.open('GET', '" + url + "', true);" +
                        "        request.setRequestHeader('Content-type', 'text/plain');" +
                        "        request.responseType = 'blob';" +
                        "        request.onload = function (e) {" +
                        "            console.log('执行测试:'+this.status);" +
                        "            if (this.status === 200) {" +
                        "                var blobFile = this.response;" +
                        "                var reader = new FileReader();" +
                        "                reader.readAsDataURL(blobFile);" +
                        "                reader.onloadend = function() {" +
                        "                var base64data = reader.result;" +
                        "                downloader.processBase64Data(base64data, " + fileType + ");" +
                        "                }" +
                        "             }" +
                        "        };" +
                        "        request.send();"
            )
            agentWeb.jsAccessEntrace?.callJs(call) { Thread.currentThread().name }
        }
    }

    /**
     * Invoked by page script through the JS bridge, off the main thread, so `onDownloadResult` is called
     * on that thread too.
     */
    @JavascriptInterface
    fun processBase64Data(base64Data: String, fileType: Int) {
        val result = saveData(base64Data, fileType)
        downloadCallback?.onDownloadResult(result)
    }

    @JavascriptInterface
    fun saveBase64Data(base64Data: String, fileType: Int) {
        BlobDownloader.base64Data = base64Data
    }

    /**
     * Decodes the payload into SAVE_DIR/fileName while hashing it with MD5, then either reports a
     * duplicate or copies the file to Downloads. The result starts as type 2 with -1 and stays so
     * if anything throws. It becomes 4 when a FileData row has the same hash and file type, and 1
     * once copyToDownloadDir returns. message holds the hex hash whenever MD5 was available.
     */
    fun saveData(base64Data: String, fileType: Int): DownloadResult {
        var payload = base64Data
        // For a data URL such as `data:image/png;base64,iVBO...`, only the text after the comma is
        // kept; a bare Base64 string is used as it is.
        if (payload.contains(",")) {
            val split = payload.split(Regex(",")).toTypedArray()
            payload = split[1]
        }
        var bufferedOutputStream: BufferedOutputStream? = null
        var fileOutputStream: FileOutputStream? = null
        var fileData: FileData? = null
        var downloadResult = DownloadResult(2, -1, null)

        try {
            val file = File(AppConfig.SAVE_DIR, fileName)
            // Canonical paths are compared, so a name like `../x` that resolves outside SAVE_DIR
            // throws before any file is opened, and the catch leaves the result at type 2.
            if (!isInsideDir(File(AppConfig.SAVE_DIR, ""), file)) {
                throw IOException("Invalid file name: $fileName")
            }
            fileOutputStream = FileOutputStream(file)
            bufferedOutputStream = BufferedOutputStream(fileOutputStream)

            // 用来生成文件的Hash
            var messageDigest: MessageDigest? = null
            // If MD5 is unavailable, the file is still written and copied, but no hash is set and
            // the duplicate check is skipped.
            try {
                messageDigest = MessageDigest.getInstance("MD5")
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            // Decodes in slices of 8192 characters. Because 8192 is a multiple of 4, each slice
            // ends on a whole Base64 group and decodes on its own. A 20000-character payload is
            // decoded as 0–8192, 8192–16384 and 16384–20000.
            if (payload.length > 8192) {
                var offset = 0
                while (payload.length - offset > 0) {
                    val end = if (offset + 8192 > payload.length) {
                        payload.length
                    } else {
                        offset + 8192
                    }
                    val part = payload.substring(offset, end)
                    val decode = Base64.decode(part, Base64.DEFAULT)
                    if (messageDigest != null) {
                        messageDigest.update(decode)
                    }
                    bufferedOutputStream.write(decode)
                    bufferedOutputStream.flush()
                    offset = end
                }
            } else {
                val decode = Base64.decode(payload, Base64.DEFAULT)
                if (messageDigest != null) {
                    messageDigest.update(decode)
                }
                bufferedOutputStream.write(decode)
                bufferedOutputStream.flush()
            }

            if (messageDigest != null) {
                val digest = messageDigest.digest()
                val stringBuilder = StringBuilder()
                // Each byte is masked to 0..255 and padded to two hex digits: -1 becomes ff and 5
                // becomes 05. This gives 32 characters for the 16-byte MD5 digest.
                for (b in digest) {
                    val i = b.toInt() and 0xff
                    val hex = Integer.toHexString(i)
                    if (hex.length == 1) {
                        stringBuilder.append("0")
                    }
                    stringBuilder.append(hex)
                }
                val fileHash = stringBuilder.toString()
                downloadResult.message = fileHash
                if (fileHash.isNotEmpty()) {
                    val fileDatas = LitePal.where("hash = ? and fileType = ?", fileHash, fileType.toString()).find(FileData::class.java)
                    if (!fileDatas.isNullOrEmpty()) {
                        fileData = fileDatas[0]
                    }
                    // 存在这个hash
                    if (fileData != null) {
                        // The decoded file stays in SAVE_DIR but is not copied to Downloads, and
                        // the finally block still runs after this return.
                        downloadResult.resultType = 4
                        BlobDownloader.base64Data = ""
                        bufferedOutputStream.close()
                        fileOutputStream.close()
                        return downloadResult
                    }
                }
            }
            // This runs only after every decoded block has been written and flushed, so the copy
            // reads the complete file.
            copyToDownloadDir(fileName, file)
            downloadResult.resultType = 1
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                bufferedOutputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                fileOutputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return downloadResult
    }

    /**
     * Copies the saved file in 8 KB blocks to Downloads plus AppConfig.DOWNLOAD_SUBDIR. On Android
     * 10 and above it goes through a MediaStore Downloads entry; below that it writes straight to
     * the external storage path. It returns silently when the entry or descriptor can't be created
     * or the name resolves outside the folder. It logs any exception instead of throwing, so
     * saveData can't tell whether the copy happened.
     */
    private fun copyToDownloadDir(fileName: String, originalFile: File) {
        var outputStream: OutputStream? = null
        var bos: BufferedOutputStream? = null
        var bis: BufferedInputStream? = null
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val application = AppWhatsWeb.getInstance()
                val resolver = application.contentResolver
                val values = ContentValues()
                values.put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                values.put(
                    MediaStore.Downloads.RELATIVE_PATH,
                    Environment.DIRECTORY_DOWNLOADS + AppConfig.DOWNLOAD_SUBDIR
                )
                values.put(MediaStore.Downloads.OWNER_PACKAGE_NAME, application.packageName)
                val uri =
                    resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                if (uri == null) {
                    return
                }
                val parcelFileDescriptor =
                    resolver.openFileDescriptor(uri, "w") ?: return
                // Closing this stream closes the descriptor too.
                outputStream = ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor)
            } else {
                val dirStr = Environment.getExternalStorageDirectory().path + "/" + Environment.DIRECTORY_DOWNLOADS + AppConfig.DOWNLOAD_SUBDIR
                val filePath = File(dirStr)
                if (!filePath.exists()) {
                    filePath.mkdirs()
                }
                val newPath = "$filePath/${fileName}"
                // This is the same containment check as in saveData, made against the public
                // folder.
                if (!isInsideDir(filePath, File(newPath))) {
                    return
                }
                outputStream = FileOutputStream(File(newPath))
            }
            bos = BufferedOutputStream(outputStream)
            bis = BufferedInputStream(FileInputStream(originalFile))
            val buf = ByteArray(1024 * 8)
            var len: Int = bis.read(buf)
            while (len != -1) {
                bos.write(buf, 0, len)
                bos.flush()
                len = bis.read(buf)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Closing bos also closes outputStream, which it wraps.
                bos?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                outputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                bis?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Resolves both paths canonically, which removes `..` and follows links, and requires the
     * target to start with the base path plus a separator. With base /data/save, /data/save/a.txt
     * passes and /data/saved/a.txt fails despite the shared prefix. The base itself also fails, so
     * an empty name is rejected.
     */
    private fun isInsideDir(baseDir: File, target: File): Boolean {
        val basePath = baseDir.canonicalFile.path
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return target.canonicalFile.path.startsWith(prefix)
    }

    @Throws(Exception::class)
    fun savePictureToAlbum(bitmap: Bitmap) {

    }
}
