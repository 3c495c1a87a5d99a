/*
 * Shows the region hierarchy as an expandable list: it loads the activity_hasil2 layout and gives
 * the list a ParentLevel adapter built with this activity.
 */
package com.prirenia.nami.myapplication;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ExpandableListView;

public class Hasil2Activity extends AppCompatActivity {
    ExpandableListView expLvl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil2);

        setTitle("Daftar Wilayah");

        expLvl = findViewById(R.id.expLv);

        expLvl.setAdapter(new ParentLevel(Hasil2Activity.this));

    }
}
