/*
 * Shows a paged grid of scenic spots chosen by the searchTag and hometown flag from the intent,
 * and lets the user switch to a keyword search over the same set. Two request paths share one
 * adapter. loadStreetList with pageIndex gathers browse pages into scenicList, while searchScenic
 * with searchPageIndex puts results straight into the adapter. isSearching decides which path
 * load-more and refresh follow, and whether a browse result may touch the adapter. Results come
 * back as EventBus events handled on the main thread, which dismiss the progress indicator and end
 * the layout's loading state. initView reads the extras before building the list and making the
 * first request.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.galleno.mmvp.api.HometownSearchApi;
import com.galleno.mmvp.databinding.ActivityPanoramaListBinding;
import com.galleno.mmvp.event.StreetMessageEvent;
import com.galleno.mmvp.ui.adapter.PanoramaListAdapter;
import com.galleno.net.net.CacheUtils;
import com.galleno.net.net.PagedList;
import com.galleno.net.net.common.dto.SearchScenicSpotDto;
import com.galleno.net.net.common.vo.ScenicSpotVO;
import com.galleno.net.net.constants.FeatureEnum;
import com.galleno.net.net.constants.SysConfigEnum;
import com.galleno.net.net.util.PublicUtil;
import com.szrongcai.eto.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 街景列表
 */
public class PanoramaListActivity extends BaseActivity<ActivityPanoramaListBinding> implements OnLoadMoreListener, OnRefreshListener, View.OnClickListener {



    private long countryId;
    private PanoramaListAdapter adapter;
    private String searchTag;
    /**
     * Each counter pages its own request path; in both paths a returned page with fewer than 20
     * items turns load-more off.
     */
    private int pageIndex = 0, searchPageIndex = 0;

    /**
     * isLoading is set and cleared only by the search path, so it blocks a second search while one
     * is in flight but never blocks a browse load.
     */
    private boolean isInternational = false, isHometown = false, isLoading;
    private boolean hasMore = true;
    private boolean isSearching = false;

    /**
     * Holds every browse page loaded so far and keeps it while search results fill the adapter, so
     * clearing the search restores it without a new request.
     */
    private List<ScenicSpotVO> scenicList = new ArrayList<>();

