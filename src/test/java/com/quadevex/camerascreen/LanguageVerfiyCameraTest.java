/*
 * Checks LanguageVerfiyCamera's lookups against the real app context: the list order, a name match
 * that ignores case and falls back to Auto Detect, and a code match that accepts a voice code such
 * as de-DE and returns a model of empty strings when nothing matches.
 */
package com.quadevex.camerascreen;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.quadevex.camerascreen.language.LanguageModelCamera;
import com.quadevex.camerascreen.language.LanguageVerfiyCamera;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The camera module's screens need no app start-up.
@RunWith(RobolectricTestRunner.class)
public class LanguageVerfiyCameraTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LanguageVerfiyCamera languages = new LanguageVerfiyCamera();

    @Test
    public void firstLanguageIsListedTwice() {
        List<LanguageModelCamera> list = languages.getLanguagesModel(context);
        // Indexes 0 and 1 hold equal models, which is why Arabic only comes third.
        assertEquals(list.get(0), list.get(1));
        assertEquals("English", list.get(0).getLangName());
        assertEquals("Arabic", list.get(2).getLangName());
    }

    @Test
    public void namesMatchWithoutCaseAndUnknownNamesGiveAutoDetect() {
        assertEquals("de", languages.getSingleLanguagesModel(context, "gERMAN").getLangCode());
        // An unknown name gives a model equal to the no-argument LanguageModelCamera, so the
        // assert depends on that class's equals.
        assertEquals(new LanguageModelCamera(), languages.getSingleLanguagesModel(context, "Klingon"));
    }

    @Test
    public void codesMatchLanguageOrVoiceCodeAndUnknownCodesGiveTheEmptyModel() {
        assertEquals("German", languages.verifyLangByCode(context, "de-DE").getLangName());
        // An unknown code gives a model built from eight empty strings, which is not the same
        // default as an unknown name gives.
        assertEquals(new LanguageModelCamera("", "", "", "", "", "", "", ""),
                languages.verifyLangByCode(context, "xx"));
    }
}
