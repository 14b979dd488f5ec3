// The host's part of the app's start under Robolectric (run by the README's start command): it
// launches the manifest's launcher activity, runs the main looper and clock, follows each started
// activity, prints each screen with its visible texts, and saves target/screen.png of the last one.
// -Dapp.taps=id,id,... taps views by id name after the start ("back" presses back,
// "id=text" types into a field).
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Dialog lastDialog;
    private CharSequence lastToast;

    @Test
    public void start() throws Exception {
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle(20);
        for (String tap : System.getProperty("app.taps", "").split(",")) {
            if (tap.isEmpty() || stack.isEmpty()) continue;
            Activity top = stack.peek().get();
            System.out.println("-- tap " + tap);
            if (tap.equals("back")) {
                top.onBackPressed();
            } else {
                String[] idText = tap.split("=", 2);
                View root = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : top.getWindow().getDecorView();
                View view = root.findViewById(app.getResources().getIdentifier(idText[0], "id", app.getPackageName()));
                if (view == null) view = top.findViewById(app.getResources().getIdentifier(idText[0], "id", app.getPackageName()));
                if (view == null) {
                    System.out.println("   no view " + idText[0]);
                } else if (idText.length == 2) {
                    ((TextView) view).setText(idText[1]);
                } else {
                    view.performClick();
                }
            }
            settle(5);
        }
        if (!stack.isEmpty()) save(stack.peek().get());
    }

    private void open(Intent intent) throws Exception {
        ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.peek().pause();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(type, intent).setup());
        if (previous != null) previous.stop();
        print(stack.peek().get());
    }

    /** Runs the clock a second at a time, following started and finished activities. */
    private void settle(int seconds) throws Exception {
        for (int i = 0; i < seconds * 4; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                    open(next);
                } else {
                    System.out.println("-> intent " + next.getAction() + " " + next.getData() + " " + next.getExtras());
                }
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                ActivityController<? extends Activity> finished = stack.pop().pause();
                if (!stack.isEmpty()) print(stack.peek().restart().resume().get());
                finished.stop().destroy();
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
                lastDialog = dialog;
                System.out.println("   dialog: " + texts(dialog.getWindow().getDecorView(), new StringBuilder()));
            }
            CharSequence toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.equals(lastToast)) {
                lastToast = toast;
                System.out.println("   toast: " + toast.toString().replace('\n', ' '));
            }
        }
    }

    private void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": "
                + texts(activity.getWindow().getDecorView(), new StringBuilder()));
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = 480, height = 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screen.png of " + activity.getClass().getSimpleName());
    }
}
