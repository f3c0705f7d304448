/*
 * Shows sent invitations as three tabs, to be confirmed, confirmed and refused, each a fragment
 * shown or hidden in the send_invite_root_view container. onCreate builds the title toolbar,
 * creates or recovers the three fragments, then opens the tab named by the "key_position" extra.
 * Fragments are tagged with their index in the list, "0" to "2", and initTab looks up those tags
 * to reuse fragments kept by the fragment manager. The title popup offers current and past;
 * choosing one sets the title and notifies every registered SessionChangeListener, and
 * getTitleText returns the title to callers.
 */
package com.brivomex.imaster.exhibit.mine.manageinvite.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.widget.EFTab;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.kotlin.widget.SessionChangeListener;
import com.brivomex.imaster.exhibit.kotlin.widget.popup.ChooseItemPopupWindow;
import com.brivomex.imaster.exhibit.mine.manageinvite.fragment.ConfirmedFragment;
import com.brivomex.imaster.exhibit.mine.manageinvite.fragment.RejectedFragment;
import com.brivomex.imaster.exhibit.mine.manageinvite.fragment.UnconfirmedFragment;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SendInviteActivity extends EFBaseActivity implements ChooseItemPopupWindow.ChooseItemInterface {
    @BindView(R.id.tab_invite_manage_send)
    EFTab mTab;

    @BindString(R.string.word_to_be_confirm)
    String mTagToBeConfirm;

    @BindString(R.string.word_confirmed)
    String mTagConfirmed;

    @BindString(R.string.word_refused)
    String mTagDeclined;

    @BindString(R.string.text_current)
    String mCurrent;

    @BindString(R.string.text_past)
    String mPast;

    private UnconfirmedFragment unconfirmedFragment;

    private ConfirmedFragment confirmedFragment;

    private RejectedFragment rejectedFragment;

    /**
     * Index equals tab position and fragment tag: 0 is unconfirmed, 1 is confirmed, 2 is rejected.
     */
    private ArrayList<Fragment> fragments;

    private Fragment currentFragment;

    private List<SessionChangeListener> titleListeners= new ArrayList<>();

    private TextView titleView;

    private ChooseItemPopupWindow titleSwitcher;

    private int mPadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
        ButterKnife.bind(this);
        initToolbar();
        initTab();
        showInitialFragment();
    }

    /**
     * The extra must lie in 0 to 2. Unlike the receive screen, this method does not look for a
     * restored visible fragment. currentFragment is still null, so switchFragment's null branch
     * hides any other restored fragment instead.
     */
    private void showInitialFragment() {
        int position = getIntent().getIntExtra("key_position", 0);
        mTab.setSelectTab(position);
        switchFragment(currentFragment, getFragment(position));
    }

    private Fragment getFragment(int position) {
        return fragments.get(position);
    }

    private void initTab() {
        fragments = new ArrayList<>();
        // Tags are the string form of the list index written by switchFragment, so a fragment kept
        // across a restore is reused instead of duplicated.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("0");
        unconfirmedFragment = restored instanceof UnconfirmedFragment ? (UnconfirmedFragment) restored : new UnconfirmedFragment();
        restored = getSupportFragmentManager().findFragmentByTag("1");
        confirmedFragment = restored instanceof ConfirmedFragment ? (ConfirmedFragment) restored : new ConfirmedFragment();
        restored = getSupportFragmentManager().findFragmentByTag("2");
        rejectedFragment = restored instanceof RejectedFragment ? (RejectedFragment) restored : new RejectedFragment();
        fragments.add(unconfirmedFragment);
        fragments.add(confirmedFragment);
        fragments.add(rejectedFragment);
        mTab.setTabData(mTagToBeConfirm, mTagConfirmed, mTagDeclined);
        mTab.setOnItemClickListener((v, position) -> switchFragment(currentFragment, getFragment(position)));
    }

    private void initToolbar() {
        mPadding = ClickUtils.dp2px(this, 7f);
        View view = View.inflate(this, R.layout.title_session, null);
        titleView = view.findViewById(R.id.session_title);
        view.findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The popup is built on a later pass of the message queue; titleSwitcher stays null until
        // then, which the click handler below checks.
        titleView.post(() -> {
            titleSwitcher = new ChooseItemPopupWindow(SendInviteActivity.this, titleView, mPadding, mCurrent, mPast);
            titleSwitcher.setChooseItemInterface(this);
        });

        titleView.setOnClickListener(v -> {
            if (titleSwitcher != null) {
                titleSwitcher.show();
            }
        });
        initToolbar(0, view, false, false);
    }

    /**
     * 切换Fragment
     */
    private void switchFragment(Fragment from, Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Re-selecting the current tab does nothing.
        if (from != to) {
            currentFragment = to;
            // On the first switch there is no current fragment to hide, but fragments restored by
            // the fragment manager may still be attached; hiding all except the target leaves only
            // it visible. For example, with key_position 2 and fragments "0" and "1" restored,
            // both are hidden and the rejected fragment is added with tag "2".
            if (from == null) {
                for (Fragment f : fragments) {
                    if (f != to && f.isAdded()) {
                        transaction.hide(f);
                    }
                }
            }
            if (!to.isAdded()) {

                // 先判断是否被add过
                if (from != null) {
                    transaction.hide(from); // 先hide当前的
                }
                // indexOf gives 0, 1 or 2 for the three list entries, matching the tags initTab
                // searches for.
                transaction.add(R.id.send_invite_root_view, to, String.valueOf(fragments.indexOf(to)));
                transaction.commit();
            } else {
                // 已经被添加过了，就只show
                if (from != null) {
                    transaction.hide(from); // 先hide当前的
                }
                // A fragment that is already added is only shown, so its views and state are kept.
                transaction.show(to);
                transaction.commit();
            }
        }
    }

    /**
     * Returns mCurrent until initToolbar has created titleView.
     */
    public String getTitleText() {
        if (titleView != null) {
            return titleView.getText().toString();
        }
        return mCurrent;
    }

    @Override
    public void onItemChosen(@NotNull String text) {
        // Invoked by the popup; each non-null listener receives the same label now shown as the
        // title.
        titleView.setText(text);
        for (SessionChangeListener listener : titleListeners) {
            if (listener != null) {
                listener.onAction(text);
            }
        }
    }

    public void addTitleListener(SessionChangeListener listener) {
        if (titleListeners != null) {
            titleListeners.add(listener);
        }
    }
}
