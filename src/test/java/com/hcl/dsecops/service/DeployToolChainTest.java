/*
 * Integration tests that drive DeployToolChain end to end against a live cluster and the pipeline
 * folder. Each test installs or saves a pipeline under a name unique to this run. It then checks
 * the URLs and settings reported back, files written locally and, through ClusterAPI, files on the
 * pipeline's Jenkins pod. Helpers build a ProjectConfig whose pipeline and project settings come
 * from flat key/value argument lists.
 */
package com.hcl.dsecops.service;

import com.hcl.dsecops.PipelineUtil;
import com.hcl.dsecops.model.ConfigProperties;
import com.hcl.dsecops.model.PipeLine;
import com.hcl.dsecops.model.ProjectConfig;
import com.hcl.solutions.util.ClusterAPI;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DeployToolChainTest {
    // names unique to this run: the stand-in cluster and the saved pipelines outlive it
    private static final String RUN = Long.toString(System.nanoTime(), 36);
    /**
     * Used in the pipeline settings, the expected host names and the pod lookup, so all three
     * agree.
     */
    private static final String NAMESPACE = "test";

    private static List<ConfigProperties> vars(String... keyValues) {
        List<ConfigProperties> vars = new ArrayList<>();
        // Reads arguments in pairs, so vars("A", "1", "B", "2") gives A=1 and B=2; an odd count
        // throws at keyValues[i + 1].
        for (int i = 0; i < keyValues.length; i += 2) {
            vars.add(new ConfigProperties(keyValues[i], keyValues[i + 1]));
        }
        return vars;
    }

    private static ProjectConfig project(String pipelineName, String projectName, String jobName) {
        PipeLine pipeline = new PipeLine();
        pipeline.setPipelineName(pipelineName);
        pipeline.setPsVariables(vars("RELEASE_NAME", pipelineName, "NAMESPACE", NAMESPACE, "CHART_NAME", "devsecops",
                "GIT_REPO_URL", "https://git.localhost/app.git"));
        return new ProjectConfig(projectName, vars("PROJECT_NAME", projectName, "JENKINS_JOB_NAME", jobName,
                "JENKINS_API_TOKEN", "token", "JENKINS_JOB_DESCRIPTION", "Job of " + projectName,
                "GIT_REPO_URL", "https://git.localhost/" + projectName + ".git", "GIT_CREDENTIAL_ID", "cred-" + projectName),
                pipeline);
    }

    /**
     * Success means the output ends with the completion marker and contains no error text; the
     * output is returned for further checks.
     */
    private static String install(String pipelineName) {
        String output = DeployToolChain.installPipeline(project(pipelineName, pipelineName + "-app", pipelineName + "-job"));
        assertTrue(output.endsWith("***COMPLETED***"), output);
        assertFalse(output.contains("An error occurred"), output);
        return output;
    }

    private static String onJenkinsPod(String pipelineName, String command) throws Exception {
        // The pod is found by the pipeline name with "-jenkins" appended, in the test namespace.
        return ClusterAPI.execOnPod(pipelineName + "-jenkins", NAMESPACE, command);
    }

    @Test
    void savedPipelineGivesItsToolUrlsAndSettings() throws IOException {
        PipeLine pipeline = new PipeLine();
        pipeline.setPipelineName("saved-" + RUN);
        pipeline.setPsVariables(vars("RELEASE_NAME", "saved"));
        pipeline.setConfigProperties(vars("JENKINS", "http://jenkins.saved.localhost"));
        PipelineUtil.savePipeline(pipeline);

        assertTrue(PipelineUtil.isPipelineExists("saved-" + RUN));
        assertEquals("http://jenkins.saved.localhost", DeployToolChain.getUrl("JENKINS", "saved-" + RUN));
        // Expects psVariables and configProperties merged into one settings map.
        assertEquals(Map.of("RELEASE_NAME", "saved", "JENKINS", "http://jenkins.saved.localhost"),
                DeployToolChain.getPipelineSettingsMap("saved-" + RUN));
    }

    @Test
    void installPipelineDeploysTheToolChainOnce() throws Exception {
        String name = "install-" + RUN;
        install(name);

        String jenkins = DeployToolChain.getUrl("JENKINS", name);
        // Expected host is jenkins.<pipeline>.<namespace>.localhost, built from the name and the
        // test namespace.
        assertEquals("http://jenkins." + name + "." + NAMESPACE + ".localhost", jenkins);
        // settings without a JIRA_URL give no JIRA address
        assertEquals("https://git.localhost/app.git", DeployToolChain.getUrl("GITHUB", name));
        assertNull(DeployToolChain.getUrl("JIRA", name));
        // Installing is expected to write <project>.properties in the working directory.
        assertTrue(Files.exists(Path.of(name + "-app.properties")));
        Properties props = new Properties();
        props.load(new StringReader(onJenkinsPod(name, "cat tmp/pipeline.properties")));
        assertEquals(jenkins, props.getProperty("JENKINS"));
        // SONAR_TOKEN must be exactly 40 lowercase hex characters.
        assertTrue(props.getProperty("SONAR_TOKEN").matches("[0-9a-f]{40}"), props.getProperty("SONAR_TOKEN"));
        assertTrue(onJenkinsPod(name, "cat var/jenkins_home/onetest/varfile.xml")
                .contains(">ucdagent." + name + "." + NAMESPACE + ".localhost<"));

        // A second install under the same pipeline name is refused, even with a different project.
        assertTrue(DeployToolChain.installPipeline(project(name, "again", "again")).contains("already exists"));
    }

    @Test
    void createProjectMakesTheJenkinsJobOfItsPipeline() throws Exception {
        String name = "create-" + RUN;
        install(name);
        ProjectConfig project = project(name, "web-" + RUN, "web-" + RUN);
        // Clearing the settings checks that createProject relies on the installed pipeline rather
        // than on settings passed in.
        project.getPipeline().setPsVariables(null);

        String output = DeployToolChain.createProject(project);
        assertTrue(output.endsWith("***COMPLETED***"), output);
        assertFalse(output.contains("An error occurred"), output);
        // The job file is read from a fixed path shared by all projects.
        String config = Files.readString(Path.of("/home/DevSecOps/ProjectFiles/config.xml"));
        assertTrue(config.contains("<description>Job of web-" + RUN + "</description>"), config);
        assertTrue(config.contains("<url>https://git.localhost/web-" + RUN + ".git</url>"), config);
        assertTrue(config.contains("<credentialsId>cred-web-" + RUN + "</credentialsId>"), config);
        // The job file on the pod must match the local one exactly.
        assertEquals(config, onJenkinsPod(name, "cat var/jenkins_home/jobs/web-" + RUN + "/config.xml"));

        ProjectConfig outside = project(name, "../x", "outside-" + RUN);
        // A project name holding a parent-directory segment is expected to be refused with a read
        // error.
        assertTrue(DeployToolChain.createProject(outside).contains("An error occurred while reading from path"));
    }
}
