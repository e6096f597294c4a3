/*
 * Holds one income or expense row as four display Strings set from the answer's keys.
 */
package com.tortedex.sevendayslovers.result;

/**
 * One row of income_expenses_list.
 */
public class IncomeExpensesListResult {

    private String title;
    private String date_time;
    /**
     * Diamond amount arrives as ready text, so the row shows it as is; a sum would need parsing
     * first.
     */
    private String diamond_msg;
    /**
     * Nick name, province and age come joined in one String; the bean does not split them.
     */
    private String nick_name_province_age;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getDiamond_msg() {
        return diamond_msg;
    }

    public void setDiamond_msg(String diamond_msg) {
        this.diamond_msg = diamond_msg;
    }

    public String getNick_name_province_age() {
        return nick_name_province_age;
    }

    public void setNick_name_province_age(String nick_name_province_age) {
        this.nick_name_province_age = nick_name_province_age;
    }
}
