/*
 * Shows the user's custom labels in a three-column grid and lets each one be deleted through the
 * server. InitLoad requests the label list, and onNetSuccess fills the shared list from the reply.
 * Tapping a delete icon records the tapped item and sends its id; a successful reply removes that
 * same item locally and posts an UpdateEditLables event. The submit button only closes the page.
 */
package com.rentera.labor.ui.page.directaction;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.flylosetbase.basebean.DataListBean;
import com.rentera.flylosetbase.basebean.DataListDataBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.http.api.JobEnum;
import com.rentera.frame.listener.ItemViewOnClickListener;
import com.rentera.labor.R;
import com.rentera.labor.bean.JobSelectType;
import com.rentera.labor.databinding.FragmentEditLabelsBinding;
import com.rentera.labor.tool.UpdateEditLables;
import com.rentera.labor.ui.adapter.JobsLabelsEditAdapter;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditLabelsFgm extends RenteraBaseControllerFragment<FragmentEditLabelsBinding> {

    private JobsLabelsEditAdapter adapter;

    private List<JobSelectType> list = new ArrayList<>();

    @Override
    public void InitView() {
        setTitle("自定义标签", "", true);

        initRecyclerView();
        initClick();
    }

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        // The adapter is created only once and bound to list, so a rebuilt view reuses it and
        // keeps showing the same entries.
        if (adapter == null) {
            adapter = new JobsLabelsEditAdapter(list);
        }
        binding.recyclerView.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<JobSelectType>() {
            @Override
            public void onClick(View view, JobSelectType bean, int position) {
                // Recorded before any request, since gongleduotagdelete reads its id and the
                // delete reply removes this object from list.
                selectJobSelectType = bean;
                if (view.getId() == R.id.imageDelete) {
                    gongleduotagdelete();
                }
            }
        });
    }

    @Override
    public void initClick() {
        super.initClick();

        binding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no pending state to save here; each deletion is sent as soon as its
                // icon is tapped.
                finish();
            }
        });
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        gongleduotagtagByLabel();
    }

    /**
     * 获取自定义标签列表
     */
    private void gongleduotagtagByLabel() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        getHttpTool().getPost(JobEnum.gongleduotagtagByLabel, map);
    }

    /**
     * Holds the last item tapped in the grid; the delete reply acts on whatever this holds when it
     * arrives.
     */
    private JobSelectType selectJobSelectType;

    /**
     * 删除自定义标签
     */
    private void gongleduotagdelete() {
        Map map = new HashMap<>();
        map.put("sessionId", getSessionId());
        // The id is turned into a string by concatenation because every parameter is sent as text.
        map.put("id", selectJobSelectType.id + "");
        getHttpTool().getPost(JobEnum.gongleduotagdelete, map);
    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement ele, String s, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(requestCode, ele, s, bean, isSuccess);

        switch (requestCode) {
            // label list loaded
            case 314:
                showLabels(s);
                break;
            // label deleted
            case 315:
                showToast(bean.desc);
                if (isSuccess) {
                    // List.remove returns false and changes nothing if the item is no longer in
                    // list.
                    list.remove(selectJobSelectType);
                    adapter.notifyDataSetChanged();

                    EventBus.getDefault().post(new UpdateEditLables());
                }
                break;
        }
    }

    private void showLabels(String s) {
        DataListBean obj = getBean(s, DataListBean.class, JobSelectType.class);

        // Cleared first so that a null reply, null data or a null inner list leaves an empty grid
        // rather than stale labels.
        list.clear();

        if (obj != null) {
            if (obj.data != null) {
                DataListDataBean data = (DataListDataBean) obj.data;
                if (data.list != null) {
                    list.addAll(data.list);
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_edit_labels;
    }
}
