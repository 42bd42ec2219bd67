/*
 * Request body for publishing an image-text article with tag points on its pictures. It carries
 * the article texts and images, the sender, a lock flag, topic flags with topic ids and an
 * optional ArticleEvent, and a list of per-image tag sets. Each AllTagInforBeansBean pairs one
 * picture with its TagInfoBeansBean points. Every class in the chain is Serializable, including
 * ArticleEvent and its JoinUser list, so the whole request, drafts included, can be serialized as
 * one object. SimpleArticle reuses the nested bean for its own tags.
 */
package com.pelredor.adnroid.infomationhttplibrary.param;

import com.pelredor.adnroid.infomationhttplibrary.model.ArticleEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布图文（带标签点）
 */
public class AddArticleDotParams implements Serializable {
    private String appId;
    /**
     * Key of the local draft, per its comment; it travels inside the request object itself.
     */
    private String cacheKey;//本地草稿key
    private int articleType;
    private String mainTitle;
    private String abstracts;
    private String detail;
    private String coverImage;
    private List<String> styleImageUrls;
    private String senderId;
    private String senderName;
    /**
     * Named userHead here, while SimpleArticle calls the same kind of field senderHead, so copying
     * between the two needs the field mapped by hand.
     */
    private String userHead;
    /**
     * 0 means not locked and 1 locked, per its comment. The setter stores any int without checking
     * it.
     */
    private int isLock;//是否锁定：0否；1是
    private int isTopic;
    /**
     * Topic ids as strings; null until set.
     */
    private List<String> topicIds;
    /**
     * Whole ArticleEvent; it can be serialized with the request because it and its enlisted users
     * are Serializable.
     */
    private ArticleEvent topicInfo;
    /**
     * Declared as a concrete ArrayList, matching SimpleArticle's field, with one entry per tagged
     * picture.
     */
    private ArrayList<AllTagInforBeansBean> allTagInforBeans;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getAbstracts() {
        return abstracts;
    }

    public void setAbstracts(String abstracts) {
        this.abstracts = abstracts;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public List<String> getStyleImageUrls() {
        return styleImageUrls;
    }

    public void setStyleImageUrls(List<String> styleImageUrls) {
        this.styleImageUrls = styleImageUrls;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public int getIsTopic() {
        return isTopic;
    }

    public void setIsTopic(int isTopic) {
        this.isTopic = isTopic;
    }

    public List<String> getTopicIds() {
        return topicIds;
    }

    public void setTopicIds(List<String> topicIds) {
        this.topicIds = topicIds;
    }

    public ArticleEvent getTopicInfo() {
        return topicInfo;
    }

    public void setTopicInfo(ArticleEvent topicInfo) {
        this.topicInfo = topicInfo;
    }

    public ArrayList<AllTagInforBeansBean> getAllTagInforBeans() {
        return allTagInforBeans;
    }

    public void setAllTagInforBeans(ArrayList<AllTagInforBeansBean> allTagInforBeans) {
        this.allTagInforBeans = allTagInforBeans;
    }

    /**
     * One tagged picture: its article id as an int, the picture, and the tag points placed on it.
     */
    public static class AllTagInforBeansBean implements Serializable {
        private int articleId;
        /**
         * Holds the picture's address, per its comment, despite the field's name.
         */
        private String imageview;//图片地址
        /**
         * Null until set; a picture with no points may carry null or an empty list.
         */
        private ArrayList<TagInfoBeansBean> tagInfoBeans;

        public int getArticleId() {
            return articleId;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public String getImageview() {
            return imageview;
        }

        public void setImageview(String imageview) {
            this.imageview = imageview;
        }

        public ArrayList<TagInfoBeansBean> getTagInfoBeans() {
            return tagInfoBeans;
        }

        public void setTagInfoBeans(ArrayList<TagInfoBeansBean> tagInfoBeans) {
            this.tagInfoBeans = tagInfoBeans;
        }

        /**
         * One tag point: its ids and type, the goods details for goods tags, and where and how it
         * sits on the picture.
         */
        public static class TagInfoBeansBean implements Serializable {
            private int id;
            private int count;
            private String name;
            private int notesTagId;
            /**
             * Per its comment, 2 marks a goods tag, the case the commodity fields below describe.
             * An int left unset reads 0.
             */
            private int notesTagType;//2:商品
            private String commodityId;
            private String commodityName;
            private String commodityImage;
            /**
             * Same hundredths unit as RelationGoods.goodsPrice, so 2500 stands for 25.00.
             */
            private int commodityPrice;//单位:分
            private String url;
            /**
             * Both coordinates are doubles measured against the picture rather than the screen,
             * per their comments.
             */
            private double x;//相对图片的横向位置
            private double y;//相对图片的纵向位置
            /**
             * Two size pairs: width and height are ints, while picWidth and picHeight are floats,
             * and they are kept as separate fields.
             */
            private int width;
            private int height;
            private float picWidth;
            private float picHeight;
            /**
             * Both flags default to false until set.
             */
            private boolean canMove;
            private boolean left;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getNotesTagId() {
                return notesTagId;
            }

            public void setNotesTagId(int notesTagId) {
                this.notesTagId = notesTagId;
            }

            public int getNotesTagType() {
                return notesTagType;
            }

            public void setNotesTagType(int notesTagType) {
                this.notesTagType = notesTagType;
            }

            public String getCommodityId() {
                return commodityId;
            }

            public void setCommodityId(String commodityId) {
                this.commodityId = commodityId;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public String getCommodityImage() {
                return commodityImage;
            }

            public void setCommodityImage(String commodityImage) {
                this.commodityImage = commodityImage;
            }

            public int getCommodityPrice() {
                return commodityPrice;
            }

            public void setCommodityPrice(int commodityPrice) {
                this.commodityPrice = commodityPrice;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public double getX() {
                return x;
            }

            public void setX(double x) {
                this.x = x;
            }

            public double getY() {
                return y;
            }

            public void setY(double y) {
                this.y = y;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public float getPicWidth() {
                return picWidth;
            }

            public void setPicWidth(float picWidth) {
                this.picWidth = picWidth;
            }

            public float getPicHeight() {
                return picHeight;
            }

            public void setPicHeight(float picHeight) {
                this.picHeight = picHeight;
            }

            public boolean isCanMove() {
                return canMove;
            }

            public void setCanMove(boolean canMove) {
                this.canMove = canMove;
            }

            public boolean isLeft() {
                return left;
            }

            public void setLeft(boolean left) {
                this.left = left;
            }
        }
    }
}
