/*
 * Mutable bean for one pipeline: a name plus two lists of key/value settings, filled by Jackson
 * through the no-argument constructor and the setters. PipelineUtil uses the name as the stored
 * file name. Either list may be null when it is absent from the JSON or never set.
 */
package com.hcl.dsecops.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.List;

/**
 * A pipeline: its settings (psVariables) and the tool URLs and service names that installing it
 * sets (configProperties).
 */
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public class PipeLine {
	private String pipelineName;
	private List<ConfigProperties> psVariables;
	private List<ConfigProperties> configProperties;

	public PipeLine() {
		super();
	}

	public String getPipelineName() {
		return pipelineName;
	}

	public void setPipelineName(String pipelineName) {
		this.pipelineName = pipelineName;
	}

	public List<ConfigProperties> getPsVariables() {
		return psVariables;
	}

	/**
	 * Keeps the given list itself, so later changes the caller makes to it show through.
	 */
	public void setPsVariables(List<ConfigProperties> psVariables) {
		this.psVariables = psVariables;
	}

	public List<ConfigProperties> getConfigProperties() {
		return configProperties;
	}

	public void setConfigProperties(List<ConfigProperties> configProperties) {
		this.configProperties = configProperties;
	}

	@Override
	public String toString() {
		return "PipeLine [pipelineName=" + pipelineName + ", psVariables=" + psVariables + ", configProperties="
				+ configProperties + "]";
	}
}
