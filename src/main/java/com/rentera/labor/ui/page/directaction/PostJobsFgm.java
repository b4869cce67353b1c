/*
 * Lets a user post a new job listing or edit an existing one: the bundle's "type" picks the mode
 * (0 adds, 2 edits) and "id" names the listing to load. InitView builds a six-slot photo grid and
 * loads the address tree that presets province, city and district. InitLoad fetches the listing
 * when an id is present, and onNetSuccess routes responses by code, so a loaded detail refills
 * every field through showDetail. Wheel pops and child pages fill the shared selection fields.
 * Submit first uploads any newly picked local photos, writes the returned paths back into their
 * slots, then posts the save or update request; success broadcasts UpdatePostJob and closes the
 * page.
 */
package com.rentera.labor.ui.page.directaction;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.flylosetbase.basebean.DataBean;
import com.rentera.flylosetbase.basebean.DataListBean;
import com.rentera.flylosetbase.basebean.DataListDataBean;
import com.rentera.flylosetbase.basebean.ListBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.controller.StartTool;
import com.rentera.frame.http.api.FileEnum;
import com.rentera.frame.http.api.JobEnum;
import com.rentera.frame.listener.ItemViewOnClickListener;
import com.rentera.frame.tool.dialog.BasePop.ViewClick;
import com.rentera.frame.tool.permission.PermissionParamsUtils;
import com.rentera.frame.tool.permission.PermissionTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.labor.R;
import com.rentera.labor.bean.FileUpload;
import com.rentera.labor.bean.JobSelectType;
import com.rentera.labor.bean.JobsDetail;
import com.rentera.labor.bean.RecDesc;
import com.rentera.labor.bean.RecTags;
import com.rentera.labor.bean.Recruitment;
import com.rentera.labor.bean.SelectJobsImage;
import com.rentera.labor.bean.Tags;
import com.rentera.labor.databinding.FragmentPostJobsBinding;
import com.rentera.labor.tool.UpdatePostJob;
import com.rentera.labor.ui.adapter.SelectJobsImageAdapter;
import com.rentera.labor.ui.dialog.SelectCityWheelPop;
import com.rentera.labor.ui.dialog.SelectPhotoPop;
import com.rentera.labor.ui.dialog.SelectTimeWheelPop;
import com.rentera.labor.ui.dialog.SelectWheelPop;
import com.rentera.labor.ui.page.JumpCode;
import com.rentera.labor.utils.Constants;
import com.rentera.labor.utils.DateUtils;
import com.rentera.labor.utils.Utils;
import com.rentera.labor.utils.address.AddressListener;
import com.rentera.labor.utils.address.AddressUtils;
import com.rentera.labor.utils.address.SwitchCity;
import com.rentera.net.HttpBodyUtils;
import com.rentera.photo.tool.SelectPhotoTool;
import com.google.gson.JsonElement;
import com.huantansheng.easyphotos.setting.Setting;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布岗位
 */
public class PostJobsFgm extends RenteraBaseControllerFragment<FragmentPostJobsBinding> {
    /**
     * 编辑 id
     */
    private int id;
    /**
     * 新增：0,编辑：2
     */
    private int type;
    /**
     * Recreated by initSelectPhoto each time a photo slot is tapped; onActResult passes activity
     * results to it only once it exists.
     */
    private SelectPhotoTool selectPhotoTool;
    /**
     * Grid slot most recently tapped. The compression callback writes the picked file into it, so
     * the item click sets it before the permission request starts photo picking.
     */
    private SelectJobsImage selectJobsImage;
    /**
     * Kept as a field so onRequestPermissionsResult can pass the system's answer back to the tool
     * that asked.
     */
    private PermissionTool permissionTool;
    /**
     * Built once over list, so the adapter and the fragment share the same slot objects; edits to
     * a slot show after notifyDataSetChanged.
     */
    private SelectJobsImageAdapter adapter;
    /**
     * Initial province, city and district ids; showInit matches them against the loaded address
     * tree to preset shengSwitchCity, shiSwitchCity and quSwitchCity.
     */
    private String initShengId = "440000";
    private String initShiId = "441900";
    private String initQuId = "441928";

    /**
     * Holds the children of every top-level address entry that has children; each run of the
     * loadAll callback appends to it.
     */
    private List<SwitchCity> cityList = new ArrayList<>();

    /**
     * Current province, city and district picks. gongleduorecruitmentsave reads text and id from
     * all three, so all three must be set before submit: province and city come only from
     * showInit, district from showInit, the district wheel or a loaded detail.
     */
    private SwitchCity shengSwitchCity;
    private SwitchCity shiSwitchCity;
    private SwitchCity quSwitchCity;

    /**
     * The six photo slots in the fixed order set by initRecycler. Index i is sent as the i-th tag
     * field on save, and showDetail maps tag names back to these same indices.
     */
    private List<SelectJobsImage> list = new ArrayList<>();

