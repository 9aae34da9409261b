/*
 * Shows one paged two-column list of scenic spots for a single source tag and extends it with
 * load-more, a page of 20 at a time. requestList builds the search and picks a reply event type
 * from the tag and the hometown flag. The reply comes back over the event bus to the handler for
 * that type, which clears isLoading and passes the page to handleResult to replace or append rows.
 * Several instances can be registered at once, so each handler first checks that the tag and flag
 * are its own. pageIndex and isLoading are shared by the load-more, refresh and reply paths.
 */
package com.galleno.mmvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.galleno.mmvp.api.HometownSearchApi;
import com.galleno.mmvp.databinding.FragmentScenicListBinding;
import com.galleno.mmvp.event.StreetMessageEvent;
import com.galleno.mmvp.ui.activity.ScenicWebViewActivity;
import com.galleno.mmvp.ui.activity.SearchStreetActivity;
import com.galleno.mmvp.ui.adapter.PanoramaListAdapter;
import com.galleno.net.net.CacheUtils;
import com.galleno.net.net.PagedList;
import com.galleno.net.net.common.dto.SearchScenicSpotDto;
import com.galleno.net.net.common.vo.ScenicSpotVO;
import com.galleno.net.net.constants.FeatureEnum;
import com.szrongcai.eto.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScenicListFragment extends BaseFragment<FragmentScenicListBinding>
        implements OnLoadMoreListener, OnRefreshListener, View.OnClickListener {

    /**
     * Page to ask for next; 0 is the first page, whose reply replaces the rows instead of adding
     * to them.
     */
    private int pageIndex = 0;
    private boolean isHometown = false;
    private String searchTag;
    private long countryId;
    private List<ScenicSpotVO> scenicList = new ArrayList<>();
    private PanoramaListAdapter adapter;
    /**
     * True from the moment a request is sent until its reply reaches a handler; while set,
     * requestList sends nothing.
     */
    private boolean isLoading;

    /**
     * A VIP spot, when payment is needed, opens only if MAP_VR can be used; otherwise the loading
     * dialog is shown and nothing opens. A non-VIP spot opens without any check.
     */
    private void openScenic(ScenicSpotVO item) {
        if (item.isVip()&&CacheUtils.isNeedPay()) {
            if (!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                showLoadingDialog();
                return;
            }
        }
        ScenicWebViewActivity.start(context, item);
    }

    private void requestList() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        showDefaultProgress();

        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        // The international flag comes from the tag alone and is true only for "google".
        dto.setInternational("google".equals(searchTag));
        dto.setUserUpload(isHometown);
        dto.setKeyword("");
        dto.setTag(searchTag);
        dto.setPageIndex(pageIndex);
        // A countryId of 0 or less leaves the country filter unset.
        if (countryId > 0) {
            dto.setCountryId(countryId);
        }

        // The event type names the reply: for example, tag "baidu" with isHometown true sends
        // HometownListMessageEvent, which only the hometown handler below accepts. A tag other
        // than these three sends no request.
        if ("baidu".equals(searchTag)) {
            if (isHometown)
                HometownSearchApi.searchScenicSpots(dto, new StreetMessageEvent.HometownListMessageEvent());
            else HometownSearchApi.searchScenicSpots(dto, new StreetMessageEvent.DomesticListMessageEvent());
        } else if ("720yun".equals(searchTag)) {
            HometownSearchApi.searchScenicSpots(dto, new StreetMessageEvent.VrListMessageEvent());
        } else if ("google".equals(searchTag)) {
            HometownSearchApi.searchScenicSpots(dto, new StreetMessageEvent.PanoramaListMessageEvent());
        }
    }

    /**
     * A null page, or one with null content, leaves the rows as they are but still stops both
     * spinners.
     */
    private void handleResult(PagedList<ScenicSpotVO> page) {
        if (page != null) {
            if (page.getContent() != null) {
                List<ScenicSpotVO> list = page.getContent();
                if (pageIndex == 0) {
                    scenicList.clear();
                }
                if (list != null && !list.isEmpty()) {
                    scenicList.addAll(list);
                }
                // An empty page refreshes the rows too (a refresh's empty first page leaves none)
                // and ends load-more.
                adapter.setItems(scenicList);
                // a full page of 20 means more may follow
                binding.refreshLayout.setEnableLoadMore(list.size() >= 20);
            }
        }
        // Both spinners are stopped on every reply, whichever gesture started the request.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    /**
     * The settings travel in the arguments bundle so that setup can read them back, including when
     * the system recreates the fragment.
     */
    public static ScenicListFragment create(boolean isInternational, String searchTag, boolean isHometown) {
        ScenicListFragment fragment = new ScenicListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isInternational", isInternational);
        args.putString("searchTag", searchTag);
        args.putBoolean("isHometown", isHometown);
        fragment.setArguments(args);
        return fragment;
    }

    public static ScenicListFragment newInstance(boolean isInternational, String searchTag, boolean isHometown) {
        return create(isInternational,searchTag,isHometown);
    }

    private void initRecyclerView() {
        adapter = new PanoramaListAdapter(getActivity());
        adapter.setOnItemClickListener(this::openScenic);
        binding.recyclerview.setAdapter(adapter);

        // Both branches use the same two-column grid.
        if (isHometown) {
            binding.recyclerview.setLayoutManager(new GridLayoutManager(context, 2));
        } else {
            binding.recyclerview.setLayoutManager(new GridLayoutManager(context, 2));
        }

        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh starts off; load-more stays on until handleResult sees a page with fewer
        // than 20 spots.
        binding.refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The index moves only when no request is running; otherwise requestList returns early
        // and the page is not asked for.
        if (!isLoading) {
            pageIndex++;
        }
        requestList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 0 makes handleResult clear the old rows before it adds the new page.
        if (!isLoading) {
            pageIndex = 0;
        }
        requestList();
    }

    /**
     * Handles the non-hometown "baidu" reply; every registered list receives this event, and the
     * tag and flag check stops other lists from taking it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.DomesticListMessageEvent event) {
        if (!"baidu".equals(searchTag) || isHometown) {
            return;
        }
        dismissProgress();
        isLoading = false;
        handleResult(event.response.getData());
    }

    /**
     * Taken only by the hometown "baidu" list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.HometownListMessageEvent event) {
        if (!"baidu".equals(searchTag) || !isHometown) {
            return;
        }
        dismissProgress();
        isLoading = false;
        handleResult(event.response.getData());
    }

    /**
     * Taken only by a "720yun" list, whatever its hometown flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.VrListMessageEvent event) {
        if (!"720yun".equals(searchTag)) {
            return;
        }
        dismissProgress();
        isLoading = false;
        handleResult(event.response.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.PanoramaListMessageEvent event) {
        // Taken only by a "google" list.
        if (!"google".equals(searchTag)) {
            return;
        }
        dismissProgress();
        isLoading = false;
        handleResult(event.response.getData());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_search) {
            SearchStreetActivity.start(context, searchTag);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setup() {
        super.setup();

        // If a key is missing, the list falls back to not-hometown and "baidu".
        Bundle args = getArguments();
        if (args != null) {
            isHometown = args.getBoolean("isHometown", false);
            searchTag = args.getString("searchTag", "baidu");
        }

        // The adapter and refresh layout have to exist before the first reply reaches
        // handleResult, so they are set up before requestList runs.
        initRecyclerView();
        requestList();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_scenic_list;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }
}
