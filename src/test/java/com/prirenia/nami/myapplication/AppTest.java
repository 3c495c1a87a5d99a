/*
 * Robolectric tests that start three activities through their launcher entries and check what a
 * user sees: the search screen's cascading province, kabupaten and kecamatan spinners, the result
 * list filtered at each level with its no-match and empty-keyword messages, and the nested
 * expandable region list. Helpers turn adapter items and visible text rows into string lists for
 * comparison. Spinner selections and group clicks idle the main looper so that queued listeners
 * and layout run before anything is asserted.
 */
package com.prirenia.nami.myapplication;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Starts each screen from its launcher entry in the manifest and drives it as a user would. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** The launcher entry of the manifest that names this activity. */
    static <T extends Activity> T launch(Class<T> activity) {
        // Limiting the query to this app's package keeps other apps' launcher activities out of
        // the results.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            // Matching by fully qualified class name means an activity passes only if the manifest
            // declares it with MAIN and LAUNCHER.
            if (info.activityInfo.name.equals(activity.getName())) {
                // setup() takes the activity through create, start, resume and visible, so its
                // views exist before the test reads them.
                return Robolectric.buildActivity(activity, main.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
            }
        }
        throw new AssertionError("no launcher entry for " + activity.getName());
    }

    /**
     * Each item goes through toString so the list compares with plain strings; an empty adapter
     * gives an empty list.
     */
    static List<String> items(Adapter adapter) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i).toString());
        }
        return items;
    }

    static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // The spinner's selection listener runs from the main looper, so idling it lets dependent
        // spinners refill before the next assertion.
        shadowOf(getMainLooper()).idle();
    }

    /** Types the keyword, presses the button and starts the HasilActivity that it asks for. */
    static HasilActivity search(Main2Activity main, String keyword) {
        ((EditText) main.findViewById(R.id.editText2)).setText(keyword);
        ((Button) main.findViewById(R.id.button)).performClick();
        // Under Robolectric the click only records the intent, so the result screen is built here
        // from that same intent, extras included.
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(HasilActivity.class, next).setup().get();
    }

    static List<String> results(HasilActivity hasil) {
        return items(((ListView) hasil.findViewById(R.id.listView2)).getAdapter());
    }

    @Test
    public void searchScreenFillsAndCascadesItsSpinners() {
        Main2Activity main = launch(Main2Activity.class);
        Spinner prov = main.findViewById(R.id.spinnerProv);
        Spinner kab = main.findViewById(R.id.spinnerKab);
        Spinner kec = main.findViewById(R.id.spinnerKec);
        assertEquals("Cari Kode", main.getTitle().toString());
        // Position 0 of every spinner is "All", so position 1 is the first province.
        assertEquals(Arrays.asList("All", "16 SUMATERA SELATAN", "31 DKI JAKARTA", "33 JAWA TENGAH"), items(prov.getAdapter()));

        // Position 1 is 16 SUMATERA SELATAN: kab lists its two kabupaten, while kec holds only
        // "All" until a kabupaten is chosen.
        select(prov, 1);
        assertEquals(Arrays.asList("All", "1671 KOTA PALEMBANG", "1672 KOTA PRABUMULIH"), items(kab.getAdapter()));
        assertEquals(Arrays.asList("All"), items(kec.getAdapter()));
        // Position 2 is 1672 KOTA PRABUMULIH, whose two kecamatan fill kec.
        select(kab, 2);
        assertEquals(Arrays.asList("All", "1672020 PRABUMULIH TIMUR", "1672030 PRABUMULIH BARAT"), items(kec.getAdapter()));

        // Choosing "All" again empties both lower spinners back to "All".
        select(prov, 0);
        assertEquals(Arrays.asList("All"), items(kab.getAdapter()));
        assertEquals(Arrays.asList("All"), items(kec.getAdapter()));
    }

    @Test
    public void searchFiltersAtEachLevel() {
        Main2Activity main = launch(Main2Activity.class);
        Spinner prov = main.findViewById(R.id.spinnerProv);

        HasilActivity all = search(main, "UNG");
        assertEquals("Hasil Pencarian", all.getTitle().toString());
        // With no province chosen, the keyword is matched over every region.
        assertEquals(6, results(all).size());

        select(prov, 2);
        // Position 2 is 31 DKI JAKARTA, which narrows the same keyword to one result of four
        // bracketed code and name lines.
        assertEquals(Arrays.asList("[31] DKI JAKARTA\n[71] JAKARTA SELATAN\n[010] JAGAKARSA\n[004] LENTENG AGUNG\n"),
                results(search(main, "UNG")));

        // at kabupaten level the keyword is matched against kecamatan and desa only
        select(prov, 1);
        // Kabupaten position 1 is 1671 KOTA PALEMBANG.
        select(main.findViewById(R.id.spinnerKab), 1);
        assertEquals(Arrays.asList(
                "[16] SUMATERA SELATAN\n[71] KOTA PALEMBANG\n[080] SAKO\n[001] SAKO BARU\n",
                "[16] SUMATERA SELATAN\n[71] KOTA PALEMBANG\n[080] SAKO\n[002] SIALANG\n",
                "[16] SUMATERA SELATAN\n[71] KOTA PALEMBANG\n[080] SAKO\n[003] SAKO\n"), results(search(main, "SA")));

        // at kecamatan level against desa only
        select(main.findViewById(R.id.spinnerKec), 2);
        // SIALANG dropped out because it matched above only through its kecamatan SAKO, and here
        // only desa names count.
        assertEquals(Arrays.asList(
                "[16] SUMATERA SELATAN\n[71] KOTA PALEMBANG\n[080] SAKO\n[001] SAKO BARU\n",
                "[16] SUMATERA SELATAN\n[71] KOTA PALEMBANG\n[080] SAKO\n[003] SAKO\n"), results(search(main, "SA")));
    }

    @Test
    public void searchTellsOfNoMatchAndOfAnEmptyKeyword() {
        Main2Activity main = launch(Main2Activity.class);

        HasilActivity none = search(main, "XYZ");
        assertEquals("Tidak Ditemukan", ((TextView) none.findViewById(R.id.textView)).getText().toString());
        assertEquals("Tidak Ditemukan", ShadowToast.getTextOfLatestToast());
        // On no match the list gets no adapter at all.
        assertNull(((ListView) none.findViewById(R.id.listView2)).getAdapter());

        HasilActivity empty = search(main, "");
        assertEquals("Keyword belum terisi", ((TextView) empty.findViewById(R.id.textView)).getText().toString());
        assertEquals("Keyword belum terisi", ShadowToast.getTextOfLatestToast());
    }

    /** Clicks the group row that shows this text, as a tap on it would, and lets the list lay out. */
    static void expand(ExpandableListView list, String group) {
        // Only rows that are laid out are children of the list, so the group has to be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof TextView && ((TextView) list.getChildAt(i)).getText().toString().equals(group)) {
                // A click on a group row toggles its expansion, as a tap would.
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + group);
    }

    static List<String> rows(ExpandableListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children that are not TextViews, such as a nested list, are skipped, so only this
            // level's text rows are collected.
            if (list.getChildAt(i) instanceof TextView) {
                rows.add(((TextView) list.getChildAt(i)).getText().toString());
            }
        }
        return rows;
    }

    @Test
    public void regionListExpandsToKabupatenKecamatanAndDesa() {
        Hasil2Activity activity = launch(Hasil2Activity.class);
        ExpandableListView provinces = activity.findViewById(R.id.expLv);
        assertEquals("Daftar Wilayah", activity.getTitle().toString());
        // both 31 and 33 hold a kecamatan JATINEGARA
        assertEquals(Arrays.asList("16 SUMATERA SELATAN", "31 DKI JAKARTA", "33 JAWA TENGAH"), rows(provinces));

        expand(provinces, "16 SUMATERA SELATAN");
        // Each province has exactly one child, the nested kabupaten list, which sits just after
        // its group row at index 1.
        ExpandableListView kabupaten = (ExpandableListView) provinces.getChildAt(1);
        assertEquals(Arrays.asList("1671 KOTA PALEMBANG", "1672 KOTA PRABUMULIH"), rows(kabupaten));
        assertEquals(provinces.getWidth(), kabupaten.getWidth());

        expand(kabupaten, "1672 KOTA PRABUMULIH");
        // After the two kabupaten rows, the expanded one's nested kecamatan list is at index 2.
        ExpandableListView kecamatan = (ExpandableListView) kabupaten.getChildAt(2);
        assertEquals(Arrays.asList("020 PRABUMULIH TIMUR", "030 PRABUMULIH BARAT"), rows(kecamatan));

        expand(kecamatan, "030 PRABUMULIH BARAT");
        // At the last level the desa are ordinary child rows, so they join the kecamatan rows in
        // the same list, after the group that was expanded.
        assertEquals(Arrays.asList("020 PRABUMULIH TIMUR", "030 PRABUMULIH BARAT",
                "001 GUNUNG IBUL BARAT", "002 MUARA SUNGAI", "003 PATIH GALUNG"), rows(kecamatan));
    }
}
