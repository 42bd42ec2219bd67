/*
 * Holds a list of RecordsBean entries, each with a nickname, an avatar and a creation time, all as
 * strings. The outer object stores the list reference as given and returns it unchanged. The list
 * and every field are null until set.
 */
package com.pelredor.six.userside.model;

import java.util.List;

public class InviteIntegralModel {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        private String nickname;
        private String avatar;
        /**
         * Creation time is raw text with no parsing.
         */
        private String createTime;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
