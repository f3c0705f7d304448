package com.brivomex.imaster.exhibit.message.notification.adapter;

import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.baselib.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.message.notification.view.widget.NoticeTodoView;
import com.brivomex.imaster.exhibit.model.response.NoticeTodoData;
import com.brivomex.imaster.exhibit.model.response.NoticeTodoDetailResponse;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.List;

public class NotifyTodoListAdapter extends BaseQuickAdapter<NoticeTodoDetailResponse, BaseViewHolder> {
    /**
     * Applied with String.format to the subject name on every bind, so it needs a specifier that
     * takes a string, such as "%s".
     */
    private String titleFormat;

    public NotifyTodoListAdapter(@Nullable List<NoticeTodoDetailResponse> data, String fromat) {
        super(R.layout.list_item_notify_todo, data);
        this.titleFormat = fromat;
    }


    @Override
    protected void convert(BaseViewHolder holder, final NoticeTodoDetailResponse item) {
        holder.setText(R.id.tv_item_notify_time, item.getInviteTime())
        ;
        holder.addOnClickListener(R.id.tv_item_notify_invite_detail);

        NoticeTodoView todoView = holder.getView(R.id.nv_notice_content);
        String title = item.getSubjectName();
        // A null subject name becomes "", so a format "Topic: %s" gives "Topic: " and not "Topic:
        // null".
        todoView.setTitle(String.format(titleFormat, title == null ? "" : title));
        List<String> list = extractContents(item.getList());
        todoView.setContent(list);
    }

    /**
     * Returns a new list, never null. It is empty when CollectionUtils reports the input empty;
     * otherwise it holds the contents in order, skipping null entries and null or empty content.
     * For example, [A, null, "", B] gives [A, B].
     */
    private List<String> extractContents(List<NoticeTodoData> data) {
        List<String> list = new ArrayList<>();
        if (CollectionUtils.isEmpty(data)) {
            return list;
        }
        NoticeTodoData todoData = null;
        for (int i = 0; i < data.size(); i++) {
            todoData = data.get(i);
            if (todoData == null) {
                continue;
            }
            String content = todoData.getContent();
            if (TextUtils.isEmpty(content)) {
                continue;
            }
            list.add(content);
        }
        return list;
    }

}
