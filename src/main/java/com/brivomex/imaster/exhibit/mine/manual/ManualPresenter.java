package com.brivomex.imaster.exhibit.mine.manual;

/**
 * 手册
 */

public interface ManualPresenter {

}
