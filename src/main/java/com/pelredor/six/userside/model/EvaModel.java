/*
 * Stores three strings, a logo image, a name and an evaluation image, in a mutable holder. Each is
 * null until its setter runs, and no value is checked.
 */
package com.pelredor.six.userside.model;

public class EvaModel {

    private String logoImage;
    private String name;
    private String evaluateImage;

    public String getLogoImage() {
        return logoImage;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEvaluateImage() {
        return evaluateImage;
    }

    public void setEvaluateImage(String evaluateImage) {
        this.evaluateImage = evaluateImage;
    }
}
