/*
 * A form field that puts a labelled EditText, required-star markers, a state icon, a bottom line
 * and a select hint in one inflated layout. Its settings come from XML attributes or from setData,
 * and updateBasicState applies them to the child views. The text watcher and focus listener move
 * the hint into a title while text is present and check phone or email input when focus is lost.
 * They switch among normal, correct and error looks. requiredCheck and EditTextCheck run the same
 * checks on demand. The IDynamicEditListener methods expose the content, its id and an error tip
 * to callers.
 */
package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brivomex.imaster.baselib.cache.rom.SharedPrefsUtils;
import com.brivomex.imaster.baselib.utils.RegexValidator;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.model.response.VisitorInfoListData;
import com.brivomex.imaster.exhibit.utils.DensityUtils;
import com.brivomex.imaster.exhibit.widget.info.IDynamicEditListener;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoFrameLayout;

public class EFPublicEditText extends AutoFrameLayout implements IDynamicEditListener {

    //是否必填
    private boolean isRequired = false;
    private boolean isPhone = false;
    private boolean isEmail = false;
    /**
     * Turns on validation on focus loss and in requiredCheck; setData sets it equal to the
     * required flag.
     */
    private boolean isCheck;
    /**
     * False makes the field non-typeable, hides the cursor, disables child clicks and shows the
     * select hint in place of the icon.
     */
    private boolean isEdit;
    private boolean isShowCheckIcon;
    /**
     * The star beside the title, visible only while the title shows; mStar1TextView is the star
     * shown while the field is empty.
     */
    private TextView mStarTextView;
    private TextView mStar1TextView;
    private TextView mTitleTextView;
    EditText mContentEditText;
    private IconFontTextView mStateImageView;
    /**
     * The constructor replaces this default with the XML attribute, which may be null when the
     * attribute is absent.
     */
    private String mHintText = "请输入";
    private float mHintTextSize;
    private boolean singleLine;
    /**
     * Here -1 means unset, and then updateBasicState leaves the EditText's own input type.
     * mMaxLength uses the same rule for the length filter.
     */
    private int mInputType;
    private int mMaxLength;
    private int mHintTextSizePx;
    private int bottomLineStateHeight;
    private int bottomLineNormalHeight;
    public int bottomLineCorrectColor;
    public int bottomLineErrorColor;
    public int bottomLineNormalColor;
    private Context mContext;

    private View mBottomLineView;
    private TextView mSelectHintText;
    private ChildClickableRelativeLayout mChildClickableRelativeLayout;
    private VisitorInfoListData mInfo;


    public EFPublicEditText(Context context) {
        this(context, null);
    }

    /**
     * 当EditText 为空时，展示隐藏起来的hint内容
     */
    private void hiddenTitle() {
        // The star swap applies only to required fields. The hint is restored from the tag that
        // showTitle saved, or from mHintText when no tag was set.
        if (isRequired) {
            mStar1TextView.setVisibility(View.VISIBLE);
            mStarTextView.setVisibility(View.INVISIBLE);
        }
        mTitleTextView.setVisibility(View.INVISIBLE);
        String hint = mHintText;
        if (mContentEditText.getTag() != null) {
            hint = mContentEditText.getTag().toString();
        }
        initHint(hint);
    }

    public EFPublicEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EFPublicEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Values are read by raw position in the styleable array, not by the generated index
        // constants. Each number must match the position of its intended attribute.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.brivomex.imaster.jingdong.R.styleable.EFPublicEditText);
        isRequired = typedArray.getBoolean(10, false);
        isPhone = typedArray.getBoolean(9, false);
        isEmail = typedArray.getBoolean(8, false);
        mHintText = typedArray.getString(4);
        mHintTextSize = typedArray.getDimension(5, 0);
        singleLine = typedArray.getBoolean(1, true);
        mInputType = typedArray.getInt(3, -1);
        mMaxLength = typedArray.getInt(2, -1);
        isCheck = typedArray.getBoolean(6, false);
        isEdit = typedArray.getBoolean(7, true);
        isShowCheckIcon = typedArray.getBoolean(11, true);
        // Recycling returns the TypedArray to the pool, so it must come after the last read.
        typedArray.recycle();

