/*
 * Holds a tool's address, version, help link and optional monitoring and log links. It has no
 * setters, so every value is fixed when it is built.
 */
package com.hcl.dsecops.model;

public class ToolInfo {
	private String toolURL;
	private String toolVersion;
	private String helpURL;
	private String monitorURL;
	private String logsURL;
	
	/**
	 * The logs URL comes before the monitor URL in the parameters, which is the reverse of the
	 * field order, so callers must match it.
	 */
	public ToolInfo(String toolURL, String toolVersion, String helpURL, String logsURL, String monitorURL) {
		this(toolURL, toolVersion, helpURL);
		this.monitorURL = monitorURL;
		this.logsURL = logsURL; 
	}

	/**
	 * With this form, monitorURL and logsURL stay null.
	 */
	public ToolInfo(String toolURL, String toolVersion, String helpURL) {
		super();
		this.toolURL = toolURL;
		this.toolVersion = toolVersion;
		this.helpURL = helpURL;
	}

	public String getToolURL() {
		return toolURL;
	}

	public String getToolVersion() {
		return toolVersion;
	}

	public String getHelpURL() {
		return helpURL;
	}
	
	public String getMonitorURL() {
		return monitorURL;
	}

	public String getLogsURL() {
		return logsURL;
	}
}
