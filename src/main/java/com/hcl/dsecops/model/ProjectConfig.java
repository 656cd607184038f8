/*
 * Mutable data holder that combines a project name, a list of UI variable properties and a
 * pipeline definition. The Jackson annotation makes it serialize as a JSON object with these three
 * fields.
 */
package com.hcl.dsecops.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.List;

@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public class ProjectConfig {
	private String projectName;
	private List<ConfigProperties> uiVariables;
	private PipeLine pipeline;

	/**
	 * The no-argument constructor leaves every field null, so Jackson can create the object and
	 * then fill it through the setters.
	 */
	public ProjectConfig() {
		super();
	}

	public ProjectConfig(String projectName, List<ConfigProperties> uiVariables, PipeLine pipeline) {
		super();
		this.projectName = projectName;
		this.uiVariables = uiVariables;
		this.pipeline = pipeline;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it also change this config.
	 */
	public List<ConfigProperties> getUiVariables() {
		return uiVariables;
	}

	public void setUiVariables(List<ConfigProperties> uiVariables) {
		this.uiVariables = uiVariables;
	}

	public PipeLine getPipeline() {
		return pipeline;
	}

	public void setPipeline(PipeLine pipeline) {
		this.pipeline = pipeline;
	}

	@Override
	public String toString() {
		return "ProjectConfig [projectName=" + projectName + ", uiVariables=" + uiVariables + ", pipeline=" + pipeline
				+ "]";
	}
	
	
}
