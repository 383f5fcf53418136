// Stand-in for androidx.viewbinding.ViewBinding (no registry here serves the viewbinding
// artifact): the one member that the app's hand-written bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
