/*
 * Holds one comment. The author id, replied-to id and content are fixed at construction, while the
 * two display names are set later and stay null until then.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.view.widget;

/**
 * 一条评论：评论人、被回复人（可空）和内容
 */
public class CommentModel {
    private int userId;
    private int replyUserId;
    private String content;
    private String userName;
    private String replyUserName;

    public CommentModel(int userId, int replyUserId, String content) {
        this.userId = userId;
        this.replyUserId = replyUserId;
        this.content = content;
    }

    public int getUserId() {
        return userId;
    }

    public int getReplyUserId() {
        return replyUserId;
    }

    public String getContent() {
        return content;
    }

    /**
     * Stays null until setUserName is called; CommentTextView skips a null or empty name.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * A null or empty value tells CommentTextView to leave out the reply part.
     */
    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }
}
