/*
 * Stand-in for androidx.viewbinding.ViewBinding, which is not served here: the one member the
 * generated bindings implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
