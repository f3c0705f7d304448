/*
 * Displays a read-only set of tag labels in a flow layout, with a placeholder text and an
 * underline that show whether any tags are present. showLabel is the entry point: given strings,
 * it builds a tag adapter, hides the placeholder and draws the thicker theme-coloured line; given
 * none, it shows the placeholder and the thin normal line. The overload that takes a model also
 * sets the required star and the keyword source. Through the form-field interface it returns null
 * for both content and content id, so only the required state, error text and keyword come from
 * it.
 */
package com.brivomex.imaster.exhibit.widget.configview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.model.response.VisitorInfoListData;
import com.brivomex.imaster.exhibit.utils.DensityUtils;
import com.brivomex.imaster.exhibit.widget.info.IDynamicEditListener;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 展示标签的控件
 */

public class EditProductTagView extends AutoLinearLayout implements IDynamicEditListener {
    private TagFlowLayout mTagView;
    private TextView mSelectView;
    private View mBottomView;
    private Context mContext;
    private TextView mStarView;
    private VisitorInfoListData infoModel;
    private boolean isRequired;
    /**
     * Underline heights for the filled and empty states, computed once in the constructor from the
     * context.
     */
    private int bottomLineStateHeight;
    private int bottomLineNormalHeight;

    /**
     * Underline colours, read once at construction: the theme colour for the filled state and
     * resource colours for the others.
     */
    public int bottomLineCorrectColor;
    public int bottomLineErrorColor;
    public int bottomLineNormalColor;
    private List<FilterExhibitorData> mFilterTags;

    public EditProductTagView(Context context) {
        this(context, null);
    }

    public EditProductTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditProductTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_edit_product_tag_view, this, true);
        mTagView = findViewById(R.id.exhibit_tag);
        mSelectView = findViewById(R.id.tv_exhibit_type_label);
        mBottomView = findViewById(R.id.bottom_view);
        mStarView = findViewById(R.id.tv_star);
        // The placeholder starts visible until showLabel reports tags.
        mSelectView.setVisibility(VISIBLE);

        bottomLineStateHeight = DensityUtils.dip2px(context, 2);
        bottomLineNormalHeight = DensityUtils.dip2px(context, 1);

        bottomLineCorrectColor = ThemeUtils.getThemeColor();
        bottomLineErrorColor = context.getResources().getColor(R.color.colorE50038);
        bottomLineNormalColor = context.getResources().getColor(R.color.colorEBEDF0);

    }

    /**
     * model must be non-null; sets the required flag and star, then hands the display work to the
     * two-argument overload.
     */
    public void showLabel(List<String> strings, VisitorInfoListData model, List<FilterExhibitorData> orgTagViews) {
        this.isRequired = model.required;
        this.infoModel = model;
        this.mFilterTags = orgTagViews;
        if (isRequired) {
            mStarView.setVisibility(VISIBLE);
        } else {
            mStarView.setVisibility(INVISIBLE);
        }
        showLabel(strings, orgTagViews);
    }

    public void showLabel(List<String> strings, List<FilterExhibitorData> orgTagViews) {
        // orgTagViews is stored even when strings is empty.
        this.mFilterTags = orgTagViews;
        // Null and empty lists both take the placeholder branch.
        if (strings != null && strings.size() > 0) {
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            TagAdapter adapter = new TagAdapter<String>(strings) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    // Inflated against mTagView without attaching, so the flow layout adds each
                    // returned tag view itself.
                    View view = mInflater.inflate(R.layout.item_exbibit_tag_label, mTagView, false);
                    TextView textView = view.findViewById(R.id.tv_gtabname);
                    textView.setText(o);
                    return view;
                }
            };
            mTagView.setAdapter(adapter);
            mTagView.setClickable(false);
            mSelectView.setVisibility(GONE);
            loadCorrectState();
        } else {
            mSelectView.setVisibility(VISIBLE);
            loadNormalState();
        }

    }

    private void loadCorrectState() {
        // A changed height only takes effect once the params are set back on the view, which then
        // lays out again.
        ViewGroup.LayoutParams layoutParams = mBottomView.getLayoutParams();
        layoutParams.height = bottomLineStateHeight;
        mBottomView.setLayoutParams(layoutParams);
        mBottomView.setBackgroundColor(bottomLineCorrectColor);
    }

    private void loadErrorState() {
        ViewGroup.LayoutParams layoutParams = mBottomView.getLayoutParams();
        layoutParams.height = bottomLineStateHeight;
        mBottomView.setLayoutParams(layoutParams);
        mBottomView.setBackgroundColor(bottomLineCorrectColor);

    }

    /**
     * Thin line in the normal colour, used when no tags are shown.
     */
    private void loadNormalState() {
        ViewGroup.LayoutParams layoutParams = mBottomView.getLayoutParams();
        layoutParams.height = bottomLineNormalHeight;
        mBottomView.setLayoutParams(layoutParams);
        mBottomView.setBackgroundColor(bottomLineNormalColor);

    }

    @Override
    public String getContentId() {
        return null;
    }

    @Override
    public String getContent() {
        return null;
    }

    @Override
    public boolean isRequire() {
        return isRequired;
    }

    @Override
    public String getErrorTips() {
        return App.getInstance().getResources().getString(R.string.toast_select_exhibit_tag);
    }

    @Override
    public String getkeyWord() {
        // Returns "" until showLabel has been called with a model.
        if (infoModel == null)
            return "";
        return infoModel.getKeyWord();
    }
}
