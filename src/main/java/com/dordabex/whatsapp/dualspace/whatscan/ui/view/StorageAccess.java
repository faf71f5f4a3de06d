/*
 * Static checks against the app-wide context from AppWhatsWeb.getInstance, split by SDK level: a
 * runtime permission check, a scan of persisted tree grants, and several aliases built on those
 * two. isStorageGranted chooses between them by version, and buildChildUri derives document URIs
 * under a granted tree.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.Manifest;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import androidx.core.content.ContextCompat;

import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb;

/**
 * Storage access: the runtime storage permission, which the media backup needs, and the
 * Android/media folder grant that Android 11 and later need for WhatsApp's media.
 */
public final class StorageAccess {

    /**
     * From Android 13 the storage permission no longer exists (the grant is always denied), so
     * it counts as held.
     */
    public static boolean hasStoragePermission() {
        // The check short-circuits, so from API 33 the permission is never looked up.
        return Build.VERSION.SDK_INT >= 33 || ContextCompat.checkSelfPermission(AppWhatsWeb.getInstance(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasStorageAccess() {
        return hasStoragePermission();
    }

    /** The storage the recover screens ask for: from Android 11 the Android/media grant, as requestStoragePermission asks for it. */
    public static boolean isStorageGranted() {
        // For example, API 29 uses the runtime permission, while API 30 and later look only at the
        // persisted grant.
        return Build.VERSION.SDK_INT >= 30 ? hasPathPermission() : hasStoragePermission();
    }

    /** The media backup runs once storage may be read. */
    public static boolean isEnabled() {
        return hasStoragePermission();
    }

    public static boolean isMediaObserverEnabled() {
        return isEnabled();
    }

    /** Below Android 11 the folders are read as files; from 11 a kept Android/media grant is needed. */
    public static boolean hasPathPermission() {
        if (Build.VERSION.SDK_INT < 30) return true;
        for (UriPermission permission : AppWhatsWeb.getInstance().getContentResolver().getPersistedUriPermissions()) {
            // Only read grants count. The URI string must contain the escaped Android/media
            // segment, so a grant on any tree at or under that path matches.
            if (permission.isReadPermission() && permission.getUri().toString().contains("Android%2Fmedia")) return true;
        }
        return false;
    }

    /** The document URI of the child named name under a tree or document URI. */
    public static Uri buildChildUri(Uri uri, String name) {
        // A document URI carries its own id, while a bare tree URI falls back to the tree's root
        // document id.
        String parentId = DocumentsContract.isDocumentUri(AppWhatsWeb.getInstance(), uri)
                ? DocumentsContract.getDocumentId(uri) : DocumentsContract.getTreeDocumentId(uri);
        // The child id is the parent id, a slash and the name; for example, parent
        // primary:Android/media with name x gives primary:Android/media/x. This holds only for
        // providers whose document ids are paths.
        return DocumentsContract.buildDocumentUriUsingTree(uri, parentId + "/" + name);
    }
}
