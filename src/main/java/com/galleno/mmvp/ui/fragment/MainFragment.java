/*
 * Hosts a bottom navigation bar over one content container and switches between five child
 * fragments kept in fields. A tab selection maps the menu id to an index from 0 to 4. showFragment
 * then builds one transaction that hides every existing child and either adds the chosen one or
 * shows it again. Each child is added under its simple class name as tag, so setup can find it
 * again in the child FragmentManager. setup must run before any showFragment call, because it
 * assigns fragmentManager. handleBackPressed lets the host decide between exiting and clearing the
 * map tab's search.
 */
package com.galleno.mmvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galleno.mmvp.databinding.FragmentMainBinding;
import com.szrongcai.eto.R;

public class MainFragment extends BaseFragment<FragmentMainBinding> {

    /**
     * Each tab fragment stays null until its tab is first shown or is found by tag in setup.
     * hideAllFragments and showFragment treat null as "not added yet".
     */
    private BaiduMapFragment baiduMapFragment;
    private CompassFragment compassFragment;
    private RadarFragment radarFragment;
    private MagneticFragment magneticFragment;
    private GPSSpeedFragment gpsSpeedFragment;
    /**
     * The child fragment manager, assigned in setup; showFragment dereferences it without a check.
     */
    private FragmentManager fragmentManager;

    /**
     * Returning true marks the tapped item as selected in the bar; false leaves the selection
     * unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = item -> {
        return onNavigationItemSelected(item);
    };

    private void onBackClicked(View v) {
        requireActivity().onBackPressed();
    }

    private boolean onNavigationItemSelected(MenuItem item) {
        // Menu ids map to indexes that do not follow the class names, for example navigation_world
        // gives 2, which is RadarFragment, and navigation_me gives 4, which is GPSSpeedFragment.
        switch (item.getItemId()) {
            case R.id.navigation_home:
                showFragment(0);
                return true;
            case R.id.navigation_china:
                showFragment(1);
                return true;
            case R.id.navigation_world:
                showFragment(2);
                return true;
            case R.id.navigation_vr:
                showFragment(3);
                return true;
            case R.id.navigation_me:
                showFragment(4);
                return true;
        }
        // An id outside the five cases switches nothing, and the bar keeps its previous selection.
        return false;
    }

    /**
     * Only instances that already exist are hidden. Hiding keeps each fragment's view and state
     * alive, so returning to a tab does not rebuild it.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (baiduMapFragment != null) {
            transaction.hide(baiduMapFragment);
        }
        if (compassFragment != null) {
            transaction.hide(compassFragment);
        }
        if (radarFragment != null) {
            transaction.hide(radarFragment);
        }
        if (magneticFragment != null) {
            transaction.hide(magneticFragment);
        }
        if (gpsSpeedFragment != null) {
            transaction.hide(gpsSpeedFragment);
        }
    }

    /**
     * Consumes every long press on the five items, so their default long-press handling does not
     * run.
     */
    private View.OnLongClickListener longClickListener = v -> {
        return true;
    };

    /**
     * An index outside 0–4 still hides all tabs and shows none. For example, showFragment(7)
     * commits a transaction that leaves the container blank.
     */
    public void showFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);
        switch (index) {
            case 0:
                if (baiduMapFragment == null) {
                    baiduMapFragment = new BaiduMapFragment();
                    // The tag is the one setup passes to findFragmentByTag; changing it in only
                    // one place would add a second copy after recreation.
                    transaction.add(R.id.fragmentContent, baiduMapFragment, BaiduMapFragment.class.getSimpleName());
                } else {
                    transaction.show(baiduMapFragment);
                }
                break;
            case 1:
                if (compassFragment == null) {
                    compassFragment = new CompassFragment();
                    transaction.add(R.id.fragmentContent, compassFragment, CompassFragment.class.getSimpleName());
                } else {
                    transaction.show(compassFragment);
                }
                break;
            case 2:
                if (radarFragment == null) {
                    radarFragment = new RadarFragment();
                    transaction.add(R.id.fragmentContent, radarFragment, RadarFragment.class.getSimpleName());
                } else {
                    transaction.show(radarFragment);
                }
                break;
            case 3:
                if (magneticFragment == null) {
                    magneticFragment = new MagneticFragment();
                    transaction.add(R.id.fragmentContent, magneticFragment, MagneticFragment.class.getSimpleName());
                } else {
                    transaction.show(magneticFragment);
                }
                break;
            case 4:
                if (gpsSpeedFragment == null) {
                    gpsSpeedFragment = new GPSSpeedFragment();
                    transaction.add(R.id.fragmentContent, gpsSpeedFragment, GPSSpeedFragment.class.getSimpleName());
                } else {
                    transaction.show(gpsSpeedFragment);
                }
                break;
        }
        // Commits even after the host's state has been saved, at the risk that this transaction is
        // lost if the state is restored later.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void setup() {
        // The same listener instance serves every item; the long-click listener is attached to
        // each item view found by its menu id.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        binding.bottomNavigation.findViewById(R.id.navigation_home).setOnLongClickListener(longClickListener);
        binding.bottomNavigation.findViewById(R.id.navigation_china).setOnLongClickListener(longClickListener);
        binding.bottomNavigation.findViewById(R.id.navigation_world).setOnLongClickListener(longClickListener);
        binding.bottomNavigation.findViewById(R.id.navigation_vr).setOnLongClickListener(longClickListener);
        binding.bottomNavigation.findViewById(R.id.navigation_me).setOnLongClickListener(longClickListener);
        binding.ivBack.setOnClickListener(this::onBackClicked);
        //init fragment manager
        fragmentManager = getChildFragmentManager();
        // Tabs restored with a recreated fragment are found again by their tags, so none is added
        // twice.
        baiduMapFragment = (BaiduMapFragment) fragmentManager.findFragmentByTag(BaiduMapFragment.class.getSimpleName());
        compassFragment = (CompassFragment) fragmentManager.findFragmentByTag(CompassFragment.class.getSimpleName());
        radarFragment = (RadarFragment) fragmentManager.findFragmentByTag(RadarFragment.class.getSimpleName());
        magneticFragment = (MagneticFragment) fragmentManager.findFragmentByTag(MagneticFragment.class.getSimpleName());
        gpsSpeedFragment = (GPSSpeedFragment) fragmentManager.findFragmentByTag(GPSSpeedFragment.class.getSimpleName());
        // Opens the first tab on setup; this needs the fragment manager assigned above.
        showFragment(0);
    }

    // Returns true when the map fragment's search result panel is gone; otherwise clears its search field and returns false.
    public boolean handleBackPressed() {
        // Before the map tab has ever been created there is no search to clear, so the caller may
        // exit.
        if (baiduMapFragment == null) {
            return true;
        }
        // A search result panel that is VISIBLE or INVISIBLE counts as open, and only GONE allows
        // exit. Clearing the search text is the only step taken here.
        boolean needConfirmExit = baiduMapFragment.binding.searchResultLayout.getVisibility() == View.GONE;
        if (!needConfirmExit) {
            baiduMapFragment.binding.etSearch.setText("");
        }
        return needConfirmExit;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        // The host base class inflates this layout and exposes it through binding.
        return R.layout.fragment_main;
    }

}
