/*
 * Holds the kabupaten labels of one province, filled by DatabaseAccess.childKab; the kec list
 * starts empty and childKab never sets it.
 */
package com.prirenia.nami.myapplication;

import java.util.ArrayList;

class Kabupaten {

    ArrayList<String> namaKab = new ArrayList<>();
    ArrayList<Kecamatan> kec = new ArrayList<>();

    public ArrayList<String> getNamaKab() {
        return namaKab;
    }

    public void setNamaKab(ArrayList<String> namaKab) {
        this.namaKab = namaKab;
    }

    public ArrayList<Kecamatan> getKec() {
        return kec;
    }

    public void setKec(ArrayList<Kecamatan> kec) {
        this.kec = kec;
    }
}
