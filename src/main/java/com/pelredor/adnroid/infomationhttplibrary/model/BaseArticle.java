/*
 * Holds the display flags shared by article models: three booleans and one int, each behind an
 * unchecked accessor pair, all starting as false or 0.
 */
package com.pelredor.adnroid.infomationhttplibrary.model;

public class BaseArticle {
  private   boolean isFollow;//是否关注
    private   boolean isHot;//是否热门文章
     /**
      * isTop is an int rather than a boolean, so any value besides 0 and 1 is stored as given.
      */
     private  int isTop;  //是否置顶：0否；1是
    private   boolean isRecommend;//是否推荐

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }
}
