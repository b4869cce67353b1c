/*
 * Drives a listing page that combines a search box, a city picker and a four-tab ViewPager of
 * SecondHandSigleChildFgm pages, each told its position through a "type" argument. The search text
 * and the chosen city are not passed to the children directly; they are posted as SecondSearch and
 * SecondSwichCity events on the default EventBus. InitView starts loading the city list in the
 * background into cityList, which the city popup reads when opened. The publish button asks the
 * server for the user's recruitments, and when the reply arrives, showPage either opens the
 * publish page or shows a tip dialog.
 */
package com.rentera.labor.ui.page.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.flylosetbase.basebean.DataListBean;
import com.rentera.flylosetbase.basebean.DataListDataBean;
import com.rentera.frame.base.BaseFragmentPageAdapter;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.controller.StartTool;
import com.rentera.frame.http.api.JobEnum;
import com.rentera.frame.tool.dialog.BasePop;
import com.rentera.frame.utils.StringUtils;
import com.rentera.labor.R;
import com.rentera.labor.bean.JobsList;
import com.rentera.labor.databinding.FragmentSecondHandSingleBinding;
import com.rentera.labor.tool.SecondSearch;
import com.rentera.labor.tool.SecondSwichCity;
import com.rentera.labor.ui.dialog.SelectAreaPop;
import com.rentera.labor.ui.dialog.TipTitleDialog;
import com.rentera.labor.ui.page.secondhandsingle.SecondHandSigleChildFgm;
import com.rentera.labor.utils.address.AddressListener;
import com.rentera.labor.utils.address.AddressUtils;
import com.rentera.labor.utils.address.SwitchCity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description  二手单
 */
public class SecondHandSingleFgm extends RenteraBaseControllerFragment<FragmentSecondHandSingleBinding> {
    /**
     * Filled by the loadCity callback and handed to SelectAreaPop, so it stays empty until that
     * callback runs.
     */
    private List<SwitchCity> cityList = new ArrayList<>();
    /**
     * Position of the last selected page, updated by onPageSelected and restored by initTab.
     */
    private int index;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Created only when null, so later initTab calls reuse the same adapter.
     */
    private MyAdapter myAdapter;

    /**
     * The four children are held in these fields as well as in fragments, and all are replaced on
     * every initTab.
     */
    private SecondHandSigleChildFgm child_one;
    private SecondHandSigleChildFgm child_two;
    private SecondHandSigleChildFgm child_three;
    private SecondHandSigleChildFgm child_four;

