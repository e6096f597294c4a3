package com.tortedex.sevendayslovers.bean;

/**
 * One report category of report_type; no field is read by the app.
 */
public class ReportType {

}
