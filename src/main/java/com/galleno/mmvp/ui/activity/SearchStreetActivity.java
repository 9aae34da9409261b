/*
 * Searches scenic spots by keyword in one of three sources chosen with a spinner and shows them in
 * a two-column grid with pull-to-refresh and load-more. The source tag arrives as an intent extra,
 * is kept in searchTag, can be changed with the spinner and is sent with each request in a
 * SearchScenicSpotDto. search stores the page, sets the searching flag and sends the request;
 * getStreetListEvent receives the reply on the main thread, clears the flag and replaces or
 * extends the grid. A location client started in initData also writes each valid fix into the
 * shared MyApplication.poiBean until onDestroy.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.galleno.mmvp.MyApplication;
import com.galleno.mmvp.api.HometownSearchApi;
import com.galleno.mmvp.databinding.ActivitySearchStreetBinding;
import com.galleno.mmvp.event.StreetMessageEvent;
import com.galleno.mmvp.ui.adapter.HometownListAdapter;
import com.galleno.net.net.CacheUtils;
import com.galleno.net.net.PagedList;
import com.galleno.net.net.common.dto.SearchScenicSpotDto;
import com.galleno.net.net.common.vo.ScenicSpotVO;
import com.galleno.net.net.constants.FeatureEnum;
import com.galleno.net.net.util.PublicUtil;
import com.szrongcai.eto.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchStreetActivity extends BaseActivity<ActivitySearchStreetBinding> implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener{

    /**
     * Set when a request goes out and cleared in getStreetListEvent; while it is set, search sends
     * nothing.
     */
    private boolean searching;
    

    /**
     * When searchTag is "baidu", "720yun" or "google", initData selects the matching spinner
     * entry.
     */
    public static void start(Context context, String searchTag){
        Intent intent = new Intent(context, SearchStreetActivity.class);
        intent.putExtra("searchTag", searchTag);
        context.startActivity(intent);
    }

    private HometownListAdapter adapter;
    
    /**
     * Zero-based page last sent; a fresh search or refresh resets it to 0, and a load-more raises
     * it before the request goes out.
     */
    private int pageIndex = 0;

    /**
     * Source tag sent with each search; it also sets the request's international flag.
     */
    private String searchTag;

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
                // An emptied box resets the tips line; results already listed stay.
                if (s.length() == 0) {
                    binding.tvSearchTips.setText("还未输入信息");
                }
                binding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search or done action, or a hardware Enter key, runs a fresh search;
                // event can be null for IME actions, hence the check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    PublicUtil.closeKeyboard(binding.etSearch, SearchStreetActivity.this);
                    search(false);
                    return true;
                }
                return false;
            }
        });
    }

    private void initSpinner() {
        List<String> spinnerItems = new ArrayList<>();
        spinnerItems.add("国内");
        spinnerItems.add("VR");
        spinnerItems.add("全球");

        // This local adapter only feeds the spinner; the adapter field keeps the result grid.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, spinnerItems);
        binding.spinner.setAdapter(adapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of spinnerItems; each sets the tag for the next
                // search and the matching hint, without searching again or clearing the grid.
                switch (position) {
                    case 0:
                        searchTag = "baidu";
                        binding.etSearch.setHint("搜索国内景点");
                        break;
                    case 1:
                        searchTag = "720yun";
                        binding.etSearch.setHint("搜索VR景点");
                        break;
                    case 2:
                        searchTag = "google";
                        binding.etSearch.setHint("搜索全球景点");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void initList() {
        binding.ivBack.setOnClickListener(this);
        binding.btnSearch.setOnClickListener(this);

        binding.hometownRefreshLayout.setEnableLoadMore(true);
        binding.hometownRefreshLayout.setEnableRefresh(true);
        binding.hometownRefreshLayout.setOnRefreshListener(this);
        binding.hometownRefreshLayout.setOnLoadMoreListener(this);

        // Two spots per row.
        binding.hometownRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new HometownListAdapter(this);
        adapter.setOnItemClickListener(vo -> {
            openScenic(vo);
        });
        binding.hometownRecyclerview.setAdapter(adapter);

    }

    private void openScenic(ScenicSpotVO vo) {
        // The spot opens when it is not VIP-only, when payment is not required, or when the MAP_VR
        // feature may be used; otherwise only the loading dialog is shown.
        if (!vo.isVip() || !CacheUtils.isNeedPay() || CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            ScenicWebViewActivity.start(this, vo);
        } else {
            showLoadingDialog();
        }
    }

    @Override
    public boolean useImmersiveMode() {
        return true;
    }

    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_search_street;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isAdEnabled() {
        return true;
    }
    


    /**
     * add picks load-more over a fresh search. Worked case: with page 2 shown, a load-more sends
     * page 3, while a refresh or new keyword sends page 0. A keyword of only spaces ends both
     * animations and sends nothing.
     */
    private void search(boolean add) {
        String keyword = binding.etSearch.getText().toString();

        if (TextUtils.isEmpty(keyword.trim())) {
            binding.hometownRefreshLayout.finishLoadMore();
            binding.hometownRefreshLayout.finishRefresh();
            return;
        }

        // A search started while one is in flight is dropped without ending its own animation; the
        // reply in flight ends both.
        if (searching) {
            return;
        }

        // Only a search that goes out moves the page: a fresh one restarts at 0, load-more takes
        // the next one.
        pageIndex = add ? pageIndex + 1 : 0;
        searching = true;

        showLoading();

        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        // The international flag is true only for the "google" tag; a null tag counts as not
        // international.
        dto.setInternational("google".equals(searchTag));
        dto.setUserUpload(false);
        dto.setKeyword(keyword);
        dto.setTag(searchTag);
        // No page size is set here; the reply handler treats 20 rows as a full page.
        dto.setPageIndex(pageIndex);
        HometownSearchApi.searchScenicSpots(dto, new StreetMessageEvent.SearchHometownListMessageEvent());
    }

    

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        search(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        search(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                if (TextUtils.isEmpty(binding.etSearch.getText().toString())) {
                    return;
                }
                PublicUtil.closeKeyboard(binding.etSearch, binding.etSearch.getContext());
                search(false);
                break;
            case R.id.ivBack:
                PublicUtil.closeKeyboard(binding.etSearch, binding.etSearch.getContext());
                finish();
                break;
            case R.id.iv_clear:
                binding.etSearch.setText("");
                break;
        }
    }

    /**
     * pageIndex still holds the page this reply answers, so page 0 replaces the grid and later
     * pages append.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.SearchHometownListMessageEvent event) {

        dismissProgressDialog();
        searching = false;
        // A reply with null data or content leaves the grid and tips unchanged, but the animations
        // below still end.
        if (event != null) {
            PagedList<ScenicSpotVO> data = event.response.getData();

            if (data != null && data.getContent() != null) {

                List<ScenicSpotVO> spotList = data.getContent();
                if (pageIndex == 0) {
                    adapter.setItems(spotList);
                } else {
                    adapter.addItems(spotList);
                }

                // Load-more stays on only after a full page. Worked case: 20 rows keep it on, 13
                // rows turn it off.
                binding.hometownRefreshLayout.setEnableLoadMore(spotList != null && spotList.size() >= 20);
                // The tips line describes this page only, so an empty later page reports nothing
                // found while earlier rows stay listed.
                if (spotList == null || spotList.isEmpty()){
                    binding.tvSearchTips.setText("没有检索到信息");
                } else {
                    binding.tvSearchTips.setText("检索到以下信息");
                }
            }
        }

        // Both animations are ended without checking which one started the request.
        binding.hometownRefreshLayout.finishLoadMore();

        binding.hometownRefreshLayout.finishRefresh();
        
        // Empty view and grid follow the adapter's total count, not this page's.
        binding.llEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        binding.hometownLayout.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        adManager.showBanner(binding.adLinearLayout,this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location updates started in initData end with the screen.
        locationClient.stop();
    }

    /**
     * Created in initLocation and stopped in onDestroy.
     */
    private LocationClient locationClient;
    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            searchTag = getIntent().getStringExtra("searchTag");
        }
        initList();
        initSpinner();
        initSearchBox();
        // Location updates start here and keep MyApplication.poiBean current until onDestroy.
        // SearchAddressActivity reads the city for nearby searches from it.
        initLocation();

        // Selecting the entry makes the spinner listener set the matching hint; searchTag already
        // holds the value.
        switch (searchTag) {
            case "baidu":
                binding.spinner.setSelection(0);
                break;
            case "720yun":
                binding.spinner.setSelection(1);
                break;
            case "google":
                binding.spinner.setSelection(2);
                break;
        }
        

    }

    public void initLocation() {
        // The application context keeps the client from holding this activity.
        locationClient = new LocationClient(getApplicationContext());


        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度
        option.setOpenGps(true);
        // After the first fix, updates repeat every 20 s until onDestroy stops the client.
        option.setScanSpan(20000); // 设置发起定位请求的间隔时长为20s
        option.setIsNeedAltitude(true); // 设置定位结果包含海拔信息
        option.setIsNeedAddress(true); // 设置定位结果包含地址信息
        option.setIsNeedLocationDescribe(true); // 设置定位结果包含位置语义化信息
        option.setLocationNotify(true);
        option.setNeedDeviceDirect(true); // 设置定位结果包含手机机头的方向

        //注册监听函数
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Called for the first fix and again every 20 s; a null fix is ignored and the
                // rest go to saveLocation.
                if (location == null) {
                    return;
                }

                saveLocation(location);
            }
        });

        locationClient.setLocOption(option);

        locationClient.start();

    }

    private void saveLocation(BDLocation location) {
        if (location == null) {
            return;
        }

        // Only a fix with both coordinates nonzero and not Double.MIN_VALUE replaces the stored
        // position; otherwise the values already in poiBean stay.
        if (location.getLatitude() != 0 && location.getLongitude() != 0
                && location.getLatitude() != Double.MIN_VALUE && location.getLongitude() != Double.MIN_VALUE) {//避免经纬度出现空值

            MyApplication.poiBean.setLongitude(location.getLongitude());
            MyApplication.poiBean.setLatitude(location.getLatitude());
            // The fixed name labels the stored point as the user's own position, while city and
            // address come from the fix.
            MyApplication.poiBean.setName("我的位置");
            MyApplication.poiBean.setCity(location.getCity());
            MyApplication.poiBean.setAddress(location.getAddrStr());
        }
    }
}
