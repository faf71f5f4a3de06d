/*
 * Mutable outcome of a download. It holds numeric result and file type codes, the related bean and
 * a message.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

class DownloadResult(var resultType: Int, var fileType: Int, bean: DownloadBean?) {
    var downloadBean: DownloadBean? = bean
    var message = ""

    /**
     * equals and hashCode use only resultType, fileType and downloadBean, so two results that
     * differ only in message are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadResult) {
            return false
        }
        if (resultType != other.resultType) {
            return false
        }
        if (fileType != other.fileType) {
            return false
        }
        if (downloadBean != other.downloadBean) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // For example, resultType 1, fileType 2 and a null bean give 31*(31*1+2)+0 = 1023.
        var result = resultType
        result = 31 * result + fileType
        result = 31 * result + (downloadBean?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DownloadResult(resultType=$resultType, fileType=$fileType, downloadBean=$downloadBean)"
    }
}
