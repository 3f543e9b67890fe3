/*
 * Renders three adapters in a real RecyclerView inside a bare resumed activity and checks what the
 * rows show, that a row tap reaches click() with the right item, and how tall table rows become on
 * tall and short screens.
 */
package com.obsavik;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obsavik.adapters.MainCatAdapter;
import com.obsavik.adapters.StaffAdapter;
import com.obsavik.adapters.TableAdapter;
import com.obsavik.database.Category;
import com.obsavik.database.Staff;
import com.obsavik.database.Tables;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    Activity activity;

    @Before
    public void startActivity() {
        // setup() takes the activity through create, start, resume and visible, so the list gets a
        // window to lay out in.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView rec = new RecyclerView(activity);
        rec.setLayoutManager(new LinearLayoutManager(activity));
        rec.setAdapter(adapter);
        activity.setContentView(rec);
        // Running the main looper's pending work lets layout happen, so rows exist as children
        // before the asserts read them.
        shadowOf(Looper.getMainLooper()).idle();
        return rec;
    }

    static String text(RecyclerView rec, int row, int id) {
        // row is a child index; it equals the adapter position only while every row is on screen
        // and nothing has scrolled.
        return ((TextView) rec.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void categoryRowsShowHtmlNamesAndReportTaps() {
        Category tea = new Category(), juice = new Category();
        // The entity checks HTML decoding: the row must read Tea & Coffee.
        tea.name = "Tea &amp; Coffee";
        juice.name = "Juice";
        // An array lets the anonymous subclass record the tapped category and its position.
        final Object[] clicked = new Object[2];
        RecyclerView rec = show(new MainCatAdapter(activity, Arrays.asList(tea, juice)) {
            @Override
            public void click(Category c, int i) {
                clicked[0] = c;
                clicked[1] = i;
            }
        });
        assertEquals(2, rec.getChildCount());
        assertEquals("Tea & Coffee", text(rec, 0, R.id.item));
        assertEquals("Juice", text(rec, 1, R.id.item));

        rec.getChildAt(1).performClick();
        // assertSame: the very object from the list must be passed, not an equal copy.
        assertSame(juice, clicked[0]);
        assertEquals(1, clicked[1]);
    }

    @Test
    public void staffRowShowsNameSubAndInfoOnTheirOwnLines() {
        Staff staff = new Staff();
        staff.name = "Asha";
        staff.sub = "Barista";
        staff.info = "Mornings";
        RecyclerView rec = show(new StaffAdapter(activity, Collections.singletonList(staff)));
        assertEquals("Asha\nBarista\nMornings", text(rec, 0, R.id.item));
    }

    RecyclerView showTable() {
        Tables table = new Tables();
        table.levelname = "Gold";
        table.currency = "INR";
        table.price = "499";
        return show(new TableAdapter(activity, Collections.singletonList(table)));
    }

    @Test
    @Config(qualifiers = "h470dp-hdpi")
    public void tableRowShowsLevelAndPriceAt100dp() {
        RecyclerView rec = showTable();
        assertEquals("Gold", text(rec, 0, R.id.add));
        assertEquals("INR 499", text(rec, 0, R.id.name));
        // hdpi means density 1.5, so the expected 100 dp row is 150 px on this 470 dp tall screen.
        assertEquals(150, rec.getChildAt(0).getHeight());
    }

    @Test
    @Config(qualifiers = "h240dp-hdpi")
    public void tableRowsGrowTo120dpOnShortScreens() {
        // On a 240 dp tall screen the row is expected at 120 dp, which at density 1.5 is 180 px.
        assertEquals(180, showTable().getChildAt(0).getHeight());
    }
}
