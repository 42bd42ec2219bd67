/*
 * Holds a shop's id, name, logo and cover image, plus two nested lists: categories, each with an
 * id and a name, and services, each with a name and an image. All fields are Strings or lists that
 * stay null until set, and no getter supplies a default. The nested Services type is also used by
 * ShopNewBaseInfo, so a change to it affects both classes.
 */
package com.pelredor.six.userside.model.merchant;

import java.util.List;

public class ShopInfoNew {

    private String id;
    private String name;
    private String logo;
    private String coverImg;
    /**
     * Null until setShopCategory runs; nothing here replaces it with an empty list, so callers
     * must check before iterating.
     */
    private List<ShopCategory> shopCategory;
    private List<Services> services;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public List<ShopCategory> getShopCategory() {
        return shopCategory;
    }

    public void setShopCategory(List<ShopCategory> shopCategory) {
        this.shopCategory = shopCategory;
    }

    public List<Services> getServices() {
        return services;
    }

    public void setServices(List<Services> services) {
        this.services = services;
    }

    public static class ShopCategory {

        private String id;
        private String name;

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
    }

    /**
     * Static nested, so it can be built without a ShopInfoNew; ShopNewBaseInfo holds a list of
     * these.
     */
    public static class Services {

        private String name;
        private String image;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
