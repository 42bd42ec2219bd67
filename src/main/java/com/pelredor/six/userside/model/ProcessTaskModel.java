/*
 * Holds an id and an extension string, both null until set, with plain getters and setters only.
 */
package com.pelredor.six.userside.model;

public class ProcessTaskModel {

    private String id;
    private String extension;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
