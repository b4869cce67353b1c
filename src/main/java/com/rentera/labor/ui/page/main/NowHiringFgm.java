/*
 * Builds a hiring promotion page with two promotion entries, price ranges loaded from the server,
 * a service image, a short job list and a button that saves the frameQrcode view to the gallery.
 * InitLoad sends three metadata requests. onNetSuccess routes each reply by operateId, either to
 * showMetaByKey or to the purchase result. Tapping either price text opens BuyPrivilegeDialog, and
 * the chosen privilege is submitted through recommendsave. The save button asks for storage
 * permission first. Once it is granted, the view is drawn into a bitmap and written as a JPEG, and
 * the outcome is kept in pathFile for the toast.
 */
package com.rentera.labor.ui.page.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.flylosetbase.basebean.DataBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.controller.StartTool;
import com.rentera.frame.http.api.MineEnum;
import com.rentera.frame.http.base.UrlBase;
import com.rentera.frame.listener.ItemViewOnClickListener;
import com.rentera.frame.tool.dialog.BaseDialog;
import com.rentera.frame.tool.permission.PermissionParamsUtils;
import com.rentera.frame.tool.permission.PermissionTool;
import com.rentera.labor.R;
import com.rentera.labor.bean.Bean;
import com.rentera.labor.bean.BuyPrivilege;
import com.rentera.labor.bean.MetaByKey;
import com.rentera.labor.databinding.FragmentNowHiringBinding;
import com.rentera.labor.ui.adapter.NowHiringAdapter;
import com.rentera.labor.ui.dialog.BuyPrivilegeDialog;
import com.rentera.labor.ui.dialog.TipTitleDialog;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description  急招位
 */
public class NowHiringFgm extends RenteraBaseControllerFragment<FragmentNowHiringBinding> {
    /**
     * Shared with the adapter, which is built over this same list, so changes here followed by
     * notifyDataSetChanged update the rows.
     */
    private List<Bean> list = new ArrayList<>();
    /**
     * Created only when null, so a recreated view reattaches the existing adapter to its new
     * RecyclerView.
     */
    private NowHiringAdapter adapter;
    /**
     * Kept in a field so onRequestPermissionsResult can forward the system's answer to the tool
     * that made the request; each save tap replaces it.
     */
    private PermissionTool permissionTool;
    /**
     * Result of the latest save: the written JPEG, or null when writing failed; the toast shown
     * after a save reads it.
     */
    private File pathFile;


    @Override
    public void InitView() {
        setTitle("急招位","", false);
        initRecycler();
    }

