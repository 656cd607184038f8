/*
 * Constant-only interface that gives each integrated tool a short uppercase code and a
 * human-readable description, kept as matching _CODE/_DESC pairs. Code elsewhere can refer to a
 * tool by its constant instead of repeating string literals. The last two constants are standalone
 * category labels rather than tool entries.
 */
package com.hcl.dsecops.model;

public interface IService {
	/**
	 * Each tool takes two adjacent constants, and a new tool should follow that pairing. In an
	 * interface the public static final modifiers are implicit, so they change nothing here.
	 */
	public static final String GITHUB_CODE = "GITHUB";
	public static final String GITHUB_DESC = "Github";
	public static final String SONARQUBE_CODE = "SONARQUBE";
	public static final String SONARQUBE_DESC = "Sonarqube";
	public static final String RTC_CODE = "RTC";
	public static final String RTC_DESC = "Rational Team Concert";
	public static final String DOORS_NG_CODE = "DNG";
	public static final String DOORS_NG_DESC = "Doors NG";
	public static final String JENKINS_CODE = "JENKINS";
	public static final String JENKINS_DESC = "Jenkins";
	public static final String HFT_CODE = "HFT";
	public static final String HFT_DESC = "HCL Functional Tester";
	public static final String ASOC_CODE = "ASOC";
	public static final String ASOC_DESC = "AppScan on Cloud";
	public static final String RQM_CODE = "RQM";
	public static final String RQM_DESC = "Rational Quality Manager";
	public static final String HPT_CODE = "HPT";
	public static final String HPT_DESC = "HCL Performance Tester";
	public static final String UCD_CODE = "UCD";
	public static final String UCD_DESC = "Urban Code Deploy";
	public static final String UCV_CODE = "UCV";
	public static final String UCV_DESC = "Urban Code Velocity";
	public static final String JIRA_CODE = "JIRA";
	public static final String JIRA_DESC = "Jira";
	public static final String JACOCO_CODE = "JACOCO";
	public static final String JACOCO_DESC = "Jacoco Code Coverage";
	public static final String CUCUMBER_CODE = "CUCUMBER";
	public static final String CUCUMBER_DESC = "Cucumber";
	public static final String GRAFANA_CODE = "GRAFANA";
	public static final String GRAFANA_DESC = "Grafana monitoring tool";

	/**
	 * This pair sits apart from the tool list above but keeps the same code/description pattern.
	 */
	public static final String HOT_CODE = "HOT";
	public static final String HOT_DESC = "HCL One Test";

	/**
	 * These two labels have no _DESC partner, unlike every tool code above.
	 */
	public static final String MONITORING = "MONITORING";
	public static final String LOGGING = "LOGGING";


}
