/*
 * Builds a configurable Android dialog with a title and one body: numeric input fields, a message,
 * or groups of radio choices, with cancel and confirm buttons. The static builders and the chained
 * setters only store configuration in fields. show() then reveals and fills the sections for the
 * current type, so every setter must run before show(). A shared OnClickResult gathers what the
 * user typed or picked; text watchers and radio listeners update it and toggle the confirm button.
 * The button handlers pass it to the OnCallBackListener, then dismiss() clears the state for that
 * type.
 */
package cn.welnetra.uppc.debugs.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import com.google.android.material.textfield.TextInputLayout;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.welnetra.uppc.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Every section is inflated once and hidden in the constructor; each show() rebuilds only the
 * sections its type needs, so one instance can be shown again after dismiss.
 */
public class DebugDialog extends Dialog {

    public enum TYPE {INPUT, MESSAGE, CHOOSE, LIST}
    /**
     * Starting character limit for each new input field; the text watcher replaces it as the user
     * types, depending on sign and trailing dot.
     */
    private final static int INPUT_NUMBER_LENGTH = 3;
    private static final String TAG = "DebugDialog";
    /**
     * Must be set before either button is pressed, or the click handler throws; dismiss() clears
     * it, so a reshown dialog needs it set again.
     */
    private OnCallBackListener mCallBack;
    private LinearLayout mTitleLayout, mInputLayout, mMessageLayout, mBtnLayout;
    private ScrollView mChooseLayout;
    private ListView mListView;
    private String messageString, titleString;
    private Context mContext;
    private TYPE type;
    private TextView mTitleView, mMessageView;
    private Button btnCancel, btnEnter;
    private View mBottomLine, mTitleLine, mContentLine;
    /**
     * Shared by the button handlers, text watchers and radio listeners; dismiss() sets it to null
     * and show() creates a new one.
     */
    private OnClickResult result;
    /**
     * Default number of input fields; clearInputContent() resets it to this value after an input
     * dialog closes.
     */
    private int inputLayoutChildCount = 2;
    private String[] inputEditHints, chooseTitle;
    /**
     * Keyed by the entries of chooseTitle; each list's strings become the radio buttons of that
     * title's group.
     */
    private Map<String, ArrayList<String>> chooseList;

    public DebugDialog(Context context) {
        // A dialog made without a type is a message dialog.
        this(context, TYPE.MESSAGE);
    }

    public DebugDialog(Context context, TYPE type) {
        super(context);
        mContext = context;
        this.type = type;
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of initContentView().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initContentView();
        result = new OnClickResult();
    }

    /**
     * 构建弹出框对话窗口
     */
    public static DebugDialog Builder(Context mContext) {
        return new DebugDialog(mContext);
    }

    /**
     * 构建输入框弹出窗体
     */
    public static DebugDialog BuilderEdit(Context mContext, OnCallBackListener mCallBack, String title, String message, String[] inputEditHints, int inputLayoutChildCount) {
        // Every builder starts from a MESSAGE dialog and then switches the type. The hint and
        // count setters throw on null or empty hints and on counts of zero or less, so bad input
        // dialogs fail here rather than in show().
        return new DebugDialog(mContext).setTitleString(title).setMessageString(message).setCustomType(TYPE.INPUT).setOnCallBackListener(mCallBack)
                .setInputEditHints(inputEditHints).setInputLayoutChildCount(inputLayoutChildCount);
    }

    /**
     * 构建选择框弹出窗体
     */
    public static DebugDialog BuilderChoose(Context mContext, OnCallBackListener mCallBack, String title, String message, String[] chooseTitle, Map<String, ArrayList<String>> chooseList) {
        // chooseList must hold a list for each title that should appear; titles with no list are
        // skipped when the dialog is shown.
        return new DebugDialog(mContext).setTitleString(title).setMessageString(message).setCustomType(TYPE.CHOOSE).setOnCallBackListener(mCallBack)
                .setChooseTitle(chooseTitle).setChooseList(chooseList);
    }

