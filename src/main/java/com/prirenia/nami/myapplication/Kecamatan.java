/*
 * Holds the kecamatan labels of one kabupaten, filled by DatabaseAccess.childKec; its desa list
 * stays empty unless setDesa is called.
 */
package com.prirenia.nami.myapplication;

import java.util.ArrayList;

public class Kecamatan {
    ArrayList<String> namaKec = new ArrayList<>();
    ArrayList<Desa> desa = new ArrayList<>();

    public ArrayList<String> getNamaKec() {
        return namaKec;
    }

    public void setNamaKec(ArrayList<String> namaKec) {
        this.namaKec = namaKec;
    }

    public ArrayList<Desa> getDesa() {
        return desa;
    }

    public void setDesa(ArrayList<Desa> desa) {
        this.desa = desa;
    }
}
