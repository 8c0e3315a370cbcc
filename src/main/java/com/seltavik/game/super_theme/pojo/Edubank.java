/*
 * Holds five values set once in the constructor; only id, data type and name have getters, while
 * image and status are stored without one.
 */
package com.seltavik.game.super_theme.pojo;

public class Edubank {

    private int id;
    private String dataType;
    private String name;
    private String image;
    private int status;

    public Edubank(int id, String dataType, String name, String image, int status) {
        this.id = id;
        this.dataType = dataType;
        this.name = name;
        this.image = image;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public String getDataType() {
        return dataType;
    }

    public String getName() {
        return name;
    }
}
