/*
 * Mutable holder for a sender name, abstract text, a cover image string and a list of image
 * strings. It is read and written only through plain getters and setters with no checks, so any
 * field may be null.
 */
package com.pelredor.six.userside.model;

import java.util.List;

public class SimpleArticle {

    private String senderName;
    private String abstracts;
    private String coverImage;
    /**
     * The setter stores the list reference it is given and the getter returns that same reference,
     * so callers who share it see each other's changes.
     */
    private List<String> multiGraph;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getAbstracts() {
        return abstracts;
    }

    public void setAbstracts(String abstracts) {
        this.abstracts = abstracts;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public List<String> getMultiGraph() {
        return multiGraph;
    }

    public void setMultiGraph(List<String> multiGraph) {
        this.multiGraph = multiGraph;
    }
}
