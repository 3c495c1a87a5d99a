/*
 * Search screen that collects a keyword plus province, kabupaten and kecamatan filters, then
 * starts HasilActivity with them. The province spinner is filled once from getProv. Choosing a
 * province refills the kabupaten spinner from getKab, and choosing a kabupaten refills the
 * kecamatan spinner from getKec, so the lists cascade from top to bottom. Each lookup opens the
 * shared DatabaseAccess and closes it right after, and the button copies the current texts into
 * intent extras.
 */
package com.prirenia.nami.myapplication;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.List;

public class Main2Activity extends AppCompatActivity {

    /**
     * Extra keys read back by HasilActivity; both screens must use these same constants.
     */
    public static final String EXTRA_MESSAGE = "com.example.myfirstapp.MESSAGE";
    public static final String EXTRA_MESSAGE_PROV = "com.example.myfirstapp.MESSAGEPROV";
    public static final String EXTRA_MESSAGE_KAB = "com.example.myfirstapp.MESSAGEKAB";
    public static final String EXTRA_MESSAGE_KEC = "com.example.myfirstapp.MESSAGEKEC";

    protected Cursor cursor;
    EditText txt;
    String req,reqprov,reqkab,reqkec,quespinprov,quespinkab;
    /**
     * Kept so the anonymous listeners can build adapters with the activity as their context.
     */
    final Context con = this;
    Spinner spinprov,spinkab,spinkec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        setTitle("Cari Kode");
        final Button btn = findViewById(R.id.button);
        txt = findViewById(R.id.editText2);
        spinprov = findViewById(R.id.spinnerProv);
        spinkab = findViewById(R.id.spinnerKab);
        spinkec = findViewById(R.id.spinnerKec);

        // Made once and reused by every click; each click overwrites the four extras before
        // starting the activity.
        final Intent intent = new Intent(this, HasilActivity.class);
        final DatabaseAccess databaseAccess = DatabaseAccess.getInstance(Main2Activity.this);
        databaseAccess.open();

        List<String> listprov = databaseAccess.getProv();

        databaseAccess.close();

        ArrayAdapter<String> arrayAdp0 = new ArrayAdapter<String>(con, android.R.layout.simple_spinner_item, listprov);
        arrayAdp0.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinprov.setAdapter(arrayAdp0);

        // Setting a new adapter on the kabupaten spinner moves its selection to the first item,
        // "All", which fires the kabupaten listener and so resets the kecamatan list too.
        spinprov.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                databaseAccess.open();
                // The selected text is "All" or "idprov prov", and getKab cuts it down to the
                // code.
                List<String> listkab = databaseAccess.getKab(parent.getItemAtPosition(position).toString());
                databaseAccess.close();
                ArrayAdapter<String> arrayKab = new ArrayAdapter<String>(con, android.R.layout.simple_spinner_item, listkab);
                arrayKab.notifyDataSetChanged();
                spinkab.setAdapter(arrayKab);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spinkab.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                databaseAccess.open();
                // Passes both current texts; getKec returns kecamatan rows only when neither is
                // "All".
                List<String> listkec = databaseAccess.getKec(spinprov.getSelectedItem().toString(), spinkab.getSelectedItem().toString());
                databaseAccess.close();
                ArrayAdapter<String> arrayKec = new ArrayAdapter<String>(con, android.R.layout.simple_spinner_item, listkec);
                arrayKec.notifyDataSetChanged();
                spinkec.setAdapter(arrayKec);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the spinner labels as shown, code first, and getQuery parses them by
                // prefix length; an empty keyword is sent as well, and HasilActivity handles it.
                req = txt.getText().toString();
                reqprov = spinprov.getSelectedItem().toString();
                reqkab = spinkab.getSelectedItem().toString();
                reqkec = spinkec.getSelectedItem().toString();
                intent.putExtra(EXTRA_MESSAGE,req);
                intent.putExtra(EXTRA_MESSAGE_PROV,reqprov);
                intent.putExtra(EXTRA_MESSAGE_KAB,reqkab);
                intent.putExtra(EXTRA_MESSAGE_KEC,reqkec);
                startActivity(intent);
            }
        });
    }


}
