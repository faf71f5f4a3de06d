/*
 * Collects the selected saved files of the current fragment as shareable URIs and starts a
 * multi-stream intent fixed to the com.whatsapp package. Paths come from walking the adapter's
 * data against its selected ids. Each file that still exists becomes a FileProvider URI, or a file
 * URI on older systems. A failure to start turns into the not-installed message. Multi-select ends
 * after the attempt in either case.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dordabex.whatsapp.dualspace.whatscan.R;
import com.dordabex.whatsapp.dualspace.whatscan.adapter.DownloadStatusListAdapter;
import com.dordabex.whatsapp.dualspace.whatscan.bean.MediaBean;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.status.StatusSavedFilesActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Shares the selected saved files of the current tab in one SEND_MULTIPLE intent that goes only to
 * the fixed package set below.
 */
public final class StatusSavedFilesForwardClickListener implements View.OnClickListener {
    public final StatusSavedFilesActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NullChecks.checkNotNullParameter(activity, "this$0");
        ArrayList<Uri> uris = new ArrayList<>();
        // The adapter is read once. A null adapter skips everything below and goes to the
        // uninitialized-property report at the end.
        DownloadStatusListAdapter downloadStatusListAdapter = activity.currentFragment().mAdapter;
        if (downloadStatusListAdapter != null) {
            ArrayList<String> selectedPaths = new ArrayList<>();
            // Selection is matched by id against the adapter's data, so paths follow the adapter's
            // order, not the order of selection.
            for (MediaBean mediaBean : downloadStatusListAdapter.getData()) {
                // An id that is selected but no longer present in the data adds no path.
                if (downloadStatusListAdapter.getSelectedIds().contains(mediaBean.getId())) {
                    selectedPaths.add(mediaBean.getAbsolutePath());
                }
            }
            for (String path : selectedPaths) {
                File file = new File(path);
                // Files deleted since listing are skipped. If none remain, the intent is still
                // sent with an empty stream list.
                if (file.exists()) {
                    Uri uriForFile;
                    if (Build.VERSION.SDK_INT >= 24) {
                        uriForFile = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                    } else {
                        uriForFile = Uri.fromFile(file);
                    }
                    uris.add(uriForFile);
                }
            }
            try {
                Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                intent.setType("video/*;image/*");
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                // Restricts resolution to that one package. No chooser is involved, so the intent
                // fails instead of falling back to other apps.
                intent.setPackage("com.whatsapp");
                NullChecks.checkNotNull(activity);
                activity.startActivity(intent);
            } catch (Exception e) {
                // Any failure to start, including no matching activity when the target app is
                // absent, shows the not-installed toast.
                e.printStackTrace();
                NullChecks.checkNotNull(activity);
                String string = activity.getString(R.string.whats_app_has_not_been_installed);
                // The not-installed string is handed to a MessageTask launched on
                // CoroutineLauncher's default scope.
                CoroutineLauncher.launch(CoroutineLauncher.defaultScope(), null, null, new MessageTask(string, 0, null), 3, null);
            }
            // Multi-select mode is left whether or not the share started.
            activity.setMultiSelectMode(false);
            return;
        }
        // Reached only when the adapter was never set, which is reported as an uninitialized
        // property.
        NullChecks.throwUninitializedProperty("mAdapter");
        throw null;
    }

    public StatusSavedFilesForwardClickListener(StatusSavedFilesActivity statusSavedFilesActivity) {
        this.activity = statusSavedFilesActivity;
    }
}
