/*
 * Launches StartActivity in each saved state and checks where it goes. With nothing saved the
 * agreement panel shows: agreeing saves version 3 and opens Login after a countdown, while
 * declining finishes without saving. With version 3 saved the panel stays hidden, and a saved user
 * opens Main while no user opens Login with type 0. Each route to a next page waits on the
 * countdown, so those tests idle 3500 ms before reading the started page. Robolectric gives each
 * test a fresh application, so values saved in one test don't reach the next.
 */
package com.rentera.labor.ui.page.start;

import static com.rentera.labor.TestSupport.idle;
import static com.rentera.labor.TestSupport.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.rentera.frame.tool.shared.SaveTool;
import com.rentera.labor.TestSupport;
import com.rentera.labor.bean.Account;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J1 (first launch: the agreement panel) and J2 (where the launcher goes next). */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Makes a new SaveTool on the current application for each call.
     */
    private SaveTool saveTool() {
        return new SaveTool(RuntimeEnvironment.getApplication());
    }

    @Test
    public void agreeHidesThePanelAndOpensLoginAfterTheCountdown() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Nothing is saved yet, so the panel shows.
        assertEquals(View.VISIBLE, activity.binding.linearAgreement.getVisibility());
        assertTrue(activity.binding.textDesc.getText().toString().contains("<用户协议>"));
        // text2 agrees and hides the panel at once.
        activity.binding.text2.performClick();
        assertEquals(View.GONE, activity.binding.linearAgreement.getVisibility());
        idle(200);
        // At 200 ms nothing has started, and by 3700 ms Login has, so the countdown ends between
        // the two.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        idle(3500);
        assertEquals("Login", page(shadowOf(activity).getNextStartedActivity()));
        assertTrue(activity.isFinishing());
        // Agreeing stores version 3, the value the other tests save to skip the panel.
        assertEquals(3, saveTool().getVersion());
    }

    @Test
    public void declineClosesAndSavesNothingSoThePanelShowsAgain() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // text1 declines: the activity finishes and the version stays 0.
        activity.binding.text1.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(0, saveTool().getVersion());
        // A second launch in the same test shows the panel again, since nothing was saved.
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.binding.linearAgreement.getVisibility());
    }

    @Test
    public void savedUserOpensMainAndSetsTheAccount() {
        saveTool().putVersion(3);
        // Saved JSON with id 1001 and a session; the instance is cleared so the id can only come
        // from this JSON.
        saveTool().putUser("{\"id\":1001,\"sessionId\":\"s1\"}");
        Account.Companion.setInstance(null);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(View.GONE, activity.binding.linearAgreement.getVisibility());
        idle(3500);
        assertEquals("Main", page(shadowOf(activity).getNextStartedActivity()));
        assertEquals(1001, Account.Companion.getInstance().getId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sameVersionWithoutUserOpensLoginWithType0() {
        saveTool().putVersion(3);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle(3500);
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("Login", page(intent));
        // The default of -1 tells a missing type apart from a sent 0.
        assertEquals(0, intent.getBundleExtra("data").getInt("type", -1));
    }
}
