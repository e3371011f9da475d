/*
 * A car with its driver list, the chosen driver id and a checked flag. The last two are selection
 * state changed through setters.
 */
package com.calvera.oa.hainan.data.model;

import java.util.List;

/**
 * 公务车辆
 */
public class OfficialCar {
    public String id;
    public String carNumber;
    /**
     * May be null; getDrivers returns this same list, so changes through it change the car.
     */
    public List<OfficialDriver> drivers;
    /**
     * 已选驾驶员 id
     */
    public String chooseOption;
    /**
     * 是否已选该车辆
     */
    public boolean checked;

    public String getCarNumber() {
        return carNumber;
    }

    public List<OfficialDriver> getDrivers() {
        return drivers;
    }

    public String getChooseOption() {
        return chooseOption;
    }

    public void setChooseOption(String chooseOption) {
        this.chooseOption = chooseOption;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
