/*
 * Acts as a FileFilter that gathers media files into a caller-supplied list instead of the
 * returned array. Each plain file that is not named .nomedia and whose name does not end in .hwbk
 * is wrapped as a FileCompatInfo. The wrapper holds the file's path, a shareable URI, the File,
 * its name, its modification time and its size. The wrapper is added when no callback is set or
 * the callback accepts it.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import kotlin.jvm.internal.Intrinsics;

import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

public final class MediaFileFilter implements FileFilter {
    /**
     * Optional. When it is null, every candidate file is collected.
     */
    public final AppRuntime.Callback filter;
    /**
     * Output list shared with the caller. This class only appends to it, so running several scans
     * with the same filter accumulates their results.
     */
    public final List files;

    // Collects matching files into the list; always returns false so nothing is kept by listFiles itself.
    @Override
    public final boolean accept(File file) {
        Intrinsics.checkNotNullParameter(files, "$files");
        Intrinsics.checkNotNullParameter(file, "file");
        if (!TextUtils.equals(file.getName(), ".nomedia")) {
            String fileName = file.getName();
            Intrinsics.checkNotNullExpressionValue(fileName, "file.name");
            // Directories are skipped rather than descended into, so only direct files of the
            // listed folder are collected.
            if (!fileName.endsWith(".hwbk") && !file.isDirectory()) {
                Context context = AppWhatsWeb.getInstance();
                Uri fromFile = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file)
                        : Uri.fromFile(file);
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "file.name");
                FileCompatInfo fileInfo = new FileCompatInfo(absolutePath, fromFile, file, name, file.lastModified(), file.length());
                if (filter == null || filter.accept(fileInfo)) {
                    files.add(fileInfo);
                }
            }
        }
        return false;
    }

    public MediaFileFilter(AppRuntime.Callback filter, List files) {
        super();
        this.filter = filter;
        this.files = files;
    }
}
