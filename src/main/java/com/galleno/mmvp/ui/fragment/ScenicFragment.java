/*
 * Hosts three scenic lists in a swipeable pager, one per source tag ("baidu", "720yun", "google"),
 * with a row of tab labels above it. Tapping a label and swiping a page both go through selectTab,
 * which recolours the labels, sets the title, records the current tag and moves the pager, so
 * labels and page stay in step. The recorded tag is what the search icon hands to the panorama
 * list screen, and that icon is visible only when payment is needed.
 */
package com.galleno.mmvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galleno.mmvp.databinding.FragmentScenicBinding;
import com.galleno.mmvp.ui.activity.PanoramaListActivity;
import com.galleno.net.net.CacheUtils;
import com.szrongcai.eto.R;

import java.util.ArrayList;
import java.util.List;

public class ScenicFragment extends BaseFragment<FragmentScenicBinding> implements View.OnClickListener {

    private ScenicListFragment domesticFragment;
    private ScenicListFragment vrFragment;
    private ScenicListFragment overseasFragment;
    /**
     * The order of this list fixes which index each tab maps to: 0 domestic ("baidu"), 1 VR
     * ("720yun"), 2 overseas ("google").
     */
    private List<Fragment> fragments;
    /**
     * Tag of the selected page, kept in step by selectTab and passed to the search screen; it
     * starts as "baidu" to match page 0.
     */
    private String currentTag = "baidu";

    private void initPager() {
        domesticFragment = ScenicListFragment.newInstance(false, "baidu", false);
        vrFragment = ScenicListFragment.newInstance(false, "720yun", false);
        overseasFragment = ScenicListFragment.newInstance(true, "google", false);

        // A limit of 4 is above the 3 pages, so no page is destroyed when swiped away and each
        // list keeps the rows it has loaded.
        binding.viewPager.setOffscreenPageLimit(4);

        fragments = new ArrayList<>();
        fragments.add(domesticFragment);
        fragments.add(vrFragment);
        fragments.add(overseasFragment);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is moved to resumed;
        // the other pages stay started.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping lands here, and selectTab's own setCurrentItem then asks for the page
                // already shown, so the pager reports no new selection and the calls stop.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupTabs() {
        binding.ivSearch.setOnClickListener(this);
        binding.tvGuonei.setOnClickListener(this);
        binding.tvVR.setOnClickListener(this);
        binding.tvWorld.setOnClickListener(this);

        // The pager needs its adapter before selectTab(0) moves it, so initPager has to run first.
        initPager();
        selectTab(0);
    }

    private void selectTab(int index) {
        // Every label is reset to the primary colour and unselected, then only the one for index
        // is lit; an index outside 0-2 leaves all labels unlit and currentTag unchanged.
        binding.tvOtherTab.setTextColor(getResources().getColor(R.color.colorPrimary));
        binding.tvGuonei.setTextColor(getResources().getColor(R.color.colorPrimary));
        binding.tvVR.setTextColor(getResources().getColor(R.color.colorPrimary));
        binding.tvWorld.setTextColor(getResources().getColor(R.color.colorPrimary));

        binding.tvOtherTab.setSelected(false);
        binding.tvGuonei.setSelected(false);
        binding.tvVR.setSelected(false);
        binding.tvWorld.setSelected(false);

        switch (index) {
            case 0:
                currentTag = "baidu";
                binding.tvTitle.setText("国内景点");
                binding.tvGuonei.setSelected(true);
                binding.tvGuonei.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                currentTag = "720yun";
                binding.tvTitle.setText("VR景点");

                binding.tvVR.setSelected(true);
                binding.tvVR.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                currentTag = "google";
                binding.tvTitle.setText("全球景点");

                binding.tvWorld.setSelected(true);
                binding.tvWorld.setTextColor(getResources().getColor(R.color.white));
                break;
        }

        // When selectTab is called from a tab click, this moves the pager, which fires
        // onPageSelected and runs selectTab once more with the same index.
        binding.viewPager.setCurrentItem(index);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvGuonei:
                selectTab(0);
                break;
            case R.id.tvVR:
                selectTab(1);
                break;
            case R.id.tvWorld:
                selectTab(2);
                break;
            case R.id.iv_search:
                // Opens the list screen for whichever tag the current page uses, for example
                // "720yun" while the VR page is shown.
                PanoramaListActivity.start(context, currentTag);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adManager.showBanner(binding.adContainer, getActivity());
        // Checked on each resume; INVISIBLE rather than GONE keeps the icon's space in the layout.
        binding.ivSearch.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setup() {
        super.setup();
        setupTabs();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_scenic;
    }

    @Override
    public boolean usesAd() {
        return true;
    }
}
