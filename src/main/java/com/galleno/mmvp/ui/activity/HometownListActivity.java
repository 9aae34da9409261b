/*
 * Shows scenic spots as a paged one-column list, with keyword search over the same list. Browsing
 * and searching each keep their own page counter, and load-more goes to whichever mode is active.
 * Requests go out through HometownSearchApi with an event object, and results come back as
 * EventBus events handled on the main thread, one handler for each mode. allScenicSpots holds the
 * browsed pages, so emptying the search box brings them back without a new request. Intent extras
 * fix the mode: isHometown selects user uploads, searchTag is sent as the tag, and one tag value
 * also marks the list as international.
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
import com.galleno.mmvp.databinding.ActivityHometownListBinding;
import com.galleno.mmvp.event.StreetMessageEvent;
import com.galleno.mmvp.ui.adapter.HometownListAdapter;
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

public class HometownListActivity extends BaseActivity<ActivityHometownListBinding> implements OnLoadMoreListener, OnRefreshListener, View.OnClickListener {

    private HometownListAdapter adapter;
    /**
     * Browse page counter: starts at 0, onLoadMore increments it and onRefresh resets it;
     * getStreetListEvent reads it to decide whether to clear the cache.
     */
    private int pageIndex = 0;
    private int searchPageIndex = 0;
    private boolean international = false;
    private boolean userUpload = false;
    /**
     * Whether the last browse page was full (20 or more items); it decides load-more again when
     * the list leaves search mode.
     */
    private boolean hasMore = true;
    /**
     * Set when a search request goes out; cleared only when refreshSearchResults swaps the adapter
     * back to the cached browse list.
     */
    private boolean isSearchMode = false;
    /**
     * At 0, its default, loadStreetViewList sends no country id.
     */
    private long countryId;
    private String searchTag;
    /**
     * Blocks a second search while one is in flight; set when a request is sent and cleared by the
     * search result handler.
     */
    private boolean isSearching;
    /**
     * The browsed pages added together. In browse mode the adapter holds this same instance, which
     * refreshSearchResults checks by identity.
     */
    private List<ScenicSpotVO> allScenicSpots = new ArrayList<>();

    @Override
    protected int getLayoutId(Bundle savedInstanceState)
    {
        return R.layout.activity_hometown_list;
    }

    @Override
    public boolean useImmersiveMode()
    {
        return true;
    }

    @Override
    public void initView()
    {
        super.initView();

        // Without these extras, userUpload stays false, searchTag stays null and international
        // stays false; the tag comparison ignores case.
        if (getIntent() != null)
        {
            userUpload = getIntent().getBooleanExtra("isHometown", false);
            searchTag = getIntent().getStringExtra("searchTag");
            international = "google".equalsIgnoreCase(searchTag);
        }

        // userUpload takes priority for the title over any tag.
        if (userUpload)
        {
            binding.tvTitle.setText("网友家乡街景列表");
        }
        else if ("720yun".equals(searchTag))
        {
            binding.tvTitle.setText("VR全景列表");
            binding.etSearch.setHint("请输入VR全景关键字");
        }
        else
        {
            binding.tvTitle.setText(international ? "世界景点列表" : "国内景点列表");
            binding.etSearch.setHint(international ? "请输入世界景点关键字" : "请输入国内景点关键字");
        }

        binding.tvFindHometown.setOnClickListener(this);
        binding.btnSearch.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
        binding.btRetry.setOnClickListener(this);

        setupRecyclerView();
        setupSearchInput();
        loadStreetViewList();

    }

    private void setupRecyclerView() {
       adapter = new HometownListAdapter(this);
        adapter.setOnItemClickListener(this::onItemClick);
        binding.recyclerView.setAdapter(adapter);
        // A grid with one span lays items out as a single column.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        // Both listeners are registered, but pull-to-refresh is turned off; only load-more is used.
        binding.refreshLayout.setEnableRefresh(false);
    }

    private void setupSearchInput() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // This also runs on setText("") from the clear and retry clicks, so those restore
                // the browse list through this path.
                binding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // 当搜索框内容被清空时，恢复显示全部数据
                if (s.length() == 0) {
                    refreshSearchResults(false);
                }
            }
        });

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME search or done action, or an Enter key event; event can be null
                // for IME actions, hence the null check. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    PublicUtil.closeKeyboard(binding.etSearch, HometownListActivity.this);
                    searchScenicSpots(false);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean isEventBusEnabled()
    {
        return true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // The find-hometown entry and its hint hide only when payment is not required and MAP_VR
        // is not usable.
        binding.tvFindHometown.setVisibility(CacheUtils.isNeedPay() || CacheUtils.canUse(FeatureEnum.MAP_VR) ? View.VISIBLE : View.GONE);
        binding.findHometownHint.setVisibility(CacheUtils.isNeedPay() || CacheUtils.canUse(FeatureEnum.MAP_VR) ? View.VISIBLE : View.GONE);

        StatusBarUtil.setPadding(binding.titleBar, this);
    }

    private void onItemClick(ScenicSpotVO scenicSpotVO)
    {
        // A VIP item stops here, without opening, only when payment is required and MAP_VR is not
        // usable.
        if (scenicSpotVO.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR))
        {
            showLoadingDialog();
            return;
        }
        ScenicWebViewActivity.start(this, scenicSpotVO);
    }



    private void loadStreetViewList()
    {
        showLoading();

        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        // Sent as international only when the tag marked it so and countryId differs from the
        // MAPVR_CHINA_ID config value; for example, countryId 0 with international true gives true
        // unless that config is 0.
        dto.setInternational(countryId != CacheUtils.getConfigInt(SysConfigEnum.MAPVR_CHINA_ID) && international);
        dto.setUserUpload(userUpload);
        dto.setKeyword("");
        dto.setTag(searchTag);
        dto.setPageIndex(pageIndex);
        if (countryId > 0)
        {
            dto.setCountryId(countryId);
        }

        HometownSearchApi.searchScenicSpots(dto, new StreetMessageEvent.StreetViewListMessageEvent());
    }

    private void searchScenicSpots(boolean isLoadMore) {
        String keyword = binding.etSearch.getText().toString();
        // An empty keyword or a search still in flight returns before any state changes, so the
        // search page counter does not move.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (isSearching) {
            return;
        }

        // 重置搜索分页索引
        // Only a search that goes out moves the page: a fresh one back to 0, load-more on to the
        // next.
        searchPageIndex = isLoadMore ? searchPageIndex + 1 : 0;
        isSearchMode = true;
        isSearching = true;
        showLoading();

        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setInternational(international);
        dto.setUserUpload(userUpload);
        dto.setKeyword(keyword);
        dto.setTag(searchTag);
        dto.setPageIndex(searchPageIndex);

        HometownSearchApi.searchScenicSpots(dto, new StreetMessageEvent.SearchHometownListMessageEvent());
    }

    /**
     * Load-more is enabled for a search, and otherwise follows hasMore. The list is swapped back
     * only outside a search and only when the adapter is not already holding the cache instance,
     * which avoids resetting a list already shown.
     */
    private void refreshSearchResults(boolean isFromSearch) {
        // 恢复加载更多功能
        binding.refreshLayout.setEnableLoadMore(isFromSearch || hasMore);

        if (!isFromSearch && adapter.getItems() != allScenicSpots) {
            isSearchMode = false;
            adapter.setItems(allScenicSpots);
            binding.refreshLayout.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
            binding.emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }



    /**
     * Load-more advances the page counter of whichever mode is active; a search advances its own
     * once the request goes out.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!isSearchMode) {
            this.pageIndex++;
            loadStreetViewList();
        } else {
            searchScenicSpots(true);
        }
    }

    /**
     * Starts the active mode again from page 0; pull-to-refresh is disabled in setupRecyclerView.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!isSearchMode) {
            this.pageIndex = 0;
            loadStreetViewList();
        } else {
            searchScenicSpots(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchStreetListEvent(StreetMessageEvent.SearchHometownListMessageEvent event) {
        dismissProgressDialog();
        isSearching = false;
        if (event != null) {
            // event.response must be present; the handler reads its data without a check.
            PagedList<ScenicSpotVO> list = event.response.getData();
            if (list != null && list.getContent() != null) {
                List<ScenicSpotVO> items = list.getContent();
                // Page 0 replaces the shown items and later pages append. A page of 20 or more
                // keeps load-more on: 20 items leave it enabled, while 7 turn it off.
                if (searchPageIndex == 0) {
                    adapter.setItems(items);
                } else {
                    adapter.addItems(items);
                }
                binding.refreshLayout.setEnableLoadMore(items.size() >= 20);
            } else {
                // A missing page clears the list, so the empty view shows below.
                adapter.setItems(null);
            }
        }

        binding.refreshLayout.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.StreetViewListMessageEvent event)
    {
        dismissProgressDialog();

        if (event != null)
        {
            PagedList<ScenicSpotVO> list = event.response.getData();
            if (list != null && list.getContent() != null)
            {
                List<ScenicSpotVO> items = list.getContent();
                // Page 0 clears the cache so a refresh does not duplicate items; an empty page
                // leaves the adapter unchanged and ends load-more. While a search is shown the
                // page only goes into the cache, and the search keeps its own load-more.
                if (pageIndex == 0) {
                    allScenicSpots.clear();
                }

                if (items != null && !items.isEmpty()) {
                    allScenicSpots.addAll(items);
                    if (!isSearchMode) {
                        adapter.setItems(allScenicSpots);
                    }
                }
                // items cannot be null here because getContent was checked above; for example, 20
                // items give true and 19 give false.
                hasMore = items.size() >= 20;
                if (!isSearchMode) {
                    binding.refreshLayout.setEnableLoadMore(hasMore);
                }
            }
            // Visibility follows the adapter rather than the cache, so during a search it reflects
            // the search results.
            binding.refreshLayout.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
            binding.emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
        }
    }

    /**
     * 启动该Activity
     */
    public static void start(Context context, String searchTag, boolean isMyOwn)
    {
        // isMyOwn is stored as the isHometown extra that initView reads back.
        Intent it = new Intent(context, HometownListActivity.class);
        it.putExtra("isHometown", isMyOwn);
        it.putExtra("searchTag", searchTag);
        context.startActivity(it);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tvFindHometown:
                SearchAddressActivity.start(this);
                break;
            case R.id.btRetry:
                // Clearing the text fires afterTextChanged, which restores the browse list before
                // the keyboard opens for new input.
                binding.etSearch.setText("");
                PublicUtil.openKeyboard(binding.etSearch, this);
                break;
            case R.id.iv_clear:
                binding.etSearch.setText("");
                break;
            case R.id.btnSearch:
                PublicUtil.closeKeyboard(binding.etSearch, this);
                // Always starts a fresh search at page 0.
                searchScenicSpots(false);
                break;

        }
    }

}
