package com.rendatra.unitplus.getter_setter;

/**
 * One conversion category of the home grid, a row of the table Options.
 */
public class UnitDetails {
    private int id;
    /**
     * name is also what the detail screen receives as its "title" extra.
     */
    private String name;
    private String color;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
