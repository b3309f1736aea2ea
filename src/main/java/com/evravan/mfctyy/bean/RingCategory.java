/*
 * A category's id, drawable and name, all set once in the constructor; name has no getter.
 */
package com.evravan.mfctyy.bean;

/**
 * A ring category: id is the type that getMusic asks for, bgResourceId its drawable.
 */
public class RingCategory {
    private int id;
    private int bgResourceId;
    private String name;

    public RingCategory(int id, int bgResourceId, String name) {
        this.id = id;
        this.bgResourceId = bgResourceId;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getBgResourceId() {
        return bgResourceId;
    }
}
