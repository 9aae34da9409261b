/*
 * Builds a home screen of four preview grids (VR, domestic, overseas, hometown), each filled by
 * one small search sent from setup. Each load method sends its search with its own reply event
 * type, and the event bus delivers the reply to the handler for that type, which fills the
 * matching adapter. The handler's event type and its section do not always share a name. The
 * fragment listens for replies only while it is resumed, and the "more" links and the search card
 * open the full list and search screens.
 */
package com.galleno.mmvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galleno.mmvp.api.HometownSearchApi;
import com.galleno.mmvp.databinding.FragmentWorldBinding;
import com.galleno.mmvp.event.StreetMessageEvent;
import com.galleno.mmvp.ui.activity.PanoramaListActivity;
import com.galleno.mmvp.ui.activity.ScenicWebViewActivity;
import com.galleno.mmvp.ui.activity.SearchAddressActivity;
import com.galleno.mmvp.ui.adapter.PanoramaListAdapter;
import com.galleno.net.net.CacheUtils;
import com.galleno.net.net.PagedList;
import com.galleno.net.net.common.dto.SearchScenicSpotDto;
import com.galleno.net.net.common.vo.ScenicSpotVO;
import com.galleno.net.net.constants.FeatureEnum;
import com.szrongcai.eto.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorldFragment extends BaseFragment<FragmentWorldBinding> implements View.OnClickListener {

    private PanoramaListAdapter vrAdapter;
    private PanoramaListAdapter domesticAdapter;
    private PanoramaListAdapter overseasAdapter;
    private PanoramaListAdapter hometownAdapter;

    /**
     * One listener is shared by all four adapters, so a tap in any grid goes through openScenic.
     */
    private PanoramaListAdapter.PanoramaClickListener clickListener = new PanoramaListAdapter.PanoramaClickListener() {
        @Override
        public void onItemClick(ScenicSpotVO spot) {
            openScenic(spot);
        }
    };

    /**
     * A VIP spot, when payment is needed, opens only if MAP_VR can be used; otherwise the loading
     * dialog is shown instead and nothing opens.
     */
    private void openScenic(ScenicSpotVO spot) {
        if (spot.isVip()&&CacheUtils.isNeedPay()) {
            if (!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                showLoadingDialog();
                return;
            }
        }
        ScenicWebViewActivity.start(context, spot);
    }

    private void loadVr() {
        showDefaultProgress();
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setTag("720yun");
        // Six results fill two rows of the three-column VR grid set up in initAdapters.
        dto.setPageSize(6);
        HometownSearchApi.searchScenicSpots(dto, new StreetMessageEvent.StreetViewListMessageEvent());
    }

    private void loadDomestic() {
        showDefaultProgress();
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setTag("baidu");
        // Six results again, for two rows of three in the domestic grid.
        dto.setPageSize(6);
        // This reply comes as VrListMessageEvent, the same type ScenicListFragment waits
        // for on the "720yun" tag. Any such list that is registered will take this domestic reply
        // as its own result.
        HometownSearchApi.searchScenicSpots(dto, new StreetMessageEvent.VrListMessageEvent());
    }

    private void loadOverseas() {
        showDefaultProgress();
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setTag("google");
        // Overseas is marked international explicitly, as the list screen also does for the
        // "google" tag.
        dto.setInternational(true);
        dto.setPageSize(6);
        HometownSearchApi.searchScenicSpots(dto, new StreetMessageEvent.OverseasPreviewMessageEvent());
    }

    private void loadHometown() {
        showDefaultProgress();
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setTag("baidu");
        dto.setInternational(false);
        // userUpload set to true makes this the hometown preview; 4 results fill two rows of its
        // two-column grid.
        dto.setUserUpload(true);
        dto.setPageSize(4);
        HometownSearchApi.searchScenicSpots(dto, new StreetMessageEvent.HometownPreviewMessageEvent());
    }

    /**
     * Each section has its own adapter so that each reply fills just one grid; the grids have
     * three columns except hometown, which has two.
     */
    private void initAdapters() {
        vrAdapter = new PanoramaListAdapter(getActivity());
        vrAdapter.setOnItemClickListener(clickListener);

        domesticAdapter = new PanoramaListAdapter(getActivity());
        domesticAdapter.setOnItemClickListener(clickListener);

        overseasAdapter = new PanoramaListAdapter(getActivity());
        overseasAdapter.setOnItemClickListener(clickListener);

        hometownAdapter = new PanoramaListAdapter(getActivity());
        hometownAdapter.setOnItemClickListener(clickListener);

        binding.vr.setAdapter(vrAdapter);
        binding.vr.setLayoutManager(new GridLayoutManager(context, 3));

        binding.guonei.setAdapter(domesticAdapter);
        binding.guonei.setLayoutManager(new GridLayoutManager(context, 3));

        binding.guowai.setAdapter(overseasAdapter);
        binding.guowai.setLayoutManager(new GridLayoutManager(context, 3));

        binding.hometown.setAdapter(hometownAdapter);
        binding.hometown.setLayoutManager(new GridLayoutManager(context, 2));
    }

    /**
     * Reply to loadVr despite the event's name; it fills the VR grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.StreetViewListMessageEvent event) {
        // Progress is dismissed before the null checks, so a reply with no data still clears it.
        dismissProgress();
        //显示VR全景列表
        if (event != null) {
            PagedList<ScenicSpotVO> pl = event.response.getData();
            if (pl != null && pl.getContent() != null) {
                List<ScenicSpotVO> list = pl.getContent();
                vrAdapter.setItems(list);
            }
        }
    }

    /**
     * Reply to loadDomestic; it fills the domestic grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.VrListMessageEvent event) {
        dismissProgress();
        //显示国内全景列表
        if (event != null) {
            PagedList<ScenicSpotVO> pl = event.response.getData();
            if (pl != null && pl.getContent() != null) {
                List<ScenicSpotVO> list = pl.getContent();
                domesticAdapter.setItems(list);
            }
        }
    }

    /**
     * Reply to loadOverseas; it fills the overseas grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.OverseasPreviewMessageEvent event) {
        dismissProgress();
        //显示国外全景列表
        if (event != null) {
            PagedList<ScenicSpotVO> pl = event.response.getData();
            if (pl != null && pl.getContent() != null) {
                List<ScenicSpotVO> list = pl.getContent();
                overseasAdapter.setItems(list);
            }
        }
    }

    /**
     * Reply to loadHometown; it fills the hometown grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.HometownPreviewMessageEvent event) {
        dismissProgress();
        //显示邂逅故乡列表
        if (event != null) {
            PagedList<ScenicSpotVO> pl = event.response.getData();
            if (pl != null && pl.getContent() != null) {
                List<ScenicSpotVO> list = pl.getContent();
                hometownAdapter.setItems(list);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each "more" link opens the full list for the tag its preview used; the hometown link
        // also passes the hometown flag with "baidu", matching loadHometown's search.
        switch (v.getId()) {
            case R.id.searchCard:
                SearchAddressActivity.start(context);
                break;
            case R.id.tv_vr_more:
                PanoramaListActivity.start(context, "720yun");
                break;
            case R.id.tv_guonei_more:
                PanoramaListActivity.start(context, "baidu");
                break;
            case R.id.tv_guowai_more:
                PanoramaListActivity.start(context, "google");
                break;
            case R.id.tv_hometown_more:
                PanoramaListActivity.startWithHometownFlag(context, "baidu", true);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The handlers here are not called between onPause and the re-registration in onResume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adManager.showBanner(binding.adLinearLayout, getActivity());
        // Registered first in onCreateView (usesEventBus), before setup sends the four requests,
        // and again here after a pause.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setup() {
        super.setup();

        binding.tvVrMore.setOnClickListener(this);
        binding.tvGuoneiMore.setOnClickListener(this);
        binding.tvGuowaiMore.setOnClickListener(this);
        binding.tvHometownMore.setOnClickListener(this);
        binding.searchCard.setOnClickListener(this);

        // The adapters are created before the loads so that every reply finds its adapter ready.
        initAdapters();

        // The four requests go out together and their replies may arrive in any order; each reply
        // fills only its own section.
        loadVr();
        loadDomestic();
        loadOverseas();
        loadHometown();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_world;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public boolean usesAd() {
        return true;
    }
}
