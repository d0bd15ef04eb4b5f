/*
 * Boots the app from whatever the manifest marks as its launcher, under Robolectric with native
 * graphics, and waits up to 20 seconds for the splash to start the next activity. It asserts that
 * the next activity is MainActivity, builds it from that same intent, prints every text on screen
 * and draws the decor view into a PNG. The backend that the test body starts is stopped in
 * tearDown.
 */
package com.obveren.muqian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.obveren.muqian.views.activitys.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * 应用的启动：从清单里的启动页开始，闪屏走完进入 MainActivity，打印屏幕上的字并存一张 PNG
 * （target/start.png）。README 里的启动命令就是跑这个测试。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    /**
     * Runs even when the test fails, so a server started mid-test never carries over into the next
     * test class.
     */
    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    @Test
    public void splashRunsIntoMainActivity() throws Exception {
        AppTestSupport.startServer();
        // The splash class is read from the launch intent instead of being named, so the test
        // follows the manifest's launcher entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("清单里没有启动页", launch);
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // A one-element array lets the lambda pass the intent out of the wait, because lambdas may
        // only capture effectively final locals.
        final Intent[] next = new Intent[1];
        AppTestSupport.waitFor("闪屏进入首页", 20000, () -> {
            // getNextStartedActivity consumes the intent, so the value must be kept the moment it
            // is non-null.
            next[0] = shadowOf(splash).getNextStartedActivity();
            return next[0] != null;
        });
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        // Robolectric only records started activities, so MainActivity is built and set up
        // explicitly from the captured intent.
        Activity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        AppTestSupport.waitFor("首页画好", 5000, () -> true);
        View root = main.getWindow().getDecorView();
        System.out.println("屏幕上：" + AppTestSupport.texts(root));
        // Math.max keeps both sides at least 1, because Bitmap.createBitmap throws on a width or
        // height of 0, for example when the root has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // there or FileOutputStream throws.
        File png = new File("target/start.png");
        // Try-with-resources closes the stream even if compress throws; quality 100 is ignored for
        // the lossless PNG format.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("截图：" + png.getAbsolutePath());
    }
}
