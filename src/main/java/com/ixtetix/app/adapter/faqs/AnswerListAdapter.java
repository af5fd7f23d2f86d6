/*
 * Fills the answer rows under a question from FAQsDetailAnswer items, using FAQsAnswerViewHolder
 * on faqs_answer_item. The displayed name is picked by a fallback chain. The institution, answer
 * text, time and avatar are copied straight across.
 */
package com.ixtetix.app.adapter.faqs;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.faqs.FAQsAnswerViewHolder;
import com.ixtetix.app.bean.faqs.FAQsDetailAnswer;
import com.ixtetix.app.bean.faqs.FAQsDetailAnswer.TFAQsDetailAnswer;

import lib.self.adapter.AdapterEx;
import lib.self.utils.TextUtil;

/**
 * 问答详情的回答列表: the real name, else the nickname, else 匿名用户 (as the question header does).
 */
public class AnswerListAdapter extends AdapterEx<FAQsDetailAnswer, FAQsAnswerViewHolder> {

    @Override
    public int getConvertViewResId() {
        return R.layout.faqs_answer_item;
    }

    @Override
    protected void refreshView(int position, FAQsAnswerViewHolder holder) {
        FAQsDetailAnswer item = getItem(position);
        // Fallback example: an empty real_name with nickname "abc" shows abc, and if both are
        // empty the row reads 匿名用户.
        String name = item.getString(TFAQsDetailAnswer.real_name);
        if (TextUtil.isEmpty(name)) {
            name = item.getString(TFAQsDetailAnswer.nickname);
        }
        holder.getTvName().setText(TextUtil.isEmpty(name) ? "匿名用户" : name);
        holder.getTvBank().setText(item.getString(TFAQsDetailAnswer.bank_name));
        holder.getTvContent().setText(item.getString(TFAQsDetailAnswer.content));
        holder.getTvTime().setText(item.getString(TFAQsDetailAnswer.c_time));
        // The default avatar resource is the placeholder passed to load for this answer's picture.
        holder.getIvAvatar().load(item.getString(TFAQsDetailAnswer.avatar), R.mipmap.icon_avatar_default);
    }

    @Override
    protected FAQsAnswerViewHolder initViewHolder(View v) {
        return new FAQsAnswerViewHolder(v);
    }
}
