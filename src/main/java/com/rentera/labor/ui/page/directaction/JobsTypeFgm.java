/*
 * Loads first-level job types, then the second-level types under each, groups the children under
 * their parents, and returns the selected children as JSON in the activity result. InitLoad asks
 * for the first level (code 301). showLabelOne stores each parent in typesMap by id and sends one
 * second-level request (code 304) per parent, so several may be outstanding at once. Each 304
 * response is matched to parents by each child's parentId, not by which request it answers, and
 * list is rebuilt from typesMap after every such response. Submit reads the select flags on the
 * children held in typesMap.
 */
package com.rentera.labor.ui.page.directaction;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.flylosetbase.basebean.ListBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.http.api.JobEnum;
import com.rentera.frame.listener.ItemViewOnClickListener;
import com.rentera.labor.R;
import com.rentera.labor.bean.JobSelectType;
import com.rentera.labor.databinding.FragmentJobsTypeBinding;
import com.rentera.labor.ui.adapter.JobsTypesAdapter;
import com.rentera.net.log.FlyLog;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JobsTypeFgm extends RenteraBaseControllerFragment<FragmentJobsTypeBinding> {

    private JobsTypesAdapter adapter;
    private List<JobSelectType> list = new ArrayList<>();

    /**
     * A LinkedHashMap keeps parents in the order of the first-level response, and that order
     * becomes both the display order and the order of submitted items.
     */
    private Map<Integer,JobSelectType>typesMap=new LinkedHashMap<>();
    @Override
    public void InitView() {
        setTitle("选择工种","",true);
        initRecycler();
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_jobs_type;
    }

    @Override
    public void initClick() {
        super.initClick();
        binding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<JobSelectType>jobSelectTypes=new ArrayList<>();
                // Submit reads typesMap rather than list; list is rebuilt from the same parent
                // objects, so both see the same select flags.
                for (Integer key:typesMap.keySet()){
                    JobSelectType jobSelectType=typesMap.get(key);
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
                    showToast("请先选择工种");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("data",toJson(jobSelectTypes));
                setActResult(bundle);
            }
        });

        binding.textClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear unmarks only the single item held in adapter.selectJobSelectType, drops
                // it, and redraws.
                if (adapter.selectJobSelectType!=null){
                    adapter.selectJobSelectType.select=false;
                }
                adapter.selectJobSelectType=null;
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initRecycler() {
        // Only vertical scrolling is turned off here; horizontal scrolling is left at the default.
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(manager);
        if (adapter==null){
            adapter=new JobsTypesAdapter(list);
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
    @Override
    public void InitLoad() {
        super.InitLoad();
        gongleduolabelone();
    }

    /**
     * 获取标签类型接口
     */
    private void gongleduolabelchoiceLabel(){
        HashMap<String,String> map=new HashMap<>();
        getHttpTool().getPost(JobEnum.gongleduolabelchoiceLabel,map);
    }
    /**
     * 标签一级
     */
    private void gongleduolabelone(){
        Map<String,String> map=new HashMap<>();
        map.put("type","4");
        getHttpTool().getPost(JobEnum.gongleduolabelone,map);
    }
    /**
     * 标签二级
     */
    private void gongleduolabelnext(int parentId){
        Map<String,String> map=new HashMap<>();
        map.put("parentId",""+parentId);
        getHttpTool().getPost(JobEnum.gongleduolabelnext,map);
    }
    @Override
    public void onNetSuccess(int requestCode, JsonElement data, String msg, BaseBean baseBean, boolean success) {
        super.onNetSuccess(requestCode, data, msg, baseBean, success);
        switch (requestCode){
            case 301:
                showLabelOne(msg);
                break;
            case 304:
                showLabelNext(msg);
                break;
        }
    }

    private void showLabelOne(String msg) {
        // If the first-level response has no data, no second-level request is sent and the list
        // stays empty.
        ListBean<JobSelectType> bean=getBean(msg,ListBean.class,JobSelectType.class);
        if (bean!=null&&bean.data!=null){
            List<JobSelectType>cl=bean.data;
            for (int i=0;i<cl.size();i++){
                JobSelectType jobSelectType=cl.get(i);
                if (jobSelectType!=null){
                    // Each parent gets an empty tags list before its children are requested, so
                    // showLabelNext can append to it. typesMap is not cleared, so a repeated
                    // response replaces parents that have the same id.
                    jobSelectType.tags=new ArrayList<>();
                    typesMap.put(jobSelectType.id,jobSelectType);
                    gongleduolabelnext(jobSelectType.id);
                }
            }
        }
    }

    private void showLabelNext(String msg) {
        ListBean<JobSelectType> bean=getBean(msg,ListBean.class,JobSelectType.class);
        if (bean!=null&&bean.data!=null){
            List<JobSelectType>cl=bean.data;
            for (int i=0;i<cl.size();i++){
                JobSelectType jobSelectType=cl.get(i);
                // Children with no parentId, or whose parent is not in typesMap, are dropped.
                if (jobSelectType!=null&&jobSelectType.parentId!=null&&typesMap.containsKey(jobSelectType.parentId)){
                    JobSelectType parentLabel=typesMap.get(jobSelectType.parentId);
                    if (parentLabel!=null){
                        if (parentLabel.tags==null){
                            parentLabel.tags=new ArrayList<>();
                        }
                        parentLabel.tags.add(jobSelectType);
                    }
                }
            }
        }
        // The list is rebuilt from typesMap after every 304 response, so the display grows as each
        // parent's children arrive. Parents still waiting for their children show empty tags.
        this.list.clear();
        for (Integer key:typesMap.keySet()){
            JobSelectType jobSelectType=typesMap.get(key);
            if (jobSelectType!=null){
                this.list.add(jobSelectType);
            }
        }
        adapter.notifyDataSetChanged();
        // Logs the whole rebuilt list as JSON.
        FlyLog.INSTANCE.e(toJson(list));
    }
}
