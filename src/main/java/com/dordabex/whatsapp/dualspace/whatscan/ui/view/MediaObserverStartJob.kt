package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

/**
 * startMediaObserver as a coroutine block, for launch(block = MediaObserverStartJob(null)).
 */
class MediaObserverStartJob(completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        startMediaObserver()
    }
}

/**
 * Sets up media watching for the three slots. It creates each slot's folders, records the
 * first-use time and computes the cutoff. It then registers type masks and rebuilds and starts the
 * folder observers. Slots 0..2 index both the MediaFolderConfig lists and MediaFolderPaths.
 */
fun startMediaObserver() {
    val appRuntime = AppRuntime.instance
    // The root, image, video and audio folders each also get a "Sent" subfolder. The document and
    // status folders do not.
    for (slot in 0..2) {
        val base = MediaFolderConfig.folderRoots.get(slot)
        val basePath = base + File.separator + "Sent"
        val sep = File.separator
        val dirImg = MediaFolderConfig.imageFolders.get(slot)
        val dirImgSent = dirImg + sep + "Sent"
        val dirVid = MediaFolderConfig.videoFolders.get(slot)
        val dirVidSent = dirVid + sep + "Sent"
        val dirAud = MediaFolderConfig.audioFolders.get(slot)
        val dirAudSent = dirAud + sep + "Sent"
        val dirDoc = MediaFolderConfig.documentFolders.get(slot)
        val dirStat = MediaFolderConfig.statusFolders.get(slot)
        val dirBase = File(base)
        // Folders are passed in parent-before-child order: the slot root first, and each type
        // folder before its Sent subfolder.
        appRuntime.ensureFolder(dirBase)
        val dirBaseSent = File(basePath)
        appRuntime.ensureFolder(dirBaseSent)
        val dirImgFile = File(dirImg)
        appRuntime.ensureFolder(dirImgFile)
        val dirImgSentFile = File(dirImgSent)
        appRuntime.ensureFolder(dirImgSentFile)
        val dirVidFile = File(dirVid)
        appRuntime.ensureFolder(dirVidFile)
        val dirVidSentFile = File(dirVidSent)
        appRuntime.ensureFolder(dirVidSentFile)
        val dirAudFile = File(dirAud)
        appRuntime.ensureFolder(dirAudFile)
        val dirAudSentFile = File(dirAudSent)
        appRuntime.ensureFolder(dirAudSentFile)
        val dirDocFile = File(dirDoc)
        appRuntime.ensureFolder(dirDocFile)
        val dirStatFile = File(dirStat)
        appRuntime.ensureFolder(dirStatFile)
    }
    // -1 means no first-use time was ever stored. On the first run the current time is saved with
    // commit(), which writes synchronously, so later runs read the same value.
    val longValue = AppUtils.getLong(
        AppWhatsWeb.getInstance(),
        "PREF_FIRST_USE_APP", -1L
    )
    AppRuntime.firstUseTime = longValue
    val longValue2 = AppRuntime.firstUseTime
    if (longValue2 == -1L) {
        val longValue3 = System.currentTimeMillis()
        AppRuntime.firstUseTime = longValue3
        val context = AppWhatsWeb.getInstance()
        val longValue4 = AppRuntime.firstUseTime
        val androidx = AppUtils.editor(context)
        androidx.putLong("PREF_FIRST_USE_APP", longValue4)
        androidx.commit()
    }
    val longValue5 = System.currentTimeMillis()
    // 604800000 ms = 7 × 24 × 60 × 60 × 1000, one week.
    val weekMs = longValue5 - 604800000L
    val firstUseTime = AppRuntime.firstUseTime
    // The cutoff is the later of one week ago and first use. If first use was 2 days ago, the
    // cutoff is the first-use time. If it was 10 days ago, the cutoff is now minus 7 days.
    AppRuntime.cutoffTime = if (weekMs < firstUseTime) firstUseTime else weekMs
    for (slot in 0..2) {
        // Each media type is registered with its own bit, the message type of its files: image 1,
        // video 2, audio 4, voice notes 8, document 16, sticker 32, GIF 64. They are distinct
        // powers of two, so they can be combined in one mask.
        val folderStruct = MediaFolderPaths.sourcePaths(slot)
        val sentStruct = MediaFolderPaths.targetPaths(slot)
        val appRuntimeInstance = AppRuntime.instance
        val act4 = sentStruct.type1Dir
        val act5 = folderStruct.type1Dir
        val maskImage = 1
        appRuntimeInstance.registerMask(act4, act5, slot, maskImage)
        val appRuntimeInstance2 = AppRuntime.instance
        val act6 = sentStruct.type32Dir
        val act7 = folderStruct.type32Dir
        val maskSticker = 32
        appRuntimeInstance2.registerMask(act6, act7, slot, maskSticker)
        val appRuntimeInstance3 = AppRuntime.instance
        val act7D = sentStruct.type64Dir
        val act7DOC = folderStruct.type64Dir
        val maskGif = 64
        appRuntimeInstance3.registerMask(act7D, act7DOC, slot, maskGif)
        val appRuntimeInstance4 = AppRuntime.instance
        val act8 = sentStruct.type2Dir
        val act9 = folderStruct.type2Dir
        val maskVideo = 2
        appRuntimeInstance4.registerMask(act8, act9, slot, maskVideo)
        val appRuntimeInstance6 = AppRuntime.instance
        val act10 = sentStruct.type4Dir
        val act11 = folderStruct.type4Dir
        val maskAudio = 4
        appRuntimeInstance6.registerMask(act10, act11, slot, maskAudio)
        val appRuntimeInstance7 = AppRuntime.instance
        val act12 = sentStruct.baseDir
        val act13 = folderStruct.baseDir
        val maskVoice = 8
        appRuntimeInstance7.registerMask(act12, act13, slot, maskVoice)
        val act14 = sentStruct.type16Dir
        val act15 = folderStruct.type16Dir
        val maskDocument = 16
        AppRuntime.instance
            .registerMask(act14, act15, slot, maskDocument)
    }
    EventBus.getDefault().post(ChatListUpdateEvent())
    // Observers from an earlier call are stopped and dropped before new ones are built, so
    // repeated calls don't leave duplicate watchers running.
    val folderMonitor = AppRuntime.mediaObserver
    if (folderMonitor != null) {
        val it = folderMonitor.observers.iterator()
        while (true) {
            if (!it.hasNext()) {
                break
            }
            val folderObserver = it.next()
            folderObserver.stopWatching()
        }
    }
    AppRuntime.mediaObserver = null
    // The field was just cleared, so this branch always runs and the observer list is rebuilt on
    // every call.
    if (AppRuntime.mediaObserver == null) {
        // Each slot contributes twelve fixed folders, plus one per entry in its voice notes folder.
        // The third argument is the slot index.
        val arrayList = ArrayList<FolderConfig>()
        var i = 0
        while (true) {
            if (i >= 3) {
                break
            } else {
                val folderNames1 = MediaFolderPaths.sourcePaths(i)
                val sentNames1 = MediaFolderPaths.targetPaths(i)
                val folderConfig = FolderConfig(
                    folderNames1.type1Dir,
                    1,
                    i
                )
                arrayList.add(folderConfig)
                val folderConfig1 = FolderConfig(
                    folderNames1.type1FlaggedDir,
                    1,
                    i
                )
                arrayList.add(folderConfig1)
                val folderConfig2 = FolderConfig(
                    folderNames1.type2Dir,
                    2,
                    i
                )
                arrayList.add(folderConfig2)
                val folderConfig3 = FolderConfig(
                    folderNames1.type2FlaggedDir,
                    2,
                    i
                )
                arrayList.add(folderConfig3)
                val folderConfig4 = FolderConfig(
                    folderNames1.type32Dir,
                    32,
                    i
                )
                arrayList.add(folderConfig4)
                val folderConfig5 = FolderConfig(
                    folderNames1.type64Dir,
                    64,
                    i
                )
                arrayList.add(folderConfig5)
                val folderConfig6 = FolderConfig(
                    folderNames1.type64FlaggedDir,
                    64,
                    i
                )
                arrayList.add(folderConfig6)
                val folderConfig7 = FolderConfig(
                    folderNames1.type16Dir,
                    16,
                    i
                )
                arrayList.add(folderConfig7)
                val folderConfig8 = FolderConfig(
                    folderNames1.type16FlaggedDir,
                    16,
                    i
                )
                arrayList.add(folderConfig8)
                val folderConfig9 = FolderConfig(
                    folderNames1.type4Dir,
                    4,
                    i
                )
                arrayList.add(folderConfig9)
                val folderConfig10 = FolderConfig(
                    folderNames1.type4FlaggedDir,
                    4,
                    i
                )
                arrayList.add(folderConfig10)
                val folderConfig11 = FolderConfig(
                    folderNames1.baseDir,
                    8,
                    i
                )
                arrayList.add(folderConfig11)
                // list() returns null when the folder is missing or unreadable. In that case only
                // the fixed entries are added for this slot.
                val localArray = File(folderNames1.baseDir).list()
                if (localArray != null) {
                    for (name in localArray) {
                        val index = i
                        // Entries ending in ".nomedia" are skipped. Every other name gets a
                        // matching folder under the slot's backup voice notes folder, created if
                        // absent, and is watched with mask 8.
                        if (!name.endsWith(".nomedia")) {
                            val baseDir = StringBuilder(sentNames1.baseDir).append(
                                File.separator
                            ).append(name).toString()
                            val localDirectory = File(baseDir)
                            if (!localDirectory.exists()) {
                                localDirectory.mkdirs()
                            }
                            val baseDir1 = StringBuilder(folderNames1.baseDir).append(
                                File.separator
                            ).append(name).toString()
                            val folderConfig3b = FolderConfig(
                                baseDir1,
                                8,
                                index
                            )
                            arrayList.add(folderConfig3b)
                        }
                    }
                }
                i++
            }
        }
        AppRuntime.mediaObserver = FolderMonitor(arrayList)
    }
    // Watching starts only after the complete observer list is built.
    val monitorInstance = AppRuntime.mediaObserver
    if (monitorInstance != null) {
        val folderObservers = monitorInstance.observers.iterator()
        while (true) {
            if (!folderObservers.hasNext()) {
                break
            }
            val observerInstance = folderObservers.next()
            observerInstance.startWatching()
        }
    }
}
