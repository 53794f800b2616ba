package app.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * View lookups for the bindings written in view-binding style.
 */
public final class ScreenTracker {
    private ScreenTracker() {
    }

    /**
     * Finds the view with the given id among the descendants of root, not root itself (what
     * ViewBindings.findChildViewById does, arguments swapped). Null when there is none.
     */
    public static View findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootGroup = (ViewGroup) root;
        for (int i = 0; i < rootGroup.getChildCount(); i++) {
            View view = rootGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
