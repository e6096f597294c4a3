/*
 * Holds a Countdown object and an int num. Until their setters are called, num reads 0 and
 * countdown stays null.
 */
package com.tortedex.sevendayslovers.bean;

public class TodayPrivilegeNum {
    private Countdown countdown;
    private int num;

    public Countdown getCountdown() {
        return countdown;
    }

    public void setCountdown(Countdown countdown) {
        this.countdown = countdown;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