    @Override
    public void initClick() {
        super.initClick();
        binding.linearHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartTool.INSTANCE.start(requireActivity(), PageEnum.HotRecommend);
            }
        });
        binding.linearSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartTool.INSTANCE.start(requireActivity(), PageEnum.SquareTop);
            }
        });

        binding.linearSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPermission();
            }
        });

        // Both price texts open the same purchase dialog and differ only in the type passed on: 0
        // here, 1 for textSquare.
        binding.textHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBuy(0);
            }
        });
        binding.textSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBuy(1);
            }
        });
    }

    /**
     * Submits the dialog's BuyPrivilege with recommendsave, and a null choice sends nothing. For
     * example, type 1 with day "30" posts type "1" and serveTime "30" along with the chosen phone.
     */
    private void showBuy(int type) {
        BuyPrivilegeDialog dialog = new BuyPrivilegeDialog();
        dialog.show(requireActivity());

        dialog.setViewClick(new BaseDialog.ViewClick() {
            @Override
            public void onViewClick(View view, Object o) {
                BuyPrivilege privilege = (BuyPrivilege)o;
                if (privilege == null){
                    return;
                }
                recommendsave(type, privilege.day, privilege.phone);
            }
        });
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new NowHiringAdapter(list);
        }
        binding.recyclerView.setAdapter(adapter);
        // Only taps on the layoutItem view react, and they open JobsDetail without passing the
        // tapped Bean on.
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Bean>() {
            @Override
            public void onClick(View view, Bean bean, int adapterPosition) {
                if (view.getId() == R.id.layoutItem){
                    StartTool.INSTANCE.start(requireActivity(), PageEnum.JobsDetail);
                }
            }
        });
        // The list is filled with two default-constructed Bean entries instead of server data,
        // once per view.
        list.clear();
        list.add(new Bean());
        list.add(new Bean());
        adapter.notifyDataSetChanged();
    }

    /**
     * On grant, the page is rendered and saved synchronously and then a toast reports the result
     * by checking pathFile; a denial is silently ignored.
     */
    private void initPermission() {
        permissionTool = new PermissionTool(this);
        permissionTool.permissions(PermissionParamsUtils.INSTANCE.getPermission_sd_card())
                .result(new PermissionTool.Result() {
                    @Override
                    public void onGranted() {
                        saveBm(binding.frameQrcode);
                        showToast(pathFile != null ? "保存相册成功" : "保存相册失败");
                    }

                    @Override
                    public void onDenied() {}
                }).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The null check covers results that arrive before any save tap has created a
        // PermissionTool.
        if (permissionTool != null) {
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The file name uses the current time in milliseconds, so saves made in different milliseconds
     * get distinct files.
     */
    private void saveBm(View view) {
        Bitmap bitmap = createViewBitmap(view);
        getDiskCachePath(requireActivity());
        pathFile = saveBmp2Gallery1(requireActivity(), bitmap,  System.currentTimeMillis() + "_rentera");
    }

    /**
     * Draws the view at its current size into a new ARGB_8888 bitmap, so the view must already be
     * laid out because Bitmap.createBitmap rejects a width or height of 0. Each pixel takes 4
     * bytes, so 600x600 needs about 1.4 MB.
     */
    public Bitmap createViewBitmap(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Picks the app's external cache directory when shared storage is mounted or not removable,
     * otherwise the internal cache directory, and returns that path.
     */
    public String getDiskCachePath(Context context) {
        String cachePath = null;
        boolean flag = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable();
        if (flag) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 to DCIM/jihs/ on shared external storage, creating
     * the folder first if it is missing. For example, picName "1234_rentera" gives
     * ".../DCIM/jihs/1234_rentera.jpg". JPEG keeps no alpha, so transparent areas of the view are
     * not preserved.
     */
    public File saveBmp2Gallery1(Context context, Bitmap bm, String picName) {
        // The folder is placed under the root of shared external storage, outside app-specific
        // storage.
        String savePath = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator
                + "jihs" + File.separator;
        File fileDir = new File(savePath);
        if (!fileDir.isDirectory()) {
            fileDir.mkdirs();
        }

        File file = null;
        FileOutputStream fos = null;
        try {
            file = new File(savePath, picName + ".jpg");
            String fileName = file.toString();
            fos = new FileOutputStream(fileName);
            bm.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            // A file that could not be written is neither broadcast nor returned.
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // let the media scanner pick up the new image
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        return file;
    }

    @Override
    public void InitLoad() {
        super.InitLoad();

        // Sends one metadata request per key. Each reply is handled on its own in showMetaByKey
        // and updates only the view its key selects, so the arrival order does not matter.
        gongleduometagetMetaByKey("topRecommend");
        gongleduometagetMetaByKey("advertRecommend");
        gongleduometagetMetaByKey("server");
    }

    private void gongleduometagetMetaByKey(String key) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("key", key);
        getHttpTool().getPost(MineEnum.gongleduometagetMetaByKey, map);
    }

    private void recommendsave(int type, String serveTime, String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("type", type + "");
        map.put("serveTime", serveTime);
        map.put("phone", phone);
        getHttpTool().getPost(MineEnum.recommendsave, map);
    }


    @Override
    public void onNetSuccess(int operateId, JsonElement jsonElement, String body, BaseBean baseBean, boolean success) {
        // Base handling runs first; the reply is then dispatched by operateId.
        super.onNetSuccess(operateId, jsonElement, body, baseBean, success);

        switch (operateId){
            case 205:
                showMetaByKey(body);
                break;
            case 206:
                if (success){
                    showSuccess();
                }else {
                    showToast(baseBean.desc);
                }
                break;
        }
    }

    /**
     * Parses the body as a DataBean holding a MetaByKey and stops if the bean or its data is
     * missing. For the two price keys, value and value2 form a range: value "10" and value2 "20"
     * show "10~20元". For "server", value is an image path that is expanded to a full URL and
     * loaded with Glide. Any other key changes nothing.
     */
    private void showMetaByKey(String body) {
        DataBean dataBean = getBean(body, DataBean.class, MetaByKey.class);
        if (dataBean == null)return;
        MetaByKey bean = (MetaByKey)dataBean.data;
        if (bean == null)return;
        String text1 = bean.value;
        String text2 = bean.value2;

        switch (bean.key){
            case "topRecommend":
                binding.textTopPrice.setText(text1+"~"+text2+"元");
                break;
            case "advertRecommend":

                binding.textHotPrice.setText(text1+"~"+text2+"元");
                break;
            case "server":
                Glide.with(this).load(UrlBase.INSTANCE.getImageUrl(text1))
                        .into(binding.imageServer);
                break;
        }
    }

    /**
     * Confirmation shown after a successful booking, with an empty left label and a confirm label
     * on the right; no click handler is set.
     */
    private void showSuccess(){
        TipTitleDialog dialog = new TipTitleDialog("预约成功","工作人员将在3个小时内与您联系\n高峰期可能延迟处理\n请保持电话畅通");
        dialog.setLeftRight("", "确定");
        dialog.show(requireActivity());
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_now_hiring;
    }
}
