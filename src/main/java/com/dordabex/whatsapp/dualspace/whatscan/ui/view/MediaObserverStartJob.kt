/*
 * Starts media watching from a coroutine. The job's invoke only runs startMediaObserver, which
 * prepares folders, fixes a cutoff time, registers one mask per media type and swaps in a new
 * folder monitor. All state is shared through AppRuntime's static fields and its instance. Order
 * matters: observers of the old monitor are stopped before mediaObserver is cleared. New observers
 * are started only after every FolderConfig has been collected.
 */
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
    /**
     * Runs the whole setup in one step on whatever dispatcher the launch used; nothing here
     * suspends.
     */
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
    // For each slot this asks ensureFolder for ten folders: the root, image, video and audio
    // folders with a Sent subfolder under each, plus the document and status folders.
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
    // A stored value of -1 marks the first-use time as not yet saved.
    AppRuntime.firstUseTime = AppUtils.getLong(
        AppWhatsWeb.getInstance(),
        "PREF_FIRST_USE_APP", -1L
    )
    // On the first run the current time becomes the first-use time and is saved under the same
    // key, so later runs keep it.
    if (AppRuntime.firstUseTime == -1L) {
        AppRuntime.firstUseTime = System.currentTimeMillis()
        val editor = AppUtils.editor(AppWhatsWeb.getInstance())
        editor.putLong("PREF_FIRST_USE_APP", AppRuntime.firstUseTime)
        editor.commit()
    }
    // 604800000 ms is 7 × 86,400,000, so this is the time one week ago.
    val weekAgo = System.currentTimeMillis() - 604800000L
    val firstUseTime = AppRuntime.firstUseTime
    // Keeps the later of the two times. If first use was two days ago, the cutoff is the first-use
    // time. If it was ten days ago, the cutoff is now minus seven days.
    AppRuntime.cutoffTime = if (weekAgo < firstUseTime) firstUseTime else weekAgo
    for (slot in 0..2) {
        // Each media type is registered with its own bit, the message type of its files: image 1,
        // video 2, audio 4, voice notes 8, document 16, sticker 32, GIF 64. They are distinct
        // powers of two, so they can be combined in one mask.
        val sourceDirs = MediaFolderPaths.sourcePaths(slot)
        // registerMask takes the backup folder first, then the source folder, then the slot and
        // mask.
        val backupDirs = MediaFolderPaths.targetPaths(slot)
        val maskImage = 1
        AppRuntime.instance.registerMask(backupDirs.type1Dir, sourceDirs.type1Dir, slot, maskImage)
        val maskSticker = 32
        AppRuntime.instance.registerMask(backupDirs.type32Dir, sourceDirs.type32Dir, slot, maskSticker)
        val maskGif = 64
        AppRuntime.instance.registerMask(backupDirs.type64Dir, sourceDirs.type64Dir, slot, maskGif)
        val maskVideo = 2
        AppRuntime.instance.registerMask(backupDirs.type2Dir, sourceDirs.type2Dir, slot, maskVideo)
        val maskAudio = 4
        AppRuntime.instance.registerMask(backupDirs.type4Dir, sourceDirs.type4Dir, slot, maskAudio)
        val maskVoice = 8
        // Voice notes use the slots' base folders rather than a per-type folder.
        AppRuntime.instance.registerMask(backupDirs.baseDir, sourceDirs.baseDir, slot, maskVoice)
        val maskDocument = 16
        AppRuntime.instance.registerMask(backupDirs.type16Dir, sourceDirs.type16Dir, slot, maskDocument)
    }
    // Posted after all masks are registered and before the observers are rebuilt.
    EventBus.getDefault().post(ChatListUpdateEvent())
    // Each observer of the previous monitor gets stopWatching before the reference is cleared
    // below, after which these observers are no longer reachable here.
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
    // The reference was just cleared, so this block runs every time and builds a fresh monitor.
    if (AppRuntime.mediaObserver == null) {
        // Each slot contributes twelve fixed folders, plus one per entry in its voice notes folder.
        // The third argument is the slot index.
        val folderConfigs = ArrayList<FolderConfig>()
        // Example: if a slot's voice notes folder lists three entries and one ends in .nomedia,
        // that slot adds 12 + 2 = 14 configs.
        var i = 0
        while (true) {
            if (i >= 3) {
                break
            } else {
                val sourceDirs = MediaFolderPaths.sourcePaths(i)
                val backupDirs = MediaFolderPaths.targetPaths(i)
                // Each FolderConfig holds a source path, a mask and the slot. Every flagged folder
                // reuses the mask of its plain folder. Stickers (32) and the voice notes base (8)
                // have no flagged counterpart.
                val folderConfig = FolderConfig(
                    sourceDirs.type1Dir,
                    1,
                    i
                )
                folderConfigs.add(folderConfig)
                val folderConfig1 = FolderConfig(
                    sourceDirs.type1FlaggedDir,
                    1,
                    i
                )
                folderConfigs.add(folderConfig1)
                val folderConfig2 = FolderConfig(
                    sourceDirs.type2Dir,
                    2,
                    i
                )
                folderConfigs.add(folderConfig2)
                val folderConfig3 = FolderConfig(
                    sourceDirs.type2FlaggedDir,
                    2,
                    i
                )
                folderConfigs.add(folderConfig3)
                val folderConfig4 = FolderConfig(
                    sourceDirs.type32Dir,
                    32,
                    i
                )
                folderConfigs.add(folderConfig4)
                val folderConfig5 = FolderConfig(
                    sourceDirs.type64Dir,
                    64,
                    i
                )
                folderConfigs.add(folderConfig5)
                val folderConfig6 = FolderConfig(
                    sourceDirs.type64FlaggedDir,
                    64,
                    i
                )
                folderConfigs.add(folderConfig6)
                val folderConfig7 = FolderConfig(
                    sourceDirs.type16Dir,
                    16,
                    i
                )
                folderConfigs.add(folderConfig7)
                val folderConfig8 = FolderConfig(
                    sourceDirs.type16FlaggedDir,
                    16,
                    i
                )
                folderConfigs.add(folderConfig8)
                val folderConfig9 = FolderConfig(
                    sourceDirs.type4Dir,
                    4,
                    i
                )
                folderConfigs.add(folderConfig9)
                val folderConfig10 = FolderConfig(
                    sourceDirs.type4FlaggedDir,
                    4,
                    i
                )
                folderConfigs.add(folderConfig10)
                val folderConfig11 = FolderConfig(
                    sourceDirs.baseDir,
                    8,
                    i
                )
                folderConfigs.add(folderConfig11)
                // File.list returns null when the path is not a readable directory. The slot then
                // contributes only its twelve fixed folders.
                val voiceNoteFolders = File(sourceDirs.baseDir).list()
                if (voiceNoteFolders != null) {
                    for (name in voiceNoteFolders) {
                        // Entries ending in ".nomedia" are skipped. Every other name gets a
                        // matching folder under the slot's backup voice notes folder, created if
                        // absent, and is watched with mask 8.
                        if (!name.endsWith(".nomedia")) {
                            // The backup folder is created before the source folder is added, so
                            // it exists by the time observers start.
                            val backupPath = StringBuilder(backupDirs.baseDir).append(
                                File.separator
                            ).append(name).toString()
                            val localDirectory = File(backupPath)
                            if (!localDirectory.exists()) {
                                localDirectory.mkdirs()
                            }
                            val sourcePath = StringBuilder(sourceDirs.baseDir).append(
                                File.separator
                            ).append(name).toString()
                            val voiceNoteConfig = FolderConfig(
                                sourcePath,
                                8,
                                i
                            )
                            folderConfigs.add(voiceNoteConfig)
                        }
                    }
                }
                i++
            }
        }
        // The observers started below come from this monitor, built from the complete config list.
        AppRuntime.mediaObserver = FolderMonitor(folderConfigs)
    }
    val monitorInstance = AppRuntime.mediaObserver
    if (monitorInstance != null) {
        val folderObservers = monitorInstance.observers.iterator()
        while (true) {
            if (!folderObservers.hasNext()) {
                break
            }
            val observerInstance = folderObservers.next()
            // Observers start only here, after every slot's configs are in place.
            observerInstance.startWatching()
        }
    }
}
