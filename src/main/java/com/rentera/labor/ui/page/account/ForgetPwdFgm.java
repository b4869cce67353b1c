/*
 * Password reset screen that uses a verification code sent for a mobile number. The "get code"
 * text checks the mobile number and posts a code request. A successful response under api code 100
 * starts a 60-second countdown that keeps the button disabled. Submit checks mobile, code,
 * password length and the repeated password, then posts the change request; api code 101 toasts
 * the server's message and closes the page on success. The single timer field is cancelled before
 * each restart and in onDestroy.
 */
package com.rentera.labor.ui.page.account;

import android.os.CountDownTimer;
import android.view.View;

import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.http.api.AccountEnum;
import com.rentera.frame.utils.StringUtils;
import com.rentera.labor.R;
import com.rentera.labor.databinding.FragmentForgetPwdBinding;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdFgm extends RenteraBaseControllerFragment<FragmentForgetPwdBinding> {
    /**
     * Holds at most one live countdown; stopTimer cancels it and resets it to null.
     */
    private CountDownTimer timer;

    @Override
    public int layoutId() {
        return R.layout.fragment_forget_pwd;
    }

    @Override
    public void InitView() {
        setTitle("忘记密码","",true);
    }

    @Override
    public void initClick() {
        super.initClick();
        binding.textGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gongleduoaccountgetVerificationCode();
            }
        });

        binding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gongleduoaccountchangePasswordByMobileVerificationCode();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onTick and onFinish from writing to binding views after the
        // fragment is destroyed.
        stopTimer();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();


    }

    //获取验证码
    private void gongleduoaccountgetVerificationCode(){
        String mobile=getText(binding.editMobile);
        Map<String,String> params=new HashMap<>();
        // Emptiness is checked before format. Each failure toasts and returns before any request
        // is posted.
        if (StringUtils.INSTANCE.isEmpty(mobile)){
            showToast("请输入手机号码");
            return;
        }else if (!StringUtils.INSTANCE.isChinaMobile(mobile)){
            showToast("请输入正确手机号码");
            return;
        }
        params.put("key",mobile);
        // The code request sends type "2", while the password change sends type "5".
        params.put("type","2");
        getHttpTool().getPost(AccountEnum.gongleduoaccountgetVerificationCode,params);
    }

    //根据验证码修改密码
    private void gongleduoaccountchangePasswordByMobileVerificationCode(){
        String mobile=getText(binding.editMobile);
        String code=getText(binding.editCode);
        String password=getText(binding.editPassword);
        String passwordOnce=getText(binding.editPasswordOnce);
        Map<String,String> params=new HashMap<>();
        if (StringUtils.INSTANCE.isEmpty(mobile)){
            showToast("请输入手机号码");
            return;
        }else if (!StringUtils.INSTANCE.isChinaMobile(mobile)){
            showToast("请输入正确手机号码");
            return;
        }

        if (StringUtils.INSTANCE.isEmpty(code)){
            showToast("请输入验证码");
            return;
        }

        if (StringUtils.INSTANCE.isEmpty(password)){
            showToast("请输入密码");
            return;
        }else if (password.length()<6){
            showToast("密码长度不能小于6位");
            return;
        }
        if (StringUtils.INSTANCE.isEmpty(password)){
            showToast("两次密码不一致");
            return;
        }else if (!password.equals(passwordOnce)){
            showToast("两次密码不一致");
            return;
        }

        // These values are only reached after every check above has passed.
        params.put("mobile",mobile);
        params.put("type","5");
        params.put("code",code);
        params.put("password",password);
        getHttpTool().getPost(AccountEnum.gongleduoaccountchangePasswordByMobileVerificationCode,params);
    }

    @Override
    public void onNetSuccess(int apiCode, JsonElement jsonObject, String content, BaseBean baseBean, boolean isSuccess) {
        super.onNetSuccess(apiCode, jsonObject, content, baseBean, isSuccess);
        switch (apiCode) {
            // On failure the timer is not started, so the button stays enabled for another try.
            case 100:
                if (isSuccess) {
                    startTimer();
                }else{
                    showToast(baseBean.desc);
                }

                break;
            case 101:
                // The message is shown whether or not the request succeeded; the page closes only
                // on success.
                showToast(baseBean.desc);
                if (isSuccess){
                    finish();
                }
                break;
        }
    }

    private void startTimer() {
        // Cancelling the previous countdown first keeps two timers from fighting over the button
        // text.
        stopTimer();
        // 6000 * 10 = 60000 ms, ticking every 1000 ms. Integer division shows, for example, 59500
        // ms left as "59s".
        timer = new CountDownTimer(6000 * 10, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The button is re-enabled only in onFinish, so a new code can't be requested
                // mid-countdown.
                binding.textGetCode.setEnabled(false);
                binding.textGetCode.setText(millisUntilFinished / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                binding.textGetCode.setText("重新获取");
                binding.textGetCode.setEnabled(true);
            }
        }.start();

    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
        // Resetting to null lets the next stopTimer skip cancel.
        timer = null;

    }
}
