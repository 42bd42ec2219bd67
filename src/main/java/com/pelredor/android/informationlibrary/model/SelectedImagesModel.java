package com.pelredor.android.informationlibrary.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The picked pictures, passed between the publish and picture editing screens as an extra.
 */
public class SelectedImagesModel implements Serializable {

    private List<ImageModel> imagesBean;

    public List<ImageModel> getImagesBean() {
        return imagesBean;
    }

    /**
     * The list is copied into an ArrayList so the extra stays serializable whatever list the
     * caller hands in.
     */
    public void setImagesBean(List<ImageModel> imagesBean) {
        this.imagesBean = imagesBean == null ? null : new ArrayList<>(imagesBean);
    }
}
