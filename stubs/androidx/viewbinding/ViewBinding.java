// Stand-in for androidx.databinding:viewbinding (not served here): the one interface that the
// hand-written binding classes in databinding/ implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
