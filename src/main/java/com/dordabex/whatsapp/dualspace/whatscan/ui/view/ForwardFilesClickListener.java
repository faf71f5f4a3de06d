/*
 * Handles a click on the image detail screen by logging an analytics event and sending the
 * activity's current file to the WhatsApp package as a one-item SEND_MULTIPLE share. If the file
 * does not exist on disk, nothing happens. If the launch fails, a not-installed message is posted
 * through CoroutineLauncher instead of crashing.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dordabex.whatsapp.dualspace.whatscan.R;
import com.dordabex.whatsapp.dualspace.whatscan.data.db.FileData;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.SaveFileImageDetailActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class ForwardFilesClickListener implements View.OnClickListener {
    public final SaveFileImageDetailActivity activity;

    @Override
    public final void onClick(View view) {
        Analytics.logEvent("click_forward_files", "image_detail");
        FileData fileData = activity.getFileData();
        // Throws NullPointerException when the activity has no file data, before any file is
        // touched.
        Objects.requireNonNull(fileData);
        File fileimage = new File(fileData.getFilePath());
        if (fileimage.exists()) {
            Uri[] uris = new Uri[1];
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", fileimage);
            } else {
                uri = Uri.fromFile(fileimage);
            }

            uris[0] = uri;
            ArrayList list = CollectionsKt.arrayListOf(uris);

            try {
                Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                intent.setType("video/*;image/*");
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", list);
                // With a single target package, startActivity throws ActivityNotFoundException
                // when that app is absent, and the catch below turns it into a message.
                intent.setPackage("com.whatsapp");
                Objects.requireNonNull(activity);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Objects.requireNonNull(activity);
                String message = activity.getString(R.string.whats_app_has_not_been_installed);
                CoroutineLauncher.launch(CoroutineLauncher.defaultScope(), null, null, new MessageTask(message, 0, null), 3, null);
            }
        }

    }

    public ForwardFilesClickListener(SaveFileImageDetailActivity activity) {
        this.activity = activity;
    }
}