    @Override
    public void InitView() {
        initTab();

        binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showSearch();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search is posted.
                return false;
            }
        });
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // Acts only when the box becomes empty, posting a search with the empty text;
            // non-empty text is posted only on the IME search action.
            @Override
            public void afterTextChanged(Editable s) {
                String text = getText(binding.editText);
                if (StringUtils.INSTANCE.isEmpty(text)){
                    showSearch();
                }
            }
        });

        showInit();
    }

    /**
     * A null result leaves cityList unchanged; otherwise its contents are replaced.
     */
    private void showInit() {
        AddressUtils utils = AddressUtils.getIntance(requireActivity());
        utils.loadCity(new AddressListener() {
            @Override
            public void getAll(List<SwitchCity> list) {
                if (list == null)return;
                cityList.clear();
                cityList.addAll(list);
            }
        });
    }

    /**
     * Reaches only the subscribers registered on the default EventBus when the event is posted.
     */
    private void showSearch() {
        String search = getText(binding.editText);
        EventBus.getDefault().post(new SecondSearch(search));
    }

    @Override
    public void initClick() {
        super.initClick();
        // Publishing starts with a server check of the user's recruitments, and the decision is
        // made in showPage when the reply arrives.
        binding.linearSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gongleduorecruitmentpageMyRecruitment();
            }
        });
        binding.linearCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartTool.INSTANCE.start(requireActivity(), PageEnum.Collect);
            }
        });
        binding.linearCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup shows whatever cityList holds now, which may still be empty if loading
                // has not called back.
                SelectAreaPop pop = new SelectAreaPop();
                pop.setList(cityList);
                pop.show(requireActivity(), binding.getRoot());
                pop.setViewClick(new BasePop.ViewClick() {
                    @Override
                    public void onViewClick(View view, Object o) {
                        // A null choice is ignored. Otherwise the city text is shown and its id is
                        // posted as a string, so id 12 becomes "12".
                        if (o == null)return;
                        SwitchCity city = (SwitchCity)o;
                        String id = city.id+"";
                        binding.textCity.setText(city.text);
                        SecondSwichCity event = new SecondSwichCity(id);
                        EventBus.getDefault().post(event);
                    }
                });
            }
        });
    }

    /**
     * Dialog with cancel and confirm labels; no click handler is set, so neither button triggers
     * further action.
     */
    private void showNoTip(){
        TipTitleDialog dialog = new TipTitleDialog
                ("没有可发布的共享单",
                        "发布共享单需要有直招岗位信息请先发布直招岗位信息");
        dialog.setLeftRight("取消", "确定");
        dialog.show(requireActivity());
    }

    /**
     * Builds the four child pages, attaches them through MyAdapter, styles the tabs and reopens
     * the page stored in index.
     */
    private void initTab() {
        addTabTitle();
        fragments.clear();

        child_one = new SecondHandSigleChildFgm();
        child_two = new SecondHandSigleChildFgm();
        child_three = new SecondHandSigleChildFgm();
        child_four = new SecondHandSigleChildFgm();

        // Each child gets its position, 0 to 3, as the "type" argument, matching the order of the
        // tabs added in addTabTitle.
        setType(child_one, 0);
        setType(child_two, 1);
        setType(child_three, 2);
        setType(child_four, 3);

        fragments.add(child_one);
        fragments.add(child_two);
        fragments.add(child_three);
        fragments.add(child_four);

        if (myAdapter == null) {
            myAdapter = new MyAdapter(getChildFragmentManager(), fragments);
        }

        binding.viewPager.setAdapter(myAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // With four pages, a limit of 4 covers every other page, so all four stay created once the
        // pager has built them.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                index = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        // setupWithViewPager refills the TabLayout from the adapter's page titles and replaces the
        // tabs added earlier, so the custom-styled tabs are added again here.
        addTabTitle();
        // Swaps each tab's custom view between the selected and normal layouts as the selection
        // moves; a tab without text is left as it is.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CharSequence name = tab.getText();
                if (name == null)return;
                String str = name.toString();
                setTextSel(tab, str);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CharSequence name = tab.getText();
                if (name == null)return;
                String str = name.toString();
                setText(tab, str);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
        // Reopens the remembered page and moves the indicator there, both without animation.
        binding.viewPager.setCurrentItem(index, false);
        binding.tabLayout.setScrollPosition(index, 0.0f, false);
    }

    private void setType(SecondHandSigleChildFgm child, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        child.setArguments(bundle);
    }

    /**
     * Clears the TabLayout first so repeated calls leave exactly four tabs. The first tab gets the
     * selected layout and the other three the normal one, and all are tagged 0.
     */
    private void addTabTitle(){
        binding.tabLayout.removeAllTabs();

        TabLayout.Tab tab = binding.tabLayout.newTab().setTag(0).setText("推荐");
        setTextSel(tab, "推荐");
        binding.tabLayout.addTab(tab);

        tab = binding.tabLayout.newTab().setTag(0).setText("今日高单价");
        setText(tab, "今日高单价");
        binding.tabLayout.addTab(tab);

        tab = binding.tabLayout.newTab().setTag(0).setText("日结");
        setText(tab, "日结");
        binding.tabLayout.addTab(tab);

        tab = binding.tabLayout.newTab().setTag(0).setText("周结");
        setText(tab, "周结");
        binding.tabLayout.addTab(tab);
    }

    private void setTextSel(TabLayout.Tab tab, String str) {
        // Clearing the old custom view first ensures the new one replaces it; with a null inflate
        // parent, the root layout_ attributes of tab_text are not applied.
        tab.setCustomView(null);
        LayoutInflater inflater = LayoutInflater.from(requireActivity());
        TextView text = (TextView) inflater.inflate(R.layout.tab_text, null);
        text.setText(str);
        tab.setCustomView(text);
    }

    /**
     * Same as setTextSel but inflates tab_text_normal, the layout used for tabs that are not
     * selected.
     */
    private void setText(TabLayout.Tab tab, String str) {
        tab.setCustomView(null);
        LayoutInflater inflater = LayoutInflater.from(requireActivity());
        TextView text = (TextView) inflater.inflate(R.layout.tab_text_normal, null);
        text.setText(str);
        tab.setCustomView(text);
    }

    @Override
    public void InitLoad() {
        // Sends no request of its own beyond the base load.
        super.InitLoad();

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_second_hand_single;
    }

    private void gongleduorecruitmentpageMyRecruitment() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("accountId", getAccountId());
        // Asks for page 1 with a page size of 1, since only totalRow is read from the reply.
        map.put("pageNumber", "1");
        map.put("pageSize", "1");
        getHttpTool().getPost(JobEnum.gongleduorecruitmentpageMyRecruitment, map);
    }

    @Override
    public void onNetSuccess(int operateId, JsonElement jsonElement, String body, BaseBean baseBean, boolean success) {
        super.onNetSuccess(operateId, jsonElement, body, baseBean, success);
        switch (operateId){
            // A reply with operateId 308 is parsed as a page of JobsList.
            case 308:
                showPage(body);
                break;
        }
    }

    /**
     * With totalRow 3 it opens SendSecondHandSingle, and with 0 it shows the no-post tip; a body
     * that fails to parse or has no data does nothing.
     */
    private void showPage(String body) {
        DataListBean dataBean = getBean(body, DataListBean.class, JobsList.class);
        if (dataBean == null)return;
        DataListDataBean bean = dataBean.data;
        if (bean == null)return;
        if (bean.totalRow > 0){
            StartTool.INSTANCE.start(requireActivity(), PageEnum.SendSecondHandSingle);
        }else {
            showNoTip();
        }
    }


    /**
     * Returning POSITION_NONE makes the ViewPager treat every page as gone on
     * notifyDataSetChanged, so it destroys and rebuilds all of them instead of keeping the old
     * ones.
     */
    class MyAdapter extends BaseFragmentPageAdapter {
        public MyAdapter(@NonNull FragmentManager fm, List<Fragment> list) {
            super(fm, list);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

}