    /**
     * 构建信息框弹出窗体
     */
    public static DebugDialog BuilderMessage(Context mContext, OnCallBackListener mCallBack, String title, String message) {
        // A message dialog needs no extra data; an empty message hides the message section and
        // leaves only title and buttons.
        return new DebugDialog(mContext).setTitleString(title).setMessageString(message).setCustomType(TYPE.MESSAGE).setOnCallBackListener(mCallBack);
    }

    /**
     * 监听按钮的点击事件传输的参数
     */
    public class OnClickResult {
        /**
         * Starts true and is rewritten by whichever button is pressed, so the callback can tell
         * confirm from cancel.
         */
        public boolean isCancel = true;
        public int itemId;
        public View itemView;
        public String messageString;
        /**
         * One slot per input field, in field order; an empty string means the field holds no
         * accepted value yet.
         */
        public String[] edtString;
        /**
         * Maps each choice title to the id of its checked RadioButton, or -1 while nothing in that
         * group is checked.
         */
        public Map<String, Integer> chooseList;
    }

    /**
     * 清空弹出窗口中的选择框数据
     */
    private void clearChoose() {
        // Drops the context and callback as well as the data; show() restores the context and
        // result, but the callback must be set again.
        chooseTitle = null;
        chooseList = null;
        mCallBack = null;
        result = null;
        mContext = null;
    }

    /**
     * 清空弹出窗口中的输入内容
     */
    private void clearInputContent() {
        // Clearing the text fires each field's watcher, which writes into result.edtString, so
        // this loop has to run before result is set to null.
        for (int i = 0; i < mInputLayout.getChildCount(); i++) {
            // Each child is a TextInputLayout because showInput() only adds those.
            TextInputLayout inputLayout = (TextInputLayout) mInputLayout.getChildAt(i);
            EditText editText = inputLayout.getEditText();
            if (editText != null)
                editText.getText().clear();
        }
        // Back to the default of two fields, so a later show() without a new count builds two.
        inputLayoutChildCount = 2;
        inputEditHints = null;
        mCallBack = null;
        result = null;
        mContext = null;
    }

    /**
     * 清空弹出框中提示信息数据
     */
    private void clearMessage() {
        messageString = null;
        mCallBack = null;
        result = null;
        mContext = null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // super.dismiss() runs first, then the cleanup for the current type; the LIST type keeps
        // its state.
        switch (type) {
            case INPUT:
                clearInputContent();
                break;
            case MESSAGE:
                clearMessage();
                break;
            case CHOOSE:
                clearChoose();
                break;
        }
    }

    public Map<String, ArrayList<String>> getChooseList() {
        return chooseList;
    }

    public String[] getChooseTitle() {
        return chooseTitle;
    }

    public TYPE getCustomType() {
        return type;
    }

    public String[] getInputEditHints() {
        return inputEditHints;
    }

    public int getInputLayoutChildCount() {
        return inputLayoutChildCount;
    }

    public String getMessageString() {
        return messageString;
    }

    public String getTitleString() {
        return titleString;
    }

    /**
     * 初始化选择框布局
     */
    private void initChooseView() {
        showTitle();
        showChoose();
        showButton();
        setCancelable(true);
    }

