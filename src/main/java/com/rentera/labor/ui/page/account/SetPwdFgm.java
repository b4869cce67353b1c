/*
 * Lets the user set or change a password through phone verification. Tapping the get-code text
 * checks the mobile number and posts a code request. When reply 100 succeeds, a one-minute
 * CountDownTimer locks that text and shows the seconds left. Submit checks every field and posts
 * them with the account and session ids. Reply 101 shows the server's desc and closes the page on
 * success. The timer field is shared by startTimer, stopTimer and onDestroy, so at most one
 * countdown runs.
 */
package com.rentera.labor.ui.page.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.http.api.AccountEnum;
import com.rentera.frame.utils.StringUtils;
import com.rentera.labor.R;
import com.rentera.labor.databinding.FragmentSetPwdBinding;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置密码
 */
public class SetPwdFgm extends RenteraBaseControllerFragment<FragmentSetPwdBinding> {
    /**
     * Read from the arguments. getInt gives 0 when the key is missing, and only 1 selects the
     * set-password wording.
     */
    private int type;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        type = bundle.getInt("type");
    }

    @Override
    public void InitView() {
        // The change-password title is set first and replaced only when type is 1, so every other
        // value keeps 修改密码.
        setTitle("修改密码", "", true);

        if (type == 1) {
            binding.textTip.setVisibility(View.VISIBLE);
            setTitle("设置密码", "", true);
        }
    }

    @Override
    public void initClick() {
        super.initClick();
        binding.textGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getVerificationCode();
            }
        });
        binding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changePassword();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onTick and onFinish from writing to the binding after the fragment
        // is destroyed.
        stopTimer();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    /**
     * The empty check runs before the format check, so a blank field gets the 请输入手机号码 prompt.
     * Nothing is sent unless both checks pass.
     */
    private void getVerificationCode() {
        String mobile = getText(binding.editMobile);
        Map<String, String> map = new HashMap<>();

        if (StringUtils.INSTANCE.isEmpty(mobile)) {
            showToast("请输入手机号码");
            return;
        }
        if (!StringUtils.INSTANCE.isChinaMobile(mobile)) {
            showToast("请输入正确手机号码");
            return;
        }

        map.put("key", mobile);
        map.put("type", "2");
        getHttpTool().getPost(AccountEnum.gongleduoaccountgetVerificationCode, map);
    }

    /**
     * Stops at the first failed check with its own toast, in this order: mobile present, mobile
     * format, code, password, at least six characters, then equal to the repeated entry. For
     * example, 12345 fails the length check before the two entries are compared.
     */
    private void changePassword() {
        String mobile = getText(binding.editMobile);
        String code = getText(binding.editCode);
        String password = getText(binding.editPassword);
        String passwordOnce = getText(binding.editPasswordOnce);
        Map<String, String> map = new HashMap<>();

        if (StringUtils.INSTANCE.isEmpty(mobile)) {
            showToast("请输入手机号码");
            return;
        }
        if (!StringUtils.INSTANCE.isChinaMobile(mobile)) {
            showToast("请输入正确手机号码");
            return;
        }
        if (StringUtils.INSTANCE.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        if (StringUtils.INSTANCE.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        if (password.length()<6) {
            showToast("密码长度不能小于6位");
            return;
        }
        if (StringUtils.INSTANCE.isEmpty(password)) {
            showToast("两次密码不一致");
            return;
        }
        if (!password.equals(passwordOnce)) {
            showToast("两次密码不一致");
            return;
        }

        map.put("accountId", getAccountId());
        map.put("sessionId", getSessionId());
        map.put("mobile", mobile);
        map.put("type", "5");//5：修改密码
        map.put("code", code);
        map.put("password", password);
        getHttpTool().getPost(AccountEnum.gongleduoaccountchangePasswordByMobileVerificationCode, map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement data, String json, BaseBean bean, boolean success) {
        super.onNetSuccess(code, data, json, bean, success);
        switch (code) {
            case 100://验证码发送
                // The countdown starts only after the server confirms the send, so a failed
                // request leaves the get-code text as it was for another try.
                if (success) {
                    startTimer();
                } else {
                    showToast(bean.desc);
                }
                break;
            case 101://重置密码
                // desc is shown whatever the outcome, but only success closes the page.
                showToast(bean.desc);
                if (success) {
                    finish();
                }
                break;
        }
    }

    private CountDownTimer timer;

    private void startTimer() {
        stopTimer();
        // The countdown runs 1000*60*1 = 60000 ms with a tick every 1000 ms. onTick uses integer
        // division, so 59400 ms left shows as 59s后重新获取.
        timer = new CountDownTimer(1000 * 60 * 1, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.textGetCode.setEnabled(false);
                binding.textGetCode.setText((millisUntilFinished / 1000) + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // This runs only when the full minute ends. cancel does not call onFinish, so a
                // stopped countdown leaves the text as it was.
                binding.textGetCode.setText("重新获取");
                binding.textGetCode.setEnabled(true);
            }
        }.start();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_set_pwd;
    }
}
