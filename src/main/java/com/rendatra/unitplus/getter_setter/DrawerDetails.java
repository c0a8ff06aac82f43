package com.rendatra.unitplus.getter_setter;

/**
 * One unit of a category, a row of the category's table: the full name and its short label.
 */
public class DrawerDetails {
    private int id;
    /**
     * unit is the short label shown in the drawer, such as "ft" for feet.
     */
    private String unit;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
