/*
 * Runs the search set up on the Main2Activity screen and lists the results. onCreate reads the
 * keyword and the three spinner texts from the intent extras, queries the shared DatabaseAccess
 * once through getQuery, and then closes it. It then fills the list view with the four-line
 * labels, or shows a not-found or missing-keyword message in the text view and in a toast.
 */
package com.prirenia.nami.myapplication;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class HasilActivity extends AppCompatActivity {

    public static HasilActivity ma;
    TextView textView;
    protected Cursor cursor;
    Menu menu;
    ListView ListView01;
    EditText txt;
    public ArrayList<String> txtdb = new ArrayList<>();
    String req;
    String[] daftar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil);

        ListView01 = findViewById(R.id.listView2);
        setTitle("Hasil Pencarian");

        Intent intent = getIntent();
        String message = intent.getStringExtra(Main2Activity.EXTRA_MESSAGE);
        String msgprov = intent.getStringExtra(Main2Activity.EXTRA_MESSAGE_PROV);
        String msgpkab = intent.getStringExtra(Main2Activity.EXTRA_MESSAGE_KAB);
        String msgpkec = intent.getStringExtra(Main2Activity.EXTRA_MESSAGE_KEC);

        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(HasilActivity.this);
        databaseAccess.open();
        textView = findViewById(R.id.textView);

        // An empty keyword skips the query. Both branches close the connection opened above, since
        // the singleton is shared with the search screen.
        if(!(message.equals(null) || message.equals(""))) {

            List<String> hasil = databaseAccess.getQuery(message, msgprov, msgpkab, msgpkec);
            databaseAccess.close();
            // With no rows, the text view and a long toast both say so, and the list view gets no
            // adapter.
            if(hasil.size() == 0){
                textView.setText("Tidak Ditemukan");
                Toast.makeText(getBaseContext(), "Tidak Ditemukan", Toast.LENGTH_LONG).show();
            }else{
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, hasil);
                ListView01.setAdapter(adapter);
            }
        }else{
            databaseAccess.close();
            textView.setText("Keyword belum terisi");
            Toast.makeText(getBaseContext(), "Keyword belum terisi", Toast.LENGTH_LONG).show();
        }

    }


}