    /**
     * Set only from the wheel opened by showLabelOne.
     */
    private JobSelectType jobType;
    /**
     * Salary period. Ids are 0 hourly, 1 monthly, 2 daily; id 1 hides the billing-cycle row, skips
     * the billing-cycle check and leaves billingCycle out of the request.
     */
    private JobSelectType jobSelectTypeXinzi;
    //薪资 控制的
    private JobSelectType jobSelectTypeMoney;
    /**
     * Work-term pick (id 0 or 1), shown in textZhouqi.
     */
    private JobSelectType jobSelectTypeZhouqi;
    /**
     * Billing cycle: id 0 daily, 1 weekly, 2 monthly settlement. Submit requires it unless the
     * salary period id is 1.
     */
    private JobSelectType jobSelectTypePayZhouqi;
    /**
     * Work types from the JobsType page, or the single label of a loaded listing; their ids are
     * joined with commas into labelId.
     */
    private List<JobSelectType> selectTypesList = new ArrayList<>();
    /**
     * Job tags from the JobsLabels page or a loaded listing; their ids are joined with commas into
     * tags.
     */
    private List<JobSelectType> selectLabelsList = new ArrayList<>();
    /**
     * Slots whose local files were sent in the last upload, in the same order as the file parts,
     * so showFileUpload can pair the i-th returned file with pathsList.get(i).
     */
    private List<SelectJobsImage> pathsList = new ArrayList<>();

