/*
 * Abstract base fragment that adds only a name tag that callers set and read.
 */
package com.brivomex.imaster.exhibit.base;

import com.brivomex.imaster.baselib.base.BaseFragment;

public abstract class EFBaseFragment extends BaseFragment {
    private String mNameTag;

    public String getNameTag() {
        return mNameTag;
    }

    public void setNameTag(String nameTag) {
        this.mNameTag = nameTag;
    }
}
