package com.brivomex.imaster.exhibit.utils.broadcast;

/**
 * 本地广播工具：即 {@link BroadcastHelper}（getInstance() 返回同一个实例）
 */
public class BroadcastUtils extends BroadcastHelper {
}
