/*
 * A main method runs the start test through JUnit so that RobolectricTestRunner hosts the app,
 * then exits with status 0 only on success. start copies saved preferences into the app's data
 * directory and launches the chosen activity. It then chains follow, an optional click, and settle
 * to reach a resting screen. Depending on the properties, it either feeds an image through the
 * camera screen or leaves the app and returns. Last, it copies the preferences back. settle runs
 * between steps so that posted work and background threads finish before the next step reads
 * state.
 */
package com.tortator.translate.to.all.languages.free.audio.translation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.quadevex.camerascreen.CameraScreenActivity;
import com.quadevex.camerascreen.ImageCropScreenFrag;
import com.quadevex.camerascreen.models.ImageResultModel;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The app's start (see README), not a test of a job: Robolectric hosts the app, the real
 * ApplicationClass starts from the manifest, the launcher (or the activity named by the property
 * start.activity) starts, each activity it hands on to starts in turn (after a click on the view
 * whose id the property start.click names, if given), and the screen reached is
 * printed with its visible texts. With the property start.image and CameraScreenActivity, the
 * image goes through the gallery button and the crop screen's translate button. Otherwise the
 * user leaves the app and comes back to that screen, and what the app-open ad did is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {
    /**
     * A relative path, resolved against the working directory; it is copied in before the launch
     * and written back after the run.
     */
    private static final File SAVED_PREFS = new File("target/app-data/shared_prefs");

    public static void main(String[] args) {
        // Goes through JUnit because the test only has an app environment when
        // RobolectricTestRunner runs it.
        Result result = JUnitCore.runClasses(AppRunner.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Sets up the process lifecycle the way app start-up does, so the app's process observer
        // receives foreground and background events.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // The cropper asks EGL for the largest texture, which Robolectric lacks: its own fallback.
        Field maxTextureSize = Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize");
        maxTextureSize.setAccessible(true);
        // The field is static, so it is set with a null receiver.
        maxTextureSize.setInt(null, 2048);
        // An empty value means SplashActivity. A name without a dot gets this test's package, so
        // "MainActivity" becomes that package plus ".MainActivity".
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) {
            name = SplashActivity.class.getName();
        } else if (!name.contains(".")) {
            name = getClass().getPackage().getName() + "." + name;
        }
        // The app's preferences stay from one start to the next, as on a device.
        File prefs = new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs");
        copy(SAVED_PREFS, prefs);
        // The launch intent names the app's package and the resolved class; follow then walks
        // through whatever that activity starts.
        ActivityController<? extends Activity> controller = follow(launch(new Intent().setClassName("com.tortator.translate.to.all.languages.free.audio.translation", name)));
        Activity activity = controller.get();
        String click = System.getProperty("start.click", "");
        if (!click.isEmpty()) {
            // start.click is an id resource name looked up in the app's package; the click may
            // start another activity, which follow then picks up after settle.
            activity.findViewById(activity.getResources().getIdentifier(click, "id", activity.getPackageName())).performClick();
            settle();
            controller = follow(controller);
            activity = controller.get();
        }
        String image = System.getProperty("start.image", "");
        // The image is used only if the screen reached is CameraScreenActivity; otherwise the
        // property is ignored.
        if (activity instanceof CameraScreenActivity && !image.isEmpty()) {
            recognise((CameraScreenActivity) activity, new File(image));
        }
        System.out.println("Screen: " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finished)" : ""));
        printTexts(activity.getWindow().getDecorView());
        // A screen that is already finishing is not taken through leaving and returning.
        if (!activity.isFinishing()) {
            leaveAndReturn(controller);
        }
        // Writes the preferences back, including any the run changed, for the next start.
        copy(prefs, SAVED_PREFS);
    }

    /** Starts each activity that the current one hands on to, closing those that finished. */
    private static ActivityController<? extends Activity> follow(ActivityController<? extends Activity> controller) throws Exception {
        Intent next;
        // getNextStartedActivity consumes each intent, so the loop ends when the newest activity
        // has started nothing.
        while ((next = shadowOf(controller.get()).getNextStartedActivity()) != null) {
            ActivityController<? extends Activity> previous = controller;
            controller = launch(next);
            // An earlier activity is closed only if it called finish; otherwise it stays alive
            // behind the new one.
            if (previous.get().isFinishing()) {
                previous.pause().stop().destroy();
            }
        }
        return controller;
    }

    private static void copy(File from, File to) throws IOException {
        // On a first run the source directory doesn't exist, listFiles gives null, and nothing is
        // copied, but the target directory is still created.
        File[] files = from.listFiles();
        to.mkdirs();
        for (int i = 0; files != null && i < files.length; i++) {
            Files.copy(files[i].toPath(), new File(to, files[i].getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private static void leaveAndReturn(ActivityController<? extends Activity> controller) throws Exception {
        ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
        System.out.println("App-open ad loaded at startup: "
                + (app.appOpenAd != null ? app.appOpenAd.getAdUnitId() : "none"));
        // Remembers the ad held before leaving, so a change afterwards shows it was shown,
        // dismissed and replaced.
        Object shownAd = app.appOpenAd;
        controller.pause().stop();
        settle();
        controller.restart().start().resume();
        // Read right after resuming, before settle lets the dismissal run.
        System.out.println("Back in the foreground: app-open ad " + (app.isAppOpenAdShown ? "shown" : "not shown"));
        settle();
        if (shownAd != null && app.appOpenAd != shownAd) {
            System.out.println("App-open ad dismissed; next one loaded: "
                    + (app.appOpenAd != null ? app.appOpenAd.getAdUnitId() : "none"));
        }
    }

    private static ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        // The class comes from the intent's component; asSubclass throws if it isn't an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and becoming visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller;
    }

    /** Picks the image through the gallery button, then presses the crop screen's translate button. */
    private static void recognise(CameraScreenActivity activity, File image) throws Exception {
        activity.findViewById(com.quadevex.camerascreen.R.id.galleryButton).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // Answers the gallery button's request for a result with RESULT_OK and the image file's
        // URI as data.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
        settle();
        // Takes the first fragment to be the crop screen, then settles repeatedly until its crop
        // view can produce a cropped image.
        ImageCropScreenFrag crop = (ImageCropScreenFrag) activity.getSupportFragmentManager().getFragments().get(0);
        while (crop.binding.ImageView.getCroppedImage() == null) {
            settle();
        }
        System.out.println("Crop screen shown for " + image);
        crop.binding.translateButton.performClick();
        // Four seconds of looper time for the translate work, after which the "result" extra is
        // read from the activity's result intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ImageResultModel result = (ImageResultModel) shadow.getResultIntent().getSerializableExtra("result");
        System.out.println("Result to the caller: " + result);
    }

    /**
     * Lets posted work, the ad networks' answers (within a second of the looper's clock) and the
     * background startup work finish.
     */
    private static void settle() throws InterruptedException {
        // Ten rounds, each of 100 ms of looper time plus 100 ms of real sleep (about a second of
        // each), so real background threads make progress while the looper runs; the final idle
        // runs whatever is then due.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printTexts(View view) {
        // isShown also checks ancestors, so a hidden view and its whole subtree are skipped.
        if (!view.isShown()) {
            return;
        }
        // Only text views with non-empty text are printed, indented under the screen's name.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
