/*
 * Shows job labels, each with its list of tag options, lets the user select options, and returns
 * the selected options as JSON in the activity result. The first load, and each UpdateLables or
 * UpdateEditLables event, sends the combined labels-and-options request; its 316 response replaces
 * list and marks options whose ids are already in adapter.selectMap. A 301 response starts a
 * label-by-label walk instead: loadToIndex sends one options request, and each 305 response calls
 * it again, so toIndex and toIndexJobSelectType carry the position between responses. Selection
 * lives both on each option's select flag and in the adapter's selectMap, and the clear button
 * resets both.
 */
package com.rentera.labor.ui.page.directaction;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.flylosetbase.basebean.DataListBean;
import com.rentera.flylosetbase.basebean.DataListDataBean;
import com.rentera.flylosetbase.basebean.ListBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.controller.StartTool;
import com.rentera.frame.http.api.JobEnum;
import com.rentera.frame.listener.ItemViewOnClickListener;
import com.rentera.labor.R;
import com.rentera.labor.bean.JobSelectType;
import com.rentera.labor.databinding.FragmentJobsLabelsBinding;
import com.rentera.labor.tool.UpdateEditLables;
import com.rentera.labor.tool.UpdateLables;
import com.rentera.labor.ui.adapter.JobsLabelsAdapter;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JobsLabelsFgm extends RenteraBaseControllerFragment<FragmentJobsLabelsBinding> {

    private JobsLabelsAdapter adapter;
    /**
     * Labels shown by the adapter. The adapter is built on this same instance, so it is cleared
     * and refilled in place and never reassigned.
     */
    private List<JobSelectType> list = new ArrayList<>();
    /**
     * First-level labels from a 301 response, walked one at a time by loadToIndex.
     */
    private List<JobSelectType> jobSelectTypeList = new ArrayList<>();
    private Map<Integer, JobSelectType> typesMap = new LinkedHashMap<>();
    /**
     * Index of the next label in jobSelectTypeList whose options should be requested.
     */
    private int toIndex=0;
    /**
     * Label whose options request is outstanding; each 305 response appends to its tags.
     */
    private JobSelectType toIndexJobSelectType;
    @Override
    public void InitView() {
        setTitle("岗位标签","",true);
        initRecycler();
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_jobs_labels;
    }

    @Override
    public void initClick() {
        super.initClick();
        binding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit walks list and its labels' tags rather than adapter.selectMap, so the
                // select flags on the displayed objects decide what is returned. Null labels, null
                // tag lists and null options are skipped.
                List<JobSelectType>jobSelectTypes=new ArrayList<>();
                for (int i=0;i<list.size();i++){
                    JobSelectType jobSelectType=list.get(i);
                    if (jobSelectType!=null){
                        List<JobSelectType>cl=jobSelectType.tags;
                        if (cl!=null){
                            for (int j=0;j<cl.size();j++){
                                JobSelectType type=cl.get(j);
                                if (type!=null&&type.select){
                                    jobSelectTypes.add(type);
                                }
                            }
                        }
                    }
                }
                // With nothing selected, a toast is shown and no result is set.
                if (jobSelectTypes.size()==0){
                    showToast("请先选择岗位标签");
                    return;
                }
                Bundle bundle = new Bundle();
                // The selected options go back as one JSON array under the key "data".
                bundle.putString("data",toJson(jobSelectTypes));
                setActResult(bundle);
            }
        });

        binding.textAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This page reloads only when an UpdateLables or UpdateEditLables event arrives
                // (see the subscribers below).
                StartTool.INSTANCE.start(requireActivity(), PageEnum.JobsAddLabels);
            }
        });

        binding.textClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each mapped option is unmarked before the map is emptied, because submit reads
                // the select flags; emptying only the map would leave those options counted as
                // selected.
                for (Integer key : adapter.selectMap.keySet()){
                    JobSelectType type=adapter.selectMap.get(key);
                    type.select=false;
                }
                adapter.selectMap.clear();
                adapter.notifyDataSetChanged();
            }
        });

        binding.textEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartTool.INSTANCE.start(requireActivity(), PageEnum.EditLabels);
            }
        });
    }

    private void initRecycler() {
        // The layout manager reports no scrolling in either direction, so the list itself never
        // scrolls.
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(manager);
        // The adapter is created once and kept, always bound to the same list instance.
        if (adapter==null){
            adapter=new JobsLabelsAdapter(list);
        }
        binding.recyclerView.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<JobSelectType>() {
            @Override
            public void onClick(View v, JobSelectType item, int pos) {
                switch (v.getId()){
                }
            }
        });
    }

    /**
     * Both events trigger a full reload through the combined request, which replaces list and
     * re-marks earlier choices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateLables m) {
        gongleduotagtagAndLabel();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateEditLables m) {
        gongleduotagtagAndLabel();
    }
    @Override
    public void InitLoad() {
        super.InitLoad();
        gongleduotagtagAndLabel();
    }
    /**
     * 标签一级
     */
    private void gongleduolabelone(){
        Map<String,String> map=new HashMap<>();
        map.put("type","5");
        getHttpTool().getPost(JobEnum.gongleduolabelone,map);
    }


    /**
     * 获取标签根据类型  标签下选项
     */
    private void gongleduotagtagByType(int id){
        // Its response comes back as request code 305 and is attached to toIndexJobSelectType, so
        // only one of these should be outstanding at a time.
        Map<String,String> map=new HashMap<>();
        map.put("sessionId",getSessionId());
        map.put("type","6");
        map.put("labelId",""+id);
        getHttpTool().getPost(JobEnum.gongleduotagtagByType,map);
    }


    /**
     * 标签和标签选项并存
     */
    private void gongleduotagtagAndLabel(){
        Map<String,String> map=new HashMap<>();
        map.put("sessionId",getSessionId());
        getHttpTool().getPost(JobEnum.gongleduotagtagAndLabel,map);
    }
    @Override
    public void onNetSuccess(int requestCode, JsonElement data, String msg, BaseBean baseBean, boolean success) {
        super.onNetSuccess(requestCode, data, msg, baseBean, success);
        // Responses are routed by request code: 301 starts the label-by-label walk, 305 fills one
        // label's options, and 316 replaces the whole list.
        switch (requestCode){
            case 301:
                showLabelOne(msg);
                break;
            case 305:
                showTagByType(msg);
                break;
            case 316:
                showTagLabel(msg);
                break;
        }
    }

    private void showLabelOne(String msg) {
        // Resets the walk. toIndexJobSelectType is cleared so the first loadToIndex call has no
        // finished label to append.
        jobSelectTypeList.clear();
        ListBean<JobSelectType> bean=getBean(msg,ListBean.class,JobSelectType.class);
        if (bean!=null&&bean.data!=null){
            jobSelectTypeList.addAll(bean.data);
        }
        toIndexJobSelectType=null;
        list.clear();
        toIndex=0;
        loadToIndex();
    }
    private void loadToIndex(){
        // Each call first appends the label whose options just arrived, then requests the next
        // label's options, and refreshes the adapter once toIndex passes the end. Example with
        // labels A, B, C: request A; after its 305, append A and request B; then append B and
        // request C; then append C, and since toIndex is 3, notify the adapter.
        if (toIndexJobSelectType!=null){
            list.add(toIndexJobSelectType);
        }
        if (jobSelectTypeList.size()>toIndex){
            JobSelectType jobSelectType=jobSelectTypeList.get(toIndex);
            toIndexJobSelectType=jobSelectType;
            if (toIndexJobSelectType!=null){
                 // Tags are reset before the request so the 305 response fills an empty list.
                 toIndexJobSelectType.tags=new ArrayList<>();
                 gongleduotagtagByType(toIndexJobSelectType.id);
            }else {
                loadToIndex();
            }
            toIndex++;
        }else {
            adapter.notifyDataSetChanged();
        }
    }
    private void showTagByType(String msg) {
        DataListBean<JobSelectType> bean=getBean(msg,DataListBean.class ,JobSelectType.class);
        if (bean!=null&&bean.data!=null&&bean.data.list!=null){
            List<JobSelectType>cl=bean.data.list;
            // Options are appended to the label whose request is outstanding. Any option whose id
            // is in adapter.selectMap is marked selected, so earlier choices stay.
            toIndexJobSelectType.tags.addAll(cl);
            for (int i=0;i<cl.size();i++){
                JobSelectType jobSelectType=cl.get(i);
                if (adapter.selectMap.containsKey(jobSelectType.id)){
                    jobSelectType.select=true;
                }
            }
        }
        // The walk advances even when the response has no list, so one empty response does not
        // stop the remaining labels.
        loadToIndex();
    }
    private void showTagLabel(String msg) {
        DataListBean<JobSelectType> bean=getBean(msg,DataListBean.class ,JobSelectType.class);
        // The list is cleared before parsing. A failed or empty response leaves the list empty,
        // and the adapter is still told about it at the end.
        list.clear();
        if (bean!=null&&bean.data!=null&&bean.data.list!=null){
            list.addAll(bean.data.list);
            // Options already in adapter.selectMap are marked again, and the map keeps the new
            // objects, so earlier choices survive the reload.
            for (JobSelectType label:list){
                if (label!=null&&label.tags!=null){
                    for (JobSelectType type:label.tags){
                        if (type!=null&&adapter.selectMap.containsKey(type.id)){
                            type.select=true;
                            adapter.selectMap.put(type.id,type);
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

}
