// Stand-in for androidx.viewbinding:viewbinding, which no reachable registry serves: the one
// member the app's binding classes implement.
package androidx.viewbinding;

import android.view.View;

/** A typed holder of an inflated layout's views. */
public interface ViewBinding {
    View getRoot();
}
