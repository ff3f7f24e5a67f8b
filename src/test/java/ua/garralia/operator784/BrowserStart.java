/*
 * Finds the launcher activity through the package manager's launch intent instead of naming it, so
 * it follows the manifest. After the grant it idles the main looper, reads the address field and
 * WebView by raw id, prints their state and draws the whole window into a PNG.
 */
package ua.garralia.operator784;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start in its host, Robolectric: the manifest's application, then its launcher activity, whose
 * storage-permission request is granted as a user would. Prints what the screen shows and saves it as
 * target/screen.png. The README's start command runs it; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BrowserStart {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // Class.forName fails if the manifest's launcher class is missing, and asSubclass throws
        // ClassCastException for a class that is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Granting in the shadow application too keeps later permission checks in step with the
        // answer below, where 0 is PERMISSION_GRANTED.
        shadowOf(application).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        // Runs everything queued on the main looper, so work posted during the answer is done
        // before views are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Raw generated ids, which change whenever resources are renumbered.
        EditText address = activity.findViewById(2131231232);
        WebView page = activity.findViewById(2131231243);
        System.out.println("Application: " + application.getClass().getName() + ", screen: " + launcher.getName());
        System.out.println("Address field: \"" + address.getText() + "\" (hint: " + address.getHint() + ")");
        System.out.println("WebView asked to load: " + shadowOf(page).getLastLoadedUrl());

        View screen = activity.getWindow().getDecorView();
        // Setup has laid out the decor view at the @Config screen: 360 by 640 dp at xhdpi, density
        // 2, gives a 720 by 1280 pixel bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Relative to the working directory; FileOutputStream throws if the target folder does not
        // exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
