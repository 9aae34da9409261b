/*
 * Renders the account tab and dispatches its taps. onClick switches on the clicked view id and
 * either starts another activity or opens a chain of confirm, login or account-cancel dialogs.
 * refreshUserInfo re-reads login and pay state from CacheUtils and sets the name, the VIP badge
 * and which rows are visible or enabled. It runs on every onResume and inside each login, sign-out
 * or cancel callback, so the view follows the cached state. setup calls super first, then
 * registers this fragment as the click listener for nine views.
 */
package com.galleno.mmvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.galleno.mmvp.widget.dialog.CancelAccountDialog;
import com.galleno.mmvp.widget.dialog.ConfirmDialog;
import com.galleno.mmvp.widget.dialog.LoginPromptDialog;
import com.galleno.mmvp.databinding.FragmentMeBinding;
import com.galleno.mmvp.ui.activity.AboutActivity;
import com.galleno.mmvp.ui.activity.OpinionActivity;
import com.galleno.mmvp.ui.activity.PayVipActivity;
import com.galleno.mmvp.ui.activity.PrivacyPolicyActivity;
import com.galleno.mmvp.ui.activity.ShareActivity;
import com.galleno.net.net.CacheUtils;
import com.galleno.net.net.constants.FeatureEnum;
import com.szrongcai.eto.R;

public class MeFragment extends BaseFragment<FragmentMeBinding> implements View.OnClickListener {
    @Override
    public boolean usesAd() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // A view id with no case does nothing.
        switch (v.getId()) {
            case R.id.llSetting1:
                startActivity(new Intent(context, OpinionActivity.class));
                break;
            case R.id.llSetting2:
                // Rows 2 and 3 open the same activity and differ only in the integer passed to
                // start.
                PrivacyPolicyActivity.start(context, 2);
                break;
            case R.id.llSetting3:
                PrivacyPolicyActivity.start(context, 1);
                break;
            case R.id.llSetting4:
                startActivity(new Intent(context, ShareActivity.class));
                break;
            case R.id.llSetting5:
                startActivity(new Intent(context, AboutActivity.class));
                break;
            case R.id.llSetting6:
                // On confirm, the cached login is cleared before the refresh, so the refresh hides
                // the sign-out and cancel rows and shows the login prompt text.
                ConfirmDialog signOutDialog = new ConfirmDialog(context);
                signOutDialog.setContentText("是否退出登录状态？");
                signOutDialog.setCallback(new ConfirmDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        Toast.makeText(context, "已退出登录状态", Toast.LENGTH_SHORT).show();
                        CacheUtils.exitLogin();
                        refreshUserInfo();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                signOutDialog.show();
                break;
            case R.id.llSetting7:
                // Cancelling the account takes two steps: this confirm dialog, then
                // CancelAccountDialog. The view refreshes only from that dialog's success
                // listener, so dismissing either dialog leaves the state as it was.
                ConfirmDialog confirmDialog = new ConfirmDialog(context);
                confirmDialog.setContentText("是否确定注销该账号？\n注销后将会清除该账号所有数据！");
                confirmDialog.setCallback(new ConfirmDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        CancelAccountDialog dialog = new CancelAccountDialog(context);
                        dialog.setOnCancelSuccessListener(() -> {
                            Toast.makeText(context, "注销成功", Toast.LENGTH_SHORT).show();
                            refreshUserInfo();
                        });
                        dialog.show();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                confirmDialog.show();
                break;
            case R.id.llHeadContainer:
                // The header acts only when logged out; refreshUserInfo also disables it while
                // logged in.
                if (!CacheUtils.isLogin()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(context);
                    loginPromptDialog.setOnLoginListener(() -> refreshUserInfo());
                    loginPromptDialog.show();
                }
                break;
            case R.id.ivBuyVip:
                // Logged in with MAP_VR usable shows a toast and stops; logged in without it opens
                // payment. Logged out shows a confirm dialog, then a login prompt, and a
                // successful login goes straight to payment without refreshing this view.
                if (CacheUtils.isLogin()) {
                    if (CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                        Toast.makeText(context, "尊敬的用户，您当前已是VIP会员!", Toast.LENGTH_SHORT).show();
                        // return here has the same effect as break, since nothing follows the
                        // switch.
                        return;
                    }
                    startActivity(new Intent(context, PayVipActivity.class));
                } else {
                    ConfirmDialog loginConfirmDialog = new ConfirmDialog(context);
                    loginConfirmDialog.setTitleText("登录享有更多体验");
                    loginConfirmDialog.setContentText("你还未登录，是否立即登录？");
                    loginConfirmDialog.setCallback(new ConfirmDialog.Callback() {
                        @Override
                        public void onConfirm() {
                            LoginPromptDialog dialog = new LoginPromptDialog(context);
                            dialog.setOnLoginListener(() -> {
                                startActivity(new Intent(context, PayVipActivity.class));
                            });
                            dialog.show();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    loginConfirmDialog.show();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // State may change in other activities, such as payment or login, so the header and rows
        // are rebuilt each time the tab resumes.
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        binding.tvName.setText(
                CacheUtils.isLogin() ?
                        CacheUtils.getLoginData().getUserName() :
                        "当前未登录,去登录>"
        );
        // The VIP badge needs both isNeedPay and MAP_VR usable; when pay is not needed, the normal
        // badge always shows.
        binding.tvVipType.setImageResource(
                CacheUtils.isNeedPay() && CacheUtils.canUse(FeatureEnum.MAP_VR) ?
                        R.mipmap.ic_vip_vip
                        :
                        R.mipmap.ic_vip_nomarl
        );
        // Sign-out and cancel rows are shown only while logged in, and the buy button only while
        // isNeedPay holds.
        binding.llHeadContainer.setEnabled(!CacheUtils.isLogin());
        binding.llSetting6.setVisibility(CacheUtils.isLogin() ? View.VISIBLE : View.GONE);
        binding.llSetting7.setVisibility(CacheUtils.isLogin() ? View.VISIBLE : View.GONE);
        binding.ivBuyVip.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setup() {
        // super.setup runs before the listeners are registered.
        super.setup();
        binding.llSetting1.setOnClickListener(this);
        binding.llSetting2.setOnClickListener(this);
        binding.llSetting3.setOnClickListener(this);
        binding.llSetting4.setOnClickListener(this);
        binding.llSetting5.setOnClickListener(this);
        binding.llSetting6.setOnClickListener(this);
        binding.llSetting7.setOnClickListener(this);
        binding.ivBuyVip.setOnClickListener(this);
        binding.llHeadContainer.setOnClickListener(this);
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        return R.layout.fragment_me;
    }

}
