/*
 * Drives the camera module end to end under Robolectric. openCropScreen writes a PNG of the given
 * text, starts CameraScreenActivity, answers its gallery intent with that file and polls until the
 * crop view has an image. The tests then press translate online, offline and with an empty image,
 * and pick a target language through LanguageSelection. The @Before setup and the @After destroy
 * must run around every test, because the cropper's texture limit and the screen's flag outlive a
 * single test.
 */
package com.quadevex.camerascreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.quadevex.camerascreen.models.ImageResultModel;
import com.quadevex.camerascreen.utils.SharedPreferencesHelper;
import com.quadevex.languageselection.LanguageSelection;
import com.quadevex.mainadsmodule.AppInitializer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// The camera module's screens need no app start-up.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the test draws its text image
public class ImageCropScreenFragTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<CameraScreenActivity> controller;
    private CameraScreenActivity activity;
    /**
     * Set by openCropScreen, so every test calls it before touching the activity or fragment.
     */
    private ImageCropScreenFrag fragment;

    @Before
    public void maxTextureSize() throws Exception {
        // CropImageView's loader asks EGL for the texture size; Robolectric has no EGL.
        Field size = Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize");
        // The field is private in the library, so it is made accessible before it is set; as a
        // static field, it takes null as the instance.
        size.setAccessible(true);
        size.setInt(null, 2048);
    }

    @After
    public void closeScreen() {
        // The crop screen's "loaded" flag is static: destroying the screen clears it.
        controller.destroy();
    }

    /** Picks an image of the text through the gallery button and waits for the crop screen. */
    private void openCropScreen(String text) throws Exception {
        // 900 by 240 pixels leaves room for text of size 80 drawn at x 40 with baseline 150, dark
        // on a white page.
        Bitmap bitmap = Bitmap.createBitmap(900, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(80);
        canvas.drawText(text, 40, 150, paint);
        // The rule deletes the file after the test; because the name is fixed, newFile would fail
        // on a second call, so openCropScreen runs once per test.
        File file = folder.newFile("page.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // setup() takes the activity through create, start and resume, so its views and the
        // gallery button exist.
        controller = Robolectric.buildActivity(CameraScreenActivity.class).setup();
        // past the ad network's answer for the banner
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity = controller.get();
        activity.findViewById(R.id.galleryButton).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The gallery button must start a GET_CONTENT pick for a result; the test answers it as a
        // picker would, with RESULT_OK and the PNG's file URI.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Lets the result handling and fragment transaction run before the fragment is read; it
        // must be the first fragment the activity holds.
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (ImageCropScreenFrag) activity.getSupportFragmentManager().getFragments().get(0);
        // The crop view loads the bitmap off the main thread; the loop polls up to 200 times at 25
        // ms, about 5 seconds, idling the looper so the result is delivered. If no image ever
        // arrives, the loop simply ends and the later asserts fail.
        for (int i = 0; i < 200 && fragment.binding.ImageView.getCroppedImage() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void recognisedTextGoesBackToTheCaller() throws Exception {
        // Only this test stores the shipped ads configuration before the screen opens; the banner
        // assertion below depends on it.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("ads_config.json")) {
            new AppInitializer().init(RuntimeEnvironment.getApplication(), new String(in.readAllBytes(), StandardCharsets.UTF_8), null);
        }
        openCropScreen("HELLO CAMERA");
        // The source side starts at Auto Detect, and the result checked below carries that same
        // text back.
        assertEquals("Auto Detect", fragment.binding.fromLangText.getText().toString());
        // the camera screen's banner has its ad, and nothing of that screen is drawn over the crop screen
        ViewGroup container = activity.findViewById(R.id.ContainerGen);
        assertTrue(container.findViewById(R.id.cameraNativeBanner).findViewById(R.id.adtitle).isShown());
        for (int i = 0; i < container.getChildCount(); i++) {
            // Compares elevation: each child of ContainerGen must sit at or below the fragment's
            // view.
            assertTrue(container.getChildAt(i).getZ() <= fragment.requireView().getZ());
        }
        // getGlobalVisibleRect returns false when the view is fully clipped or off screen, so this
        // checks that the button can actually be seen.
        assertTrue(fragment.binding.translateButton.getGlobalVisibleRect(new Rect()));

        fragment.binding.translateButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The click shows a dialog; four seconds of main-looper time let recognition finish and
        // the activity return its result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ImageResultModel result =
                (ImageResultModel) shadowOf(activity).getResultIntent().getSerializableExtra("result");
        // The recognized text must equal the drawn string exactly, including the space.
        assertEquals("HELLO CAMERA", result.getContent());
        // These getters return display names, "Auto Detect" and "English", not codes.
        assertEquals("Auto Detect", result.getSourcLangCode());
        assertEquals("English", result.getTargetLangCode());
    }

    @Test
    public void offlineStartsNoRecognition() throws Exception {
        openCropScreen("HELLO CAMERA");
        ConnectivityManager manager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is removed only after the screen has opened, so it is the check at
        // click time that sees no connection.
        shadowOf(manager).setActiveNetworkInfo(null);

        fragment.binding.translateButton.performClick();

        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        // The button stays enabled and no dialog was ever created, so the offline path returns
        // before any recognition starts.
        assertTrue(fragment.binding.translateButton.isEnabled());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void imageWithoutTextReenablesTheButton() throws Exception {
        // An empty string draws nothing, which leaves a plain white image.
        openCropScreen("");

        fragment.binding.translateButton.performClick();
        // The button is disabled as soon as the click starts work, before the looper runs; idling
        // then delivers the empty result that enables it again.
        assertFalse(fragment.binding.translateButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Text Not Found", ShadowToast.getTextOfLatestToast());
        assertTrue(fragment.binding.translateButton.isEnabled());
        // A dialog was shown and then dismissed, and the activity neither finishes nor returns a
        // result.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pickedTargetLanguageIsShownAndSaved() throws Exception {
        openCropScreen("HELLO CAMERA");
        fragment.binding.toLangButton.performClick();
        // The to-language button starts LanguageSelection for a result; its intent is replayed
        // into a real LanguageSelection activity.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;

        LanguageSelection selection =
                Robolectric.buildActivity(LanguageSelection.class, request).setup().get();
        ListView list = selection.findViewById(R.id.languageList);
        // Clicks the row whose item equals "German"; the items are compared as strings.
        for (int i = 0; i < list.getCount(); i++) {
            if ("German".equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        assertEquals(421, shadowOf(selection).getResultCode());
        // The code and intent the selection screen set are fed back to the camera activity
        // unchanged, as the system would deliver them.
        shadowOf(activity).receiveResult(request, 421, shadowOf(selection).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("German", fragment.binding.toLangText.getText().toString());
        // Matching constant states show that the flag on screen was loaded from the german
        // drawable.
        assertSame(ContextCompat.getDrawable(activity, R.drawable.german).getConstantState(),
                fragment.binding.toFlagImage.getDrawable().getConstantState());
        SharedPreferencesHelper saved = new SharedPreferencesHelper(activity);
        // The pick is saved as the shown name and the drawable's resource name.
        assertEquals("German", saved.getString("toLangName", ""));
        assertEquals("german", saved.getString("toLangFlag", ""));
    }
}
