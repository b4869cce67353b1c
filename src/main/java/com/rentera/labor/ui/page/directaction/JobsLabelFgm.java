/*
 * Builds a job-label picker from four three-column grids, each backed by a fixed list of labels
 * filled in code rather than from the server. Every grid pairs one list with one JobsLabelAdapter.
 * In the sex, room-and-board and other grids, tapping an item's layoutItem stores its position in
 * the adapter's selectPosition and redraws, giving one selection per grid; the shift grid's click
 * handler takes no action. InitLoad sends a request with the session id, and its reply is handled
 * only by the base class.
 */
package com.rentera.labor.ui.page.directaction;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.http.api.JobEnum;
import com.rentera.frame.listener.ItemViewOnClickListener;
import com.rentera.labor.R;
import com.rentera.labor.bean.JobsLabel;
import com.rentera.labor.databinding.FragmentJobsLabelBinding;
import com.rentera.labor.ui.adapter.JobsLabelAdapter;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 岗位标签
 */
public class JobsLabelFgm extends RenteraBaseControllerFragment<FragmentJobsLabelBinding> {

    /**
     * One adapter per grid, each created around the list of the same name below.
     */
    private JobsLabelAdapter adapterShift, adapterSex, adapterRoomAndBoard, adapterOther;

    private List<JobsLabel> listShift = new ArrayList<>();
    private List<JobsLabel> listSex = new ArrayList<>();
    private List<JobsLabel> listRoomAndBoard = new ArrayList<>();
    private List<JobsLabel> listOther = new ArrayList<>();

    @Override
    public void InitView() {
        setTitle("岗位标签", "", true);
        // Each init method binds its grid, its adapter and its listener before filling the list,
        // so the first notify already has a bound RecyclerView.
        initRecyclerShift();
        initRecyclerSex();
        initRecyclerRoomAndBoard();
        initRecyclerOther();
    }

    private void initRecyclerShift() {
        // Three columns, so the six-entry lists take two full rows and the three-entry lists take
        // one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 3);
        binding.recyclerViewShift.setLayoutManager(gridLayoutManager);
        binding.recyclerViewShift.setHasFixedSize(true);
        // Kept if it already exists, so the adapter and its selectPosition outlive a rebuilt view
        // while the list is refilled below.
        if (adapterShift == null) {
            adapterShift = new JobsLabelAdapter(listShift);
        }
        binding.recyclerViewShift.setAdapter(adapterShift);
        adapterShift.setItemViewOnClickListener(new ItemViewOnClickListener<JobsLabel>() {
            @Override
            public void onClick(View view, JobsLabel bean, int selectPosition) {
                switch (view.getId()) {

                }
            }
        });

        // The entries are fixed locally, filled again for each view. Their order gives the
        // positions that the adapter's selectPosition refers to.
        listShift.clear();
        listShift.add(new JobsLabel("长白班"));
        listShift.add(new JobsLabel("两班倒"));
        listShift.add(new JobsLabel("白班/夜班"));
        // Refreshes the grid after the three adds so all of them appear together.
        adapterShift.notifyDataSetChanged();
    }

    private void initRecyclerSex() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 3);
        binding.recyclerViewSex.setLayoutManager(gridLayoutManager);
        binding.recyclerViewSex.setHasFixedSize(true);
        if (adapterSex == null) {
            adapterSex = new JobsLabelAdapter(listSex);
        }
        binding.recyclerViewSex.setAdapter(adapterSex);
        adapterSex.setItemViewOnClickListener(new ItemViewOnClickListener<JobsLabel>() {
            @Override
            public void onClick(View view, JobsLabel bean, int selectPosition) {
                // Only taps on the item's layoutItem view change the selection; tapping the third
                // entry sets selectPosition to 2, and notifyDataSetChanged rebinds every row so
                // the previously chosen one is redrawn too.
                if (view.getId() == R.id.layoutItem) {
                    adapterSex.selectPosition = selectPosition;
                    adapterSex.notifyDataSetChanged();
                }
            }
        });

        // Clearing before adding keeps the count at six even when the view is built again on the
        // same fragment.
        listSex.clear();
        listSex.add(new JobsLabel("男女不限"));
        listSex.add(new JobsLabel("仅限男工"));
        listSex.add(new JobsLabel("仅限女工"));
        listSex.add(new JobsLabel("男女比例"));
        listSex.add(new JobsLabel("男工优先"));
        listSex.add(new JobsLabel("女工优先"));
        adapterSex.notifyDataSetChanged();
    }

    private void initRecyclerRoomAndBoard() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 3);
        binding.recyclerViewRoomAndBoard.setLayoutManager(gridLayoutManager);
        binding.recyclerViewRoomAndBoard.setHasFixedSize(true);
        if (adapterRoomAndBoard == null) {
            adapterRoomAndBoard = new JobsLabelAdapter(listRoomAndBoard);
        }
        binding.recyclerViewRoomAndBoard.setAdapter(adapterRoomAndBoard);
        adapterRoomAndBoard.setItemViewOnClickListener(new ItemViewOnClickListener<JobsLabel>() {
            @Override
            public void onClick(View view, JobsLabel bean, int selectPosition) {
                if (view.getId() == R.id.layoutItem) {
                    adapterRoomAndBoard.selectPosition = selectPosition;
                    adapterRoomAndBoard.notifyDataSetChanged();
                }
            }
        });

        // Filled the same way as the sex list: cleared, then given six fixed entries.
        listRoomAndBoard.clear();
        listRoomAndBoard.add(new JobsLabel("男女不限"));
        listRoomAndBoard.add(new JobsLabel("仅限男工"));
        listRoomAndBoard.add(new JobsLabel("仅限女工"));
        listRoomAndBoard.add(new JobsLabel("男女比例"));
        listRoomAndBoard.add(new JobsLabel("男工优先"));
        listRoomAndBoard.add(new JobsLabel("女工优先"));
        adapterRoomAndBoard.notifyDataSetChanged();
    }

    private void initRecyclerOther() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 3);
        binding.recyclerViewOther.setLayoutManager(gridLayoutManager);
        binding.recyclerViewOther.setHasFixedSize(true);
        if (adapterOther == null) {
            adapterOther = new JobsLabelAdapter(listOther);
        }
        binding.recyclerViewOther.setAdapter(adapterOther);
        adapterOther.setItemViewOnClickListener(new ItemViewOnClickListener<JobsLabel>() {
            @Override
            public void onClick(View view, JobsLabel bean, int selectPosition) {
                if (view.getId() == R.id.layoutItem) {
                    adapterOther.selectPosition = selectPosition;
                    adapterOther.notifyDataSetChanged();
                }
            }
        });

        // Three fixed entries, cleared first like the other lists.
        listOther.clear();
        listOther.add(new JobsLabel("下班结账"));
        listOther.add(new JobsLabel("见单结账"));
        listOther.add(new JobsLabel("人走账清"));
        adapterOther.notifyDataSetChanged();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The request is sent on every InitLoad; the grids do not wait for it, since their entries
        // are local.
        gongleduolabelchoiceLabel();
    }

    private void gongleduolabelchoiceLabel() {
        Map<String, String> map = new HashMap<>();
        // The session id is the only parameter.
        map.put("sessionId", getSessionId());
        getHttpTool().getPost(JobEnum.gongleduolabelchoiceLabel, map);
    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement ele, String s, BaseBean bean, boolean isSuccess) {
        // No request code is handled here; replies go only through the base class.
        super.onNetSuccess(requestCode, ele, s, bean, isSuccess);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_jobs_label;
    }
}
