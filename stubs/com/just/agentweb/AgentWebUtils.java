// Stand-in for AgentWeb's AgentWebUtils: only uriToPath, which turns file: and content: URIs into file-system paths.
package com.just.agentweb;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class AgentWebUtils {

    /** Paths of the given URIs; URIs without a file path are left out. Null for null input. */
    public static String[] uriToPath(Activity activity, Uri[] uris) {
        if (uris == null) return null;
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            if (uri == null) continue;
            if ("file".equals(uri.getScheme())) {
                paths.add(uri.getPath());
            } else if ("content".equals(uri.getScheme())) {
                String[] column = {MediaStore.MediaColumns.DATA};
                try (Cursor c = activity.getContentResolver().query(uri, column, null, null, null)) {
                    if (c != null && c.moveToFirst() && c.getColumnIndex(column[0]) >= 0
                            && c.getString(c.getColumnIndex(column[0])) != null) {
                        paths.add(c.getString(c.getColumnIndex(column[0])));
                    }
                } catch (RuntimeException ignored) {
                    // Providers without a _data column (e.g. FileProvider) give no path.
                }
            }
        }
        return paths.toArray(new String[0]);
    }
}
