/*
 * Serializable page of ListBean entries with a total count; each ListBean is a nested Serializable
 * record of five strings (id, name, post, headImage and an account string) with plain accessors.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 展商接待人员列表
 */
public class ReceptionDetailData implements Serializable {

    /**
     * Primitive count that reads 0 when unset; it is stored apart from the list and is never kept
     * in step with list.size().
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries can be created and kept without an enclosing ReceptionDetailData;
     * each implements Serializable itself, which Java serialization needs because the outer list
     * holds them.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String name;
        private String post;
        private String headImage;
        private String easemobAccount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getEasemobAccount() {
            return easemobAccount;
        }

        public void setEasemobAccount(String easemobAccount) {
            this.easemobAccount = easemobAccount;
        }
    }
}
