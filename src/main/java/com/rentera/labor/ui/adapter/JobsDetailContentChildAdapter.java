/*
 * Renders one child line of a job-detail section: a bracketed label followed by its content. The
 * row is hidden when the content is empty.
 */
package com.rentera.labor.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.utils.StringUtils;
import com.rentera.labor.R;
import com.rentera.labor.bean.RecDesc;

import java.util.List;

/**子菜单*/
public class JobsDetailContentChildAdapter  extends BaseRecyclerAdapter<RecDesc, JobsDetailContentChildAdapter.ViewHolder> {

    public JobsDetailContentChildAdapter(List<? extends RecDesc> all) {
        super(all);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecDesc recDesc = getDatas().get(position);

        //格式化
        String title = recDesc.title;
        if (StringUtils.INSTANCE.isEmpty(title) == false) {
            int length = title.length();
            if (length == 2) {
                String substring = title.substring(0, 1);
                String substring1 = title.substring(1, 2);
                title = substring + "　　" + substring1;
            } else if (length == 3) {
                String substring = title.substring(0, 1);
                String substring1 = title.substring(1, 2);
                String substring2 = title.substring(2, 3);
                title = substring + "  " + substring1 + "  " + substring2;
            }
        }
        // The label, padded or not, is wrapped in 【】 brackets.
        holder.textTitle.setText("【" + getStr(title) + "】");
        /**格式化end*/
        String content = recDesc.content;
        // The row is hidden for empty content, so a child with only a title takes no space.
        if (StringUtils.INSTANCE.isEmpty(content)) {
            holder.layoutItem.setVisibility(View.GONE);
        } else {
            holder.layoutItem.setVisibility(View.VISIBLE);
        }
        // getStr is given "无" as the fallback text for the content.
        holder.textContent.setText(getStr(recDesc.content, "无"));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_jobs_detail_content_child;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        View layoutItem;
        TextView textTitle;
        TextView textContent;

        public ViewHolder(@NonNull View view) {
            super(view);
            layoutItem = view.findViewById(R.id.layoutItem);
            textTitle = view.findViewById(R.id.textTitle);
            textContent = view.findViewById(R.id.textContent);
        }
    }


}
