package com.prirenia.nami.myapplication;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter of the region list. Level 0 shows the provinces, each with one child: a CustExpListview
 * of its kabupaten (level 1), each with one child: a FourthExplv of its kecamatan (level 2), whose
 * children are their desa.
 */
public class ParentLevel extends BaseExpandableListAdapter {

    Context context;
    int level;
    List<String> nama;
    // level 0: one Kabupaten per province; level 1: one Kecamatan per kabupaten; level 2: one
    // Desa per kecamatan
    List<?> child;

    public ParentLevel(Context context) {
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(context);
        databaseAccess.open();
        List<String> listprov = databaseAccess.parent1();
        List<Kabupaten> listkab = databaseAccess.childKab();
        List<Kecamatan> listkec = databaseAccess.childKec();
        List<Desa> listdesa = databaseAccess.childDesa();
        // Everything is read up front, so the database can be closed before any view is built.
        databaseAccess.close();

        // childKec is indexed by kabupaten and childDesa by kecamatan, both in id order across
        // all provinces, so walking the provinces in order hands each one to its parent.
        int k = 0, d = 0;
        for (Kabupaten kab : listkab) {
            for (int i = 0; i < kab.getNamaKab().size(); i++) {
                // Each kabupaten name takes the next Kecamatan, and each kecamatan name takes the
                // next Desa. So the lists must hold exactly as many entries as there are names
                // above them. Too few throws IndexOutOfBoundsException, and extras are never
                // attached.
                Kecamatan camat = listkec.get(k++);
                for (int j = 0; j < camat.getNamaKec().size(); j++) {
                    camat.getDesa().add(listdesa.get(d++));
                }
                kab.getKec().add(camat);
            }
        }
        this.context = context;
        this.nama = listprov;
        this.child = listkab;
    }

    ParentLevel(Context context, int level, List<String> nama, List<?> child) {
        this.context = context;
        this.level = level;
        this.nama = nama;
        this.child = child;
    }

    @Override
    public int getGroupCount() {
        return nama.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Above level 2 a group has one child, the nested list of its next level. At level 2 the
        // children are the desa names.
        return level == 2 ? ((Desa) child.get(groupPosition)).getNamaDesa().size() : 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return nama.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return level == 2 ? ((Desa) child.get(groupPosition)).getNamaDesa().get(childPosition) : child.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    TextView row(String text, int indent) {
        TextView tv = new TextView(context);
        tv.setText(text);
        // Deeper rows are smaller and further in. Level 0 gives 18sp text with 60px left padding;
        // desa rows (indent 3) get 12sp and 150px.
        tv.setTextSize(18 - 2 * indent);
        tv.setPadding(60 + 30 * indent, 20, 10, 20);
        return tv;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(nama.get(groupPosition), level);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (level == 0) {
            Kabupaten kab = (Kabupaten) child.get(groupPosition);
            CustExpListview secondLevel = new CustExpListview(context);
            secondLevel.setAdapter(new ParentLevel(context, 1, kab.getNamaKab(), kab.getKec()));
            return secondLevel;
        } else if (level == 1) {
            Kecamatan camat = (Kecamatan) child.get(groupPosition);
            FourthExplv thirdLevel = new FourthExplv(context);
            thirdLevel.setAdapter(new ParentLevel(context, 2, camat.getNamaKec(), camat.getDesa()));
            return thirdLevel;
        }
        // Only level 2 reaches here. Its leaves use indent 3, one step past the kecamatan rows.
        return row((String) getChild(groupPosition, childPosition), 3);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
