/*
 * startMainHandler creates a Handler bound to the main thread's Looper, so anything posted to it
 * would run on the UI thread; any exception from that step is logged under the AutoScreenShot tag
 * instead of being thrown.
 */
package app.onboarding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ScreenshotHelper  {


  public final void startMainHandler(
      Window window,
      FrameLayout screenlayoutpl,
      ConstraintLayout mainLayoutPl,
      FloatingActionButton toggleFloatingButton,
      FloatingActionButton addPhotoFloatingButton,
      Context context
                                    ) {
    try {
      Handler handler = new Handler(Looper.getMainLooper());
    } catch (Exception e) {
      Log.e("AutoScreenShot", "runHandler: " + e);
    }
  }
}
