/*
 * Holds the desa labels of one kecamatan; DatabaseAccess.childDesa fills it through the setter.
 */
package com.prirenia.nami.myapplication;

import java.util.ArrayList;

class Desa {
    ArrayList<String> namaDesa = new ArrayList<>();

    public ArrayList<String> getNamaDesa() {
        return namaDesa;
    }

    public void setNamaDesa(ArrayList<String> namaDesa) {
        this.namaDesa = namaDesa;
    }
}
