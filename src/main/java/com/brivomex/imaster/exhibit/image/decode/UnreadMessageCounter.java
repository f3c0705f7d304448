package com.brivomex.imaster.exhibit.image.decode;

/**
 * 未读消息数（通知列表中未读的条数），底部“消息”tab 的小红点以它为准
 */
public class UnreadMessageCounter {

    private static volatile int sUnreadCount;

    public static int getUnreadCount() {
        return sUnreadCount;
    }

    public static void setUnreadCount(int count) {
        sUnreadCount = Math.max(0, count);
    }
}
