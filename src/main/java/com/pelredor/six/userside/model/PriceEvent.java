/*
 * Pairs a message string with a double price. The constructor sets both and setters can change
 * either afterwards; unlike MessageEvent, it does not implement Serializable.
 */
package com.pelredor.six.userside.model;

public class PriceEvent {

    private String message;
    private double price;

    public PriceEvent(String message, double price) {
        this.message = message;
        this.price = price;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
