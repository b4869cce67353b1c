/*
 * Customises each RongCloud conversation list row after the library has bound it. The title
 * colour, portrait border and role icon are first reset to defaults. They are then restyled when
 * the row's target ID matches the customer service ID in Constants.serviceMeta, or belongs to a
 * user in Constants.userMap whose type is 5. The reset runs on every bind because rows are reused,
 * so styling from a previously bound conversation would otherwise stay. Any exception during the
 * lookup is caught and printed, leaving the reset styling in place.
 */
package com.rentera.labor.tool.rong.conversation;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentera.frame.tool.DensityTool;
import com.rentera.base.widget.radius.CircleImageView;
import com.rentera.labor.R;
import com.rentera.labor.bean.UserIds;
import com.rentera.labor.utils.Constants;

import io.rong.imkit.conversationlist.ConversationListAdapter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;

public class MyConversationListAdapter extends ConversationListAdapter {

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The base class fills in the standard row content first; everything below only overrides
        // styling on the same item view.
        super.onBindViewHolder(holder, position);
        View view = holder.itemView;
        //身份标识
        ImageView rc_image_role = view.findViewById(R.id.rc_image_role);
        //卡头像
        CircleImageView rc_conversation_portrait = holder.getView(R.id.rc_conversation_portrait);
        //用户名
        TextView rc_conversation_title = view.findViewById(R.id.rc_conversation_title);
        // Rows whose layout lacks the role image view are left exactly as the library drew them,
        // without even the reset.
        if (rc_image_role == null)
        {
            return;
        }
        if (rc_conversation_title != null)
        {
            rc_conversation_title.setTextColor(Color.parseColor("#333333"));
        }
        if (rc_conversation_portrait != null)
        {
            rc_conversation_portrait.setBorderColor(Color.parseColor("#00000000"));
            // This width is a raw 2 passed straight through, unlike the dp2px conversion used for
            // the highlighted borders below.
            rc_conversation_portrait.setBorderWidth(2);
        }
        if (rc_image_role != null)
        {
            rc_image_role.setImageResource(0);
        }
        try
        {
            if (getData().size() == 0)
            {
                return;
            }
            // getData() is indexed by the adapter position; an out-of-range index throws and lands
            // in the catch block.
            BaseUiConversation model = getData().get(position);
            if (model == null)
            {
                return;
            }
            Conversation mCore = model.mCore;
            if (mCore == null)
            {
                return;
            }
            String userId = mCore.getTargetId();
            if (Constants.serviceMeta!=null){
                // The service account takes priority: when it matches, the fixed portrait, teal
                // border, role icon and title text are applied, and the user map is never
                // consulted.
                if (userId.equals(Constants.serviceMeta.value2))
                {
                    if (rc_conversation_portrait != null)
                    {
                        rc_conversation_portrait.setImageResource(R.mipmap.jihs122);
                        rc_conversation_portrait.setBorderColor(Color.parseColor("#65D5D2"));
                        rc_conversation_portrait.setBorderWidth(DensityTool.Companion.dp2px(view.getContext(), 2));
                    }
                    if (rc_image_role != null)
                    {
                        rc_image_role.setImageResource(R.mipmap.jihs27);
                    }
                    if (rc_conversation_title != null)
                    {
                        rc_conversation_title.setTextColor(Color.parseColor("#65D5D2"));
                        rc_conversation_title.setText("官方客服");
                    }
                    return;
                }
            }
            // A user present in the map with a null value, or with any type other than 5, keeps
            // the reset styling.
            if (Constants.userMap.containsKey(userId)){
                UserIds user = Constants.userMap.get(userId);
                if (user==null){
                    return;
                }
                if (user.type==5){
                    if (rc_image_role != null)
                    {
                        rc_image_role.setImageResource(R.mipmap.jihs40);
                    }
                    if (rc_conversation_title != null)
                    {
                        rc_conversation_title.setTextColor(Color.parseColor("#4BC62A"));
                    }
                    if (rc_conversation_portrait != null)
                    {
                        rc_conversation_portrait.setBorderColor(Color.parseColor("#4BC62A"));
                        rc_conversation_portrait.setBorderWidth(DensityTool.Companion.dp2px(view.getContext(), 2));
                    }
                }
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
