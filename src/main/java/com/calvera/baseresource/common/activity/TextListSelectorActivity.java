/*
 * Single-choice picker built in code. It parses the JSON list and checks the row that matches the
 * incoming selection. A tap returns that row's position and text, then closes the screen.
 */
package com.calvera.baseresource.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import app.module.base.util.json.JsonParser;

/**
 * Lists the texts of the extra "text_list" (a JSON list) under the extra "title", the one equal to
 * "selected_text" checked; a tap answers RESULT_OK with "selected_position" and "selected_text".
 */
public class TextListSelectorActivity extends AppCompatActivity {

    public List<String> textList;
    public ListView listView;
    public ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("title"));
        textList = JsonParser.fromJsonList(intent.getStringExtra("text_list"), String.class);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, textList));
        // indexOf finds the first entry equal to the incoming text and returns -1 if none matches,
        // in which case no row is checked.
        int selected = textList.indexOf(intent.getStringExtra("selected_text"));
        if (selected >= 0) {
            listView.setItemChecked(selected, true);
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes textList, so tapping the third row answers 2 along with that
            // row's text.
            setResult(RESULT_OK, new Intent().putExtra("selected_position", position)
                    .putExtra("selected_text", textList.get(position)));
            finish();
        });
        // Leaving with back sets no result, so the caller receives RESULT_CANCELED.
        setContentView(listView);
    }
}
