/*
 * Shows one of five bottom-navigation pages at a time in a shared container, by hiding every page
 * and then showing, or adding on first use, the chosen one in a single fragment transaction.
 * initView connects the navigation bar to handleNavigationItem, which turns each menu id into a
 * page index for showFragment. The five page fields are state shared by hideAllFragments,
 * showFragment and initView. initView assigns the fragment manager and finds earlier pages by tag
 * before anything is shown, and it also sets the listener, so no navigation can reach showFragment
 * first. Leaving with the back key takes two presses within 1500 ms.
 */
package com.galleno.mmvp.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galleno.mmvp.databinding.ActivityMainBinding;
import com.galleno.mmvp.sensor.OrientationHelper;
import com.galleno.mmvp.ui.fragment.BaiduMapFragment;
import com.galleno.mmvp.ui.fragment.MeFragment;
import com.galleno.mmvp.ui.fragment.ScenicListFragment;
import com.szrongcai.eto.R;

public class MainActivity extends BaseActivity <ActivityMainBinding> implements View.OnClickListener, OrientationHelper.OrientationListener {
    /**
     * Each page field stays null until its page is first shown or found again by tag in initView;
     * a null page is simply skipped when hiding.
     */
    private BaiduMapFragment baiduMapFragment;
    private ScenicListFragment chinaListFragment;
    private ScenicListFragment worldListFragment;
    private ScenicListFragment vrListFragment;
    private MeFragment meFragment;
    private FragmentManager fragmentManager;//碎片管理器
    /**
     * 上次按下返回键的时间
     */
    long lastBackPressTime;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * 屏蔽了长按事件<br>
     */
    private View.OnLongClickListener longClickListener = view -> true;
    /**
     * The returned boolean tells the bar whether to mark the tapped item as selected, so an
     * unknown id returns false and leaves the current selection in place.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = item -> handleNavigationItem(item);
    //让所有碎片隐藏
    private void hideAllFragments(FragmentTransaction
                                          transaction) {
        // Hiding only queues steps on the caller's transaction; nothing changes on screen until
        // showFragment commits it, so the hide and the following show appear together.
        if (baiduMapFragment != null) {
            transaction.hide(baiduMapFragment);
        }
        if (chinaListFragment!= null) {
            transaction.hide(chinaListFragment);
        }
        if (worldListFragment!= null) {
            transaction.hide(worldListFragment);
        }
        if (vrListFragment!= null) {
            transaction.hide(vrListFragment);
        }
        if (meFragment != null) {
            transaction.hide(meFragment);
        }
    }

    private boolean handleNavigationItem(MenuItem item) {
        // Each id maps to a fixed index 0 to 4 that must match the cases in showFragment, e.g.
        // navigation_world gives 2, which shows worldListFragment.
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
            default:
                return false;
        }
    }
    //显示页面
    private void showFragment(int pageIndex) {
        // After every page is hidden, exactly one page ends up visible. It is committed with
        // commitAllowingStateLoss, so a switch after the state is saved is not rejected, though it
        // may be lost on restore.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);
        //判断点击了哪个开始实例化
        switch (pageIndex) {
            // The first tap on a tab creates and adds its page under the tag that initView looks
            // for later, and later taps only show the same instance, so its scroll position and
            // data are kept.
            case 0:
                if (baiduMapFragment == null) {
                    baiduMapFragment = new BaiduMapFragment();
                    transaction.add(R.id.fragmentContent, baiduMapFragment, BaiduMapFragment.class.getSimpleName());
                } else {
                    transaction.show(baiduMapFragment);
                }
                break;
            case 1:
                if (chinaListFragment== null) {
                    chinaListFragment = ScenicListFragment.newInstance(false,"baidu",false);
                    transaction.add(R.id.fragmentContent, chinaListFragment, "chinaListFragment");
                }else {
                    transaction.show(chinaListFragment);
                }

                break;
            case 2:
                if (worldListFragment == null) {
                    worldListFragment = ScenicListFragment.newInstance(true,"google",false);
                    transaction.add(R.id.fragmentContent, worldListFragment,"worldListFragment");
                }else {
                    transaction.show(worldListFragment);
                }

                break;
            case 3:
                if (vrListFragment == null) {
                    vrListFragment = ScenicListFragment.newInstance(false, "720yun",false);
                    transaction.add(R.id.fragmentContent, vrListFragment,"vrListFragment");
                }else {
                    transaction.show(vrListFragment);
                }
                break;
            case 4:
                if (meFragment == null) {
                    meFragment = new MeFragment();
                    transaction.add(R.id.fragmentContent, meFragment, MeFragment.class.getSimpleName());
                }else {
                    transaction.show(meFragment);
                }

                break;
        }
        //提交事务
        transaction.commitAllowingStateLoss();
    }
    /**
     * lastBackPressTime starts at 0, so the first press always only shows the hint and records the
     * time. Presses at 0 ms and 1000 ms then exit, while presses at 0 ms and 2000 ms just re-arm
     * the hint.
     */
    @Override
    public void onBackPressed() {
            //判断这次点击时间与上次时间的间隔是否大于1500毫秒
            if (System.currentTimeMillis() - lastBackPressTime > 1500) {
                Toast.makeText(this, "再按一次返回退出", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();
            }
    }

    @Override
    public void onOrientationChanged(float slideOffset) {

    }
    @Override
    public void initView() {
        super.initView();
            // 检测微信支付环境
            try {
                // A class is looked up by the package name plus a fixed suffix. If it is absent, a
                // message dialog with no buttons appears that an outside touch does not close, and
                // setup continues underneath it.
                Class.forName(getPackageName() + ".wxapi.WXPayEntryActivity");
            }catch (ClassNotFoundException e){
                e.printStackTrace();
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setMessage("还未添加微信支付")
                        .create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        //为底部导航栏按钮设置点击事件，我们在点击导航栏按钮时切换页面
        binding.navigationView.setOnNavigationItemSelectedListener(navigationListener);
        //给底部导航栏按钮设置长点击事件，我们希望他什么都不干
        binding.navigationView.findViewById(R.id.navigation_home).setOnLongClickListener(longClickListener);
        binding.navigationView.findViewById(R.id.navigation_china).setOnLongClickListener(longClickListener);
        binding.navigationView.findViewById(R.id.navigation_world).setOnLongClickListener(longClickListener);
        binding.navigationView.findViewById(R.id.navigation_vr).setOnLongClickListener(longClickListener);
        binding.navigationView.findViewById(R.id.navigation_me).setOnLongClickListener(longClickListener);
        //实例化碎片管理器并绑定
        fragmentManager = getSupportFragmentManager();
        // Pages restored with a recreated activity are found again by their tags, so none is added
        // twice.
        baiduMapFragment = (BaiduMapFragment) fragmentManager.findFragmentByTag(BaiduMapFragment.class.getSimpleName());
        chinaListFragment = (ScenicListFragment) fragmentManager.findFragmentByTag("chinaListFragment");
        worldListFragment = (ScenicListFragment) fragmentManager.findFragmentByTag("worldListFragment");
        vrListFragment = (ScenicListFragment) fragmentManager.findFragmentByTag("vrListFragment");
        // With the fields re-read, the showFragment(0) that follows shows a restored map page
        // instead of adding a second copy, and it hides any other restored pages.
        meFragment = (MeFragment) fragmentManager.findFragmentByTag(MeFragment.class.getSimpleName());
            //显示一页
            showFragment(0);
    }

}