    /**
     * 初始化弹出框显示内容布局
     */
    private void initContentView() {
        // Inflated with no parent; the dialog's window becomes the parent through
        // setContentView().
        ViewGroup view = (ViewGroup) View.inflate(mContext, R.layout.dialog_content, null);
        mTitleLayout = (LinearLayout) view.findViewById(R.id.dialog_title_layout);
        mTitleView = (TextView) view.findViewById(R.id.dialog_tv_title);
        mTitleLine = view.findViewById(R.id.line_title);
        mInputLayout = (LinearLayout) view.findViewById(R.id.dialog_edit_layout);
        mMessageLayout = (LinearLayout) view.findViewById(R.id.dialog_message_layout);
        mMessageView = (TextView) view.findViewById(R.id.dialog_tv_message);
        mChooseLayout = (ScrollView) view.findViewById(R.id.dialog_choose_layout);
        mListView = (ListView) view.findViewById(R.id.dialog_list_view);
        mContentLine = view.findViewById(R.id.dialog_content_line);
        mBtnLayout = (LinearLayout) view.findViewById(R.id.dialog_btn_layout);
        btnCancel = (Button) view.findViewById(R.id.dialog_btn_cancel);
        btnEnter = (Button) view.findViewById(R.id.dialog_btn_enter);
        mBottomLine = view.findViewById(R.id.dialog_btn_line);
        setContentView(view);
        // Input dialogs stay non-cancelable; the message, choose and list init methods turn
        // cancelling back on when shown.
        setCancelable(false);
        // Before API 21 the platform title divider can still show; its id is looked up by name and
        // the view is made transparent if found.
        if (Build.VERSION.SDK_INT < 21) {
            int titleDivider = mContext.getResources().getIdentifier("android:id/titleDivider", null, null);
            View mView = findViewById(titleDivider);
            if (mView != null) {
                mView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        // Everything starts hidden so that a show*() method only has to reveal what its type uses.
        initGoneView();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // 300 dp converted to pixels for the current screen; at a density of 2.0 this gives a
        // width of 600 px.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, mContext.getResources().getDisplayMetrics());
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = width;
        // A transparent window background lets the inflated layout's own background and shape show
        // through.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
    }

    /**
     * 初始化隐藏固定布局
     */
    private void initGoneView() {
        mTitleLayout.setVisibility(View.GONE);
        mTitleLine.setVisibility(View.GONE);
        mInputLayout.setVisibility(View.GONE);
        mMessageLayout.setVisibility(View.GONE);
        mChooseLayout.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mContentLine.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        btnEnter.setVisibility(View.GONE);
        mBottomLine.setVisibility(View.GONE);
    }

    /**
     * 初始化输入框布局
     */
    private void initInputView() {
        showTitle();
        showInput();
        showButton();
    }

    /**
     * 初始化列表框布局
     */
    private void initListView() {
        // The list type shows no buttons; it closes only by being cancelled or by a call to
        // dismiss().
        showTitle();
        showListView();
        setCancelable(true);
    }

    /**
     * 初始化信息框布局
     */
    private void initMessageView() {
        showTitle();
        showMessage();
        showButton();
        setCancelable(true);
    }

    /**
     * 设置提示信息框最下方按钮的显示
     */
    private void showButton() {
        // Both buttons call the callback and then dismiss; if no callback is set, the click throws
        // before dismiss(), so the dialog stays open.
        btnEnter.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
        mBottomLine.setVisibility(View.VISIBLE);
        btnCancel.setText(R.string.dialog_btn_cancel);
        btnEnter.setText(R.string.dialog_btn_enter);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack == null)
                    throw new NullPointerException("mCallBack can not is null");
                result.isCancel = true;
                mCallBack.onResult(result);
                // The callback runs before dismiss() because dismiss() sets result to null once
                // the callback has it.
                dismiss();
            }
        });
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack == null)
                    throw new NullPointerException("mCallBack can not is null");
                result.isCancel = false;
                mCallBack.onResult(result);
                dismiss();
            }
        });
    }

    @SuppressLint("InflateParams")
    private void showChoose() {
        // With no titles the whole choice section and its divider stay hidden and the confirm
        // button is left as it was.
        if (chooseTitle != null && chooseTitle.length > 0) {
            // A fresh map on each show, so choices from an earlier showing do not carry over.
            result.chooseList = new HashMap<>();
            mChooseLayout.setVisibility(View.VISIBLE);
            mContentLine.setVisibility(View.VISIBLE);
            // Confirm stays disabled until ChooseChecked sees a pick in every group.
            btnEnter.setEnabled(false);
            // Earlier groups are removed so showing the dialog again does not stack duplicate
            // groups.
            mChooseLayout.removeAllViews();
            // A ScrollView takes only one direct child, so all groups go into one vertical
            // container.
            LinearLayout chooseContainer = new LinearLayout(mContext);
            chooseContainer.setOrientation(LinearLayout.VERTICAL);
            mChooseLayout.addView(chooseContainer);
            for (String title : chooseTitle) {
                ArrayList<String> list = chooseList.get(title);
                // Titles that are empty or have no list get no group and no -1 entry, so they
                // never block the confirm button.
                if (TextUtils.isEmpty(title) || list == null) continue;
                // -1 marks the group as not yet chosen, the same value RadioGroup reports when its
                // selection is cleared.
                result.chooseList.put(title, -1);
                RadioGroup layout = (RadioGroup) LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_layout, null);
                TextView mMessageView = (TextView) layout.findViewById(R.id.dialog_choose_message);
                mMessageView.setText(title);
                for (String item : list) {
                    RadioButton button = new RadioButton(mContext);
                    button.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray));
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    button.setText(item);
                    layout.addView(button);
                }
                // Each group's listener holds its own title so the pick is stored under the right
                // key.
                layout.setOnCheckedChangeListener(new ChooseChecked(title));
                chooseContainer.addView(layout);
            }
        } else {
            mChooseLayout.setVisibility(View.GONE);
            mContentLine.setVisibility(View.GONE);
        }
    }

    /**
     * 设置弹出框输入内容显示
     */
    private void showInput() {
        mInputLayout.setVisibility(View.VISIBLE);
        mContentLine.setVisibility(View.VISIBLE);
        // Confirm is disabled until updateEnterEnabled() finds at least one accepted value.
        btnEnter.setEnabled(false);
        // Old fields from an earlier showing are removed before new ones are built; the setter
        // keeps the count above zero.
        if (inputLayoutChildCount > 0 && mInputLayout.getChildCount() > 0) {
            mInputLayout.removeAllViews();
        }
        // Every slot starts as "" so the enabled check treats untouched fields as empty.
        result.edtString = new String[inputLayoutChildCount];
        Arrays.fill(result.edtString, "");
        for (int i = 0; i < inputLayoutChildCount; i++) {
            TextInputLayout layout = (TextInputLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_layout, null);
            EditText newEdt = new EditText(mContext);
            newEdt.setSingleLine(true);
            newEdt.setPadding((int) getPixelForDip(10), (int) getPixelForDip(10), (int) getPixelForDip(10), (int) getPixelForDip(10));
            newEdt.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlackCC));
            newEdt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            newEdt.setHintTextColor(ContextCompat.getColor(mContext, R.color.colorGray));
            // Asks for a number keyboard that also allows a sign and a decimal point.
            newEdt.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            newEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(INPUT_NUMBER_LENGTH)});
            // Hints are used only when there is exactly one per field; otherwise every field is
            // left without a hint.
            if (inputEditHints.length == inputLayoutChildCount && !TextUtils.isEmpty(inputEditHints[i]))
                newEdt.setHint(inputEditHints[i]);
            newEdt.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            // The watcher gets this field's index and layout so it can write the right result slot
            // and show errors on this field.
            mTextChangedListener mTextWatcher = new mTextChangedListener(i, layout);
            newEdt.addTextChangedListener(mTextWatcher);
            layout.addView(newEdt, i, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            mInputLayout.addView(layout);
        }
    }

    /**
     * 设置提示信息框显示内容
     */
    private void showMessage() {
        if (!TextUtils.isEmpty(messageString)) {
            mMessageLayout.setVisibility(View.VISIBLE);
            mMessageView.setText(messageString);
            mContentLine.setVisibility(View.VISIBLE);
            // The shown message is copied into the result so the callback receives it.
            result.messageString = messageString;
        } else {
            mMessageLayout.setVisibility(View.GONE);
            mContentLine.setVisibility(View.GONE);
            result.messageString = null;
        }
    }

    /**
     * 设置弹出提示框显示title显示
     */
    private void showTitle() {
        // An empty or null title hides the title bar and its divider.
        if (!TextUtils.isEmpty(titleString)) {
            mTitleLayout.setVisibility(View.VISIBLE);
            mTitleView.setText(titleString);
            mTitleLine.setVisibility(View.VISIBLE);
        } else {
            mTitleLayout.setVisibility(View.GONE);
            mTitleLine.setVisibility(View.GONE);
        }
    }

    public DebugDialog setChooseTitle(String[] chooseTitle) {
        this.chooseTitle = chooseTitle;
        return this;
    }

    public DebugDialog setChooseList(Map<String, ArrayList<String>> chooseList) {
        this.chooseList = chooseList;
        return this;
    }

    /**
     * Zero or negative counts are rejected here, which is why showInput() can rely on a positive
     * count.
     */
    public DebugDialog setInputLayoutChildCount(int childCount) {
        if (childCount <= 0)
            throw new IllegalArgumentException("inputLayoutChildCount can not is 0, or less than 0");
        inputLayoutChildCount = childCount;
        return this;
    }

    public DebugDialog setInputEditHints(String[] hints) {
        if (hints == null || hints.length == 0)
            throw new IllegalArgumentException("inputEditHints can not is null, or length is 0");
        inputEditHints = hints;
        return this;
    }

    /**
     * Only decides which init method show() runs, so it has to be set before show().
     */
    public DebugDialog setCustomType(TYPE type) {
        this.type = type;
        return this;
    }

    public DebugDialog setMessageString(String message) {
        messageString = message;
        return this;
    }

    public DebugDialog setOnCallBackListener(OnCallBackListener listener) {
        mCallBack = listener;
        return this;
    }

    public DebugDialog setTitleString(String title) {
        titleString = title;
        return this;
    }

    @Override
    public void show() {
        // dismiss() clears both fields, so they are restored here to allow the same instance to be
        // shown again.
        if (result == null)
            result = new OnClickResult();
        if (mContext == null)
            mContext = getContext();
        switch (type) {
            case INPUT:
                initInputView();
                break;
            case MESSAGE:
                initMessageView();
                break;
            case CHOOSE:
                initChooseView();
                break;
            case LIST:
                initListView();
                break;
        }
        // The sections are built before super.show() so the dialog appears with its final content.
        super.show();
    }

    /**
     * 弹出框结果监听器
     */
    public interface OnCallBackListener {
        void onResult(OnClickResult result);
    }

    /**
     * Checks each field's text on every change and stores either an accepted value or "" in
     * result.edtString at this field's index. Values are limited to a magnitude of 50 and to a few
     * characters through a length filter that changes as the user types.
     */
    private class mTextChangedListener implements TextWatcher {

        private int index;
        private TextInputLayout newInputLayout;

        public mTextChangedListener(int index, TextInputLayout inputLayout) {
            this.index = index;
            newInputLayout = inputLayout;
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String str = s.toString();
            Log.d(TAG, "inputEdt String: " + str);
            if (str.length() > 0) {
                // A leading sign allows one extra character: up to 4 in all, or 5 while the text
                // ends in a dot.
                if (str.subSequence(0, 1).equals("-") || str.subSequence(0, 1).equals("+")) {
                    int editNumberLength = 4;
                    if (str.length() > 1) {
                        // 去掉正负号后的数值部分
                        String number = str.substring(1);
                        // After the sign, a leading dot or a zero value is rejected, e.g. "-0"
                        // shows the error, stores "" and disables confirm.
                        if (number.subSequence(0, 1).equals(".") || Float.valueOf(number) == 0) {
                            newInputLayout.setError("\u8bf7\u8f93\u5165\u6709\u6548\u5750\u6807");
                            newInputLayout.setErrorEnabled(true);
                            btnEnter.setEnabled(false);
                            result.edtString[index] = "";
                            return;
                        } else {
                            newInputLayout.setErrorEnabled(false);
                            btnEnter.setEnabled(true);
                            // A trailing dot raises the limit so a digit can follow, e.g. "-12."
                            // is 4 characters and a limit of 5 allows "-12.5".
                            if (number.lastIndexOf(".") == number.length() - 1) {
                                editNumberLength = 5;
                            } else if (Float.valueOf(number) > 50.0F) {
                                newInputLayout.setError("\u8f93\u5165\u5750\u6807\u7edd\u5bf9\u503c\u5927\u4e8e50\uff0c\u5df2\u622a\u53d6\u8d85\u51fa\u90e8\u5206");
                                newInputLayout.setErrorEnabled(true);
                                result.edtString[index] = str.subSequence(0, 1) + "50";
                                updateEnterEnabled();
                                return;
                            }
                        }
                    }
                    // The new limit applies to later edits; text already in the field is not cut.
                    EditText editText = newInputLayout.getEditText();
                    if (editText != null)
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(editNumberLength)});
                    // A lone sign is not a value yet, so the slot stays empty and confirm stays
                    // off.
                    if (str.length() == 1) {
                        btnEnter.setEnabled(false);
                        result.edtString[index] = "";
                        return;
                    }
                } else {
                    // Without a sign, a leading dot or a zero value is rejected, e.g. "0" or ".5"
                    // shows the error and stores "".
                    if (str.subSequence(0, 1).equals(".") || Float.valueOf(str) == 0) {
                        newInputLayout.setError("\u8bf7\u8f93\u5165\u6709\u6548\u5750\u6807");
                        newInputLayout.setErrorEnabled(true);
                        btnEnter.setEnabled(false);
                        result.edtString[index] = "";
                        return;
                    } else {
                        newInputLayout.setErrorEnabled(false);
                        btnEnter.setEnabled(true);
                        // Unsigned values get 3 characters, or 4 while the text ends in a dot,
                        // e.g. "12." can become "12.5".
                        int editNumberLength = 3;
                        if (str.lastIndexOf(".") == str.length() - 1) {
                            editNumberLength = 4;
                        } else if (Float.valueOf(str) > 50.0F) {
                            newInputLayout.setError("\u8f93\u5165\u5750\u6807\u7edd\u5bf9\u503c\u5927\u4e8e50\uff0c\u5df2\u622a\u53d6\u8d85\u51fa\u90e8\u5206");
                            newInputLayout.setErrorEnabled(true);
                            // An unsigned value over 50 is stored as "50", e.g. typing "75" stores
                            // "50" while the field still shows "75".
                            result.edtString[index] = "50";
                            updateEnterEnabled();
                            return;
                        }
                        EditText editText = newInputLayout.getEditText();
                        if (editText != null)
                            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(editNumberLength)});
                    }
                }
                // Accepted text is stored as typed, so a value with a trailing dot such as "12."
                // reaches the callback unchanged.
                result.edtString[index] = str;
                // Recomputes confirm from every field, so it stays on while any other field still
                // holds an accepted value.
                updateEnterEnabled();
            } else {
                // Empty text marks the field invalid and empties its slot; clearing the field in
                // clearInputContent() also lands here.
                newInputLayout.setError("\u8bf7\u8f93\u5165\u6709\u6548\u5750\u6807");
                newInputLayout.setErrorEnabled(true);
                btnEnter.setEnabled(false);
                result.edtString[index] = "";
            }
        }

    }

    /**
     * Records the checked radio button of one titled group in result.chooseList.
     */
    private class ChooseChecked implements RadioGroup.OnCheckedChangeListener {

        String title;

        public ChooseChecked(String title) {
            this.title = title;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            result.chooseList.put(title, checkedId);
            // Confirm is on only when no group is left at -1; with two groups it enables after the
            // second pick.
            btnEnter.setEnabled(!result.chooseList.containsValue(-1));
        }

    }

    private void showListView() {

    }

    /**
     * Enables confirm when at least one field holds a non-empty value; one filled field out of
     * several is enough.
     */
    private void updateEnterEnabled() {
        boolean enabled = false;
        for (String value : result.edtString) {
            if (!TextUtils.isEmpty(value))
                enabled = true;
        }
        btnEnter.setEnabled(enabled);
    }

    /**
     * dip 转换为像素
     */
    public float getPixelForDip(float dip) {
        // Converts dp to pixels for the current screen, e.g. 10 dp at a density of 1.5 gives 15
        // px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, mContext.getResources()
                .getDisplayMetrics());
    }

}
