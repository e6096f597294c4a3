package com.tortedex.sevendayslovers.bean;

/**
 * Type of the items kept by the home detail presenter (the "high" profile section); no field of
 * it is read.
 */
public class High {

}
