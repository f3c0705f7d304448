/*
 * Immutable holder for one tab's title and its selected and unselected icon strings. The
 * EFTabEntity getters return them exactly as the constructor received them, null included.
 */
package com.brivomex.imaster.exhibit.widget.tab;

public class EFTabEntityImpl implements EFTabEntity {

    private final String title;
    private final String selectedIcon;
    private final String unselectedIcon;

    public EFTabEntityImpl(String title, String selectedIcon, String unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public String getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public String getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
