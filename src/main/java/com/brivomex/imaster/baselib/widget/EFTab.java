/*
 * Builds a row of tabs from a list of title strings, inflating one tab view per title and keeping
 * each tab's title, line and icon views in three parallel lists indexed by position. Clicking a
 * tab first resets every tab to the unselected look, then styles the clicked one as selected, and
 * only then notifies the registered listener with that position. The styling state (colours, line
 * and icon visibility, background) is set by the setTabs variants before the tabs are filled, and
 * each non-empty fill rebuilds all child views and selects tab 0.
 */
package com.brivomex.imaster.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivomex.imaster.baselib.ColorIds;
import com.brivomex.imaster.baselib.DimenIds;
import com.brivomex.imaster.baselib.LayoutIds;
import com.brivomex.imaster.baselib.ViewIdRes;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.liu.languagelib.LanguageUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class EFTab extends AutoLinearLayout {
    private Context context;

    /**
     * These four are reassigned on every pass of the fill loop, so after setTabData they point at
     * the last tab's views only.
     */
    private ImageView iconView;
    private TextView tvTitle;
    private AutoLinearLayout titleLayout;
    private View lineView;
    /**
     * Index i of each list belongs to tab i; the lists are recreated on every non-empty setTabData
     * call.
     */
    private List<TextView> titleViews;
    private List<View> lineViews;
    private List<ImageView> iconViews;
    private TabItemClickListener onItemClickListener;
    /**
     * A value of 0 counts as unset and makes setTabData load the theme colour and default sizes.
     */
    private int selectedTextColor;
    private int unselectedTextColor;

    /**
     * Filled from dimension resources only in setTabData's default-colour branch.
     */
    int selectTextSize, normalTextSize;

    /**
     * lineVisibility starts at 0, which equals VISIBLE, so setSelectText shows the selected line
     * unless a caller passed GONE or INVISIBLE.
     */
    private int lineColor, lineVisibility, tabBackgroundColor;
    //是否显示小图标
    private int iconVisibility = GONE;



    public EFTab(Context context) {
        this(context,null);
    }

    public EFTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EFTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Fills the parent's width and wraps the height of the inflated tabs.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public interface TabItemClickListener {
        void onItemClick(View view, int position);
    }

    private void unselectAllTexts() {
        for (TextView textView : titleViews) {
            setUnSelectText(textView);
        }
    }

    //设置竖线显示方式和颜色后填充tab
    public void setTabs(int lineVisibility, int lineColor, String... args) {
        // Text colours and background are kept from any earlier setTabsStyled call.
        this.lineColor = lineColor;
        this.lineVisibility = lineVisibility;
        setTabData(args);
    }

    //同时指定竖线、文字颜色、背景以及图标显示方式
    public void setTabsStyled(int lineVisibility, int lineColor,int unTextColor, int textColor,int tabBackgroundColor,int iconVisibility, String... args) {
        this.lineColor = lineColor;
        this.lineVisibility = lineVisibility;
        // Passing 0 as textColor leaves selectedTextColor at 0, so setTabData replaces both text
        // colours with the defaults.
        this.selectedTextColor = textColor;
        this.unselectedTextColor = unTextColor;
        this.tabBackgroundColor = tabBackgroundColor;
        this.iconVisibility = iconVisibility;
        setTabData(args);
    }

    public void setupTabs(int lineVisibility, int lineColor,int unTextColor, int textColor,int tabBackgroundColor,int iconVisibility, String... args) {
        setTabsStyled(lineVisibility, lineColor, unTextColor, textColor, tabBackgroundColor, iconVisibility, args);
    }

    public void setTabData(String... args) {
        // A null or empty array leaves the current tabs and selection untouched.
        if (args != null && args.length > 0) {
            // 未指定选中颜色时使用默认主题色、颜色和字体尺寸
            if(selectedTextColor==0){
                selectedTextColor = ThemeUtils.getThemeColor();
                unselectedTextColor = context.getResources().getColor(ColorIds.base_bg_tvColor);

                selectTextSize = (int) context.getResources().getDimension(DimenIds.base_message_tab_title_select_text_size);
                normalTextSize = (int) context.getResources().getDimension(DimenIds.base_message_tab_title_normal_text_size);

            }
            com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(selectTextSize);
            com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(normalTextSize);
            titleViews = new ArrayList<>();
            lineViews = new ArrayList<>();
            iconViews = new ArrayList<>();
            // Old tab views are dropped before the new set is added, so repeated calls do not
            // stack tabs.
            removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(context);
            for (int i = 0; i < args.length; i++) {
                // Captured per tab so each click handler reports its own index.
                final int position = i;
                View root = inflater.inflate(LayoutIds.layout_root_ef_tab, this, false);
                titleLayout = (AutoLinearLayout) root.findViewById(ViewIdRes.tab_title_layout);
                tvTitle = (TextView) root.findViewById(ViewIdRes.tv_tab_title);
                lineView = root.findViewById(ViewIdRes.view_en_tab_line);
                iconView = (ImageView) root.findViewById(ViewIdRes.iv_tab_icon);

                lineView.setBackgroundColor(lineColor);

                //设置tab标题
                tvTitle.setText(args[position]);

                titleViews.add(tvTitle);
                lineViews.add(lineView);
                iconViews.add(iconView);

                // A zero background colour leaves the inflated layout's own background in place.
                if(tabBackgroundColor!=0){
                    titleLayout.setBackgroundColor(tabBackgroundColor);
                }

                addView(root);

                root.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resetting every tab first ensures only one tab stays selected.
                        unselectAllTexts();
                        setSelectText(position);
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(v, position);
                        }
                    }
                });
            }
            // After building, tab 0 is selected without notifying the listener.
            unselectAllTexts();
            setSelectText(0);
        }
    }

    public void setOnItemClickListener(TabItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void setSelectText(int position) {
        //tab文本不为空
        if (titleViews != null && titleViews.size() > 0) {
            //竖线显示
            if (lineViews != null && lineViews.size() > 0) {
                // position must be within 0..size-1, otherwise List.get throws
                // IndexOutOfBoundsException.
                TextView textView = titleViews.get(position);
                View view = lineViews.get(position);
                //选中的icon显示
				if(iconVisibility==0){
					// iconVisibility 0 is View.VISIBLE, so the icon is shown only when icons were
					// enabled.
					View iconView = iconViews.get(position);
					iconView.setVisibility(iconVisibility);
				}

                //选中前显示竖线
                if(!LanguageUtils.isChinese(context)){
                    view.setVisibility(View.VISIBLE);
                }

                //如果控制显示竖线，则统一设置控制显示
                if(lineVisibility==GONE || lineVisibility==VISIBLE || lineVisibility==INVISIBLE){
                    // This overrides the language rule above; for example lineVisibility GONE (8)
                    // hides the line even in a non-Chinese locale.
                    view.setVisibility(lineVisibility);
                }

				textView.setTextColor(selectedTextColor);
                textView.getPaint().setFakeBoldText(true);
            }
        }
    }

    private void hideLines() {
        //隐藏竖线
        if(LanguageUtils.isChinese(context)){
            // Both branches use INVISIBLE, so the locale does not change the result here.
            setLinesVisibility(INVISIBLE);
        } else {
            setLinesVisibility(INVISIBLE);
        }
    }

    public void setSelectTab(int number) {
        // Must follow a setTabData call with at least one title, since unselectAllTexts iterates
        // titleViews directly.
        unselectAllTexts();
        setSelectText(number);
    }

    private void setUnSelectText(TextView textView) {
        //未选中tab初始化
        textView.setTextColor(unselectedTextColor);
        textView.getPaint().setFakeBoldText(false);
        // hideLines acts on every tab, so unselecting n tabs hides all lines n times.
        hideLines();
    }

    private void setLinesVisibility(int type) {
        for (int i = 0; i < lineViews.size(); i++) {
            lineViews.get(i).setVisibility(type);
			//支持把图标一起隐藏
			if(iconVisibility==0){
				// Icons are hidden with the lines only when icons were enabled through
				// iconVisibility VISIBLE.
				iconViews.get(i).setVisibility(type);
			}
        }
    }
}
