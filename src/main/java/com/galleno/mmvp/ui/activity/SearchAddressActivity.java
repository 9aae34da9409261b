/*
 * Searches points of interest by keyword and shows the results in a paged list with
 * pull-to-refresh and load-more; a two-page scenic pager fills the screen instead whenever the
 * search box is empty. Keyboard search, the search button, refresh and load-more all go through
 * performSearch, which stores the page and city limit in fields, sets the searching flag and sends
 * the request. The reply arrives on the main thread as a SearchDomesticListMessageEvent in
 * processStreetViewListData, which clears the flag and replaces or extends the list. EventBus
 * registration starts in initData and ends in onDestroy.
 */
package com.galleno.mmvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.galleno.mmvp.MyApplication;
import com.galleno.mmvp.api.PoiSearchApi;
import com.galleno.mmvp.bean.PoiBean;
import com.galleno.mmvp.databinding.ActivitySearchAddressBinding;
import com.galleno.mmvp.event.StreetMessageEvent;
import com.galleno.mmvp.ui.adapter.SearchResultListAdapter;
import com.galleno.mmvp.ui.fragment.ScenicListFragment;
import com.galleno.net.net.util.PublicUtil;
import com.szrongcai.eto.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchAddressActivity extends BaseActivity<ActivitySearchAddressBinding>
        implements View.OnClickListener,
        SearchResultListAdapter.PoiClickListener,
        OnLoadMoreListener, OnRefreshListener{

    /**
     * True from the moment a request goes out until its reply is handled; performSearch drops any
     * search started in between.
     */
    private boolean searching;

    public static void start(Context context){
        context.startActivity(new Intent(context, SearchAddressActivity.class));
    }

    /**
     * Holds the search results; its item count after each reply decides whether the results or the
     * empty view is shown.
     */
    private SearchResultListAdapter adapter;

    /**
     * Both pages are built in initPager and are on screen only while the search box is empty.
     */
    private ScenicListFragment domesticFragment;
    private ScenicListFragment overseasFragment;

    /**
     * Zero-based page sent to PoiSearchApi. A load-more that goes out raises it, and a fresh
     * search or refresh that goes out resets it to 0.
     */
    private int pageIndex = 0;

    /**
     * Whether the last search that went out was limited to the current city; its later pages and
     * refreshes keep that.
     */
    private boolean nearby;

    /**
     * Rows asked for per page; a reply with fewer rows than this turns load-more off.
     */
    private int pageSize = 20;

    /**
     * Wires the clear and search buttons and the keyboard's search action to the box.
     */
    private void initSearchBox() {
        binding.ivClear.setOnClickListener(this);
        binding.btnSearch.setOnClickListener(this);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows exactly when there is text; emptying the box, by the icon
                // or by hand, brings back the scenic pager but leaves the list items as they were.
                binding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (s.length() == 0){
                    binding.scenicLayout.setVisibility(View.VISIBLE);
                    binding.searchLayout.setVisibility(View.GONE);
                }
            }
        });

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the IME search action or a hardware Enter key runs a fresh search; event
                // can be null for IME actions, hence the check, and returning true consumes the
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    PublicUtil.closeKeyboard(binding.etSearch, SearchAddressActivity.this);
                    // Keyboard searches go out unrestricted, even for the category words the
                    // search button treats as nearby.
                    search(false);
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Puts the two scenic fragments in the pager and keeps the tab buttons in step with swipes
     * through onPageSelected.
     */
    private void initPager() {

        domesticFragment = ScenicListFragment.newInstance(false, "baidu", true);
        overseasFragment = ScenicListFragment.newInstance(true, "google", false);

        // With only two pages, a limit of 4 keeps both fragments attached while either is off
        // screen.
        binding.viewPager.setOffscreenPageLimit(4);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(domesticFragment);
        fragments.add(overseasFragment);

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; the other stays started.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            @NonNull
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
                // Swipes and tab clicks both end here, since onClick only moves the pager and this
                // callback restyles the tabs.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * initData calls this before its optional first search, because the reply handler needs
     * adapter and the refresh listeners set here.
     */
    private void initViews() {
        binding.ivBack.setOnClickListener(this);

        binding.btTab1.setOnClickListener(this);
        binding.btTab2.setOnClickListener(this);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchResultListAdapter(this);
        binding.recyclerview.setAdapter(adapter);

        // Starts on the scenic pager; the result area appears only after the first reply.
        binding.scenicLayout.setVisibility(View.VISIBLE);
        binding.searchLayout.setVisibility(View.GONE);

        initSearchBox();

        initPager();

        selectTab(0);
    }

    /**
     * Colours the tab for position (0 or 1) blue and the other grey, marks it selected, then moves
     * the pager there.
     */
    private void selectTab(int position) {
        binding.btTab1.setTextColor(position == 0 ? getResources().getColor(R.color.blue) : getResources().getColor(R.color.gray_text_color));
        binding.btTab2.setTextColor(position == 1 ? getResources().getColor(R.color.blue) : getResources().getColor(R.color.gray_text_color));
        binding.btTab1.setSelected(position == 0);
        binding.btTab2.setSelected(position == 1);

        binding.viewPager.setCurrentItem(position);
    }

    @Override
    public boolean useImmersiveMode() {
        return true;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_search_address;
    }

    @Override
    public boolean isAdEnabled() {
        return true;
    }


    private void search(boolean add){
        // Searches from the keyboard are never limited to the current city.
        performSearch(add, false);
    }

    /**
     * add picks load-more over a fresh search; nearby limits the request to the stored city.
     * Worked case: with page 0 shown, a load-more sends page 1, and a refresh then sends page 0
     * again with the same city limit.
     */
    private void performSearch(boolean add, boolean nearby){
        String keyword = binding.etSearch.getText().toString();
        // A keyword of only spaces is dropped; no reply will come, so both animations end here.
        if (TextUtils.isEmpty(keyword.trim())) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            return;
        }
        // A search started while one is in flight is dropped. The reply in flight may end only
        // the refresh animation, so a load-more begun meanwhile is ended here.
        if (searching) {
            if (add) {
                binding.refreshLayout.finishLoadMore();
            }
            return;
        }

        // Only a search that goes out moves the page: a fresh one restarts at 0, load-more takes
        // the next one.
        pageIndex = add ? pageIndex + 1 : 0;
        this.nearby = nearby;

        searching = true;

        showLoading();

        // The city is read from MyApplication.poiBean at call time and sent only for a nearby
        // search; otherwise an empty city goes out. The event instance passed here is the type
        // processStreetViewListData subscribes to.
        PoiSearchApi.searchPoi(false, keyword, nearby ? MyApplication.poiBean.getCity() : "", pageIndex, pageSize, new StreetMessageEvent.SearchDomesticListMessageEvent());

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // performSearch raises the page once the request goes out.
        performSearch(true, nearby);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh repeats the last search from page 0 with the same city limit, using whatever
        // text the box now holds.
        performSearch(false, nearby);
    }

    @Override
    public void onPoiClick(PoiBean poiBean) {
        PoiDetailActivity.start(this, poiBean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btTab1:
                // Only moves the pager; onPageSelected restyles the tabs.
                binding.viewPager.setCurrentItem(0);
                break;
            case R.id.btTab2:
                binding.viewPager.setCurrentItem(1);
                break;
            case R.id.btnSearch:
                String keyword = binding.etSearch.getText().toString();
                // Only a wholly empty box is ignored here; a box of spaces reaches performSearch,
                // which ends it there.
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }
                PublicUtil.closeKeyboard(binding.etSearch, binding.etSearch.getContext());
                //是不是“停车场”、“加油站”、“酒店”或者“医院”
                boolean nearby = "停车场".equals(keyword) || "加油站".equals(keyword) || "酒店".equals(keyword) || "医院".equals(keyword);
                performSearch(false, nearby);
                break;
            case R.id.ivBack:
                PublicUtil.closeKeyboard(binding.etSearch, binding.etSearch.getContext());
                finish();
                break;
            case R.id.iv_clear:
                // Emptying the box fires afterTextChanged, which shows the scenic pager again.
                binding.etSearch.setText("");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        adManager.showBanner(binding.adLinearLayout,this);
    }

    /**
     * pageIndex still holds the page this reply answers, so page 0 replaces the list and later
     * pages append. Worked case: a load-more for page 1 that returns 20 rows appends them, ends
     * load-more and keeps it enabled; 7 rows would turn it off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processStreetViewListData(StreetMessageEvent.SearchDomesticListMessageEvent event) {
        // The flag is cleared first so a new search can go out whatever this reply held.
        dismissProgressDialog();
        searching = false;
        if (event.success) {
            List<PoiBean> dataList = event.response.getData();
            if (dataList != null && !dataList.isEmpty()) {

                if (pageIndex == 0) {
                    adapter.setItems(dataList);
                    binding.refreshLayout.finishRefresh();
                } else {
                    adapter.addItems(dataList);
                    binding.refreshLayout.finishLoadMore();
                }
                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.refreshLayout.setEnableLoadMore(dataList.size() >= pageSize);
            } else {
                // An empty first page hides the list; an empty later page keeps the earlier pages
                // shown and ends load-more. Both animations are stopped, since it is unclear which
                // one started.
                if (pageIndex == 0) {
                    binding.refreshLayout.setVisibility(View.GONE);
                } else {
                    binding.refreshLayout.setEnableLoadMore(false);
                }
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                Toast.makeText(this, "没有搜索到结果", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A failed later page is asked for again by the next load-more.
            if (pageIndex > 0) {
                pageIndex--;
            }
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            Toast.makeText(this, "没有搜索到结果", Toast.LENGTH_SHORT).show();
        }
        // Whether the reply succeeded or not, the search area replaces the scenic pager.
        binding.scenicLayout.setVisibility(View.GONE);
        binding.searchLayout.setVisibility(View.VISIBLE);
        // Both views follow the adapter's total count, so a failed or empty later page still shows
        // earlier rows; INVISIBLE keeps the result area's space.
        binding.searchResultLayout.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.llEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);

    }

    @Override
    public void initData() {
        super.initData();
        // Registration comes before the first search so its reply is delivered; the guard keeps it
        // from running twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initViews();


        // When started with a non-empty "nearKeyword" extra, the text goes into the box and an
        // unrestricted search runs at once; start() sets no extras, so that path opens on the
        // scenic pager.
        if (getIntent() != null) {
            String nearKeyword = getIntent().getStringExtra("nearKeyword");
            if (!TextUtils.isEmpty(nearKeyword)) {
                binding.etSearch.setText(nearKeyword);
                search(false);
            }
        }
    }
}
