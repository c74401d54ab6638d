/*
 * Tests CeyanActivity, the contents list: the unit-row split of its 35 rows, the one-time privacy
 * notice, row taps, the bottom bar, the menu and double-back exit. Robolectric clears preferences
 * between tests, so the first start in each test opens DialogActivity. Tests that check a later
 * launch therefore discard that intent first with getNextStartedActivity.
 */
package com.garbeno.shuxuebubian202;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CeyanActivityTest {

    private CeyanActivity start() {
        return Robolectric.buildActivity(CeyanActivity.class).setup().get();
    }

    /**
     * Flags are compared exactly, so any extra flag fails, and 0 means the intent must carry no
     * flags at all.
     */
    static void assertStarted(Class<?> page, int flags, Intent intent) {
        assertEquals(page.getName(), intent.getComponent().getClassName());
        assertEquals(flags, intent.getFlags());
    }

    @Test
    public void listShowsUnitRowsAsSeparators() {
        ListAdapter adapter = ((ListView) start().findViewById(R.id.MyListView)).getAdapter();
        assertEquals(35, adapter.getCount());
        int units = 0;
        for (int i = 0; i < 35; i++) {
            String title = ((Map<String, String>) adapter.getItem(i)).get("itemTitle");
            // A row counts as a separator when its type differs from row 1's, which works only if
            // row 1 is a lesson row.
            boolean separator = adapter.getItemViewType(i) != adapter.getItemViewType(1);
            // For example, "第二单元 公顷和平方千米" has 单元 at index 2, so its row must be a separator; the
            // title is the failure message.
            assertEquals(title, title.startsWith("单元", 2), separator);
            if (separator) {
                units++;
            }
        }
        // That leaves 26 lesson rows.
        assertEquals(9, units);
    }

    @Test
    public void privacyNoticeShowsUntilAgreed() {
        CeyanActivity first = start();
        // With no consent stored, creating the list starts DialogActivity with no flags.
        Intent notice = shadowOf(first).getNextStartedActivity();
        assertStarted(DialogActivity.class, 0, notice);

        // Robolectric only records started activities, so the dialog is built from the captured
        // intent by hand.
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, notice).setup().get();
        dialog.findViewById(R.id.agree).performClick();
        assertTrue(dialog.isFinishing());

        // A second CeyanActivity in the same test finds the consent and starts nothing while it is
        // created.
        assertNull(shadowOf(start()).getNextStartedActivity());
    }

    @Test
    public void tappingARowOpensItsAnswerPage() {
        CeyanActivity activity = start();
        shadowOf(activity).getNextStartedActivity();
        // Row 6 is a unit title, so unit rows open the answer page too. kebenNum is the position
        // as text, and shengziOr is "no".
        shadowOf((ListView) activity.findViewById(R.id.MyListView)).performItemClick(6);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertStarted(Zhanshi3Activity.class, 0, intent);
        assertEquals("6", intent.getStringExtra("kebenNum"));
        assertEquals("第二单元 公顷和平方千米", intent.getStringExtra("kebenName"));
        assertEquals("no", intent.getStringExtra("shengziOr"));
    }

    @Test
    public void bottomBarOpensPracticeAndStories() {
        CeyanActivity activity = start();
        shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.radioButton2).performClick();
        assertStarted(LianxiActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.radioButton3).performClick();
        assertStarted(GushiActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void menuOpensAbout() {
        CeyanActivity activity = start();
        shadowOf(activity).getNextStartedActivity();
        // action_cart is clicked as a view, not through the menu API. About opens with NO_HISTORY
        // alone, so it is not kept once left.
        activity.findViewById(R.id.action_cart).performClick();
        assertStarted(AboutActivity.class, Intent.FLAG_ACTIVITY_NO_HISTORY, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        CeyanActivity activity = start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // The first back press only shows the toast.
        activity.dispatchKeyEvent(back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Moving the main looper clock on 2000 ms lets the exit window run out, so the next press
        // counts as a first press again. Resetting the toast record makes sure the next assertion
        // sees a new toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        ShadowToast.reset();
        activity.dispatchKeyEvent(back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // This press comes with the clock unchanged, so it falls inside the window and finishes
        // the activity.
        activity.dispatchKeyEvent(back);
        assertTrue(activity.isFinishing());
    }
}
