/*
 * Runs the app's home screen: a home fragment and a main fragment share one container, and a
 * full-width drawer at the end side shows the user's name, VIP badge and settings rows in its
 * header. initView finds or adds the fragments by tag and routes the header's clicks to onClick.
 * refreshUserState re-reads login and payment state from CacheUtils on every resume, every drawer
 * opening, and after login, logout or account cancellation. A back press goes first to a visible
 * main fragment, then to an open drawer, and last to a double-press exit check. showMainFragment
 * and onBackPressed share mainFragment, and both need initView to have run first.
 */
package com.galleno.mmvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galleno.mmvp.sensor.OrientationHelper;
import com.galleno.mmvp.widget.dialog.CancelAccountDialog;
import com.galleno.mmvp.widget.dialog.ConfirmDialog;
import com.galleno.mmvp.widget.dialog.LoginPromptDialog;
import com.galleno.mmvp.databinding.ActivityHomeBinding;
import com.galleno.mmvp.ui.fragment.HomeFragment;
import com.galleno.mmvp.ui.fragment.MainFragment;
import com.galleno.net.net.CacheUtils;
import com.galleno.net.net.constants.FeatureEnum;
import com.szrongcai.eto.R;

public class HomeActivity extends BaseActivity<ActivityHomeBinding> implements View.OnClickListener, OrientationHelper.OrientationListener {

    private TextView nameText;
    private ImageView vipTypeIcon;
    private ImageView buyVipIcon;
    private FragmentManager fragmentManager;
    private View headContainer;
    private View cancelAccountItem;
    private View logoutItem;

    /**
     * Builds every login-dependent part of the drawer header from CacheUtils each time it is
     * called and keeps no state of its own, so calling it again is harmless. The header is
     * clickable only while logged out, and the logout and cancel rows show only while logged in.
     * The VIP icon needs both payment to be required and MAP_VR to be usable, while the buy icon
     * hides whenever payment is not required. It relies on initView having set the view fields.
     */
    private void refreshUserState()
    {
        nameText.setText(CacheUtils.isLogin() ? CacheUtils.getLoginData().getUserName() : "点击登录...");
        vipTypeIcon.setImageResource(CacheUtils.isNeedPay() && CacheUtils.canUse(FeatureEnum.MAP_VR) ? R.mipmap.ic_vip_vip : R.mipmap.ic_vip_nomarl);
        headContainer.setEnabled(!CacheUtils.isLogin());
        cancelAccountItem.setVisibility(CacheUtils.isLogin() ? View.VISIBLE : View.GONE);
        logoutItem.setVisibility(CacheUtils.isLogin() ? View.VISIBLE : View.GONE);
        buyVipIcon.setVisibility(!CacheUtils.isNeedPay() ? View.GONE : View.VISIBLE);
    }

