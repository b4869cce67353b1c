/*
 * Lets the user replace their avatar. On load it fetches the account info and shows the current
 * avatar. Tapping the head row asks for camera permission, then offers album or camera, and
 * previews the compressed photo. Submit uploads that file as a multipart request. filePath is the
 * state shared between picking and uploading. A type 201 reply fills the avatar. A successful type
 * 202 reply posts UpdateUser on EventBus and closes the page, which makes MineFollowFgm reload its
 * first page.
 */
package com.rentera.labor.ui.page.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.flylosetbase.basebean.DataBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.http.api.MineEnum;
import com.rentera.frame.http.base.UrlBase;
import com.rentera.frame.tool.dialog.BasePop;
import com.rentera.frame.tool.permission.PermissionParamsUtils;
import com.rentera.frame.tool.permission.PermissionTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.labor.R;
import com.rentera.labor.bean.UserData;
import com.rentera.labor.databinding.FragmentEditInfoBinding;
import com.rentera.labor.tool.UpdateUser;
import com.rentera.labor.ui.dialog.SelectPhotoPop;
import com.rentera.net.HttpBodyUtils;
import com.rentera.photo.tool.SelectPhotoTool;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//编辑
public class EditInfoFgm extends RenteraBaseControllerFragment<FragmentEditInfoBinding> {
    /**
     * Created anew on each head tap in initPermission and null before the first one, which is why
     * onActResult checks it before forwarding.
     */
    private SelectPhotoTool selectPhotoTool;
    /**
     * Kept in a field so onRequestPermissionsResult can hand the system's answer back to the same
     * tool that asked.
     */
    private PermissionTool permissionTool;

    @Override
    public void InitView() {
        setTitle("编辑","",true);
    }

    @Override
    public void initClick() {
        super.initClick();
        binding.linearHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap rebuilds both the photo tool and the permission tool before asking.
                initPermission();
            }
        });

        binding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gongleduoaccountuserupdateAccountInfo();
            }
        });
    }

    private void showSelectPhoto() {
        SelectPhotoPop pop = new SelectPhotoPop();
        pop.show(requireActivity(),binding.getRoot());
        pop.setViewClick(new BasePop.ViewClick() {
            @Override
            public void onViewClick(View v, Object tag) {
                switch (v.getId()){
                    case R.id.textAlbum:
                        // Both choices use the selectPhotoTool that initPermission built before
                        // the permission request that led to this popup.
                        selectPhotoTool.SelectPhoto();
                        break;
                    case R.id.textTake:
                        selectPhotoTool.TakePhoto();
                        break;
                }
            }
        });
    }

    private void initPermission() {
        // The photo tool is set up first so it already exists when onGranted opens the popup and
        // when activity results come back.
        initSelectPhoto();
        permissionTool = new PermissionTool(this);
        permissionTool
                .permissions(PermissionParamsUtils.INSTANCE.permission_camera_1())
                .result(new PermissionTool.Result() {
                    @Override
                    public void onGranted() {
                        showSelectPhoto();
                    }

                    @Override
                    public void onDenied() {
                        showToast("请先同意相应的权限");
                    }
                })
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded only when a request has been made, since permissionTool is null
        // until the first head tap.
        if(permissionTool!=null){
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void initSelectPhoto() {
        selectPhotoTool = new SelectPhotoTool();
        selectPhotoTool.Init(requireActivity(), true, new SelectPhotoTool.PhotoSelectListener() {
            @Override
            public void onFinish(File file, Uri fileUri) {

            }

            @Override
            public void onCompressionFinish(File file) {
                // Only an existing regular file becomes filePath and the preview. Otherwise a
                // toast shows and filePath keeps any earlier choice.
                if (file.isFile()) {
                    filePath = file.getAbsolutePath();
                    Glide.with(requireActivity()).load(filePath).into(binding.imageHead);
                } else {
                    showToast("获取图片地址错误");
                }
            }
        });
    }

    @Override
    public void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // Forwards activity results so the photo tool receives the album pick or camera capture it
        // started.
        if (selectPhotoTool != null) {
            selectPhotoTool.ActivityForResult(requestCode, resultCode, data);
        }
    }

    //获取个人信息
    @Override
    public void InitLoad() {
        super.InitLoad();
        gongleduoaccountusergetAccountUserInfo();
    }
    /**
     * 获取个人信息
     */
    private void gongleduoaccountusergetAccountUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("accountId", getAccountId());
        getHttpTool().getPost(MineEnum.gongleduoaccountusergetAccountUserInfo, map);
    }

    /**
     * Null until a compressed photo is accepted, and the upload refuses to run while it is empty.
     */
    private String filePath;


    /**
     * 修改个人信息
     */
    private void gongleduoaccountuserupdateAccountInfo() {
        // Without a chosen photo the submit only shows a toast, and no request is sent.
        if (StringUtils.INSTANCE.isEmpty(filePath)){
            showToast("请先选择编辑头像");
            return;
        }

        File file = new File(filePath);
        // A raw Map is used because the values are request bodies, not strings, and each key
        // becomes a part name.
        Map map = new HashMap<>();
        map.put("sessionId", HttpBodyUtils.INSTANCE.getTextBody(getSessionId()));
        map.put("type", HttpBodyUtils.INSTANCE.getTextBody("0"));
        // The key closes the part name and adds a filename, so a file named a.jpg gives the key
        // avatar"; filename="a.jpg and the part header carries the file's name.
        map.put("avatar\"; filename=\"" + file.getName(), HttpBodyUtils.INSTANCE.getFileBody(file));
        getHttpTool().getMult(MineEnum.gongleduoaccountuserupdateAccountInfo, map);
    }


    @Override
    public void onNetSuccess(int type, JsonElement result, String data, BaseBean baseBean, boolean success) {
        super.onNetSuccess(type, result, data, baseBean, success);
        switch (type){
            // Account-info reply: it shows the avatar on success and otherwise toasts the server
            // message.
            case 201:
                if (success){
                    showUserInfo(data);
                }else {
                    showToast(baseBean.desc);
                }
                break;
            // Update reply: the message is toasted either way. Only on success is UpdateUser
            // posted and the page finished, so a failure leaves the user here to retry.
            case 202:
                showToast(baseBean.desc);
                if (success){
                    EventBus.getDefault().post(new UpdateUser());
                    finish();
                }
                break;
        }
    }

    private void showUserInfo(String data) {
        // A null wrapper or user data leaves the current image in place. Otherwise the avatar path
        // is turned into a full image URL, with a placeholder shown while it loads.
        DataBean<UserData> userDataDataBean = getBean(data, DataBean.class, UserData.class);
        if (userDataDataBean!=null) {
            UserData userData = userDataDataBean.data;
            if (userData!=null){
                Glide.with(this).load(UrlBase.INSTANCE.getImageUrl(userData.avatar)).placeholder(R.drawable.place_holder_head).into(binding.imageHead);
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_edit_info;
    }
}
