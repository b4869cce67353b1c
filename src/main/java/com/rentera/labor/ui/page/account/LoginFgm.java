/*
 * Login screen: it checks the agreement checkbox, mobile number and password, then posts a mobile
 * login. On load it also requests the "server" meta entry and keeps its value in serverUrl for the
 * account-state dialog. A successful login with memberState 1, or a failed one with server code 3,
 * opens ShowUserStateDialog. Any other successful login stores the account and starts the main
 * page. Long-pressing the dialog's frameQrcode requests storage permission; once granted, that
 * view is drawn to a JPEG in the gallery.
 */
package com.rentera.labor.ui.page.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.flylosetbase.basebean.DataBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.controller.StartTool;
import com.rentera.frame.http.api.AccountEnum;
import com.rentera.frame.http.api.MineEnum;
import com.rentera.frame.tool.dialog.BaseDialog;
import com.rentera.frame.tool.permission.PermissionParamsUtils;
import com.rentera.frame.tool.permission.PermissionTool;
import com.rentera.frame.tool.shared.SaveTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.labor.R;
import com.rentera.labor.bean.Account;
import com.rentera.labor.bean.MetaByKey;
import com.rentera.labor.databinding.FragmentLoginBinding;
import com.rentera.labor.ui.dialog.ShowUserStateDialog;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LoginFgm extends RenteraBaseControllerFragment<FragmentLoginBinding> {
    /**
     * Filled by showMetaByKey when the "server" meta response arrives; showState copies whatever
     * it holds at that moment.
     */
    private String serverUrl="";
    /**
     * Replaced on each initPermission call; onRequestPermissionsResult forwards to the latest one.
     */
    private PermissionTool permissionTool;
    /**
     * Holds the last saved image file, or null if the write failed.
     */
    private File pathFile;

    @Override
    public int layoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void InitView() {
        setShowCode3(false);
    }

    @Override
    public void initClick() {
        super.initClick();
        binding.textForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartTool.INSTANCE.start(requireActivity(), PageEnum.ForgetPwd);
            }
        });

        binding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gongleduoaccountloginByMobil();
            }
        });

        binding.textUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                // Type 0 with this title, or type 1 with the privacy title below, tells the shared
                // Agreement page which text to show.
                bundle.putInt("type",0);
                bundle.putString("title","工乐多劳务版用户协议");
                StartTool.INSTANCE.start(requireActivity(), PageEnum.Agreement,bundle);
            }
        });

        binding.textPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putInt("type",1);
                bundle.putString("title","工乐多劳务版隐私政策");
                StartTool.INSTANCE.start(requireActivity(), PageEnum.Agreement,bundle);
            }
        });
    }


    private void showState(int state){
        // State 2 is folded into -1, so both show the dialog's -1 message.
        if (state==2){
            state=-1;
        }
        int finalState = state;
        ShowUserStateDialog showUserStateDialog=new ShowUserStateDialog();
        // Both fields are assigned before show() is called.
        showUserStateDialog.state= finalState;
        showUserStateDialog.serverUrl=serverUrl;
        showUserStateDialog.show(requireActivity());
        showUserStateDialog.setViewClick(new BaseDialog.ViewClick() {
            @Override
            public void onViewClick(View view, Object target) {
                // The target is ignored and the pressed view is passed on, so the saved image is
                // whatever that view draws.
                initPermission(view);
            }
        });

    }

    private void initPermission(View view) {
        permissionTool = new PermissionTool(this);
        // saveBm runs only on grant; a denial does nothing.
        permissionTool.permissions(PermissionParamsUtils.INSTANCE.getPermission_sd_card()).result(new PermissionTool.Result() {
            @Override
            public void onGranted() {
                saveBm(view);
            }

            @Override
            public void onDenied() {

            }
        }).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionTool != null) {
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    private void saveBm(View view) {

        // 分享的View截图
        Bitmap shareImageBitmap = createViewBitmap(view);
        getDiskCachePath(requireActivity());
        // Flow: draw the view to a bitmap, write it as a timestamped JPEG, then toast based on
        // whether a file came back.
        long times = System.currentTimeMillis();
        // The name is the current millis plus "_rentera", e.g. 1234_rentera.jpg, so repeated saves get
        // distinct files.
        pathFile = saveBmp2Gallery1(requireActivity(), shareImageBitmap, times + "_rentera");
        showToast(pathFile != null ? "保存相册成功" : "保存相册失败");

    }

    public Bitmap createViewBitmap(View v) {
        // The bitmap matches the view's current size. Bitmap.createBitmap throws
        // IllegalArgumentException for a zero width or height, so the view must already be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw renders the view and its children onto the bitmap's canvas.
        v.draw(canvas);
        return bitmap;
    }

    public String getDiskCachePath(Context context) {
        // The external cache is used when external storage is mounted or not removable; otherwise
        // the internal cache is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            return context.getExternalCacheDir().getPath();
        } else {
            return context.getCacheDir().getPath();
        }
    }

    public File saveBmp2Gallery1(Context context, Bitmap bmp, String picName) {
        String fileName = null;
        String bmpName = picName + ".jpg";
        // Images go into a "jihs" folder under DCIM on external storage; the folder is created if
        // it isn't a directory yet.
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "jihs" + File.separator;
        File file = new File(path);
        if (!file.isDirectory()) {
            file.mkdirs();
        }
        File fileImage = null;
        FileOutputStream fOut = null;
        try {
            fileImage = new File(path, bmpName);
            fileName = fileImage.toString();
            fOut = new FileOutputStream(fileName);
            // The JPEG is written at quality 90 straight into the open stream.
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
        } catch (Exception e) {
            // A file that could not be written is neither broadcast nor returned.
            e.printStackTrace();
            return null;
        } finally {
            // This also runs when the catch returns null, so the stream is closed on both paths.
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // 通知媒体库扫描新图片
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(fileImage);
        intent.setData(uri);
        // The media-scanner broadcast lets the gallery index the new file.
        context.sendBroadcast(intent);
        return fileImage;
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The meta request is posted on load so serverUrl is usually set before any state dialog
        // opens.
        gongleduometagetMetaByKey("server");

    }

    //手机号码密码登录
    private void gongleduoaccountloginByMobil(){
        // The agreement check comes first, so no field errors appear until the box is ticked.
        if (!binding.cbAgrement.isChecked()){
            showToast("请先阅读并同意《工乐多》的用户协议和隐私政策");
            return;
        }
        String mobile=getText(binding.editMobile);
        String password=getText(binding.editPassword);
        if (StringUtils.INSTANCE.isEmpty(mobile)){
            showToast("请输入手机号码");
            return;
        }else if (!StringUtils.INSTANCE.isChinaMobile(mobile)){
            showToast("请输入正确手机号码");
            return;
        }

        if (StringUtils.INSTANCE.isEmpty(password)){
            showToast("请输入密码");
            return;
        }else if (password.length()<6){
            showToast("密码长度不能小于6位");
            return;
        }

        Map<String,String> params=new HashMap<>();
        params.put("mobile",mobile);
        params.put("password",password);
        params.put("type","5");
        getHttpTool().getPost(AccountEnum.gongleduoaccountloginByMobil, params);
    }

    private void gongleduometagetMetaByKey(String key){
        Map<String,String> params=new HashMap<>();
        // The current session id is sent along with the requested key.
        params.put("sessionId",getSessionId());
        params.put("key",key);
        getHttpTool().getPost(MineEnum.gongleduometagetMetaByKey,params);
    }

    @Override
    public void onNetSuccess(int apiCode, JsonElement jsonObject, String content, BaseBean baseBean, boolean isSuccess) {
        super.onNetSuccess(apiCode, jsonObject, content, baseBean, isSuccess);
        switch (apiCode) {
            // On success the account is parsed. On failure, server code 3 opens the dialog with
            // state 1, and any other failure toasts the server's message.
            case 101:
                if (isSuccess) {
                    showAccount(content);
                }else{
                    if (baseBean.code==3){
                        showState(1);
                    }else{
                        showToast(baseBean.desc);
                    }
                }
                break;
            // The meta response only updates serverUrl.
            case 205:
                showMetaByKey(content);
                break;
        }
    }


    private void showAccount(String result) {
        // getBean parses the response into a DataBean whose data is an Account. A null bean or
        // null data ends the method with no feedback.
        DataBean<Account> dataBean = getBean(result, DataBean.class, Account.class);
        if (dataBean != null) {
            Account account = (Account) dataBean.data;
            if (account != null) {
                int memberState = account.getMemberState();
                // Member state 1 shows the dialog with -1 and does not store the account or
                // navigate.
                if (memberState==1){
                    showState(-1);
                }else{
                    // The in-memory account is set, then saved as JSON, and only then is the main
                    // page started.
                    Account.Companion.setInstance(account);
                    SaveTool saveTool = new SaveTool(requireContext());
                    saveTool.putUser(toJson(account));
                    StartTool.INSTANCE.start(requireActivity(), PageEnum.Main);
                }
            }
        }
    }

    private void showMetaByKey(String result) {
        DataBean<MetaByKey> dataBean = getBean(result, DataBean.class, MetaByKey.class);
        if (dataBean != null) {
            MetaByKey metaByKey = (MetaByKey) dataBean.data;
            if (metaByKey != null) {
                String key = metaByKey.key;
                String value = metaByKey.value;
                String value2 = metaByKey.value2;
                // Only the "server" key is acted on; any other key is ignored.
                switch (key) {
                    case "server":
                        serverUrl = value;
                        break;
                }
            }
        }
    }
}
