// Stand-in for the RongCloud IM SDK (IMKit).
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.utils.RongUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

/** The input bar of one conversation: a text field, "+" for the plug-in panel, and a send button. */
public class RongExtension extends LinearLayout {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final List<IPluginModule> plugins;

    /**
     * Built in code around the hosting fragment, whereas IMKit's RongExtension is a view inflated
     * from a layout and bound to its conversation afterwards.
     */
    public RongExtension(Fragment fragment, Conversation.ConversationType conversationType, String targetId) {
        super(fragment.requireContext());
        this.conversationType = conversationType;
        this.targetId = targetId;
        Context context = getContext();
        int dp = (int) context.getResources().getDisplayMetrics().density;
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        EditText edit = new EditText(context);
        edit.setId(RongUtils.id(context, "id", "rc_edit_text"));
        Button more = new Button(context);
        more.setId(RongUtils.id(context, "id", "rc_plugin_toggle"));
        more.setText("+");
        Button send = new Button(context);
        send.setId(RongUtils.id(context, "id", "rc_send_toggle"));
        send.setText("发送");
        bar.addView(edit, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(more);
        bar.addView(send);
        LinearLayout panel = new LinearLayout(context);
        panel.setVisibility(GONE);
        plugins = RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(conversationType, targetId);
        for (int i = 0; i < plugins.size(); i++) {
            IPluginModule plugin = plugins.get(i);
            int index = i;
            TextView item = new TextView(context);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 10 * dp, 0, 10 * dp);
            item.setText(plugin.obtainTitle(context));
            Drawable icon = plugin.obtainDrawable(context);
            icon.setBounds(0, 0, 48 * dp, 48 * dp);
            item.setCompoundDrawables(null, icon, null, null);
            item.setOnClickListener(v -> plugin.onClick(fragment, this, index));
            panel.addView(item, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        more.setOnClickListener(v -> panel.setVisibility(panel.getVisibility() == VISIBLE ? GONE : VISIBLE));
        send.setOnClickListener(v -> {
            String text = edit.getText().toString();
            if (!text.trim().isEmpty()) {
                RongIMClient.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
                edit.setText("");
            }
        });
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(panel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every plug-in receives each result with the request code exactly as it arrived, whereas
        // IMKit's extension decodes the plug-in's position from the request code and passes only
        // that plug-in its own code.
        for (IPluginModule plugin : plugins) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }
}
