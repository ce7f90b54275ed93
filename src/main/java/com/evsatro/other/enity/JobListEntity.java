/*
 * Serializable job summary for a list row, with read-only id, title, place, schooling, salary
 * bounds, month count and experience bounds.
 */
package com.evsatro.other.enity;

import java.io.Serializable;

/**
 * 招聘列表里的一个职位。
 */
public class JobListEntity implements Serializable {
    // 职位id
    private int id;
    // 职位名
    private String name;
    // 工作地点
    private String address;
    // 学历
    private String education;
    // 最低月薪(k)
    private int minSalary;
    // 最高月薪(k)
    private int maxSalary;
    // 年薪月数，0 不显示
    private int salaryNum;
    // 最低工作年限
    private int minWorkYear;
    // 最高工作年限
    private int maxWorkYear;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getEducation() {
        return education;
    }

    /**
     * Together with getMaxSalary this forms a monthly range in thousands; for example 10 and 15
     * read as 10k to 15k.
     */
    public int getMinSalary() {
        return minSalary;
    }

    public int getMaxSalary() {
        return maxSalary;
    }

    /**
     * Zero means the month count is hidden, so a caller tests it first; for example 13 is shown
     * while 0 is not.
     */
    public int getSalaryNum() {
        return salaryNum;
    }

    public int getMinWorkYear() {
        return minWorkYear;
    }

    public int getMaxWorkYear() {
        return maxWorkYear;
    }
}