    public boolean isBackEnabled() {
        return true;
    }
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_panorama_list;
    }

    @Override
    public boolean isAdEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }


    public boolean isSwipeEnabled() {
        return true;
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // Hometown lists use one column and others two. Pull-to-refresh is turned off, so the user
        // drives paging only through load-more.
        adapter = new PanoramaListAdapter(this);
        adapter.setOnItemClickListener(this::openScenic);
        binding.recyclerView.setAdapter(adapter);
        if (isHometown) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        } else {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        }

        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setOnRefreshListener(this);

        binding.refreshLayout.setEnableRefresh(false);
    }

    /**
     * 初始化搜索框
     */
    private void initSearch() {
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box, whether by typing or by the clear or retry buttons, puts the
                // browse list back through refreshList(false).
                binding.clearImage.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (s.length() == 0) {
                    refreshList(false);
                }
            }
        });
        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, final int actionId, final KeyEvent event) {
                // The key event can be null for IME actions, hence the null check before reading
                // its key code; returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    PublicUtil.closeKeyboard(binding.searchEdit, PanoramaListActivity.this);
                    searchScenic(false);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 查看景区详情
     *
     * @param scenicSpotVO
     */
    private void openScenic(ScenicSpotVO scenicSpotVO) {
        // A VIP spot is blocked only when payment is required and MAP_VR cannot be used; in that
        // case a loading dialog appears and the page does not open.
        if(scenicSpotVO.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)){
            // 需要VIP才可以
            showLoadingDialog();
        }else {
            ScenicWebViewActivity.start(PanoramaListActivity.this, scenicSpotVO);
        }

    }

    /**
     * 加载列表
     */
    private void loadStreetList() {
        showLoading();
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        // International is requested only when the tag is google and countryId differs from the
        // configured China id. Because the keyword is empty, the request filters by tag and
        // hometown flag alone, and countryId is sent only when positive.
        dto.setInternational(countryId != CacheUtils.getConfigInt(SysConfigEnum.MAPVR_CHINA_ID) && isInternational);
        dto.setUserUpload(isHometown);
        dto.setKeyword("");
        dto.setTag(searchTag);
        dto.setPageIndex(pageIndex);
        if (countryId > 0) {
            dto.setCountryId(countryId);
        }
        HometownSearchApi.searchScenicSpots(dto, new StreetMessageEvent.StreetViewListMessageEvent());
    }

    /**
     * 搜索景点
     */
    private void searchScenic(boolean isLoadMore) {
        String keyword = binding.searchEdit.getText().toString();
        // Only a truly empty keyword is dropped, and it changes no counter; spaces are sent as
        // typed. While a search is in flight, repeated taps are ignored.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (isLoading) return;
        // Only a search that goes out moves the page: a new one restarts at 0, load-more takes
        // the next one.
        searchPageIndex = isLoadMore ? searchPageIndex + 1 : 0;
        isSearching = true;
        isLoading = true;
        showLoading();
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setInternational(isInternational);
        dto.setUserUpload(isHometown);
        dto.setKeyword(keyword);
        dto.setTag(searchTag);
        dto.setPageIndex(searchPageIndex);
        HometownSearchApi.searchScenicSpots(dto, new StreetMessageEvent.SearchHometownListMessageEvent());
    }

    /**
     * 刷新列表
     */
    private void refreshList(boolean isFromSearch) {
        // Load-more stays enabled only if the last browse page was full, unless isFromSearch
        // forces it on.
        binding.refreshLayout.setEnableLoadMore(isFromSearch || hasMore);
        // An identity check against scenicList makes this run only when search results are in the
        // adapter. It then ends search mode, puts the browse list back and updates the list and
        // empty views.
        if (!isFromSearch) {
            // 刷新列表
            if (adapter.getItems() != scenicList) {
                isSearching = false;
                adapter.setItems(scenicList);

                binding.refreshLayout.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
                binding.emptyLayout.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Opens the non-hometown list. In initView the tag "google" selects the world list, and
     * "720yun" changes only the labels.
     */
    public static void start(Context context, String searchTag) {
        startWithHometownFlag(context, searchTag, false);
    }

    public static void startWithHometownFlag(Context context, String searchTag, boolean isHometown) {
        Intent intent = new Intent(context, PanoramaListActivity.class);
        intent.putExtra("isHometown", isHometown);
        intent.putExtra("searchTag",searchTag);
        context.startActivity(intent);
    }

    /**
     * Load-more callback: it advances whichever page counter is active (a search's once its
     * request goes out) and fetches the next page.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!isSearching) {
            ++pageIndex;
            loadStreetList();
        } else {
            searchScenic(true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts browsing at page 0, which makes getStreetListEvent clear
        // scenicList first. During a search it reruns the search from its first page.
        if (!isSearching) {
            pageIndex = 0;
            loadStreetList();
        } else {
            searchScenic(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchStreetListEvent(StreetMessageEvent.SearchHometownListMessageEvent messageEvent) {
        // isLoading is cleared first so that an empty or failed result still lets the next search
        // run. Page 0 replaces the adapter items and later pages append. A page of 20 items keeps
        // load-more on, while 7 items turn it off.
        dismissProgressDialog();
        isLoading = false;
        if (messageEvent != null) {
            PagedList<ScenicSpotVO> pagedList = messageEvent.response.getData();
            if (pagedList == null || pagedList.getContent() == null) {
                adapter.setItems(null);
            } else {
                List<ScenicSpotVO> contents = pagedList.getContent();
                if (searchPageIndex == 0) {
                    adapter.setItems(contents);
                } else {
                    adapter.addItems(contents);
                }
                binding.refreshLayout.setEnableLoadMore(contents.size() >= 20);
            }
        }
        binding.refreshLayout.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.emptyLayout.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        binding.refreshLayout.finishLoadMore();  // 上拉加载完成
        binding.refreshLayout.finishRefresh();  // 下拉刷新完成
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.StreetViewListMessageEvent messageEvent) {
        dismissProgressDialog();
        if (messageEvent != null) {
            PagedList<ScenicSpotVO> pagedList = messageEvent.response.getData();
            if (pagedList != null && pagedList.getContent() != null) {
                List<ScenicSpotVO> contents = pagedList.getContent();
                // Page 0 clears the accumulated list first. An empty page leaves the list
                // unchanged and ends load-more. While a search is shown the page only goes into
                // the list, and the search keeps its own load-more.
                if (pageIndex == 0) {
                    // 第一页
                    scenicList.clear();
                }
                if (contents != null && !contents.isEmpty()) {
                    // 加入列表
                    scenicList.addAll(contents);

                    if (!isSearching) {
                        adapter.setItems(scenicList);
                    }
                }
                // hasMore is updated even while searching, so refreshList can restore the right
                // load-more state when the search is cleared.
                hasMore = contents.size() >= 20;
                if (!isSearching) {
                    binding.refreshLayout.setEnableLoadMore(hasMore);
                }
            }
            // Visibility follows the adapter, which during a search holds search results rather
            // than scenicList.
            binding.refreshLayout.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
            binding.emptyLayout.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            binding.refreshLayout.finishLoadMore();  // 上拉加载完成
            binding.refreshLayout.finishRefresh();  // 下拉刷新完成
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Setting empty text fires the text watcher, which reloads the browse list into the
            // adapter before the keyboard opens for a new query.
            case R.id.btRetry: {
                binding.searchEdit.setText("");
                PublicUtil.openKeyboard(binding.searchEdit, this);
            }
            break;
            case R.id.iv_clear:{
                binding.searchEdit.setText("");
            }
            break;
            case R.id.btnSearch:
                PublicUtil.closeKeyboard(binding.searchEdit, this);
                searchScenic(false);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The search box is visible only when payment is required, and this is checked again on
        // every resume.
        binding.searchCard.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.GONE);
        adManager.showBanner(binding.adLayout,this);
    }

    @Override
    public void initView() {
        super.initView();
        // The tag decides the mode: "google" in any letter case marks the list international, and
        // this flag then drives both the labels and the requests.
        if(getIntent() != null){
            isHometown = getIntent().getBooleanExtra("isHometown", false);
            searchTag = getIntent().getStringExtra("searchTag");
            isInternational = "google".equalsIgnoreCase(searchTag);
        }
        if (isHometown) {
            binding.listDescription.setText("网友家乡街景列表");
        } else {
            if("720yun".equals(searchTag)){
                binding.listDescription.setText("VR全景列表");
                binding.searchEdit.setHint( "请输入VR全景关键字");
            }else {
                binding.listDescription.setText(isInternational ? "世界景点列表" : "国内景点列表");
                binding.searchEdit.setHint(isInternational ? "请输入世界景点关键字" : "请输入国内景点关键字");
            }

        }
        binding.searchButton.setOnClickListener(this);
        binding.clearImage.setOnClickListener(this);
        binding.retryButton.setOnClickListener(this);


        // The adapter and search box are set up before the first load, so the result event always
        // has an adapter to fill.
        initRecyclerView();
        initSearch();
        // 加载街景列表
        loadStreetList();
    }
}
