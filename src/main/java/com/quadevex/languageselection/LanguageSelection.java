/*
 * Builds a plain list of language names from LanguageVerfiyCamera, in the order it returns them,
 * and shows each in the platform's simple_list_item_1 row. The click position indexes the same
 * names list the adapter displays, so the returned name is always the tapped row's text.
 */
package com.quadevex.languageselection;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.quadevex.camerascreen.R;
import com.quadevex.camerascreen.language.LanguageModelCamera;
import com.quadevex.camerascreen.language.LanguageVerfiyCamera;

import java.util.ArrayList;

/**
 * Lists the camera languages; a pick finishes with result code 421 and the language's name in
 * "LangResult".
 */
public class LanguageSelection extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);
        ArrayList<String> names = new ArrayList<>();
        for (LanguageModelCamera language : new LanguageVerfiyCamera().getLanguagesModel(this)) {
            names.add(language.getLangName());
        }
        ListView list = findViewById(R.id.languageList);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Only a tap sets this code. Leaving with Back gives the caller the default cancelled
            // result and no extra.
            setResult(421, new Intent().putExtra("LangResult", names.get(position)));
            finish();
        });
    }
}
