/*
 * Reaches the feedback screen the way a user would, through the first setting item in
 * HomeActivity's drawer header. Robolectric only records the started intent, so the test builds
 * OpinionActivity from that intent itself. Whitespace-only input leaves a prompt on screen and
 * keeps the activity open. Real text produces a toast and finishes the activity once the main
 * looper has advanced two seconds.
 */
package com.galleno.mmvp.ui.activity;

import static com.galleno.mmvp.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galleno.mmvp.TestSupport;
import com.szrongcai.eto.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Feedback from the drawer's first item: empty text is refused, filled text is taken and the
 * screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class OpinionActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshEventBus();
    }
    /**
     * Assigned in the test and destroyed in tearDown.
     */
    private ActivityController<HomeActivity> homeScreen;

    @After
    public void tearDown() {
        homeScreen.destroy();
    }

    @Test
    public void emptyFeedbackIsRefusedFilledFeedbackIsTaken() {
        homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeScreen.get();
        home.binding.navView.getHeaderView(0).findViewById(R.id.llSetting1).performClick();
        // Takes the intent recorded by the click; the activity is not launched automatically.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(OpinionActivity.class.getName(), intent.getComponent().getClassName());
        OpinionActivity opinion = Robolectric.buildActivity(OpinionActivity.class, intent).setup().get();

        // Two spaces, so the check must treat whitespace-only text as empty.
        opinion.binding.contentEdit.setText("  ");
        opinion.binding.commitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The refusal is read from the view tree's text, not from a toast.
        assertTrue(texts(opinion.getWindow().getDecorView()).contains("请输入反馈内容"));
        assertFalse(opinion.isFinishing());

        opinion.binding.contentEdit.setText("地图加载很快");
        opinion.binding.commitButton.performClick();
        // idleFor moves the clock two seconds ahead so delayed tasks posted within that span run;
        // the toast and finish are only expected after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("提交成功，谢谢您的反馈！", ShadowToast.getTextOfLatestToast());
        assertTrue(opinion.isFinishing());
    }
}
