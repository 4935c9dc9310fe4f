package com.dx.myapplication.View.SwipeLayout;

import android.view.View;

/**
 * Keeps the one list row that is swiped open, so it can be closed before the list changes.
 */
public class SwipeLayoutManager {

    private static SwipeLayoutManager instance = new SwipeLayoutManager();
    /**
     * The row swiped open, null when none is. Rows slide open by scrolling their content.
     */
    private View currentLayout;

    private SwipeLayoutManager() {
    }

    public static SwipeLayoutManager getInstance() {
        return instance;
    }

    /**
     * Slides the open row, if any, back shut.
     */
    public void closeCurrentLayout() {
        if (currentLayout != null) {
            currentLayout.scrollTo(0, 0);
        }
    }

    /**
     * Forgets the open row.
     */
    public void clearCurrentLayout() {
        currentLayout = null;
    }
}
