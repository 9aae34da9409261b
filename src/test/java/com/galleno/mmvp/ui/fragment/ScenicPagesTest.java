/*
 * Hosts each fragment in a bare AppCompatActivity's content frame against a local backend on port
 * 18080, then waits for lists the backend fills or clicks views and checks navigation and titles.
 * host() keeps the activity controller so tearDown can pause, stop and destroy it; every test must
 * call host, or tearDown fails on a null controller.
 */
package com.galleno.mmvp.ui.fragment;

import static com.galleno.mmvp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galleno.mmvp.TestSupport;
import com.sun.net.httpserver.HttpServer;
import com.szrongcai.eto.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/**
 * The world previews and the scenic pager (no screen of the app hosts them), and a scenic list,
 * each in a plain host activity.
 */
@RunWith(RobolectricTestRunner.class)
public class ScenicPagesTest {
    private HttpServer server;
    /**
     * Set by host and read by tearDown to close the hosting activity.
     */
    private ActivityController<AppCompatActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshEventBus();
        server = BackendServer.start(18080);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop(0);
    }

    private AppCompatActivity host(Fragment fragment) {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        // commitNow runs the transaction at once, so the fragment's views can be found right after
        // this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void worldPreviewsFillTheirFourGridsAndLeadToTheFullLists() throws Exception {
        AppCompatActivity activity = host(new WorldFragment());
        int[] grids = {R.id.vr, R.id.guonei, R.id.guowai, R.id.hometown};
        for (int grid : grids) {
            RecyclerView list = activity.findViewById(grid);
            // Each of the four grids must get at least one item from the backend; the adapter must
            // already be set or this lambda throws.
            waitFor(() -> list.getAdapter().getItemCount() > 0);
        }
        activity.findViewById(R.id.tv_guowai_more).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The abroad "more" link opens the full list with the search tag google.
        assertEquals("google", next.getStringExtra("searchTag"));
    }

    @Test
    public void aScenicListAsksForTheNextPageAfterALoadDroppedWhileItsFirstWasOnItsWay() throws Exception {
        ScenicListFragment vr = ScenicListFragment.newInstance(false, "720yun", false);
        RecyclerView list = host(vr).findViewById(R.id.recyclerview);
        // The first load-more is asked for while the first page is still on its way.
        vr.onLoadMore(vr.binding.refreshLayout);
        // 20 items is the first page the backend returns for this tag.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        vr.onLoadMore(vr.binding.refreshLayout);
        // The second request, made after the first page arrived, must still reach the backend and
        // add the one further item, giving 21.
        waitFor(() -> list.getAdapter().getItemCount() == 21);
    }

    @Test
    public void scenicTabsDriveThePagerAndThePagerTheTitle() {
        AppCompatActivity activity = host(new ScenicFragment());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        TextView title = activity.findViewById(R.id.tvTitle);
        activity.findViewById(R.id.tvWorld).performClick();
        // The world tab selects pager page 2, and the title follows.
        assertEquals(2, pager.getCurrentItem());
        assertEquals("全球景点", title.getText().toString());
        // Moving the pager directly to page 1 must also update the title, so the link runs both
        // ways.
        pager.setCurrentItem(1);
        assertEquals("VR景点", title.getText().toString());
    }
}
