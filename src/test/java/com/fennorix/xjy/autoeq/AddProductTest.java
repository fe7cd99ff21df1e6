/*
 * Robolectric tests of adding a scanned product. In the first test, two advertised devices fill
 * the picture pager, and the test checks the page indicator, the pictures and the name, then that
 * only the page shown when add is tapped is stored. The second test leaves the add screen three
 * ways and checks that the database stays empty.
 */
package com.fennorix.xjy.autoeq;

import static com.fennorix.xjy.autoeq.ScanTest.HOM;
import static com.fennorix.xjy.autoeq.ScanTest.feed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fennorix.xjy.autoeq.activities.AddProductActivity;
import com.fennorix.xjy.autoeq.activities.ProductListActivity;
import com.fennorix.xjy.autoeq.data.DeviceDataBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddProductTest {
    @Before
    public void reset() throws Exception {
        // Clears the app's singletons so no state from a previous test carries over.
        AppRunner.resetSingletons();
    }

    /** Whether the page at this position shows this asset's picture. */
    static boolean shows(ViewPager2 pager, int position, String asset) throws Exception {
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0; the page must already be
        // laid out, because a position with no view holder gives null here.
        View page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position).itemView;
        Bitmap shown = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.productImg)).getDrawable()).getBitmap();
        // sameAs compares size, config and pixels, so the page must show exactly this asset, not
        // just some picture.
        return shown.sameAs(BitmapFactory.decodeStream(pager.getContext().getAssets().open(asset)));
    }

    static String saved(AppRunner app) {
        Cursor c = DeviceDataBase.getInstance(app.top()).queryAll();
        StringBuilder sb = new StringBuilder();
        while (c.moveToNext()) sb.append(c.getString(1)).append('@').append(c.getString(3)).append(';');
        c.close();
        return sb.toString();
    }

    @Test
    public void addStoresThePageShown() throws Exception {
        AppRunner app = ScanTest.openScan(null);
        feed("00:00:00:00:00:01", "MINIVEE X_BLE", HOM);
        feed("00:00:00:00:00:02", "Amp BLE", HOM);
        // Eight simulated seconds let the scan end and open the add screen with both devices.
        app.idle(8000).top(AddProductActivity.class);
        ViewPager2 pager = (ViewPager2) app.find("productImgList");
        RadioGroup indicator = (RadioGroup) app.find("indicator");
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals(2, indicator.getChildCount());
        // The checked id moves from 10000 to 10001 when the pager turns to page 1, so the
        // indicator's button ids follow the page index.
        assertEquals(10000, indicator.getCheckedRadioButtonId());
        assertTrue(shows(pager, 0, "MINIVEE X.png"));

        pager.setCurrentItem(1, false);
        app.idle(100);
        assertEquals(10001, indicator.getCheckedRadioButtonId());
        assertEquals("Amp", ((TextView) app.find("productName")).getText().toString());
        // The test expects the fallback picture for the second device.
        assertTrue(shows(pager, 1, "default.png"));

        app.tap("add").top(ProductListActivity.class);
        // Only the device on the page shown when add is tapped is stored.
        assertEquals("Amp@00:00:00:00:00:02;", saved(app));
        assertTrue(app.describe(), app.describe().contains("[Amp]"));
    }

    @Test
    public void cancelHomeAndBackStoreNothing() {
        AppRunner app = ScanTest.openScan(null);
        for (String how : new String[]{"cancel", "home_bt", "back"}) {
            // The first round uses the scan that openScan started; later rounds are back on the
            // product list and must start a new scan.
            if (!how.equals("cancel")) app.tap("scan_bt");
            feed("00:00:00:00:00:01", "MINIVEE X_BLE", HOM);
            app.idle(8000).top(AddProductActivity.class);
            // "back" goes through the activity's own back handling; the other two click the view
            // with that id.
            if (how.equals("back")) app.top().onBackPressed(); else app.find(how).performClick();
            app.settle().top(ProductListActivity.class);
        }
        assertEquals("", saved(app));
        assertFalse(app.describe().contains("MINIVEE"));
    }
}
