/*
 * Builds MuluActivity through Robolectric's full create-start-resume setup and checks that its
 * whole content view is one TextView reading 目录.
 */
package com.garbeno.myapplication003;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MuluActivityTest {

    @Test
    public void showsTheContentsPage() {
        MuluActivity activity = Robolectric.buildActivity(MuluActivity.class).setup().get();
        // The cast throws ClassCastException if the content view is any other kind of view, which
        // fails the test.
        TextView page = (TextView) shadowOf(activity).getContentView();
        assertEquals("目录", page.getText().toString());
    }
}