        // Hints are drawn at 12dp converted to pixels. initHint passes this value to
        // AbsoluteSizeSpan as plain pixels.
        mHintTextSizePx = DensityUtils.dip2px(context, 12);
        bottomLineStateHeight = DensityUtils.dip2px(context, 1);
        bottomLineNormalHeight = DensityUtils.dip2px(context, 1);
        bottomLineCorrectColor = ThemeUtils.getThemeColor();
        bottomLineErrorColor = context.getResources().getColor(R.color.colorE50038);
        bottomLineNormalColor = context.getResources().getColor(R.color.colorEBEDF0);

        // Attributes must be read before init, because updateBasicState uses isEdit, mInputType,
        // mMaxLength and isRequired. initHint and initListener need the child views that init
        // finds.
        init(LayoutInflater.from(context).inflate(R.layout.view_public_edit_text, this, true));
        initHint(mHintText);
        initListener();
    }

    /**
     * Every state method uses these fields, so they must be looked up before any other call.
     */
    private void init(View view) {
        mStarTextView = view.findViewById(R.id.tv_star);
        mStar1TextView = view.findViewById(R.id.tv_star1);
        mTitleTextView = view.findViewById(R.id.tv_title);
        mContentEditText = view.findViewById(R.id.et_content);
        mStateImageView = view.findViewById(R.id.iv_complete);
        mBottomLineView = view.findViewById(R.id.view_bottom_line);

        mSelectHintText = view.findViewById(R.id.tv_select_hint);
        mChildClickableRelativeLayout = view.findViewById(R.id.ccrl_ef_main);

        updateBasicState();
    }

    private void initHint(String hint) {
        // A null or empty hint leaves the current hint as it is.
        if (TextUtils.isEmpty(hint))
            return;
        //设置hint
        SpannableString ss = new SpannableString(hint);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(mHintTextSizePx);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mContentEditText.setHint(new SpannedString(ss));
    }

    /**
     * Adds the watcher and the focus listener that drive the title and state display. The
     * constructor calls it once.
     */
    private void initListener() {
        mContentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //EditText为空时
                if (TextUtils.isEmpty(s.toString().trim())) {
                    // Clearing the text, including through the clear icon, resets the bottom line
                    // and icon to normal.
                    loadNormalState();
                } else {
                    showTitle();
                    // Phone and email fields show a clear icon while typing and skip the correct
                    // state. They are judged only on focus loss or by the check methods.
                    if (isPhone || isEmail) {
                        mStateImageView.setText(R.string.icon_userinfo_not_number);
                        mStateImageView.setTextColor(Color.parseColor("#C9CED6"));
                        mStateImageView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Setting empty text fires afterTextChanged again, which loads the
                                // normal state.
                                mContentEditText.setText("");
                            }
                        });
                        return;
                    }
                    loadCorrectState();
                }
            }
        });

        // On focus loss, an empty field gets its hint back. A filled field is validated only when
        // isCheck is set, and an unchecked field keeps whatever state typing left.
        mContentEditText.setOnFocusChangeListener((view, hasFocus) -> {
            EditText editText = (EditText) view;
            String content = editText.getText().toString().trim();

            //获得焦点
            if (hasFocus) {
                if (isPhone || isEmail) {
                    mStateImageView.setText(R.string.icon_userinfo_not_number);
                    mStateImageView.setTextColor(Color.parseColor("#C9CED6"));
                    mStateImageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mContentEditText.setText("");
                        }
                    });
                }
            } else {
                //失去焦点 如果为空则展示原始文本
                if (TextUtils.isEmpty(content)) {
                    hiddenTitle();
                    loadNormalState();
                } else {
                    if (!isCheck) {
                        return;
                    }
                    // When both flags are set, either format passes. The locals named isPhone and
                    // isEmail hide the fields from here on and hold the regex results.
                    if (isEmail && isPhone) {
                        // Spaces are removed before the mobile check, so "123 4567" is tested as
                        // "1234567".
                        content = content.replace(" ", "");
                        boolean isPhone = RegexValidator.getInstance().isMobile(content);
                        boolean isEmail = RegexValidator.getInstance().isEmail(content);
                        // Drops the clear-on-click that focus gain installed. Error state adds its
                        // own again.
                        mStateImageView.setOnClickListener(null);
                        if (isEmail || isPhone) {
                            loadCorrectState();
                        } else {
                            loadErrorState();
                        }
                        return;

                    }
                    // Email-only fields are checked without stripping spaces.
                    if (isEmail) {
                        boolean isEmailFlag = RegexValidator.getInstance().isEmail(content);
                        mStateImageView.setOnClickListener(null);
                        if (isEmailFlag) {
                            loadCorrectState();
                        } else {
                            loadErrorState();
                        }
                        return;
                    }
                    if (isPhone) {
                        content = content.replace(" ", "");
                        boolean isPhone = RegexValidator.getInstance().isMobile(content);
                        mStateImageView.setOnClickListener(null);
                        if (isPhone) {
                            // Only a valid phone number from the phone-only path is saved to
                            // shared preferences under "psnMobile".
                            SharedPrefsUtils.putValue(getContext(), "psnMobile", content);
                            loadCorrectState();
                        } else {
                            loadErrorState();
                        }
                        return;
                    }
                    loadCorrectState();
                }
            }
        });
    }

    //恢复原始显示状态
    private void loadNormalState() {
        // Puts the bottom line back to its normal height and colour. isShown is true only when the
        // icon and all its ancestors are visible.
        ViewGroup.LayoutParams layoutParams = mBottomLineView.getLayoutParams();
        layoutParams.height = bottomLineNormalHeight;
        mBottomLineView.setLayoutParams(layoutParams);
        mBottomLineView.setBackgroundColor(bottomLineNormalColor);
        if (isEdit) {
            if (mStateImageView.isShown()) {
                mStateImageView.setText("");
                mStateImageView.setTextColor(getResources().getColor(R.color.transparent));
            }
        } else {
            // Select-mode fields show the please-select prompt again when it is hidden.
            if (!mSelectHintText.isShown()) {
                mSelectHintText.setVisibility(VISIBLE);
                mSelectHintText.setText(App.getInstance().getString(R.string.toast_text_please_select));
            }
        }
    }

    /**
     * Sets the line to the state height. In editable mode with the check icon enabled, it shows
     * the mark in a separate colour resource and makes a tap clear the field. Otherwise it shows
     * the please-select prompt.
     */
    private void loadErrorState() {
        ViewGroup.LayoutParams layoutParams = mBottomLineView.getLayoutParams();
        layoutParams.height = bottomLineStateHeight;
        mBottomLineView.setLayoutParams(layoutParams);

        mBottomLineView.setBackgroundColor(bottomLineCorrectColor);
        if (isEdit && isShowCheckIcon) {
            mStateImageView.setText(R.string.icon_userinfo_not_number);
            mStateImageView.setTextColor(getResources().getColor(R.color.colorfb2b3b));
            mStateImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContentEditText.setText("");
                }
            });
        } else {
            mSelectHintText.setText(App.getInstance().getString(R.string.toast_text_please_select));

        }
    }

    /**
     * Uses the state height and theme colour. The correct icon gets no click action, and select
     * mode empties the prompt.
     */
    private void loadCorrectState() {
        ViewGroup.LayoutParams layoutParams = mBottomLineView.getLayoutParams();
        layoutParams.height = bottomLineStateHeight;
        mBottomLineView.setLayoutParams(layoutParams);
        mBottomLineView.setBackgroundColor(bottomLineCorrectColor);
        if (isEdit && isShowCheckIcon) {
            mStateImageView.setText(R.string.icon_userinfo_correct_number);
            mStateImageView.setTextColor(ThemeUtils.getThemeColor());
            mStateImageView.setOnClickListener(null);
        } else {
            mSelectHintText.setText("");
        }
    }

    //展示标题
    private void showTitle() {
        // Shows the title with mHintText, then saves the current hint in the tag and empties the
        // hint so it is not drawn under the title.
        if (isRequired) {
            mStarTextView.setVisibility(VISIBLE);
            mStar1TextView.setVisibility(View.INVISIBLE);
        }
        mTitleTextView.setVisibility(VISIBLE);
        mTitleTextView.setText(mHintText);
        CharSequence hint = mContentEditText.getHint();
        // On later keystrokes the hint is already empty, so this return keeps the saved tag from
        // being overwritten with an empty value.
        if (TextUtils.isEmpty(hint))
            return;
        String hintValue = hint.toString();

        if (TextUtils.isEmpty(hintValue)) hintValue = mHintText;
        mContentEditText.setTag(hintValue);
        mContentEditText.setHint("");
    }

    private void updateBasicState() {
        // This can run more than once, from init, setData and setInputType, and each time it
        // re-applies every setting from the current fields.
        if (!isEdit) {
            mContentEditText.setFocusable(false);
            mContentEditText.setFocusableInTouchMode(false);
            mContentEditText.setCursorVisible(false);
            mChildClickableRelativeLayout.setChildClickable(false);
            mSelectHintText.setVisibility(VISIBLE);
        } else {
            mContentEditText.setFocusable(true);
            mContentEditText.setFocusableInTouchMode(true);
            mContentEditText.setCursorVisible(true);
            mChildClickableRelativeLayout.setChildClickable(true);
            mSelectHintText.setVisibility(GONE);
        }
        if (mInputType != -1)
            mContentEditText.setInputType(mInputType);

        mContentEditText.setSingleLine(singleLine);
        // The length filter replaces any earlier filters. When the length is -1, the existing
        // filters stay as they are.
        if (mMaxLength != -1) {
            mContentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
        }
        if (isRequired) {
            mStar1TextView.setVisibility(VISIBLE);
        } else {
            mStar1TextView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 判断编辑款是否为空
     * 若isCheck true则为空改变图标显示 否则不改变
     *
     * @return 为空返回false
     */
    public boolean requiredCheck() {
        // An empty value returns false and shows error only when isCheck is set. Without isCheck,
        // any non-empty value passes and the display is left unchanged.
        String value = mContentEditText.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            if (isCheck) {
                loadErrorState();
            }
            return false;
        }

        if (isCheck) {
            if (isEmail && isPhone) {
                value = value.replace(" ", "");
                boolean isPhone = RegexValidator.getInstance().isMobile(value);
                boolean isEmail = RegexValidator.getInstance().isEmail(value);
                mStateImageView.setOnClickListener(null);
                if (isEmail || isPhone) {
                    loadCorrectState();
                } else {
                    loadErrorState();
                    return false;
                }
                return true;
            }
            if (isEmail) {
                boolean isEmailFlag = RegexValidator.getInstance().isEmail(value);
                mStateImageView.setOnClickListener(null);
                if (isEmailFlag) {
                    loadCorrectState();
                } else {
                    loadErrorState();
                    return false;
                }
                return true;
            }
            // Unlike the focus-loss path, this phone branch keeps the current click action and
            // does not save the number.
            if (isPhone) {
                value = value.replace(" ", "");
                boolean isPhone = RegexValidator.getInstance().isMobile(value);
                if (isPhone) {
                    loadCorrectState();
                } else {
                    loadErrorState();
                    return false;
                }
                return true;
            }
            loadCorrectState();
        }
        return true;
    }

    /**
     * 判断编辑框是否符合规则
     *
     * @return 成功则返回true
     */
    public boolean EditTextCheck() {
        // Runs the same format checks as requiredCheck but ignores isCheck, so an empty or
        // malformed value always shows the error state and returns false.
        String value = mContentEditText.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            loadErrorState();
            return false;
        }
        if (isEmail && isPhone) {
            value = value.replace(" ", "");
            boolean isPhone = RegexValidator.getInstance().isMobile(value);
            boolean isEmail = RegexValidator.getInstance().isEmail(value);
            mStateImageView.setOnClickListener(null);
            if (isEmail || isPhone) {
                loadCorrectState();
            } else {
                loadErrorState();
                return false;
            }
            return true;
        }
        if (isEmail) {
            boolean isEmailFlag = RegexValidator.getInstance().isEmail(value);
            mStateImageView.setOnClickListener(null);
            if (isEmailFlag) {
                loadCorrectState();
            } else {
                loadErrorState();
                return false;
            }
            return true;
        }
        if (isPhone) {
            value = value.replace(" ", "");
            boolean isPhone = RegexValidator.getInstance().isMobile(value);
            if (isPhone) {
                loadCorrectState();
            } else {
                loadErrorState();
                return false;
            }
            return true;
        }
        loadCorrectState();
        return true;
    }


    public void clearState() {
        // Restores the hint before emptying the text. The watcher then reacts to the empty text
        // with the normal state.
        hiddenTitle();
        mSelectHintText.setVisibility(VISIBLE);
        mSelectHintText.setText(R.string.toast_text_please_select);
        mContentEditText.setText("");
    }


    public void setData(VisitorInfoListData info, String content) {
        // A field that can be selected becomes non-editable, and a required field is also checked.
        // The text is set last, so the watcher sees the new flags, and non-empty content moves the
        // new hint into the title.
        mInfo = info;
        this.isRequired = info.required;
        this.mHintText = info.name;
        initHint(mHintText);
        this.isEdit = !info.canSelect;
        this.isCheck = info.required;

        updateBasicState();
        mContentEditText.setText(content);
    }

    public void setContent(String text) {
        // Passes an empty id, so any earlier id is replaced.
        setContentAndId(text, "");
    }

    public void setContentAndId(String text, String id) {
        if (mContentEditText != null) {
            // A null text is shown as an empty field. The id is stored even when the EditText is
            // missing.
            mContentEditText.setText(text == null ? "" : text);
        }
        this.mSelectId = id;
    }

    public void setContentId(String id) {
        this.mSelectId = id;
    }

    @Override
    public boolean isRequire() {
        // Reads mInfo, so setData must have been called first.
        return mInfo.isRequired();
    }

    @Override
    public String getContent() {
        // Returns the trimmed text; null is returned only when the EditText holds no Editable.
        Editable contentTxt = mContentEditText.getText();
        if (contentTxt != null) {
            return contentTxt.toString().trim();
        }
        return null;
    }

    @Override
    public String getkeyWord() {
        // Returns an empty string when no data has been set.
        return mInfo == null ? "" : mInfo.getKeyWord();
    }

    @Override
    public String getContentId() {
        return mSelectId;
    }

    /**
     * An id the caller pairs with the shown content, set by setContentAndId or setContentId.
     */
    private String mSelectId;

    @Override
    public String getErrorTips() {
        // Prefers the hint saved in the tag, which survives while the title is showing, and puts
        // the localized "please enter" prefix in front of it.
        String string = mHintText;
        if (mContentEditText.getTag() != null) {
            string = mContentEditText.getTag().toString();
        }
        return App.getInstance().getString(R.string.hint_please_enter_your) + string;
    }

    public EditText getContentEditText() {
        return mContentEditText;
    }

    public void setIsPhone(boolean isPhone) {
        // Takes effect on the next text, focus or check event. The current display is not
        // refreshed.
        this.isPhone = isPhone;
    }

    public void setIsEmail(boolean isEmail) {
        this.isEmail = isEmail;
    }

    public void setIsCheck(boolean check) {
        this.isCheck = check;
    }

    public void setInputType(int inputType) {
        this.mInputType = inputType;
        // Re-applies all basic settings, not only the input type.
        updateBasicState();
    }
}
