/*
 * Launches the app's launcher activity with native graphics at a fixed phone-sized configuration.
 * It then follows the chain of activities the app starts on its own, up to MAX_SCREENS. Each
 * screen gets SCREEN_TIME of looper time, after which its window and attached dialogs are drawn
 * into one PNG and the visible texts are printed. The previous activity is paused before the next
 * one is set up, stopped afterwards and destroyed only if it is finishing.
 */
package com.talsatra.jdsys;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): starts the stand-in server, points the app at it and launches
 * the manifest's LAUNCHER activity under Robolectric, then follows each screen the app opens by
 * itself. For every screen reached it saves target/screenshots/&lt;screen&gt;.png (with its dialogs)
 * and prints the texts it shows. Run with
 * mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w390dp-h844dp-xhdpi")
public class AppLauncher {
    /** How long each screen may run (app time) before the next one is looked for. */
    private static final Duration SCREEN_TIME = Duration.ofSeconds(4);
    /**
     * Upper bound on screens, so an app that keeps opening activities still ends the run.
     */
    private static final int MAX_SCREENS = 10;
    /** The build's console: surefire sends the tests' System.out to a report file. */
    private static final PrintStream CONSOLE = new PrintStream(new FileOutputStream(FileDescriptor.err), true);

    @Test
    public void start() throws Exception {
        CONSOLE.println("stand-in server: " + AppTestSupport.server().baseUrl());
        Context app = RuntimeEnvironment.getApplication();
        // The intent for the manifest's launcher entry. It is null when there is none, and then
        // the loop shows no screen.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<?> previous = null;
        for (int screen = 0; intent != null && screen < MAX_SCREENS; screen++) {
            // Each intent must name an explicit component, since the activity class is loaded from
            // its class name.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (previous != null) {
                previous.pause();
            }
            // setup() drives create, start, postCreate, resume and visible, so the new screen is
            // laid out before the old one is stopped.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            if (previous != null) {
                previous.stop();
                // Finishing activities are destroyed; any other previous activity stays stopped,
                // as on a back stack.
                if (previous.get().isFinishing()) {
                    previous.destroy();
                }
            }
            run(SCREEN_TIME);
            Activity activity = controller.get();
            String name = type.getSimpleName();
            File png = save(activity, name);
            List<String> texts = new ArrayList<>();
            for (View root : roots(activity)) {
                texts(root, texts);
            }
            CONSOLE.println("[" + name + "] " + png + "\n  " + String.join(" | ", texts));
            // The next screen is the next activity start recorded during this one, taken off the
            // queue. null ends the loop.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            previous = controller;
        }
    }

    /** Lets the app run: the main looper's clock moves on while network replies arrive. */
    private static void run(Duration time) throws InterruptedException {
        // Each step advances looper time by 50 ms and sleeps 15 ms of real time so background
        // replies can land. For 4 seconds that is 80 steps, about 1.2 s of wall time.
        for (long t = 0; t < time.toMillis(); t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(15);
        }
    }

    /** The activity's window first, then its dialogs and popups, in the order they were added. */
    private static List<View> roots(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Attached dialogs carry the activity's window token, and sub-windows carry the decor's
        // window token. Roots with any other token belong to other windows and are skipped.
        IBinder appToken = activity.getWindow().getAttributes().token;
        List<View> roots = new ArrayList<>();
        roots.add(decor);
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            IBinder token = root == null ? null : ((WindowManager.LayoutParams) root.getLayoutParams()).token;
            if (root != decor && root.isShown() && token != null && (token == appToken || token == decor.getWindowToken())) {
                roots.add(root);
            }
        }
        return roots;
    }

    private static File save(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // At least 1×1, because createBitmap rejects a zero size when the decor was never laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white base makes transparent window areas save as white rather than clear.
        canvas.drawColor(Color.WHITE);
        for (View root : roots(activity)) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            // Dimming windows darken everything drawn so far, using dimAmount as alpha: 0.6 gives
            // alpha 153.
            if (root != decor && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            int vertical = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            // The decor sits at the origin, and top-gravity windows sit at their own x and y.
            // Other windows are centred horizontally and either bottom-aligned or centred
            // vertically. At 390dp and xhdpi the bitmap is 780 px wide, so a 300 px dialog starts
            // at x 240.
            int x = root == decor ? 0 : vertical == Gravity.TOP ? lp.x : (bitmap.getWidth() - root.getWidth()) / 2;
            int y = root == decor ? 0 : vertical == Gravity.TOP ? lp.y
                    : vertical == Gravity.BOTTOM ? bitmap.getHeight() - root.getHeight() : (bitmap.getHeight() - root.getHeight()) / 2;
            // save and restore keep one window's translation from shifting the next.
            canvas.save();
            canvas.translate(x, y);
            root.draw(canvas);
            canvas.restore();
        }
        // Relative to the working directory, with one file per activity class name, so revisiting
        // a class overwrites its screenshot.
        File file = new File("target/screenshots", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The texts (or, when empty, the hints) of the text views on screen, in layout order. */
    private static void texts(View view, List<String> out) {
        // Hidden or fully clipped views are skipped together with their whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Empty text falls back to the hint, so empty input fields still show what they ask
            // for. Blank strings are dropped and the rest are trimmed.
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            // Depth-first, with children in index order, giving layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
