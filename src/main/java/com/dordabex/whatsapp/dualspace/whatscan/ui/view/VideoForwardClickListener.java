/*
 * Sends the shown saved video to one pinned package as a share. The click is logged and the file
 * path is checked on disk. A content URI is then built through the app's FileProvider on Android 7
 * and later, or a file URI before that, and a one-item list goes into ACTION_SEND_MULTIPLE.
 * Failure to start the share is reported with a not-installed message.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dordabex.whatsapp.dualspace.whatscan.R;
import com.dordabex.whatsapp.dualspace.whatscan.data.db.FileData;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.SaveFileVideoDetailActivity;

import java.io.File;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VideoForwardClickListener implements View.OnClickListener {
    public final SaveFileVideoDetailActivity activity;

    public VideoForwardClickListener(SaveFileVideoDetailActivity saveFileVideoDetailActivity) {
        this.activity = saveFileVideoDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        SaveFileVideoDetailActivity saveFileVideoDetailActivity = this.activity;
        Intrinsics.checkNotNullParameter(saveFileVideoDetailActivity, "this$0");
        // The event is logged before the file check, so it is recorded even when nothing is
        // shared.
        Analytics.logEvent("click_forward_files", "video_detail");
        FileData fileData = saveFileVideoDetailActivity.getFileData();
        // fileData must be set before a click, or this throws.
        Intrinsics.checkNotNull(fileData);
        File file = new File(fileData.getFilePath());
        // A missing file ends the click silently, with no message.
        if (file.exists()) {
            Uri[] uris = new Uri[1];
            Intrinsics.checkNotNullParameter(saveFileVideoDetailActivity, "context");
            Intrinsics.checkNotNullParameter(file, "file");
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the package name plus ".provider". getUriForFile throws
                // IllegalArgumentException when no provider with that authority covers the file's
                // path, and this happens outside the try.
                uri = FileProvider.getUriForFile(saveFileVideoDetailActivity, saveFileVideoDetailActivity.getPackageName() + ".provider", file);
                Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(context, \"\u2026ageName}.provider\", file)");
            } else {
                // Below Android 7 a raw file URI may be handed to another app, so no provider is
                // needed.
                uri = Uri.fromFile(file);
                Intrinsics.checkNotNullExpressionValue(uri, "fromFile(file)");
            }
            uris[0] = uri;
            // The list form is used even for one file, because EXTRA_STREAM with the multiple
            // action carries an ArrayList of URIs.
            ArrayList<Uri> uriList = CollectionsKt.arrayListOf(uris);
            try {
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("video/*;image/*");
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
                // The intent is pinned to one package. If that app is missing, startActivity
                // throws ActivityNotFoundException, which the catch turns into a message.
                intent.setPackage("com.whatsapp");
                Intrinsics.checkNotNull(saveFileVideoDetailActivity);
                saveFileVideoDetailActivity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Intrinsics.checkNotNull(saveFileVideoDetailActivity);
                // The text is read from resources and handed to a MessageTask launched on
                // CoroutineLauncher's default scope, rather than being shown here.
                String message = saveFileVideoDetailActivity.getString(R.string.whats_app_has_not_been_installed);
                Intrinsics.checkNotNullExpressionValue(message, "context!!.getString(R.st\u2026p_has_not_been_installed)");
                Intrinsics.checkNotNullParameter(message, "msg");
                // The "not installed" message is shown for any exception from the try block, not
                // only a missing app.
                CoroutineLauncher.launch(CoroutineLauncher.defaultScope(), null, null, new MessageTask(message, 0, null), 3, null);
            }
        }
    }
}
