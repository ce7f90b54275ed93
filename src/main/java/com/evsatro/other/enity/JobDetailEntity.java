/*
 * Serializable job posting made of a JobVo and an ordered list of Content sections. The JobVo
 * holds the role's place, schooling, hours, salary bounds and experience bounds. Both top-level
 * fields are public: getJobVO also has a getter named getGetJobVO, while list is reachable only
 * through the field.
 */
package com.evsatro.other.enity;

import java.io.Serializable;
import java.util.List;

/**
 * 职位详情：职位信息 getJobVO 和若干段内容 list。
 */
public class JobDetailEntity implements Serializable {
    // 职位信息；页面直接读这个字段
    public JobVo getJobVO;
    // 内容段落
    public List<Content> list;

    public JobVo getGetJobVO() {
        return getJobVO;
    }

    /**
     * Read-only job facts. Salary and work-year bounds are plain ints, so an unset value reads as
     * 0 and a caller cannot tell it from a real zero.
     */
    public static class JobVo implements Serializable {
        // 职位名
        private String name;
        // 城市
        private String city;
        // 区
        private String area;
        // 地址
        private String address;
        // 学历
        private String education;
        // 工作时间
        private String workTime;
        private int minSalary;
        private int maxSalary;
        private int salaryNum;
        private int minWorkYear;
        private int maxWorkYear;

        public String getName() {
            return name;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getEducation() {
            return education;
        }

        public String getWorkTime() {
            return workTime;
        }

        public int getMinSalary() {
            return minSalary;
        }

        public int getMaxSalary() {
            return maxSalary;
        }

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

    /**
     * 一段内容：标题和若干行。
     */
    public static class Content implements Serializable {
        // 标题
        private String title;
        // 内容行
        private List<Object> contents;

        public String getTitle() {
            return title;
        }

        /**
         * Items are typed as Object, so each line must be checked or cast before use.
         */
        public List<Object> getContents() {
            return contents;
        }
    }
}
