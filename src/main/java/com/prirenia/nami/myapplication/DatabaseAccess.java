/*
 * Reads the bundled region database (table datadesa) for the search and browse screens. One shared
 * instance wraps a DatabaseOpenHelper: callers call open before any query and close afterwards.
 * Each query method runs raw SQL, walks the cursor into plain lists of strings or holder objects,
 * and closes the cursor before returning. The code treats each row's id as packing four level
 * codes: characters 0-2 are the province, 2-4 the kabupaten, 4-7 the kecamatan and the rest the
 * desa. Most methods cut labels or LIKE prefixes from that id, and getQuery reads "All" as no
 * filter at that level.
 */
package com.prirenia.nami.myapplication;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccess {

    /**
     * Created once in the constructor and asked for a database on each open.
     */
    private SQLiteOpenHelper openHelper;
    /**
     * Null until open is first called; every query runs on it, so a query before open ends in a
     * NullPointerException.
     */
    private SQLiteDatabase database;
    /**
     * Set by the first getInstance call and then reused for the life of the process.
     */
    private static DatabaseAccess instance;

    /**
     * Private constructor to avoid object creation from outside classes.
     *
     * @param context
     */
    private DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    /**
     * Return a singleton instance of DatabaseAccess.
     *
     * @param context the Context
     * @return the instance of DatabaseAccess
     */
    public static DatabaseAccess getInstance(Context context) {
        // Later calls ignore their context, so the helper keeps the one passed first.
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    /**
     * Open the database connection.
     */
    public void open() {
        // Reassigns the field on each call, so open and close can be paired around every use of
        // the shared instance, as the activities do.
        this.database = openHelper.getWritableDatabase();
    }

    /**
     * Close the database connection.
     */
    public void close() {
        // Lets close run even if open was never called.
        if (database != null) {
            this.database.close();
        }
    }

    /**
     * Returns a flat list, five strings per row, so row n occupies indexes 5n to 5n+4; the keyword
     * argument is not used.
     */
    public List<String> getAll(String keyword){
        List<String> list = new ArrayList<>();

        Cursor cursor = database.rawQuery("SELECT * FROM datadesa where prov= 'sumatera selatan'",null);
        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop adds
        // nothing and an empty list comes back; the same holds for every loop below.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            list.add(cursor.getString(0));
            list.add(cursor.getString(1));
            list.add(cursor.getString(2));
            list.add(cursor.getString(3));
            list.add(cursor.getString(4));
            cursor.moveToNext();
        }

        cursor.close();

        return list;
    }

    /**
     * Searches for the keyword at the levels not fixed by the filters and returns one four-line
     * label per matching row. idprov, idkab and idkec are spinner texts, either "All" or a code
     * followed by a name. Only their first 2, 4 and 7 characters are used, so a shorter non-All
     * value throws StringIndexOutOfBoundsException. The province is checked first, and when it is
     * "All" the other two filters are ignored.
     */
    public List<String> getQuery(String keyword, String idprov, String idkab, String idkec){

        List<String> list = new ArrayList<>();
        list.clear();

        String input;
        String pp,kk,kec,des;
        // keyword is bound as a LIKE pattern
        String pattern = "%" + keyword + "%";

        // prov all
        if (idprov.equals("All")) {

            // With no filter, the keyword may match any of the four name columns.
            Cursor cursor = database.rawQuery("SELECT * FROM datadesa where desa like ? or kec like ? or kab like ? or prov like ?", new String[]{pattern, pattern, pattern, pattern});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Splits the id into its level codes; for an id such as 1601010001 this gives 16,
                // 01, 010 and 001. Each label line pairs one of those codes in brackets with
                // columns 1 to 4 of the row.
                pp = cursor.getString(0).substring(0, 2);
                kk = cursor.getString(0).substring(2, 4);
                kec = cursor.getString(0).substring(4, 7);
                des = cursor.getString(0).substring(7);
                input = "[" + pp + "] " + cursor.getString(1).toString() + "\n[" + kk + "] " + cursor.getString(2).toString() + "\n[" + kec + "] " + cursor.getString(3).toString() + "\n[" + des + "] " + cursor.getString(4).toString() + "\n";
                list.add(input);
                cursor.moveToNext();
            }
            cursor.close();
        } else { // prov bukan All

            if (idkab.equals("All")) {
                // The province is fixed by its two-digit code, so the province name is no longer
                // searched.
                Cursor cursor = database.rawQuery("SELECT * FROM datadesa where (idprov='" + idprov.substring(0, 2) + "') and (desa like ? or kec like ? or kab like ?)", new String[]{pattern, pattern, pattern});
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    pp = cursor.getString(0).substring(0, 2);
                    kk = cursor.getString(0).substring(2, 4);
                    kec = cursor.getString(0).substring(4, 7);
                    des = cursor.getString(0).substring(7);
                    input = "[" + pp + "] " + cursor.getString(1).toString() + "\n[" + kk + "] " + cursor.getString(2).toString() + "\n[" + kec + "] " + cursor.getString(3).toString() + "\n[" + des + "] " + cursor.getString(4).toString() + "\n";
                    list.add(input);
                    cursor.moveToNext();
                }
                cursor.close();
            } else {

                if (idkec.equals("All")) {

                    // Province and kabupaten are fixed, so only the desa and kec names are
                    // searched.
                    Cursor cursor = database.rawQuery("SELECT * FROM datadesa where (desa like ? or kec like ?) and (idkab='" + idkab.substring(0, 4) + "' and idprov='" + idprov.substring(0, 2) + "')", new String[]{pattern, pattern});
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        pp = cursor.getString(0).substring(0, 2);
                        kk = cursor.getString(0).substring(2, 4);
                        kec = cursor.getString(0).substring(4, 7);
                        des = cursor.getString(0).substring(7);
                        input = "[" + pp + "] " + cursor.getString(1).toString() + "\n[" + kk + "] " + cursor.getString(2).toString() + "\n[" + kec + "] " + cursor.getString(3).toString() + "\n[" + des + "] " + cursor.getString(4).toString() + "\n";
                        list.add(input);
                        cursor.moveToNext();
                    }
                    cursor.close();
                } else {

                    // All three levels are fixed, so only desa names are matched.
                    Cursor cursor = database.rawQuery("SELECT * FROM datadesa where (idprov='" + idprov.substring(0, 2) + "' and idkab='" + idkab.substring(0, 4) + "' and idkec='" + idkec.substring(0, 7) + "') and desa like ?", new String[]{pattern});
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        pp = cursor.getString(0).substring(0, 2);
                        kk = cursor.getString(0).substring(2, 4);
                        kec = cursor.getString(0).substring(4, 7);
                        des = cursor.getString(0).substring(7);
                        input = "[" + pp + "] " + cursor.getString(1).toString() + "\n[" + kk + "] " + cursor.getString(2).toString() + "\n[" + kec + "] " + cursor.getString(3).toString() + "\n[" + des + "] " + cursor.getString(4).toString() + "\n";
                        list.add(input);
                        cursor.moveToNext();
                    }
                    cursor.close();
                }

            }

        }

        return list;
    }

    /**
     * Returns one entry per idprov group, in id order, labelled with the first two characters of
     * that group's id and the province name; no "All" entry is added here.
     */
    public List<String> parent1(){
        List<String> list = new ArrayList<>();

        Cursor cursor = database.rawQuery("SELECT distinct id,prov FROM datadesa group by idprov ORDER by id",null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            list.add(cursor.getString(0).substring(0, 2) + " " +  cursor.getString(1));
            cursor.moveToNext();
        }

        cursor.close();

        return list;
    }

    // Masukan parameter idprov dari hasil spinner parent1
    public List<String> parent2(String param){
        List<String> list = new ArrayList<>();

        // Keeps ids that start with the first two characters of param, one per kabupaten group,
        // each labelled with its four-character prefix.
        Cursor cursor = database.rawQuery("SELECT distinct id,kab FROM datadesa where id like '"+param.substring(0,2)+"%' group by idkab ORDER by id", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            list.add(cursor.getString(0).substring(0, 4) + " " + cursor.getString(1));
            cursor.moveToNext();
        }

        cursor.close();

        return list;
    }

    // Masukan parameter idprov+idkab dari hasil spinner parent2
    public List<String> parent3(String param){
        List<String> list = new ArrayList<>();

        // Follows the same pattern one level down: a four-character prefix filter and
        // seven-character labels, one per kecamatan.
        Cursor cursor = database.rawQuery("SELECT distinct id,kec FROM datadesa where id like '"+ param.substring(0,4) +"%' group by idkec ORDER by id",null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            list.add(cursor.getString(0).substring(0,7) + " " + cursor.getString(1));
            cursor.moveToNext();
        }

        cursor.close();

        return list;
    }

    // Masukan parameter idprov+idkab+idkec dari hasil spinner parent3
    public List<String> parent4(String param){
        List<String> list = new ArrayList<>();

        // Uses a seven-character prefix, and each desa row is labelled with its full id.
        Cursor cursor = database.rawQuery("SELECT distinct id,desa FROM datadesa where id like '"+param.substring(0,7)+"%' group by id ORDER by id",null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            list.add(cursor.getString(0) + " " +  cursor.getString(1));

            cursor.moveToNext();
        }

        cursor.close();

        return list;
    }

    /**
     * Builds one Kabupaten per distinct province name, in id order; entry i holds the labels
     * (four-character code and name) of every kabupaten under province i. Runs one extra query per
     * province.
     */
    public List<Kabupaten> childKab(){

        List<String> listprov = new ArrayList<>();
        List<Kabupaten> listkabupaten = new ArrayList<>();

        Cursor cklist = database.rawQuery("SELECT distinct id,prov FROM datadesa group by prov ORDER by id", null);
        cklist.moveToFirst();
        while (!cklist.isAfterLast()) {
            listprov.add(cklist.getString(0).substring(0, 2));
            cklist.moveToNext();
        }
        cklist.close();

        String qry;

        for(int i=0; i < listprov.size(); i++){

            // The two-character code becomes a LIKE prefix, so 16 matches every id starting with
            // 16.
            qry = "SELECT distinct id,kab FROM datadesa where id like '"+listprov.get(i)+"%' group by kab ORDER by id";
            Cursor cursor1 = database.rawQuery(qry, null);
            cursor1.moveToFirst();

            Kabupaten kab = new Kabupaten();

            ArrayList<String> listkab = new ArrayList<>();

            while (!cursor1.isAfterLast()) {

                listkab.add(cursor1.getString(0).substring(0, 4) + " " + cursor1.getString(1));

                cursor1.moveToNext();
            }
            cursor1.close();

            // Only namaKab is set, so each Kabupaten's kec list stays empty.
            kab.setNamaKab(listkab);

            listkabupaten.add(kab);

        }

        return listkabupaten;
    }

    /**
     * One Kecamatan per kabupaten code, in id order; index i matches kabupaten i of the first
     * query.
     */
    public List<Kecamatan> childKec(){
        List<String> listkab = new ArrayList<>();
        List<Kecamatan> listcamat = new ArrayList<>();
        Cursor cklist = database.rawQuery("SELECT distinct id,kab FROM datadesa group by idkab ORDER by id",null);
        cklist.moveToFirst();
        while (!cklist.isAfterLast()) {
            listkab.add(cklist.getString(0).substring(0, 4));
            cklist.moveToNext();
        }
        cklist.close();

        String qry;

        for(int i=0; i < listkab.size(); i++){

            qry = "SELECT distinct id,kec FROM datadesa where id like '"+listkab.get(i)+"%' group by kec ORDER by id";
            Cursor cursor1 = database.rawQuery(qry, null);
            cursor1.moveToFirst();

            Kecamatan camat = new Kecamatan();

            ArrayList<String> listcam = new ArrayList<>();

            while (!cursor1.isAfterLast()) {

                // Labels keep only the kecamatan's own three characters (positions 4 to 7), not
                // the full prefix.
                listcam.add(cursor1.getString(0).substring(4, 7)+ " " +cursor1.getString(1));
                cursor1.moveToNext();
            }
            cursor1.close();

            // Only namaKec is set, so the desa list stays empty.
            camat.setNamaKec(listcam);

            listcamat.add(camat);

        }

        return listcamat;
    }


    /**
     * One Desa per kecamatan code, in id order; index i matches kecamatan i of the first query.
     */
    public List<Desa> childDesa(){
        List<String> listkec = new ArrayList<>();
        List<Desa> listdesa = new ArrayList<>();

        Cursor cklist = database.rawQuery("SELECT distinct id,kec FROM datadesa group by idkec ORDER by id",null);
        cklist.moveToFirst();
        while (!cklist.isAfterLast()) {

            listkec.add(cklist.getString(0).substring(0, 7));
            cklist.moveToNext();
        }
        cklist.close();

        String qry;

        for(int i=0; i < listkec.size(); i++){

            qry = "SELECT distinct id,desa FROM datadesa where id like '"+listkec.get(i)+"%' group by desa ORDER by id";
            Cursor cursor1 = database.rawQuery(qry, null);

            Desa desa = new Desa();

            ArrayList<String> listde = new ArrayList<>();

            cursor1.moveToFirst();

            while (!cursor1.isAfterLast()) {

                // substring(7) keeps just the desa part of the id, so 1601010001 gives 001.
                listde.add(cursor1.getString(0).substring(7) + " " + cursor1.getString(1));
                cursor1.moveToNext();
            }
            cursor1.close();

            desa.setNamaDesa(listde);

            listdesa.add(desa);

        }

        return listdesa;

    }


    /**
     * Fills the province spinner: "All" first, then one "idprov prov" label per province, which
     * getKab and getQuery later cut back to its first two characters.
     */
    public List<String> getProv(){
        List<String> list = new ArrayList<>();

        // Columns are selected as prov then idprov, so index 1 is the code and goes first in each
        // label.
        Cursor cursor = database.rawQuery("SELECT distinct prov,idprov FROM datadesa group by idprov order by id", null);
        list.add("All");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(cursor.getString(1) + " " + cursor.getString(0));
            cursor.moveToNext();
        }

        cursor.close();

        return list;
    }

    /**
     * Returns "All" alone when the province is "All"; otherwise it adds one "idkab kab" entry per
     * kabupaten of the province whose code is the first two characters of provId.
     */
    public List<String> getKab(String provId){
        List<String> list = new ArrayList<>();
        list.add("All");
        // kalau provinsi nya bukan All, boleh cari kab + kec
        if(!provId.equals("All")) {
            if (!provId.equals("All")) {

                Cursor cursor = database.rawQuery("SELECT distinct idkab, kab FROM datadesa where idprov=" + provId.substring(0, 2) + " group by idkab order by id", null);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // Labels start with idkab, whose first four characters getKec and getQuery use
                    // as the kabupaten code.
                    list.add(cursor.getString(0) + " " + cursor.getString(1));
                    cursor.moveToNext();
                }
                cursor.close();

            }
        }
        return list;
    }

    /**
     * Kecamatan rows are added only when neither provId nor kabId is "All"; otherwise the list is
     * just "All". Labels are "idkec kec", later cut to seven characters by getQuery.
     */
    public List<String> getKec(String provId, String kabId){
        List<String> list = new ArrayList<>();
        list.add("All");
        if((!provId.equals("All") || !kabId.equals("All"))) {
            if (!provId.equals("All") && !kabId.equals("All")) {

                Cursor cursor = database.rawQuery("SELECT distinct idkec, kec FROM datadesa where idprov=" + provId.substring(0, 2) + " and idkab=" + kabId.substring(0, 4) + " group by idkec order by id", null);

                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    list.add(cursor.getString(0) + " " + cursor.getString(1));
                    cursor.moveToNext();
                }
                cursor.close();

            }
        }
        return list;
    }

    /**
     * Binds the three arguments as parameters for exact matches on the prov, kab and kec name
     * columns, and lists each distinct desa name after "All".
     */
    public List<String> getDesa(String provId, String kabId, String kecId){
        List<String> list = new ArrayList<>();
        list.add("All");
        if(!(provId=="All" || kabId=="All" || kecId=="All")){
            Cursor cursor = database.rawQuery("SELECT distinct desa FROM datadesa where prov=? and kab=? and kec=?", new String[]{provId, kabId, kecId});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(cursor.getString(0));

                cursor.moveToNext();
            }
            cursor.close();
        }
        return list;
    }
}
