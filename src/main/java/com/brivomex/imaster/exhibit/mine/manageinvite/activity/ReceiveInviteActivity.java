/*
 * Shows received invitations as two tabs, to be confirmed and confirmed, each backed by its own
 * fragment that is shown or hidden in the invite_root_view container. onCreate builds the custom
 * toolbar, then the tab list, then picks the first fragment from the "key_position" extra or from
 * a fragment left visible by a restored state. Tab clicks swap fragments through switchFragment,
 * which keeps currentFragment up to date. A title popup offers current and past; the choice
 * becomes the title text and is passed to every registered SessionChangeListener, and getTitleText
 * returns the title to callers.
 */
package com.brivomex.imaster.exhibit.mine.manageinvite.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.widget.EFTab;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.kotlin.widget.SessionChangeListener;
import com.brivomex.imaster.exhibit.kotlin.widget.popup.ChooseItemPopupWindow;
import com.brivomex.imaster.exhibit.mine.manageinvite.fragment.ConfirmedReceiveFragment;
import com.brivomex.imaster.exhibit.mine.manageinvite.fragment.UnconfirmedReceiveFragment;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ReceiveInviteActivity extends EFBaseActivity
        implements ChooseItemPopupWindow.ChooseItemInterface {
    @BindView(R.id.invite_root_view)
    FrameLayout mRootView;

    @BindView(R.id.tab_invite_manage_receive)
    EFTab mTab;

    @BindColor(R.color.title_color)
    int mTitleUnselectColor;

    @BindString(R.string.word_to_be_confirm)
    String mTagToBeConfirm;

    @BindString(R.string.word_confirmed)
    String mTagConfirmed;

    @BindString(R.string.text_current)
    String mCurrent;

    @BindString(R.string.text_past)
    String mPast;

    private UnconfirmedReceiveFragment unconfirmedFragment;

    private ConfirmedReceiveFragment confirmedFragment;

    /**
     * Index order matches the tab order set in initTab: 0 is to be confirmed, 1 is confirmed.
     */
    private ArrayList<Fragment> fragments;

    /**
     * The visible fragment, or null before the first switch; switchFragment hides it when moving
     * to another tab.
     */
    private Fragment currentFragment;

    private TextView titleView;

    /**
     * 标题切换器
     */
    private ChooseItemPopupWindow titleSwitcher;

    private int mPadding;

    private List<SessionChangeListener> titleListeners= new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_invite);
        ButterKnife.bind(this);
        initToolbar();
        initTab();
        // Runs last because it needs both the tab and the fragment list built by initTab.
        showInitialFragment();
    }

    /**
     * The extra must be 0 or 1, since it indexes fragments directly. A fragment restored as added
     * and visible overrides it: with key_position 1 but a restored, visible unconfirmed fragment,
     * position becomes 0, currentFragment is that fragment, and switchFragment does nothing
     * because from equals to. With no restored state, currentFragment stays null and the chosen
     * fragment is simply added.
     */
    private void showInitialFragment() {
        int position = getIntent().getIntExtra("key_position", 0);
        for (int i = 0; i < fragments.size(); i++) {
            Fragment restored = fragments.get(i);
            if (restored.isAdded() && !restored.isHidden()) {
                position = i;
                currentFragment = restored;
            }
        }
        mTab.setSelectTab(position);
        switchFragment(currentFragment, getFragment(position));
    }

    private Fragment getFragment(int position) {
        return fragments.get(position);
    }


    private void initTab() {
        fragments = new ArrayList<>();
        // After a restore, the fragment manager may already hold these fragments under their
        // class-name tags; reusing them avoids adding a second copy to the container.
        Fragment restoredUnconfirmed = getSupportFragmentManager()
                .findFragmentByTag(UnconfirmedReceiveFragment.class.getName());
        unconfirmedFragment = restoredUnconfirmed instanceof UnconfirmedReceiveFragment
                ? (UnconfirmedReceiveFragment) restoredUnconfirmed : new UnconfirmedReceiveFragment();
        Fragment restoredConfirmed = getSupportFragmentManager()
                .findFragmentByTag(ConfirmedReceiveFragment.class.getName());
        confirmedFragment = restoredConfirmed instanceof ConfirmedReceiveFragment
                ? (ConfirmedReceiveFragment) restoredConfirmed : new ConfirmedReceiveFragment();
        fragments.add(unconfirmedFragment);
        fragments.add(confirmedFragment);
        mTab.setTabData(mTagToBeConfirm, mTagConfirmed);
        // The tab reports the clicked index, which maps straight to the fragments list.
        mTab.setOnItemClickListener((v, position) -> switchFragment(currentFragment, getFragment(position)));
    }

    private void initToolbar() {
        mPadding = ClickUtils.dp2px(this, 7f);
        View view = View.inflate(this, R.layout.title_session, null);
        titleView = view.findViewById(R.id.session_title);
        view.findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The popup is created on a later pass of the message queue, after the title view has been
        // attached; until then titleSwitcher is null, which the click handler below checks.
        titleView.post(() -> {
            titleSwitcher = new ChooseItemPopupWindow(ReceiveInviteActivity.this, titleView, mPadding, mCurrent, mPast);
            titleSwitcher.setChooseItemInterface(this);
        });

        titleView.setOnClickListener(v -> {
            if (titleSwitcher != null) {
                titleSwitcher.show();
            }
        });
        // Hands the inflated title layout to the base class toolbar setup, passing 0 where
        // InviteManageActivity passes its back drawable, since this layout carries its own iv_back
        // button.
        initToolbar(0, view, false, false);
    }

    /**
     * 切换Fragment
     */
    private void switchFragment(Fragment from, Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Selecting the tab already shown does nothing.
        if (from != to) {
            currentFragment = to;
            // New fragments are added with their class name as tag so initTab can find them again
            // after a restore; fragments already added are only shown, keeping their state.
            if (!to.isAdded()) {
                // 先判断是否被add过
                if (from != null) {
                    transaction.hide(from); // 先hide当前的
                }
                transaction.add(R.id.invite_root_view, to, to.getClass().getName()); // 添加 to
                transaction.commit();
            } else {
                // 已经被添加过了，就只show
                if (from != null) {
                    transaction.hide(from); // 先hide当前的
                }
                transaction.show(to);
                transaction.commit();
            }
        }
    }

    /**
     * Falls back to mCurrent when called before initToolbar has set titleView.
     */
    public String getTitleText() {
        if (titleView != null) {
            return titleView.getText().toString();
        }
        return mCurrent;
    }

    /**
     * Called by the popup with the chosen label; listeners receive the same text that is put in
     * the title, and null entries are skipped.
     */
    @Override
    public void onItemChosen(@NotNull String text) {
        titleView.setText(text);
        for (SessionChangeListener listener : titleListeners) {
            if (listener != null) {
                listener.onAction(text);
            }
        }
    }

    /**
     * Listeners stay registered for the activity's lifetime; adding the same one twice notifies it
     * twice.
     */
    public void addTitleListener(SessionChangeListener listener) {
        if (titleListeners != null) {
            titleListeners.add(listener);
        }
    }
}