    @Override
    protected void InitData(Bundle data) {
        // The bundle must carry "type". The id is read only when type is nonzero, so in add mode
        // id stays 0 and InitLoad fetches nothing.
        super.InitData(data);
        type = data.getInt("type");
        if (type != 0) {
            id = data.getInt("id");
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_post_jobs;
    }


    @Override
    public void InitView() {
        // Only type 2 gets the edit title; every other value is shown as posting.
        if (type == 2) {
            setTitle("编辑岗位", "", true);
        } else {
            setTitle("发布岗位", "", true);
        }
        // The grid is built before showInit so the adapter and its six slots exist before any
        // detail response can fill them.
        initRecycler();
        showInit();
        // Sets the file-provider authority the EasyPhotos library uses when the camera writes a
        // capture file.
        Setting.fileProviderAuthority = "com.rentera.labor.provider";
    }

    /**
     * 初始化城市数据
     */
    private void showInit() {
        // Loads the whole address tree asynchronously. Entries with null children are skipped both
        // for matching and for cityList. When an entry's id equals initShengId it becomes the
        // province, its child with initShiId becomes the city, and that city's child with initQuId
        // becomes the district.
        AddressUtils.getIntance(requireActivity()).loadAll(new AddressListener() {
            @Override
            public void getAll(List<SwitchCity> list) {
                if (list == null) return;
                for (int i = 0; i < list.size(); i++) {
                    SwitchCity data = list.get(i);
                    if (data == null) continue;
                    List<SwitchCity> children = data.children;
                    if (children == null) continue;
                    if (data.id.equals(initShengId)) {
                        shengSwitchCity = data;
                        for (int j = 0; j < data.children.size(); j++) {
                            SwitchCity sqData = data.children.get(j);
                            if (sqData.id.equals(initShiId)) {
                                shiSwitchCity = sqData;
                                for (int k = 0; k < sqData.children.size(); k++) {
                                    SwitchCity quData = sqData.children.get(k);
                                    if (quData.id.equals(initQuId)) {
                                        quSwitchCity = quData;
                                    }
                                }
                            }
                        }
                    }
                    // Appended whether or not the entry matched, so cityList ends up holding every
                    // second-level entry under the non-empty top-level entries.
                    cityList.addAll(children);
                }
                System.out.println("");
            }
        });

        // Any nonzero type locks work type, factory, city, district and address and hides three
        // tip labels, so in edit mode these values come only from the loaded detail.
        if (type != 0) {
            binding.textWorkType.setEnabled(false);
            binding.editFactoryWorkers.setEnabled(false);
            binding.textCity.setEnabled(false);
            binding.textTown.setEnabled(false);
            binding.editAddress.setEnabled(false);

            binding.textWorkTypeTip.setVisibility(View.GONE);
            binding.textTitleTip.setVisibility(View.GONE);
            binding.textFactoryWorkersTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void initClick() {
        // Work type and labels open child pages with request codes whose results come back through
        // onActResult; submit starts the upload-then-save chain.
        super.initClick();
        binding.textWorkType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartTool.INSTANCE.start(requireActivity(), PageEnum.JobsType, JumpCode.select_jobs_type);
            }
        });

        binding.textJobsLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartTool.INSTANCE.start(requireActivity(), PageEnum.JobsLabels, JumpCode.select_label);
            }
        });

        binding.textXinzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showXinzi();
            }
        });

        binding.textZhouqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showZhouqi();
            }
        });

        binding.textPayZhouqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayZhouqi();
            }
        });


        binding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gongleduofilefilesUploadMap();
            }
        });

        binding.textCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        binding.textTown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lists the districts under the current city, which showInit sets from initShiId;
                // the pick replaces quSwitchCity through showCity case 1.
                showCity(shiSwitchCity.children, 1);
            }
        });

        binding.textSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked text is shown as is. The value "长期" is later swapped for
                // Constants.allTime when the request is built.
                SelectTimeWheelPop pop = new SelectTimeWheelPop();
                pop.show(requireActivity(), binding.getRoot());
                pop.setViewClick(new ViewClick() {
                    @Override
                    public void onViewClick(View view, Object text) {
                        String date = text.toString();
                        binding.textSelectTime.setText(getStr(date));
                    }
                });
            }
        });

        binding.linearLookEg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartTool.INSTANCE.start(requireActivity(), PageEnum.PostJobEg);
            }
        });

        binding.linearSalaryPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectSalaryPrice();
            }
        });
    }

    /**
     * Shows a wheel of address entries; a null list becomes an empty one. Only the confirm button
     * applies the pick: case 0 replaces the city and case 1 the district, each also updating its
     * label.
     */
    private void showCity(List<SwitchCity> list, int type) {
        if (list == null) list = new ArrayList<>();
        SelectCityWheelPop pop = new SelectCityWheelPop();
        pop.setList(list);
        pop.show(requireContext(), binding.getRoot());
        pop.setViewClick(new ViewClick() {
            @Override
            public void onViewClick(View view, Object text) {
                if (view.getId() == R.id.textConfirm) {
                    SwitchCity data = (SwitchCity) text;
                    if (data == null) return;
                    switch (type) {
                        case 0:
                            shiSwitchCity = data;
                            binding.textCity.setText(data.text);
                            break;
                        case 1:
                            quSwitchCity = data;
                            binding.textTown.setText(data.text);
                            break;
                    }
                }
            }
        });
    }

    private void initRecycler() {
        // Three columns, so the six slots fill two rows.
        GridLayoutManager manager = new GridLayoutManager(requireActivity(), 3);
        binding.recyclerViewImage.setLayoutManager(manager);
        binding.recyclerViewImage.setHasFixedSize(true);

        // Created only once, so a second call reuses the adapter bound to the same list.
        if (adapter == null) {
            adapter = new SelectJobsImageAdapter(list);
        }
        binding.recyclerViewImage.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<SelectJobsImage>() {
            @Override
            public void onClick(View view, SelectJobsImage image, int position) {
                // Stored before the permission request because the compression callback fills
                // whichever slot this field names.
                selectJobsImage = image;

                int viewId = view.getId();
                if (viewId == R.id.imagePhoto) {
                    initPermission();
                } else if (viewId == R.id.imageDelete) {
                    // Clearing both the local path and the uploaded url means the slot is neither
                    // uploaded on submit nor sent with a url on save, so its tag field goes out
                    // empty.
                    image.path = "";
                    image.url = "";
                    adapter.notifyDataSetChanged();
                }
            }
        });


        // Order is fixed: index 0 to 5 map to tagone through tagsix on save and to the tag-name
        // lookup in showDetail; the slots are added after the adapter is attached, hence the
        // refresh below.
        list.add(new SelectJobsImage("环境"));
        list.add(new SelectJobsImage("食堂"));
        list.add(new SelectJobsImage("宿舍"));
        list.add(new SelectJobsImage("车间"));
        list.add(new SelectJobsImage("工位"));
        list.add(new SelectJobsImage("其他"));
        adapter.notifyDataSetChanged();
    }

    /**
     * Lets the user choose the album or the camera; both routes report through the listener set in
     * initSelectPhoto.
     */
    private void showSelectPhoto() {
        SelectPhotoPop pop = new SelectPhotoPop();
        pop.show(requireActivity(), binding.getRoot());
        pop.setViewClick(new ViewClick() {
            @Override
            public void onViewClick(View view, Object text) {
                int viewId = view.getId();
                if (viewId == R.id.textAlbum) {
                    selectPhotoTool.SelectPhoto();
                } else if (viewId == R.id.textTake) {
                    selectPhotoTool.TakePhoto();
                }
            }
        });
    }

    private void initPermission() {
        // Creates the photo tool before asking for permission so it exists when the dialog buttons
        // call it and when onActResult passes results to it.
        initSelectPhoto();
        permissionTool = new PermissionTool(this);
        // Granted opens the album/camera choice; denied only shows a toast and leaves the slot
        // unchanged.
        permissionTool.permissions(PermissionParamsUtils.INSTANCE.permission_camera_1()).result(new PermissionTool.Result() {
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
        // PermissionTool needs the system callback passed to it explicitly to deliver onGranted or
        // onDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionTool != null) {
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void initSelectPhoto() {
        selectPhotoTool = new SelectPhotoTool();
        // The second argument is false; the listener receives the compressed file.
        selectPhotoTool.Init(requireActivity(), false, new SelectPhotoTool.PhotoSelectListener() {
            @Override
            public void onCompressionFinish(File file) {
                // A real file stores its path in the tapped slot and clears its url, marking the
                // slot as a pending upload for the next submit; anything else only shows a toast.
                if (file.isFile()) {
                    String path = file.getAbsolutePath();
                    selectJobsImage.url = "";
                    selectJobsImage.path = path;
                    adapter.notifyDataSetChanged();
                } else {
                    showToast("获取图片地址错误");
                }
            }

            @Override
            public void onFinish(File file, Uri uri) {

            }
        });
    }

    /**
     * Ids are listed in display order hourly 0, daily 2, monthly 1, so the id, not the wheel
     * position, decides the branch.
     */
    private void showXinzi() {
        List<JobSelectType> list = new ArrayList<>();
        list.add(new JobSelectType(0, "时薪"));
        list.add(new JobSelectType(2, "日薪"));
        list.add(new JobSelectType(1, "月薪"));
        showWheelType(list, new ViewClick() {
            @Override
            public void onViewClick(View view, Object text) {
                if (text != null) {
                    jobSelectTypeXinzi = (JobSelectType) text;
                    if (jobSelectTypeXinzi != null) {
                        binding.textXinzi.setText(jobSelectTypeXinzi.name);
                    }
                    // The amount is cleared because the next amount list comes from a different
                    // scale.
                    jobSelectTypeMoney = null;
                    binding.textSalaryPrice.setText("");
                    // Sets the price unit; monthly (id 1) hides the billing-cycle row, matching
                    // the rule that monthly pay needs no billing cycle.
                    switch (jobSelectTypeXinzi.id) {
                        case 0:
                            binding.textPriceUnit.setText("元/时");
                            binding.linearCycle.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            binding.textPriceUnit.setText("元/月");
                            binding.linearCycle.setVisibility(View.GONE);
                            break;
                        case 2:
                            binding.textPriceUnit.setText("元/天");
                            binding.linearCycle.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        });
    }

    private void showSelectSalaryPrice() {
        // The amount list depends on the period, so a period must be picked first.
        if (jobSelectTypeXinzi == null) {
            showToast("请先选择薪资周期");
            return;
        }

        List<JobSelectType> list = new ArrayList<>();
        // Builds the amount wheel from the period. Hourly gives 1 to 100 in steps of 1; monthly
        // gives i*500, so 500 to 15000; daily gives i*10, so 10 to 500. The item's name is the
        // amount text placed in textSalaryPrice.
        switch (jobSelectTypeXinzi.id) {
            case 0:
                for (int i = 1; i <= 100; i++) {
                    list.add(new JobSelectType(i, String.valueOf(i)));
                }
                break;
            case 1:
                for (int i = 1; i <= 30; i++) {
                    list.add(new JobSelectType(i, String.valueOf(i * 500)));
                }
                break;
            case 2:
                for (int i = 1; i <= 50; i++) {
                    list.add(new JobSelectType(i, String.valueOf(i * 10)));
                }
                break;
        }
        showWheelType(list, new ViewClick() {
            @Override
            public void onViewClick(View view, Object text) {
                if (text != null) {
                    jobSelectTypeMoney = (JobSelectType) text;
                    if (jobSelectTypeMoney != null) {
                        binding.textSalaryPrice.setText(jobSelectTypeMoney.name);
                    }
                }
            }
        });
    }


    /**
     * Offers the two work terms and shows the pick's name.
     */
    private void showZhouqi() {
        List<JobSelectType> list = new ArrayList<>();
        list.add(new JobSelectType(0, "长期工"));
        list.add(new JobSelectType(1, "短期工"));
        showWheelType(list, new ViewClick() {
            @Override
            public void onViewClick(View view, Object text) {
                if (text != null) {
                    jobSelectTypeZhouqi = (JobSelectType) text;
                    if (jobSelectTypeZhouqi != null) {
                        binding.textZhouqi.setText(jobSelectTypeZhouqi.name);
                    }
                }
            }
        });
    }

    /**
     * Offers daily, weekly and monthly settlement with ids 0, 1 and 2, matching the ids showDetail
     * rebuilds from a loaded billingCycle.
     */
    private void showPayZhouqi() {
        List<JobSelectType> list = new ArrayList<>();
        list.add(new JobSelectType(0, "日结"));
        list.add(new JobSelectType(1, "周结"));
        list.add(new JobSelectType(2, "月结"));
        showWheelType(list, new ViewClick() {
            @Override
            public void onViewClick(View view, Object text) {
                if (text != null) {
                    jobSelectTypePayZhouqi = (JobSelectType) text;
                    if (jobSelectTypePayZhouqi != null) {
                        binding.textPayZhouqi.setText(jobSelectTypePayZhouqi.name);
                    }
                }
            }
        });
    }

    /**
     * Shared wheel for every JobSelectType choice; the callback receives the picked item as its
     * text argument.
     */
    private void showWheelType(List<JobSelectType> list, ViewClick viewClick) {
        SelectWheelPop pop = new SelectWheelPop();
        pop.setList(list);
        pop.show(requireContext(), binding.getRoot());
        pop.setViewClick(viewClick);
    }

    @Override
    public void onActResult(int requestCode, int resultCode, Intent data) {
        // The photo tool sees every result first, so camera and album returns are handled whatever
        // the request code.
        super.onActResult(requestCode, resultCode, data);

        if (selectPhotoTool != null) {
            selectPhotoTool.ActivityForResult(requestCode, resultCode, data);
        }

        // select_label returns job labels and select_jobs_type returns work types, matching the
        // request codes used in initClick.
        switch (requestCode) {
            // The returned "data" extra is a JSON list parsed into JobSelectType items. An empty
            // or missing string keeps the previous list, and the label text is rebuilt from it
            // either way; for names A and B it becomes "A,B".
            case JumpCode.select_label:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String s = "";
                    if (bundle != null) {
                        s = bundle.getString("data");
                        if (!StringUtils.INSTANCE.isEmpty(s)) {
                            selectLabelsList = getList(s, JobSelectType.class);
                        }
                    }
                    String name = "";
                    for (int i = 0; i < selectLabelsList.size(); i++) {
                        JobSelectType data1 = selectLabelsList.get(i);
                        if (data1 != null) {
                            name += data1.name;
                            if (i != selectLabelsList.size() - 1) {
                                name += ",";
                            }
                        }
                    }
                    binding.textJobsLabel.setText(name);
                }
                break;
            // Same handling as labels, but fills selectTypesList and the work-type text.
            case JumpCode.select_jobs_type:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String s = "";
                    if (bundle != null) {
                        s = bundle.getString("data");
                        if (!StringUtils.INSTANCE.isEmpty(s)) {
                            selectTypesList = getList(s, JobSelectType.class);
                        }
                    }
                    String name = "";
                    for (int i = 0; i < selectTypesList.size(); i++) {
                        JobSelectType data1 = selectTypesList.get(i);
                        if (data1 != null) {
                            name += data1.name;
                            if (i != selectTypesList.size() - 1) {
                                name += ",";
                            }
                        }
                    }
                    binding.textWorkType.setText(name);
                }
                break;
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Only a nonzero id, which exists only in edit mode, triggers loading the listing.
        if (id != 0) {
            gongleduorecruitmentget();
        }
    }

    private void gongleduorecruitmentget() {
        Map<String, String> map = new HashMap<>();
        // Session, account and listing id are posted; the response arrives in onNetSuccess and a
        // success is shown through showDetail.
        map.put("sessionId", getSessionId());
        map.put("accountId", getAccountId());
        map.put("id", id + "");

        getHttpTool().getPost(JobEnum.gongleduorecruitmentget, map);
    }

    /**
     * 上传文件
     */
    private void gongleduofilefilesUploadMap() {
        // Reads only the fields that are validated; gongleduorecruitmentsave reads the full set
        // again later.
        String title = getText(binding.editTitle);
        String textSalaryPrice = getText(binding.textSalaryPrice);
        String editFactoryWorkers = getText(binding.editFactoryWorkers);
        String editAddress = getText(binding.editAddress);
        String textSelectTime = getText(binding.textSelectTime);
        String editWorkContent = getText(binding.editWorkContent);
        String editWordClass = getText(binding.editWordClass);
        String editAccommodation = getText(binding.editAccommodation);
        String editAge = getText(binding.editAge);
        String editSex = getText(binding.editSex);


        // Joins ids with commas: ids 3 and 7 give "3,7". An empty selection gives "", which fails
        // the first check below.
        String idList = "";
        for (int i = 0; i < selectTypesList.size(); i++) {
            JobSelectType data = selectTypesList.get(i);
            if (data != null) {
                idList += data.id;
                if (i != selectTypesList.size() - 1) {
                    idList += ",";
                }
            }
        }
        //岗位标签
        String tagsList = "";
        for (int i = 0; i < selectLabelsList.size(); i++) {
            JobSelectType data = selectLabelsList.get(i);
            if (data != null) {
                tagsList += data.id;
                if (i != selectLabelsList.size() - 1) {
                    tagsList += ",";
                }
            }
        }
        // Checks run in this order and the first failure shows its toast and stops. A billing
        // cycle is demanded only when the salary period id is not 1 (monthly).
        if (StringUtils.INSTANCE.isEmpty(idList)) {
            showToast("请先选择工种");
            return;
        } else if (StringUtils.INSTANCE.isEmpty(title)) {
            showToast("请输入招工标题");
            return;
        } else if (jobSelectTypeXinzi == null) {
            showToast("请先选择薪资");
            return;
        } else if (StringUtils.INSTANCE.isEmpty(textSalaryPrice)) {
            showToast("请输入薪资");
            return;
        } else if (jobSelectTypeXinzi.id != 1 && jobSelectTypePayZhouqi == null) {
            showToast("请先选择结算周期");
            return;
        } else if (StringUtils.INSTANCE.isEmpty(tagsList)) {
            showToast("请先选择岗位标签");
            return;
        } else if (StringUtils.INSTANCE.isEmpty(editFactoryWorkers)) {
            showToast("请先输入务工工厂");
            return;
        } else if (StringUtils.INSTANCE.isEmpty(editAddress)) {
            showToast("请先输入详细地址");
            return;
        } else if (StringUtils.INSTANCE.isEmpty(textSelectTime)) {
            showToast("请先选择截止时间");
            return;
        } else if (StringUtils.INSTANCE.isEmpty(editWorkContent)) {
            showToast("请先输入工作内容");
            return;
        } else if (StringUtils.INSTANCE.isEmpty(editWordClass)) {
            showToast("请先输入工作班次");
            return;
        } else if (StringUtils.INSTANCE.isEmpty(editAccommodation)) {
            showToast("请先输入食宿安排");
            return;
        } else if (StringUtils.INSTANCE.isEmpty(editAge)) {
            showToast("请先输入年龄");
            return;
        } else if (StringUtils.INSTANCE.isEmpty(editSex)) {
            showToast("请先输入性别");
            return;
        }

        // Values are request bodies rather than strings, so the map is left untyped for the
        // multipart call.
        Map map = new HashMap<>();
        List<String> pathsList1 = new ArrayList<>();

        // Rebuilt together with pathsList1 so index i in both refers to the same slot. Slots with
        // an empty local path (nothing picked, or already uploaded) are skipped: if only slots 0
        // and 3 hold paths, pathsList holds those two slots and the parts are file1 and file2.
        pathsList.clear();
        for (int i = 0; i < list.size(); i++) {
            SelectJobsImage data = list.get(i);
            if (data == null) continue;
            String path = data.path;
            if (StringUtils.INSTANCE.isEmpty(path)) continue;
            pathsList1.add(path);
            pathsList.add(data);
        }

        for (int i = 0; i < pathsList1.size(); i++) {
            String s = pathsList1.get(i);
            if (StringUtils.INSTANCE.isEmpty(s)) continue;
            File file = new File(s);
            // Parts are numbered from 1 and the key carries the file name; for a file a.jpg at
            // index 0 the key is file1"; filename="a.jpg.
            map.put("file" + (i + 1) + "\"; filename=\"" + file.getName(), HttpBodyUtils.INSTANCE.getFileBody(file));
        }

        // With no new local files nothing is uploaded and the save runs straight away with the
        // urls the slots already hold.
        if (pathsList1.size() == 0) {
            gongleduorecruitmentsave();
            return;
        }

        // Sends the number of file parts as the text part "n".
        map.put("n", HttpBodyUtils.INSTANCE.getTextBody(pathsList1.size() + ""));

        getHttpTool().getMult(FileEnum.gongleduofilefilesUploadMap, map);

    }

    private void gongleduolabelone() {
        // Posts type "4" to the label endpoint; showLabelOne turns a list response into a
        // work-type wheel.
        Map<String, String> map = new HashMap<>();
        map.put("type", "4");

        getHttpTool().getPost(JobEnum.gongleduolabelone, map);
    }

    /**
     * 保存岗位
     */
    private void gongleduorecruitmentsave() {
        // Runs after any upload has finished, so slots that were just uploaded already hold their
        // returned url.
        String title = getText(binding.editTitle);
        String textSalaryPrice = getText(binding.textSalaryPrice);
        String editFactoryWorkers = getText(binding.editFactoryWorkers);
        String editAddress = getText(binding.editAddress);
        String textSelectTime = getText(binding.textSelectTime);
        String editWorkContent = getText(binding.editWorkContent);
        String editWordClass = getText(binding.editWordClass);
        String editClothing = getText(binding.editClothing);
        String editWorkEnvironment = getText(binding.editWorkEnvironment);
        String editAccommodation = getText(binding.editAccommodation);
        String editTimeRequire = getText(binding.editTimeRequire);
        String editWorkOther = getText(binding.editWorkOther);
        String editAge = getText(binding.editAge);
        String editSex = getText(binding.editSex);
        String editLevelEducation = getText(binding.editLevelEducation);
        String editEthnic = getText(binding.editEthnic);
        String editRecruitmentOther = getText(binding.editRecruitmentOther);
        String editAMedical = getText(binding.editAMedical);
        String editInsurance = getText(binding.editInsurance);
        String editWorkClothesCost = getText(binding.editWorkClothesCost);
        String editInterviewWith = getText(binding.editInterviewWith);
        String editLeaveRequest = getText(binding.editLeaveRequest);
        String editNeedKnowOther = getText(binding.editNeedKnowOther);

        String idList = "";
        for (int i = 0; i < selectTypesList.size(); i++) {
            JobSelectType data = selectTypesList.get(i);
            if (data != null) {
                idList += data.id;
                if (i != selectTypesList.size() - 1) {
                    idList += ",";
                }
            }
        }

        //岗位标签
        String tagsList = "";
        for (int i = 0; i < selectLabelsList.size(); i++) {
            JobSelectType data = selectLabelsList.get(i);
            if (data != null) {
                tagsList += data.id;
                if (i != selectLabelsList.size() - 1) {
                    tagsList += ",";
                }
            }
        }

        // jobSelectTypeXinzi and, when its id is not 1, jobSelectTypePayZhouqi must be non-null
        // here; the submit checks guarantee this on the normal path.
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());

        map.put("labelId", idList);
        map.put("name", title);
        map.put("salary", textSalaryPrice);

        map.put("salaryType", jobSelectTypeXinzi.id + "");
        if (jobSelectTypeXinzi.id != 1) {
            map.put("billingCycle", jobSelectTypePayZhouqi.id + "");
        }

        map.put("tags", tagsList + "");
        map.put("factoryName", editFactoryWorkers + "");
        map.put("address", editAddress + "");
        // The "长期" choice is sent as Constants.allTime, any other text as picked.
        if (textSelectTime.equals("长期")) {
            map.put("endTime", Constants.allTime);
        } else {
            map.put("endTime", textSelectTime + "");
        }

        map.put("content", editWorkContent + "");
        map.put("workShift", editWordClass + "");
        map.put("rClothing", editClothing + "");
        map.put("working", editWorkEnvironment + "");
        map.put("rBoard", editAccommodation + "");
        map.put("rLimittime", editTimeRequire + "");
        map.put("rOrther", editWorkOther + "");
        map.put("rAge", editAge + "");
        map.put("rSex", editSex + "");
        map.put("rEducation", editLevelEducation + "");
        map.put("nation", editEthnic + "");
        map.put("orther", editRecruitmentOther + "");
        map.put("medical", editAMedical + "");
        map.put("secure", editInsurance + "");
        map.put("clothingCost", editWorkClothesCost + "");
        map.put("datum", editInterviewWith + "");
        map.put("rExit", editLeaveRequest + "");
        map.put("nOrther", editNeedKnowOther + "");
        // Province and city always come from showInit's preset, while the district may come from
        // the wheel or a loaded detail.
        map.put("sheng", shengSwitchCity.text);
        map.put("shengId", shengSwitchCity.id);
        map.put("shi", shiSwitchCity.text);
        map.put("shiId", shiSwitchCity.id);
        map.put("qu", quSwitchCity.text);
        map.put("quId", quSwitchCity.id);
        if (textSelectTime.equals("长期")) {
            textSelectTime = Constants.allTime;
        }
        map.put("endTime", textSelectTime);

        // Each slot's url goes into the tag field for its index, 0 to tagone through 5 to tagsix;
        // an empty or missing url is sent as "".
        for (int i = 0; i < list.size(); i++) {
            SelectJobsImage data = list.get(i);
            if (data == null) continue;
            String url = data.url;
            if (StringUtils.INSTANCE.isEmpty(url)) {
                url = "";
            }
            switch (i) {
                case 0:
                    map.put("tagone", url);
                    break;
                case 1:
                    map.put("tagtwo", url);
                    break;
                case 2:
                    map.put("tagthree", url);
                    break;
                case 3:
                    map.put("tagfour", url);
                    break;
                case 4:
                    map.put("tagfive", url);
                    break;
                case 5:
                    map.put("tagsix", url);
                    break;
            }
        }

        // Edit mode posts an update with the listing id and type "0" and skips the deadline check.
        if (type == 2) {
            map.put("id", id + "");
            map.put("type", "0");
            getHttpTool().getPost(JobEnum.gongleduorecruitmentupdate, map);
        } else {
            // Deadline limit is now plus 3,600,000 minus 59,000 ms, that is now plus 3,541,000 ms;
            // a deadline parsed below that shows a toast and nothing is sent.
            long currentTimeMillis = System.currentTimeMillis() + 60 * 60 * 1000 - 59 * 1000;
            long l = DateUtils.dateToMillis(textSelectTime, "");
            if (l < currentTimeMillis) {
                showToast("截止时间最近在一小时之后，请合理设置");
                return;
            }
            getHttpTool().getPost(JobEnum.gongleduorecruitmentsave, map);
        }
        System.out.println("hello...." + toJson(map));
    }

    @Override
    public void onNetSuccess(int code, JsonElement jsonObject, String json, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(code, jsonObject, json, bean, isSuccess);
        // Routes responses by code. 302 and 312 show the message and, on success, broadcast
        // UpdatePostJob and close. 307 shows the detail or, on failure, toasts and closes. 401
        // fills uploaded paths and goes on to save, or on failure only toasts, so no save is sent.
        switch (code) {
            case 301:
                showLabelOne(json);
                break;
            case 302:
            case 312:
                showToast(bean.desc);
                if (isSuccess) {
                    EventBus.getDefault().post(new UpdatePostJob());
                    finish();
                }
                break;
            case 307:
                if (isSuccess) {
                    showDetail(json);
                } else {
                    showToast(bean.desc);
                    finish();
                }
                break;
            case 401:
                if (isSuccess) {
                    showFileUpload(json);
                } else {
                    showToast(bean.desc);
                }
                break;
        }
    }

    private void showDetail(String json) {
        // Parses the detail into JobsDetail; a missing bean or data leaves the form untouched.
        DataBean<JobsDetail> baseBean = getBean(json, DataBean.class, JobsDetail.class);
        if (baseBean == null) return;
        JobsDetail data = baseBean.data;
        if (data == null) return;
        List<RecDesc> recDesc = data.recDesc;
        List<RecDesc> recRequire = data.recRequire;
        List<RecDesc> recKnow = data.recKnow;
        List<Tags> tags = data.tags;
        Recruitment recruitment = data.recruitment;
        if (recruitment != null) {
            binding.editTitle.setText(getStr(recruitment.name));
            binding.textSalaryPrice.setText(getStr(recruitment.salary + ""));
            binding.editFactoryWorkers.setText(getStr(recruitment.factoryName));
            binding.editAddress.setText(getStr(recruitment.address));
            binding.textSelectTime.setText(Utils.INSTANCE.getTime(recruitment.endTime));

            // Rebuilds the salary period from its id: 2 daily, 0 hourly, anything else monthly, so
            // later submits pass the period checks without reopening the wheel.
            int salaryType = recruitment.salaryType;
            if (salaryType == 2) {
                jobSelectTypeXinzi = new JobSelectType(salaryType, "日薪");
            } else {
                jobSelectTypeXinzi = new JobSelectType(salaryType, salaryType == 0 ? "时薪" : "月薪");
            }
            binding.textXinzi.setText(jobSelectTypeXinzi.name);

            if (salaryType == 1) {
                binding.linearCycle.setVisibility(View.GONE);
            } else {
                binding.linearCycle.setVisibility(View.VISIBLE);
            }

            // Rebuilds the billing cycle the same way: 2 monthly, 0 daily, anything else weekly.
            int billingCycle = recruitment.billingCycle;
            if (billingCycle == 2) {
                jobSelectTypePayZhouqi = new JobSelectType(billingCycle, "月结");
            } else {
                jobSelectTypePayZhouqi = new JobSelectType(billingCycle, billingCycle == 0 ? "日结" : "周结");
            }
            binding.textPayZhouqi.setText(jobSelectTypePayZhouqi.name);

            switch (jobSelectTypeXinzi.id) {
                case 0:
                    binding.textPriceUnit.setText("元/时");
                    binding.linearCycle.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    binding.textPriceUnit.setText("元/月");
                    binding.linearCycle.setVisibility(View.GONE);
                    break;
                case 2:
                    binding.textPriceUnit.setText("元/天");
                    binding.linearCycle.setVisibility(View.VISIBLE);
                    break;
            }


            // Only the district comes from the listing; province and city stay as showInit set
            // them.
            quSwitchCity = new SwitchCity(recruitment.quId, recruitment.qu);
            binding.textTown.setText(getStr(quSwitchCity.text));
            // The listing's single label becomes the only selected work type, so a later save
            // sends just its id.
            JobSelectType label = recruitment.label;
            binding.textWorkType.setText(label.name);
            selectTypesList.clear();
            selectTypesList.add(label);

            String name = "";

            // Tags replace the current selection and their names are joined with commas for
            // display.
            selectLabelsList.clear();
            RecTags recTags = recruitment.recTags;
            if (recTags != null) {
                List<JobSelectType> tags1 = recTags.tags;
                if (tags1 != null) {
                    selectLabelsList.addAll(tags1);
                }
            }

            for (int i = 0; i < selectLabelsList.size(); i++) {
                JobSelectType data1 = selectLabelsList.get(i);
                if (data1 != null) {
                    name += data1.name;
                    if (i != selectLabelsList.size() - 1) {
                        name += ",";
                    }
                }
            }
            binding.textJobsLabel.setText(name);

            //工作描述
            for (int i = 0; i < recDesc.size(); i++) {
                RecDesc rData = recDesc.get(i);
                if (rData == null) continue;
                String title = rData.title;
                String content = rData.content;
                switch (title) {
                    case "工作内容":
                        binding.editWorkContent.setText(getStr(content));
                        break;
                    case "工作班次":
                        binding.editWordClass.setText(getStr(content));
                        break;
                    case "服装要求":
                        binding.editClothing.setText(getStr(content));
                        break;
                    case "工作环境":
                        binding.editWorkEnvironment.setText(getStr(content));
                        break;
                    case "食宿安排":
                        binding.editAccommodation.setText(getStr(content));
                        break;
                    case "工期要求":
                        binding.editTimeRequire.setText(getStr(content));
                        break;
                    case "其他":
                        binding.editWorkOther.setText(getStr(content));
                        break;
                }
            }

            //须知
            for (int i = 0; i < recKnow.size(); i++) {
                RecDesc rData = recKnow.get(i);
                if (rData == null) continue;
                String title = rData.title;
                String content = rData.content;
                int tag = -1;
                switch (title) {
                    case "体检费":
                        tag = 0;
                        break;
                    case "保险费":
                        tag = 1;
                        break;
                    case "工衣费":
                        tag = 2;
                        break;
                    case "面试携带":
                        tag = 3;
                        break;
                    case "离职要求":
                        tag = 4;
                        break;
                    case "其他":
                        tag = 5;
                        break;
                }
                switch (tag) {
                    case 0:
                        binding.editAMedical.setText(getStr(content));
                        break;
                    case 1:
                        binding.editInsurance.setText(getStr(content));
                        break;
                    case 2:
                        binding.editWorkClothesCost.setText(getStr(content));
                        break;
                    case 3:
                        binding.editInterviewWith.setText(getStr(content));
                        break;
                    case 4:
                        binding.editLeaveRequest.setText(getStr(content));
                        break;
                    case 5:
                        binding.editNeedKnowOther.setText(getStr(content));
                        break;
                }
            }
            // Only in edit mode, a listing in state 1 or 4 locks the deadline picker.
            if ((recruitment.state == 1 || recruitment.state == 4) && type == 2) {
                binding.textSelectTime.setEnabled(false);
            }
        }

        //招工要求
        for (int i = 0; i < recRequire.size(); i++) {
            RecDesc rData = recRequire.get(i);
            if (rData == null) continue;
            String title = rData.title;
            String content = rData.content;
            int tag = -1;
            switch (title) {
                case "年龄":
                    tag = 0;
                    break;
                case "性别":
                    tag = 1;
                    break;
                case "文化":
                    tag = 2;
                    break;
                case "民族":
                    tag = 3;
                    break;
                case "其他":
                    tag = 4;
                    break;
            }
            switch (tag) {
                case 0:
                    binding.editAge.setText(getStr(content));
                    break;
                case 1:
                    binding.editSex.setText(getStr(content));
                    break;
                case 2:
                    binding.editLevelEducation.setText(getStr(content));
                    break;
                case 3:
                    binding.editEthnic.setText(getStr(content));
                    break;
                case 4:
                    binding.editRecruitmentOther.setText(getStr(content));
                    break;
            }
        }
        //工作相关
        for (int i = 0; i < tags.size(); i++) {
            Tags item = tags.get(i);
            String name = item.name;
            String image = item.image;
            int tag = -1;
            switch (name) {
                case "环境":
                    tag = 0;
                    break;
                case "其他":
                    tag = 5;
                    break;
                case "车间":
                    tag = 3;
                    break;
                case "宿舍":
                    tag = 2;
                    break;
                case "工位":
                    tag = 4;
                    break;
                case "食堂":
                    tag = 1;
                    break;
            }
            switch (tag) {
                case 0:
                    addImagePath(0, image);
                    break;
                case 1:
                    addImagePath(1, image);
                    break;
                case 2:
                    addImagePath(2, image);
                    break;
                case 3:
                    addImagePath(3, image);
                    break;
                case 4:
                    addImagePath(4, image);
                    break;
                case 5:
                    addImagePath(5, image);
                    break;
            }
        }
        // One refresh after all slots are filled.
        adapter.notifyDataSetChanged();
    }

    private void addImagePath(int i, String path) {
        // An index outside the list is caught and printed, leaving the slots unchanged.
        try {
            SelectJobsImage selectJobsImage = list.get(i);
            if (selectJobsImage != null) {
                selectJobsImage.url = path;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showFileUpload(String json) {
        // Only a full bean with data and list continues; otherwise nothing is saved and the submit
        // stops there.
        DataListBean<FileUpload> baseBean = getBean(json, DataListBean.class, FileUpload.class);
        if (baseBean == null) return;
        DataListDataBean<FileUpload> data1 = baseBean.data;
        if (data1 == null) return;
        List<FileUpload> list1 = data1.list;
        if (list1 == null) return;
        for (int i = 0; i < list1.size(); i++) {
            FileUpload data = list1.get(i);
            if (data == null) continue;
            // Pairs result i with the i-th uploaded slot; clearing the path keeps that file from
            // being sent again if the user submits once more.
            SelectJobsImage selectJobsImage = pathsList.get(i);
            if (selectJobsImage != null) {
                selectJobsImage.path = "";
                selectJobsImage.url = data.path;
            }
        }
        // The save follows once the returned paths are in place, so tagone through tagsix carry
        // the new urls.
        gongleduorecruitmentsave();
    }

    private void showLabelOne(String json) {
        // A missing bean or list shows no wheel; a pick sets jobType and shows its name as the
        // work type.
        ListBean<JobSelectType> list = getBean(json, ListBean.class, JobSelectType.class);
        if (list == null) return;
        List<JobSelectType> listData = list.data;
        if (listData == null) return;
        showWheelType(listData, new ViewClick() {
            @Override
            public void onViewClick(View view, Object text) {
                if (text != null) {
                    jobType = (JobSelectType) text;
                    if (jobType != null) {
                        binding.textWorkType.setText(jobType.name);
                    }
                }
            }
        });
    }

}
