/*
 * Robolectric checks of the path from the main screen through the start screen and guide to the
 * tip display, and of what the guide shows. Each test builds a screen, clicks its views, and uses
 * next() to read the intent the screen started, check its target class and build that activity
 * from it. The tests also check which screens finish as they are left.
 */
package com.abc.livevideochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /** Starts the screen that the given one asked for, as the system would. */
    private static Activity next(Activity current, Class<? extends Activity> expected) {
        // Takes the oldest started intent not yet read. If the screen started nothing, this is
        // null and the next line throws instead of failing an assertion.
        Intent intent = shadowOf(current).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void mainScreenLeadsThroughStartScreenToGuide() {
        Activity main = Robolectric.buildActivity(COM_NOKTOK_MainActivity.class).setup().get();
        main.findViewById(R.id.start).performClick();
        Activity start = next(main, COM_NOKTOK_StartActivity.class);
        // The main screen stays alive so Back returns to it, while the start screen, checked
        // below, finishes when it opens the guide.
        assertFalse(main.isFinishing());

        start.findViewById(R.id.guide).performClick();
        next(start, GuideActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void guideShowsTipsAndBannerAndBackOpensStartScreen() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        GridView grid = guide.findViewById(R.id.list);
        // Ten tips, at positions 0 to 9; the last one uses drawable bc10.
        assertEquals(10, grid.getAdapter().getCount());
        // Calls the adapter directly with no view to recycle, so the check covers the adapter's
        // own output and not the grid's layout.
        ImageView lastTip = (ImageView) grid.getAdapter().getView(9, null, grid);
        assertEquals(R.drawable.bc10, shadowOf(lastTip.getDrawable()).getCreatedFromResId());
        FrameLayout adContainer = guide.findViewById(R.id.ad_view_container);
        // Only the banner view's presence as the container's first child is checked, because no ad
        // ever loads into it.
        assertTrue(adContainer.getChildAt(0) instanceof AdView);

        guide.findViewById(R.id.backy).performClick();
        next(guide, COM_NOKTOK_StartActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void tapOnTipShowsItsTitleAndText() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        GridView grid = guide.findViewById(R.id.list);
        // performItemClick passes position 5 and id 5 to the listener even if getChildAt returns
        // null because the grid has not laid out its children.
        grid.performItemClick(grid.getChildAt(5), 5, 5);
        Activity display = next(guide, DisplayActivity.class);

        assertEquals("Get to know the person", ((TextView) display.findViewById(R.id.title)).getText().toString());
        String info = ((TextView) display.findViewById(R.id.info)).getText().toString();
        assertTrue(info.startsWith("A friendship is about both you and the other person."));
        // DisplayActivity turns the text's \10 markers into newlines; the next line checks that no
        // backslash is left.
        assertTrue(info.contains("consider:-\n ▪What does he/she do?\n▪What are his/her hobbies?"));
        assertFalse(info.contains("\\"));
    }
}
