/*
 * Holds one string key and one string value. Jackson fills it through the no-argument constructor
 * and the setters, and code builds one with the two-argument constructor.
 */
package com.hcl.dsecops.model;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * One key/value setting, written by Jackson as a JSON object of its properties.
 */
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public class ConfigProperties {
	private String key;
	private String value;

	public ConfigProperties() {
		super();
	}

	/**
	 * Neither argument is checked, so either may be null.
	 */
	public ConfigProperties(String key, String value) {
		super();
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "ConfigProperties [key=" + key + ", value=" + value + "]";
	}
}
