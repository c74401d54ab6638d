/*
 * Tests Zhanshi3Activity, the answer page a contents row opens. It takes its title from kebenName
 * and its answer image from kebenNum, loads and shows an interstitial through
 * UnifiedInterstitialAD, and returns to the list on back. The ad calls are checked only through
 * what is written to the log.
 */
package com.garbeno.shuxuebubian202;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbeno.myapplication003.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Zhanshi3ActivityTest {

    /**
     * Sends the same three extras CeyanActivity puts on a row tap, with shengziOr fixed to "yes".
     */
    private Zhanshi3Activity open(String kebenNum, String kebenName) {
        Intent intent = new Intent().putExtra("kebenNum", kebenNum).putExtra("kebenName", kebenName)
                .putExtra("shengziOr", "yes");
        return Robolectric.buildActivity(Zhanshi3Activity.class, intent).setup().get();
    }

    /**
     * Scans every log entry Robolectric has captured for one whose tag and message both match
     * exactly.
     */
    private static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals(tag) && item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void showsTitleAndTheRowsAnswerImage() {
        Zhanshi3Activity activity = open("34", "领域三 统计与运筹");
        assertEquals("领域三 统计与运筹", ((TextView) activity.findViewById(R.id.kebenName)).getText().toString());
        ImageView photo = activity.findViewById(R.id.displayPhoto);
        // kebenNum "34" gives daan_a35, so the image number is one more than kebenNum.
        // getCreatedFromResId names the resource the drawable was made from.
        assertEquals(R.mipmap.daan_a35, shadowOf(photo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void requestsAndShowsTheInterstitial() {
        open("1", "x");
        // The load request carries the app and position ids from Constants. The two
        // "ContentValues" entries come from the activity's listener, so they show that show() ran
        // after the load.
        assertTrue(logged("UnifiedInterstitialAD", "loadAD appId=" + Constants.APPID + " posId=" + Constants.Interstitial_ID));
        assertTrue(logged("ContentValues", "onADOpened"));
        assertTrue(logged("ContentValues", "onADExposure"));
    }

    @Test
    public void upFinishesAndBackReturnsToTheList() {
        Zhanshi3Activity activity = open("1", "x");
        // Back does more than finish: it also starts CeyanActivity with exactly
        // FLAG_ACTIVITY_CLEAR_TOP.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        CeyanActivityTest.assertStarted(CeyanActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());

        Zhanshi3Activity other = open("2", "y");
        // Up only finishes; no started activity is checked here.
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
    }
}
