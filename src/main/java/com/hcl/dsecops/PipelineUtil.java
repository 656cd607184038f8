/*
 * Stores PipeLine and ProjectConfig objects as JSON files in two fixed folders, one file per
 * object, named after its pipeline or project name plus ".json". Writes go through save, which
 * creates the folder first. Reads and existence checks build the same path through file, so a
 * pipeline written by savePipeline is found by isPipelineExists and getPipeline.
 */
package com.hcl.dsecops;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.hcl.dsecops.model.PipeLine;
import com.hcl.dsecops.model.ProjectConfig;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Saves pipelines and projects as JSON, one file each, named by the pipeline or project name.
 */
public class PipelineUtil {
    private static final String PIPELINES_PATH = "/home/DevSecOps/pipelines/";
    private static final String PROJECTS_PATH = "/home/DevSecOps/projects/";
    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static boolean isPipelineExists(String pipelineName) {
        return file(PIPELINES_PATH, pipelineName).exists();
    }

    // null when no pipeline of that name was saved
    public static PipeLine getPipeline(String pipelineName) {
        File file = file(PIPELINES_PATH, pipelineName);
        if (!file.exists()) {
            return null;
        }
        try {
            return MAPPER.readValue(file, PipeLine.class);
        } catch (IOException e) {
            // Unreadable or malformed JSON is rethrown unchecked, so callers of getPipeline need
            // not declare IOException, unlike the save methods.
            throw new UncheckedIOException(e);
        }
    }

    public static void savePipeline(PipeLine pipeline) throws IOException {
        save(PIPELINES_PATH, pipeline.getPipelineName(), pipeline);
    }

    public static void saveProject(ProjectConfig projectConfig) throws IOException {
        save(PROJECTS_PATH, projectConfig.getProjectName(), projectConfig);
    }

    private static void save(String folder, String name, Object value) throws IOException {
        // The result of mkdirs is ignored; if the folder cannot be made, writeValue then fails
        // with an IOException.
        new File(folder).mkdirs();
        MAPPER.writeValue(file(folder, name), value);
    }

    private static File file(String folder, String name) {
        // For example, the name "demo" in the pipelines folder gives demo.json inside that folder.
        return new File(folder, name + ".json");
    }
}