    /**
     * The first call adds a new MainFragment under its class-name tag, which is the same tag
     * initView uses to find it after recreation. Later calls reset its bottom navigation to the
     * home item and show it again, undoing the hide in onBackPressed. commitAllowingStateLoss lets
     * this run even after state has been saved, but a change made then is not kept if the activity
     * is recreated from that state.
     */
    public void showMainFragment()
    {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (mainFragment == null)
        {
            mainFragment = new MainFragment();
            fragmentTransaction.add(R.id.fragmentContent, mainFragment, MainFragment.class.getSimpleName());
        }
        else
        {
            mainFragment.binding.bottomNavigation.setSelectedItemId(R.id.navigation_home);
            fragmentTransaction.show(mainFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Null until showMainFragment first runs (or the activity is recreated with it); back handling
     * treats null as "not shown".
     */
    private MainFragment mainFragment;

    @Override
    public void onOrientationChanged(float angle)
    {
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState)
    {
        return R.layout.activity_home;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Time in milliseconds of the back press that last showed the exit prompt; it starts at 0, so
     * the first press always shows the prompt.
     */
    long lastBackPressTime;
    @Override
    public void onBackPressed()
    {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A visible main fragment gets the press first: if handleBackPressed returns false the
        // press is used up and the fragment stays, and if it returns true the fragment is hidden
        // and the home fragment beneath shows again.
        if (mainFragment != null && mainFragment.isVisible())
        {
            if (!mainFragment.handleBackPressed()) return;

            fragmentTransaction.hide(mainFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
        else
        {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.END))
            {
                binding.drawerLayout.closeDrawer(GravityCompat.END);
            }
            else
            {
                // Two presses within 1500 ms exit. A press at t=10000 shows the prompt and records
                // 10000; a press at 11200 (1200 ≤ 1500) calls super and leaves, while a press at
                // 12000 instead (2000 > 1500) shows the prompt again and restarts the window.
                if (System.currentTimeMillis() - lastBackPressTime > 1500)
                {
                    Toast.makeText(this, "再按一次返回退出", Toast.LENGTH_SHORT).show();
                    lastBackPressTime = System.currentTimeMillis();
                }
                else
                {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // Only ids given this listener in initView arrive here. Each dialog path calls
        // refreshUserState from its callback, so the header changes at once instead of waiting for
        // the next resume or drawer opening.
        switch (v.getId())
        {
            case R.id.llHeadContainer:
            {
                // refreshUserState already disables the header while logged in; the login listener
                // refreshes the header once login succeeds.
                if (!CacheUtils.isLogin())
                {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(this);
                    loginPromptDialog.setOnLoginListener(this::refreshUserState);
                    loginPromptDialog.show();
                }
                break;
            }
            case R.id.llSetting1:
            {
                Intent it = new Intent(this, OpinionActivity.class);
                startActivity(it);
                break;
            }
            case R.id.llSetting2:
            {
                PrivacyPolicyActivity.start(this, 2);
                break;
            }
            case R.id.llSetting3:
            {
                PrivacyPolicyActivity.start(this, 1);
                break;
            }
            case R.id.llSetting4:
            {
                Intent it = new Intent(this, ShareActivity.class);
                startActivity(it);
                break;
            }
            case R.id.llSetting5:
            {
                Intent it = new Intent(this, AboutActivity.class);
                startActivity(it);
                break;
            }
            case R.id.llSetting6:
            {
                // Only confirming logs out, through CacheUtils.exitLogin followed by a refresh;
                // cancelling leaves the login state as it is.
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.setContentText("是否退出登录状态？");
                confirmDialog.setCallback(new ConfirmDialog.Callback()
                {
                    @Override
                    public void onCancel()
                    {

                    }

                    @Override
                    public void onConfirm()
                    {
                        Toast.makeText(HomeActivity.this, "已退出登录状态", Toast.LENGTH_SHORT).show();
                        CacheUtils.exitLogin();
                        refreshUserState();
                    }
                });
                confirmDialog.show();
                break;
            }
            case R.id.llSetting7:
            {
                // Cancelling the account takes two steps: this confirmation, then
                // CancelAccountDialog, whose success listener alone refreshes the header.
                // Cancelling either dialog changes nothing.
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.setTitleText("输入登录密码注销此账号");
                confirmDialog.setContentText("是否确定注销该账号？\n注销后将会清除该账号所有数据！");
                confirmDialog.setCallback(new ConfirmDialog.Callback()
                {
                    @Override
                    public void onCancel()
                    {

                    }

                    @Override
                    public void onConfirm()
                    {
                        CancelAccountDialog cancelAccountDialog = new CancelAccountDialog(HomeActivity.this);
                        cancelAccountDialog.setOnCancelSuccessListener(()->{
                            Toast.makeText(HomeActivity.this, "注销成功", Toast.LENGTH_SHORT).show();
                            refreshUserState();
                        });
                        cancelAccountDialog.show();
                    }
                });
                confirmDialog.show();
                break;
            }
            case R.id.ivBuyVip:
            {
                // Three outcomes: logged in with MAP_VR usable gives a toast and nothing else;
                // logged in without it opens PayVipActivity; logged out asks to log in and opens
                // PayVipActivity only from the login listener, so the pay screen is reached only
                // after a login.
                if (CacheUtils.isLogin())
                {
                    if (CacheUtils.canUse(FeatureEnum.MAP_VR))
                    {
                        Toast.makeText(this, "尊敬的用户，您当前已是会员!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent it = new Intent(this, PayVipActivity.class);
                    startActivity(it);
                }
                else
                {
                    ConfirmDialog confirmDialog = new ConfirmDialog(this);
                    confirmDialog.setTitleText("登录享有更多体验");
                    confirmDialog.setContentText("你还未登录，是否立即登录？");
                    confirmDialog.setCallback(new ConfirmDialog.Callback()
                    {
                        @Override
                        public void onCancel()
                        {

                        }

                        @Override
                        public void onConfirm()
                        {
                            LoginPromptDialog loginPromptDialog = new LoginPromptDialog(HomeActivity.this);
                            loginPromptDialog.setOnLoginListener(()->{
                                refreshUserState();
                                Intent it = new Intent(HomeActivity.this, PayVipActivity.class);
                                startActivity(it);
                            });
                            loginPromptDialog.show();
                        }
                    });
                    confirmDialog.show();
                }
                break;
            }
            case R.id.ivBack:
            {
                // Does nothing when the drawer is already closed.
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.END))
                {
                    binding.drawerLayout.closeDrawer(GravityCompat.END);
                }
                break;
            }
        }
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Runs on every resume, so state changed on another screen, such as a payment or login,
        // shows when the user comes back.
        refreshUserState();
    }

    @Override
    public void initView()
    {
        // Order matters here: fragmentManager must be set before showMainFragment can run, and the
        // header view fields must be found before onResume first calls refreshUserState.
        super.initView();


        fragmentManager = getSupportFragmentManager();
        // On recreation the fragment manager has restored both fragments; they are found again by
        // their tags instead of being added a second time.
        mainFragment = (MainFragment) fragmentManager.findFragmentByTag(MainFragment.class.getSimpleName());
        // HomeFragment is added only when no fragment with its tag was restored, so recreation
        // does not stack a second copy.
        if (fragmentManager.findFragmentByTag(HomeFragment.class.getSimpleName()) == null)
        {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragmentContent, new HomeFragment(), HomeFragment.class.getSimpleName());
            fragmentTransaction.commitAllowingStateLoss();
        }

        // Only the fully opened event is used, to show fresh login state each time the drawer
        // opens.
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset)
            {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView)
            {
                refreshUserState();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView)
            {

            }

            @Override
            public void onDrawerStateChanged(int newState)
            {

            }
        });
        // Setting the drawer's width to the screen width in pixels makes it cover the whole screen
        // when open.
        ViewGroup.LayoutParams layoutParams = binding.navView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        binding.navView.setLayoutParams(layoutParams);
        // All header fields below come from the first header view, so the layout must supply one.
        View headerView = binding.navView.getHeaderView(0);

        nameText = headerView.findViewById(R.id.tvName);
        vipTypeIcon = headerView.findViewById(R.id.tvVipType);
        buyVipIcon = headerView.findViewById(R.id.ivBuyVip);
        headContainer = headerView.findViewById(R.id.llHeadContainer);

        headerView.findViewById(R.id.llSetting1).setOnClickListener(this);
        headerView.findViewById(R.id.llSetting2).setOnClickListener(this);
        headerView.findViewById(R.id.llSetting3).setOnClickListener(this);
        headerView.findViewById(R.id.llSetting4).setOnClickListener(this);
        headerView.findViewById(R.id.llSetting5).setOnClickListener(this);
        headerView.findViewById(R.id.ivBack).setOnClickListener(this);

        // The logout and cancel rows are kept as fields because refreshUserState shows or hides
        // them.
        cancelAccountItem = headerView.findViewById(R.id.llSetting7);
        logoutItem = headerView.findViewById(R.id.llSetting6);
        cancelAccountItem.setOnClickListener(this);
        logoutItem.setOnClickListener(this);

        buyVipIcon.setOnClickListener(this);
        headContainer.setOnClickListener(this);
    }
}
