/*
 * Provides a form field for a free-text product description. It inflates a layout holding a title,
 * a required-marker star and an edit box, and exposes the typed text through the
 * IDynamicEditListener methods so a form can validate and collect it. Call initModel before
 * relying on isRequire or getkeyWord; until then isRequired is false and the keyword is an empty
 * string.
 */
package com.brivomex.imaster.exhibit.widget.configview;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.model.response.VisitorInfoListData;
import com.brivomex.imaster.exhibit.widget.info.IDynamicEditListener;
import com.brivomex.imaster.jingdong.R;

public class ProductDescriptionView extends RelativeLayout implements IDynamicEditListener {

    private EditText mContentView;
    private TextView mTitleView;
    private TextView mStarView;

    private boolean isRequired;
    private VisitorInfoListData infoModel;

    public ProductDescriptionView(Context context) {
        this(context, null);
    }

    public ProductDescriptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductDescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's children directly to this
        // RelativeLayout, so the lookups below search that subtree.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_edit_produce_description_view, this);
        mContentView = (EditText) rootView.findViewById(R.id.ed_content);
        mStarView = (TextView) rootView.findViewById(R.id.tv_star);
        mTitleView = (TextView) rootView.findViewById(R.id.tv_title);
    }

    /**
     * Expects a non-null model, because reading required from null throws. The star is made
     * INVISIBLE rather than GONE, so it still takes its layout space whether or not the field is
     * required.
     */
    public void initModel(VisitorInfoListData infoModel) {
        this.infoModel = infoModel;
        this.isRequired = infoModel.required;
        if (mTitleView != null) {
            mTitleView.setText(infoModel.name);
        }
        if (mStarView != null) {
            if (isRequired) {
                mStarView.setVisibility(View.VISIBLE);
            } else {
                mStarView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public boolean isRequire() {
        return isRequired;
    }

    /**
     * Returns the current text, or an empty string when the edit box or its text is missing, so
     * this method never returns null.
     */
    public String getData() {
        if (mContentView != null) {
            Editable editable = mContentView.getText();
            if (editable != null) {
                return editable.toString();
            }
        }
        return "";
    }

    public void setData(String content) {
        if (mContentView != null) {
            mContentView.setText(content);
        }
    }

    @Override
    public String getErrorTips() {
        return App.getInstance().getResources().getString(R.string.exhibit_edit_hint_desc);
    }

    /**
     * No separate id goes with this field's value, so null is returned; getContent carries the
     * text itself.
     */
    @Override
    public String getContentId() {
        return null;
    }

    @Override
    public String getContent() {
        return getData();
    }

    @Override
    public String getkeyWord() {
        // Gives an empty string until initModel has stored a model.
        return infoModel == null ? "" : infoModel.getKeyWord();
    }

}
