/*
 * AutoCompleteTextView that suggests email domain suffixes from a fixed list. Once
 * setupEmailWatcher has been called, each text change rebuilds the adapter's list and opens the
 * drop-down. With no '@', or with '@' as the last character, the list holds all suffixes.
 * Otherwise it holds only the suffixes that contain the text after the '@'. Picking an entry calls
 * convertSelectionToString, which trims the typed domain part and appends the chosen suffix. The
 * adapter's filter never changes the list, so what the watcher builds is what shows.
 */
package com.brivomex.imaster.baselib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.brivomex.imaster.baselib.LayoutIds;
import com.brivomex.imaster.baselib.ViewIds;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class EFEmailEditView extends AutoCompleteTextView {
    /**
     * Each entry begins with '@', which convertSelectionToString relies on when it appends the
     * entry after the trimmed text.
     */
    private static final String[] EMAIL_SUFFIXES = {
            "@163.com", "@126.com", 
    };
    
    /**
     * Its emails list is filled by the watcher and read by getView.
     */
    private EmailSuggestionAdapter adapter;

    public EFEmailEditView(Context context) {
        super(context);
        initAdapter(context);
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        String phone = getText().toString();
        String selectItem = selectedItem.toString();

        int atIndex = phone.indexOf('@');
        Log.d("liu", "@位置:" + atIndex);
        if (atIndex != -1) {
            if (atIndex == phone.length() - 1) {//在最后一位输入的情况
                phone = phone.substring(0, phone.length() - 1);
            } else if (selectItem.contains(phone.substring(atIndex + 1, phone.length()))) {//输入@后，接着输入内容的情况
                phone = phone.substring(0, atIndex);
            }
        }
        return phone + selectItem;
    }

    private void initAdapter(Context context) {
        adapter = new EmailSuggestionAdapter(context);
        setAdapter(adapter);
        // A threshold of 1 lets the drop-down open after a single typed character.
        setThreshold(1);
    }

    public EFEmailEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAdapter(context);
    }

    public EFEmailEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAdapter(context);
    }

    /**
     * 由外部调用
     */
    public void setupEmailWatcher() {
        // Each call adds another watcher, and each watcher rebuilds the list on every change;
        // until the first call the list stays empty.
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();

                // Cleared first, so empty text leaves no suggestions, although showDropDown still
                // runs below.
                adapter.emails.clear();
                if (phone.length() > 0) {
                    int index = phone.indexOf('@');
                    if (index == -1) {
                        for (int i = 0; i < EMAIL_SUFFIXES.length; i++) {
                            adapter.emails.add(EMAIL_SUFFIXES[i]);
                        }
                    } else {
                        if (index == phone.length() - 1) { //输入@后,自动补全邮箱后缀
                            for (int i = 0; i < EMAIL_SUFFIXES.length; i++) {
                                adapter.emails.add(EMAIL_SUFFIXES[i]);
                            }
                        } else {
                            // Everything after the first '@'. For "jo@12" it is "12", and only
                            // suffixes containing "12" are kept.
                            String prefix = phone.substring(index + 1, phone.length());
                            for (int i = 0; i < EMAIL_SUFFIXES.length; i++) {
                                // contains rather than startsWith, so a match anywhere inside the
                                // suffix counts.
                                if (EMAIL_SUFFIXES[i].contains(prefix)) {
                                    adapter.emails.add(EMAIL_SUFFIXES[i]);
                                }
                            }
                        }
                    }

                }
                // Notified before showDropDown so the popup reads the rebuilt list.
                adapter.notifyDataSetChanged();
                showDropDown();
            }
        });
    }

    class EmailSuggestionAdapter extends BaseAdapter implements Filterable {
        List<String> emails = new ArrayList<>();
        private EmailFilter filter;

        public EmailSuggestionAdapter(Context context) {

        }

        @Override
        public int getCount() {
            return emails == null ? 0 : emails.size();
        }

        @Override
        public Filter getFilter() {
            if (filter == null) {
                filter = new EmailFilter();
            }
            return filter;
        }

        @Override
        public Object getItem(int position) {
            return emails == null ? null : emails.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A recycled row reuses the ViewHolder stored in its tag and skips findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.list_item_email_pop, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.emailText = (TextView) convertView.findViewById(ViewIds.tv_email_content);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.emailText.setText(emails.get(position));
            return convertView;
        }

        private class ViewHolder {
            TextView emailText;
        }

        private class EmailFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // Runs on the Filter's worker thread. It returns the whole current list when any
                // non-empty entry contains the constraint; otherwise it returns an empty result
                // with count 0.
                if (emails == null) {
                    emails = new ArrayList<>();
                }
                for (String item : emails) {
                    if (!TextUtils.isEmpty(item) && item.contains(constraint)) {
                        filterResults.values = emails;
                        filterResults.count = emails.size();
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // A positive count refreshes the rows; zero reports the data as invalidated.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

        }
    }
}
