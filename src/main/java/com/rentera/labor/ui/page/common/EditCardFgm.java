/*
 * Edits the user's business card, or sets it for the first time. Type 1 fetches the saved card on
 * start and fills the form; type 0 starts blank and requires a photo. Tapping the photo builds the
 * photo tool, asks for camera permission and opens an album or camera pop, and the compressed
 * file's path lands in filePath. Submit runs Judge, then either saves at once with the saved
 * avatar or first uploads the new file, whose returned result becomes the avatar of the save. A
 * successful save (202) shows the card dialog, reloads the user info and posts UpdateCard and
 * UpdateUser events.
 */
package com.rentera.labor.ui.page.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.flylosetbase.basebean.DataBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.controller.StartTool;
import com.rentera.frame.http.api.FileEnum;
import com.rentera.frame.http.api.MineEnum;
import com.rentera.frame.http.base.UrlBase;
import com.rentera.frame.tool.dialog.BaseDialog;
import com.rentera.frame.tool.dialog.BasePop;
import com.rentera.frame.tool.permission.PermissionParamsUtils;
import com.rentera.frame.tool.permission.PermissionTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.labor.R;
import com.rentera.labor.bean.EditCard;
import com.rentera.labor.bean.FileUpload;
import com.rentera.labor.bean.JobSelectType;
import com.rentera.labor.bean.UserData;
import com.rentera.labor.databinding.FragmentEditCardBinding;
import com.rentera.labor.tool.UpdateCard;
import com.rentera.labor.tool.UpdateUser;
import com.rentera.labor.ui.dialog.EditCardDialog;
import com.rentera.labor.ui.dialog.SelectPhotoPop;
import com.rentera.labor.ui.dialog.SelectWheelPop;
import com.rentera.net.HttpBodyUtils;
import com.rentera.photo.tool.SelectPhotoTool;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑名片
 */
public class EditCardFgm extends RenteraBaseControllerFragment<FragmentEditCardBinding> {

