/*
 * Serializable holder for one list of tag entries from the article dot parameters. The setter
 * stores the caller's ArrayList itself and the getter returns it, so later changes by either side
 * show through.
 */
package com.pelredor.android.informationlibrary.model;

import com.pelredor.adnroid.infomationhttplibrary.param.AddArticleDotParams;

import java.io.Serializable;
import java.util.ArrayList;

public class TagImageViewBean implements Serializable {
    private ArrayList<AddArticleDotParams.AllTagInforBeansBean> allTagInforBeans;

    public ArrayList<AddArticleDotParams.AllTagInforBeansBean> getAllTagInforBeans() {
        return allTagInforBeans;
    }

    public void setAllTagInforBeans(ArrayList<AddArticleDotParams.AllTagInforBeansBean> allTagInforBeans) {
        this.allTagInforBeans = allTagInforBeans;
    }
}
