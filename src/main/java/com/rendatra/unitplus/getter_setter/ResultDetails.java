package com.rendatra.unitplus.getter_setter;

/**
 * One result row: the converted value and the unit it is in.
 */
public class ResultDetails {
    /**
     * Both fields are text; the value is kept as a string, not a number.
     */
    private String result;
    private String unit;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