    /**
     * Read from the arguments. 1 is edit mode, which preloads the saved card. 0 makes Judge demand
     * a new photo and sends the user on to job posting after saving.
     */
    private int type;
    /**
     * Absolute path of the compressed photo picked on this page. It stays empty until one is
     * chosen, and it decides whether submit uploads a file.
     */
    private String filePath;
    /**
     * Avatar value from the loaded user info. It is sent unchanged when editing without picking a
     * new photo.
     */
    private String avatar;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        type = bundle.getInt("type");
    }

    @Override
    public void InitView() {
        if (type == 1) {
            setTitle("编辑名片", "", true);
        } else {
            setTitle("设置名片", "", true);
        }
    }

    @Override
    public void initClick() {
        super.initClick();
        binding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fileUpload();
            }
        });

        binding.imagePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPermission();
            }
        });

        binding.textPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectPosition();
            }
        });
        binding.textSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectSex();
            }
        });
    }


    /**
     * Each call builds a new pop. Both of its buttons use selectPhotoTool, which initPermission
     * has created before this runs.
     */
    private void showSelectPhoto() {
        SelectPhotoPop photoPop = new SelectPhotoPop();
        photoPop.show(requireActivity(), binding.getRoot());
        photoPop.setViewClick(new BasePop.ViewClick() {
            @Override
            public void onViewClick(View view, Object o) {
                int id = view.getId();
                if (id == R.id.textAlbum) {//相册
                    selectPhotoTool.SelectPhoto();
                } else if (id == R.id.textTake) {//拍照
                    selectPhotoTool.TakePhoto();
                }
            }
        });
    }

    /**
     * Kept in a field so onRequestPermissionsResult can hand results back to the tool that asked.
     */
    private PermissionTool permissionTool;

    //权限请求
    private void initPermission() {
        // The photo tool is created before permission is asked, so it already exists when the
        // pop's buttons and onActResult use it. Each tap replaces both tools.
        initSelectPhoto();
        permissionTool = new PermissionTool(this);
        permissionTool.permissions(PermissionParamsUtils.INSTANCE.permission_camera_1()).result(new PermissionTool.Result() {
            @Override
            public void onGranted() {
                showSelectPhoto();
            }

            @Override
            public void onDenied() {
                showToast("请先同意相应的权限");
            }
        }).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This stays null until the photo is first tapped, so earlier results reach only the base
        // class.
        if (permissionTool != null) {
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Gets activity results through onActResult and reports the compressed file to the listener
     * set in initSelectPhoto.
     */
    private SelectPhotoTool selectPhotoTool;

    @Override
    public void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        if (selectPhotoTool != null) {
            selectPhotoTool.ActivityForResult(requestCode, resultCode, data);
        }
    }

    private void initSelectPhoto() {
        selectPhotoTool = new SelectPhotoTool();
        selectPhotoTool.Init(requireActivity(), true, new SelectPhotoTool.PhotoSelectListener() {
            @Override
            public void onFinish(File file, Uri outFile) {

            }

            @Override
            public void onCompressionFinish(File file) {
                // Only a real file is accepted. Otherwise filePath keeps its earlier value and a
                // toast is shown.
                if (file.isFile()) {
                    filePath = file.getAbsolutePath();
                    Glide.with(requireActivity()).load(filePath).placeholder(R.mipmap.jihs46).into(binding.imagePhoto);
                } else {
                    showToast("获取图片地址错误");
                }
            }
        });
    }

    /**
     * Current position and sex choices, set by the wheel pops or by showUserInfo. Their ids are
     * what updateAccountInfo sends.
     */
    private JobSelectType jobSelectType, jobSelectTypeSex;

    private void showSelectPosition() {
        // Ids 0 to 4 follow the same order as the strings array in showUserInfo, so a loaded
        // occupation shows the same label.
        List<JobSelectType> list = new ArrayList<>();
        list.add(new JobSelectType(0, "总经理"));
        list.add(new JobSelectType(1, "副总经理"));
        list.add(new JobSelectType(2, "业务经理"));
        list.add(new JobSelectType(3, "业务专员"));
        list.add(new JobSelectType(4, "其他"));
        SelectWheelPop wheelPop = new SelectWheelPop();
        wheelPop.setList(list);
        wheelPop.show(requireContext(), binding.getRoot());
        wheelPop.setViewClick(new BasePop.ViewClick() {
            @Override
            public void onViewClick(View v, Object values) {
                // A null value leaves the previous choice and its text as they were.
                if (values != null) {
                    jobSelectType = (JobSelectType) values;
                    if (jobSelectType != null) {
                        binding.textPosition.setText(jobSelectType.name);
                    }
                }
            }
        });
    }

    private void showSelectSex() {
        List<JobSelectType> list = new ArrayList<>();
        // 0 is 男 and 1 is 女, matching the labels that showUserInfo picks from the loaded sex.
        list.add(new JobSelectType(0, "男"));
        list.add(new JobSelectType(1, "女"));
        SelectWheelPop wheelPop = new SelectWheelPop();
        wheelPop.setList(list);
        wheelPop.show(requireContext(), binding.getRoot());
        wheelPop.setViewClick(new BasePop.ViewClick() {
            @Override
            public void onViewClick(View v, Object values) {
                if (values != null) {
                    jobSelectTypeSex = (JobSelectType) values;
                    if (jobSelectTypeSex != null) {
                        binding.textSex.setText(jobSelectTypeSex.name);
                    }
                }
            }
        });
    }

    /**
     * Returns false at the first gap, with a toast. Only type 0 demands a picked photo, since
     * editing can keep the saved avatar. Sex and position are checked by the text shown in their
     * views, not by the selection fields.
     */
    private boolean Judge() {
        String name = getText(binding.editName);
        String sex = getText(binding.textSex);
        String position = getText(binding.textPosition);
        String phone = getText(binding.editPhone);
        String address = getText(binding.editAddress);

        if (type == 0) {
            if (StringUtils.INSTANCE.isEmpty(filePath)) {
                showToast("请先选择照片");
                return false;
            }
        }

        if (StringUtils.INSTANCE.isEmpty(name)) {
            showToast("请先输入姓名");
            return false;
        }
        if (StringUtils.INSTANCE.isEmpty(sex)) {
            showToast("请先选择性别");
            return false;
        }
        if (StringUtils.INSTANCE.isEmpty(position)) {
            showToast("请先选择职位");
            return false;
        }
        if (StringUtils.INSTANCE.isEmpty(phone)) {
            showToast("请先输入联系电话");
            return false;
        }
        if (StringUtils.INSTANCE.isEmpty(address)) {
            showToast("请先输入面试地址");
            return false;
        }

        return true;
    }


    @Override
    public void InitLoad() {
        super.InitLoad();
        // Only edit mode fetches the saved card; set mode starts with an empty form.
        if (type == 1) {
            getAccountUserInfo();
        }
    }


    private void getAccountUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("accountId", getAccountId());
        getHttpTool().getPost(MineEnum.gongleduoaccountusergetAccountUserInfo, map);
    }


    private void fileUpload() {
        if (!Judge()) {
            return;
        }

        // With no new photo in edit mode, the saved avatar is sent at once. Otherwise the photo is
        // uploaded first, and updateAccountInfo runs later from showFileUpload with the returned
        // result. Type 0 only reaches here with a photo, because Judge requires one.
        if (StringUtils.INSTANCE.isEmpty(filePath) && type == 1) {
            updateAccountInfo(avatar);
        } else {
            Map map = new HashMap<>();
            File file = new File(filePath);
            // The key is the part name file, a closing quote and a filename attribute holding the
            // file's own name. Wherever the key is written inside a quoted part name, the filename
            // therefore appears as its own attribute.
            String key = "file\"; filename=\"" + file.getName();
            map.put(key, HttpBodyUtils.INSTANCE.getFileBody(file));
            getHttpTool().getMult(FileEnum.gongleduofilefileUpload, map);
        }
    }


    /**
     * Name, phone and address are read again from the form. Sex and occupation are sent as ids
     * from the selection fields, so both must have been set by a pop or by showUserInfo.
     */
    private void updateAccountInfo(String url) {
        String name = getText(binding.editName);
        String phone = getText(binding.editPhone);
        String address = getText(binding.editAddress);

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("cartAvatar", url);//名片头像
        map.put("realName", name);//真实姓名
        map.put("sex", jobSelectTypeSex.id + "");//性别 0：男 1：女
        map.put("occupation", jobSelectType.id + "");//职业 0:总经理 1：副总经理；2：业务经理 3：业务专员 4：其他
        map.put("callPhone", phone);//名片联系电话
        map.put("interviewerAddress", address);//面试人地址
        map.put("type", "1");
        getHttpTool().getPost(MineEnum.gongleduoaccountuserupdateAccountInfo, map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement data, String json, BaseBean bean, boolean success) {
        super.onNetSuccess(code, data, json, bean, success);
        switch (code) {
            case 201://获取用户信息
                if (success) {
                    showUserInfo(json);
                } else {
                    showToast(bean.desc);
                }
                break;
            case 202://修改/设置名片
                if (success) {
                    showAccountInfo(json);
                    // The card is fetched again so the form shows what the server now holds. The
                    // two events tell other listeners that the card and the user changed.
                    getAccountUserInfo();
                    EventBus.getDefault().post(new UpdateCard());
                    EventBus.getDefault().post(new UpdateUser());
                } else {
                    showToast(bean.desc);
                }
                break;
            case 402://文件上传
                if (success) {
                    // The upload's result is passed on as the card avatar, so the save happens
                    // only after a successful upload. A failed upload shows desc and stops there.
                    showFileUpload(json);
                } else {
                    showToast(bean.desc);
                }
                break;

        }
    }

    private void showFileUpload(String json) {
        DataBean dataBean = getBean(json, DataBean.class, FileUpload.class);
        if (dataBean != null) {
            FileUpload data = (FileUpload) dataBean.data;
            if (data != null) {
                // A null bean or null data ends the chain quietly, with no save request.
                String result = data.result;
                updateAccountInfo(result);
            }

        }
    }


    /**
     * 更新名片成功
     */
    private void showAccountInfo(String json) {
        DataBean dataBean = getBean(json, DataBean.class, EditCard.class);
        if (dataBean != null) {
            EditCard data = (EditCard) dataBean.data;
            if (data != null) {
                showEditCard(data);
            }
        }
    }

    /**
     * Only the dialog's buttonSubmit reacts. In type 0 it posts UpdateCard again and opens the job
     * posting page, and in every case it then closes this page.
     */
    private void showEditCard(EditCard editCard) {
        EditCardDialog cardDialog = new EditCardDialog();
        cardDialog.editCard = editCard;
        cardDialog.show(requireActivity());
        cardDialog.setViewClick(new BaseDialog.ViewClick() {
            @Override
            public void onViewClick(View v, Object values) {
                if (v.getId() == R.id.buttonSubmit) {//去发布
                    if (type == 0) {
                        EventBus.getDefault().post(new UpdateCard());
                        StartTool.INSTANCE.start(requireActivity(), PageEnum.PostJobs);
                    }
                    finish();
                }
            }
        });
    }


    private void showUserInfo(String json) {
        DataBean dataBean = getBean(json, DataBean.class, UserData.class);
        if (dataBean != null) {
            UserData data = (UserData) dataBean.data;
            if (data != null) {
                avatar = data.cartAvatar;
                // The stored avatar value is passed through UrlBase.getImageUrl before Glide loads
                // it, with a head placeholder shown meanwhile.
                Glide.with(this)
                        .load(UrlBase.INSTANCE.getImageUrl(data.cartAvatar))
                        .placeholder(R.drawable.place_holder_head)
                        .into(binding.imagePhoto);

                binding.editName.setText(data.realName);
                binding.editPhone.setText(data.callPhone);

                String[] strings = {"总经理", "副总经理", "业务经理", "业务专员", "其他"};
                // A null occupation counts as 0, and the modulo keeps the index inside the five
                // labels. For example, 7 % 5 = 2 gives 业务经理, while the selection keeps the
                // unreduced id 7.
                Integer occupation = data.occupation == null ? 0 : data.occupation;
                binding.textPosition.setText(strings[occupation % 5]);
                jobSelectType = new JobSelectType(occupation, strings[occupation%5]);
                // Any sex other than 1 is shown as 男, while the selection keeps the raw value as
                // its id.
                jobSelectTypeSex = new JobSelectType(data.sex, data.sex == 1 ? "女" : "男");
                binding.textSex.setText(data.sex != 1 ? "男" : "女");

                binding.editAddress.setText(getStr(data.interviewerAddress));

            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_edit_card;
    }
}
