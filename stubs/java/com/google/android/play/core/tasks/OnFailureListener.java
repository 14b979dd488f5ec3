// Stands in for the Play Core task failure listener (com.google.android.play.core.tasks).
package com.google.android.play.core.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
