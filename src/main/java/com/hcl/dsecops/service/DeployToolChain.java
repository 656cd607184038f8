/*
 * Provisions a tool-chain release on a cluster and records its settings, then registers projects
 * against an existing pipeline, collecting a human-readable log of every step. installPipeline
 * runs a fixed sequence: chart install, endpoint discovery, token generation, writing
 * configurations, agent install, test-file setup, copies into pods and a Jenkins restart, with
 * later steps reading values that earlier steps put into the static maps. createProject reloads
 * the stored pipeline, writes project properties, fills a job template and creates the Jenkins job
 * from it. All state is held in static fields shared by every caller, and each step catches its
 * own failure, appends a message and lets the sequence continue.
 */
package com.hcl.dsecops.service;

import com.hcl.dsecops.PipelineUtil;
import com.hcl.dsecops.model.ConfigProperties;
import com.hcl.dsecops.model.PipeLine;
import com.hcl.dsecops.model.ProjectConfig;
import com.hcl.solutions.util.ClusterAPI;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

public class DeployToolChain {
    /**
     * Tool code to URL, filled by getServiceEndpoints from the endpoint listing plus the
     * repository and JIRA_URL settings; its entries become the pipeline's saved config properties
     * that getUrl later reads.
     */
    private static Map<String, String> toolsMap = new HashMap<>();
    /**
     * Accumulated step log returned to callers; both public entry points empty it first, so each
     * returned string covers only that call.
     */
    private static StringBuilder result = new StringBuilder();
    
    /**
     * Pipeline settings keyed by variable name, loaded from the pipeline's psVariables and
     * extended with SONAR_TOKEN once a token is generated.
     */
    private static Map<String, String> pipelineSettingsMap = new HashMap<>();


    private static final String PIPELINE_PROPERTIES_FILE_NAME = "pipeline.properties";
    /**
     * Used as a suffix appended to the project name, so project "demo" is written to
     * demo.properties.
     */
    private static final String PROJECT_PROPERTIES_FILE_NAME = ".properties";
    private static final String VARFILE = "varfile.xml";
    private static final String JOB_CONFIG_FILE = "config.xml";

    private static final String COPY_TO_JENKINS_LOCAL_PATH = "/home/DevSecOps/copyToJenkinsPod/";
    private static final String COPY_TO_JENKINS_REMOTE_PATH = "/tmp/";

    private static final String ONETEST_LOCAL_PATH = "/home/DevSecOps/copyToJenkinsPod/onetest/";
    private static final String ONETEST_REMOTE_PATH = "/var/jenkins_home/onetest/";

    private static final String PROJECT_FILES_LOCAL_PATH = "/home/DevSecOps/ProjectFiles/";

    /**
     * The trailing wildcard is passed unchanged as the source argument of the copy into the Sonar
     * pod.
     */
    private static final String COPY_FILES_TO_SONAR_LOCAL_PATH = "/home/DevSecOps/copyToSonarPod/*";
    private static final String COPY_FILES_TO_SONAR_REMOTE_PATH = "/opt/sonarqube/extensions/plugins/";
    private static final String SOLUTION_NAME = "devsecops-v4";
    private static final String LINE_BREAK = "\n-----------------------------------------------------------------\n";

    // install pipeline
    public static String installPipeline(ProjectConfig projectConfig) {
        // Empty the shared log so output from a previous call is not returned again.
        result.setLength(0);
        PipeLine pipeline = projectConfig.getPipeline();
        // Pipeline name exists
        if (PipelineUtil.isPipelineExists(pipeline.getPipelineName())) {
            // A taken name ends the call before any cluster or file work is done.
            setOutput(" \n The pipeline " + pipeline.getPipelineName() + " already exists, use different name !!"
                    + LINE_BREAK);
            return getOutput();
        }

        // Must come first: every later step reads RELEASE_NAME, NAMESPACE or CHART_NAME from this
        // map.
        pipelineSettingsMap = getConfigPropertiesMap(pipeline.getPsVariables());
        // Install chart
        installChart();
        // Get endpoints for all services.
        getServiceEndpoints();

        // Needs the SONARQUBE entry that getServiceEndpoints just stored, and runs before the
        // configuration is written so SONAR_TOKEN reaches pipeline.properties.
        generateSonarToken(toolsMap.get("SONARQUBE"));

        // Write Configurations
        try {
            // Persists the pipeline with its discovered tool URLs; a write failure is logged and
            // installation still continues.
            writePipelineConfigurations(pipeline);
            projectConfig.setPipeline(pipeline);
            writeProjectConfigurations(projectConfig);

        } catch (IOException e) {
            setOutput("An error occurred while writing configuration");
            e.printStackTrace();
        }
        // The agent is installed after configuration is written, and setupOneTest then looks up
        // that agent's IP to put into the test varfile.
        installUCDAgent();
        setupOneTest();
        // Copy Files and restart jenkins pod
        copyPipelineFilesToJenkins();
        copyFilesToSonar();
        restartJenkins();
        // Appended on every path past the name check, even when individual steps logged errors.
        result.append("***COMPLETED***");

        return getOutput();
    }

    // Create project
    public static String createProject(ProjectConfig projectConfig) {
        result.setLength(0);
        // The stored pipeline replaces the one supplied by the caller, so the saved psVariables
        // (such as RELEASE_NAME) decide the service names written for the project.
        PipeLine pipeline = PipelineUtil.getPipeline(projectConfig.getPipeline().getPipelineName());
        projectConfig.setPipeline(pipeline);
        try {
            writeProjectConfigurations(projectConfig);

        } catch (IOException e) {
            setOutput("An error occurred while writing configuration");
            e.printStackTrace();

        }

        // update job file
        updateJenkinsConfig(projectConfig);

        // copy files
        copyProjectFilesToJenkins(projectConfig);

        result.append("***COMPLETED***");

        return getOutput();
    }

    /**
     * Turns a key/value list into a map; with Collectors.toMap a repeated key throws
     * IllegalStateException and a null value throws NullPointerException, and neither is caught
     * here.
     */
    private static Map<String, String> getConfigPropertiesMap(List<ConfigProperties> props) {
        return props.stream().collect(Collectors.toMap(ConfigProperties::getKey, ConfigProperties::getValue));
    }

    /**
     * Resets the log and both static maps so the next run starts with no leftover URLs or
     * settings.
     */
    public static void clear() {
        result.setLength(0);
        if (toolsMap != null) {
            toolsMap.clear();
        }
        if (pipelineSettingsMap != null) {
            pipelineSettingsMap.clear();
        }

    }

    private static void installUCDAgent() {
        try {
            // The service name is the normalized release prefix plus a fixed suffix, e.g. release
            // "dev_1" gives "DEV-1" followed by that suffix.
            setOutput(ClusterAPI.installUCDAgent(getServicePrefix() + "-HCL-UCD-PROD", pipelineSettingsMap.get("NAMESPACE"),
                    pipelineSettingsMap.get("RELEASE_NAME")));
        } catch (Exception e) {
            setOutput("An error occurred while installing Urban Code Deploy Agent :\n" + e.getMessage());
            e.printStackTrace();
        }
    }

    private static void generateSonarToken(String sonarURL) {
        try {
            setOutput("\n Step : Generating sonarqube token from " + sonarURL + LINE_BREAK);
            String token = ClusterAPI.generateSonarToken(sonarURL);
            setOutput(token);
            // Only output containing the marker is parsed; other output is logged and SONAR_TOKEN
            // stays unset.
            if (token != null && token.contains("SonarToken")) {
                // Keeps the text after the first marker, e.g. "... SonarToken abc123" gives
                // "abc123"; if nothing follows the marker, split returns one element and the
                // resulting index error is caught below.
                token = token.split("SonarToken")[1].trim();
                // write into properties file
                pipelineSettingsMap.put("SONAR_TOKEN", token);
                setOutput("Writing sonar token into properties file : " + token);
            }
        } catch (Exception e) {
            setOutput("An error occurred while generating Sonar token :\n" + e.getMessage());
        }
    }

    private static void installChart() {
        try {
            setOutput(" \n Step : Installing chart " + LINE_BREAK);

            // The chart is read from the staging folder under the name held in CHART_NAME.
            setOutput(ClusterAPI.installChart(COPY_TO_JENKINS_LOCAL_PATH + pipelineSettingsMap.get("CHART_NAME"),
                    pipelineSettingsMap.get("RELEASE_NAME"), pipelineSettingsMap.get("NAMESPACE")));
        } catch (Exception e) {
            setOutput("An error occurred while installing chart:\n" + e.getMessage());
        }
    }

    private static void copyPipelineFilesToJenkins() {
        try {
            // wait for jenkins
            setOutput("Waiting for Jenkins Service ......");
            // Blocks until the Jenkins URL found during endpoint discovery responds, with "180"
            // passed as the wait limit, since the pod copy needs a running Jenkins.
            setOutput(ClusterAPI.waitForServices(toolsMap.get("JENKINS"), "180"));
            setOutput(" \n Step : Copying files to Jenkins pod. " + LINE_BREAK);
            // The pod name is the release name plus "-jenkins", matching the names used by the
            // test-file copy and the restart.
            setOutput(ClusterAPI.copyFolderToJenkinsPod(pipelineSettingsMap.get("RELEASE_NAME") + "-jenkins",
                    pipelineSettingsMap.get("NAMESPACE"), COPY_TO_JENKINS_LOCAL_PATH, COPY_TO_JENKINS_REMOTE_PATH));
            setOutput("End copy files ......");
        } catch (Exception e) {
            setOutput("An error occurred while copying files to jenkins:\n" + e.getMessage());
        }
    }

    /**
     * Creates the project's Jenkins job rather than copying files, using the job XML that
     * updateJenkinsConfig wrote to the project files folder.
     */
    private static void copyProjectFilesToJenkins(ProjectConfig projectConfig) {
        try {
            setOutput(" \n Step : Copying files to Jenkins pod. " + LINE_BREAK);
            Map<String, String> vars = getConfigPropertiesMap(projectConfig.getUiVariables());
            String jenkinsJobName = vars.get("JENKINS_JOB_NAME");
            // Reads the Jenkins URL from the saved pipeline, which holds the value only if
            // installPipeline completed endpoint discovery for that pipeline.
            String jenkinsServiceUrl = getUrl("JENKINS", projectConfig.getPipeline().getPipelineName());
            String apiToken = vars.get("JENKINS_API_TOKEN");

            setOutput(ClusterAPI.createJenkinsJob(jenkinsServiceUrl, jenkinsJobName,
                    PROJECT_FILES_LOCAL_PATH + JOB_CONFIG_FILE, apiToken));
            setOutput("End copy files ......");
        } catch (Exception e) {
            setOutput("An error occurred while copying files to jenkins pod:\n" + e.getMessage());
        }
    }

    private static void copyFilesToSonar() {
        try {
            setOutput(" \n Step : Copying files to Sonar pod. \n" + LINE_BREAK);
            setOutput(ClusterAPI.copyFolderToPod(pipelineSettingsMap.get("RELEASE_NAME") + "-sonarqube",
                    pipelineSettingsMap.get("NAMESPACE"), COPY_FILES_TO_SONAR_LOCAL_PATH,
                    COPY_FILES_TO_SONAR_REMOTE_PATH));
            setOutput("End copy files ......");
        } catch (Exception e) {
            setOutput("\nAn error occurred while copying files to Sonar pod:\n" + e.getMessage());
        }
    }

    /**
     * Fills the bundled job template with the project's UI variables and writes the result to the
     * project files folder, replacing any earlier file there.
     */
    private static void updateJenkinsConfig(ProjectConfig projectConfig) {
        // Rename key values in config.xml
        Map<String, String> vars = getConfigPropertiesMap(projectConfig.getUiVariables());
        ClassLoader classloader = Thread.currentThread().getContextClassLoader();
        InputStream inputStream = classloader.getResourceAsStream(JOB_CONFIG_FILE);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        List<String> lines = new ArrayList<>();

        String line;
        try {
            while ((line = reader.readLine()) != null) {
                // Because of the else-if chain only one placeholder is replaced per line; a line
                // holding two keeps the second. The placeholder spelling differs from the variable
                // key it is filled from.
                if(line.contains("${JENKINS_JOB_DESCTIPTION}")){
                    line = line.replace("${JENKINS_JOB_DESCTIPTION}", vars.get("JENKINS_JOB_DESCRIPTION"));
                }else if(line.contains("${GIT_REPOSITORY_URL}")){
                    line = line.replace("${GIT_REPOSITORY_URL}", vars.get("GIT_REPO_URL"));
                }else if(line.contains("@{GIT_CREDENTIAL}")){
                    line = line.replace("@{GIT_CREDENTIAL}", vars.get("GIT_CREDENTIAL_ID"));
                }
                lines.add(line);                    
            }
            reader.close();

        } catch (IOException ioe) {
            setOutput("\nAn error occurred while reading jenkins job config file :\n" + ioe.getMessage());
        }

        // Runs even if reading failed, writing whatever lines were collected before the error.
        try {
            FileWriter fileWriter = new FileWriter(PROJECT_FILES_LOCAL_PATH + JOB_CONFIG_FILE);
            BufferedWriter bufferWriter = new BufferedWriter(fileWriter);
            for (String l : lines) {
                bufferWriter.write(l);
                bufferWriter.newLine();
            }
            bufferWriter.close();
        } catch (FileNotFoundException fne) {
            setOutput("\nAn error occurred while reading jenkins job config file :\n" + fne.getMessage());
        } catch (IOException ioe) {
            setOutput("\nAn error occurred while reading jenkins job config file :\n" + ioe.getMessage());
        }

    }

    private static void setupOneTest() {
        // An empty string is returned if the IP lookup failed, and that empty value is still
        // written into the varfile.
        String ucdAgentURL = getUCDAgentIP();
        // update varfile.xml
        updateVarfile(ucdAgentURL);
        // copy files
        copyOnetestFilesToJenkins();
    }

    // onetest varfile.xml
    private static void updateVarfile(String url) {

        ClassLoader classloader = Thread.currentThread().getContextClassLoader();
        InputStream inputStream = classloader.getResourceAsStream(VARFILE);

        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        List<String> lines = new ArrayList<>();
        String line;
        try (reader) {
            while ((line = reader.readLine()) != null) {
                if (line.contains("APPLICATION_URL")) {
                    line = line.replace("APPLICATION_URL", url);
                }
                lines.add(line);

            }
            setOutput("Writing Lines from output file ================> " + lines);
        } catch (IOException ioe) {
            setOutput("An error occurred while reading onetest varfile :\n" + ioe.getMessage());
        }

        try {
            // Writes into a subfolder of the Jenkins staging folder, so the later full-folder copy
            // carries this file too.
            FileWriter fileWriter = new FileWriter(ONETEST_LOCAL_PATH + VARFILE);
            BufferedWriter bufferWriter = new BufferedWriter(fileWriter);
            for (String l : lines) {
                bufferWriter.write(l);
                bufferWriter.newLine();
            }
            bufferWriter.close();

        } catch (FileNotFoundException fne) {
            setOutput("An error occurred while updating onetest varfile :\n" + fne.getMessage());
        } catch (IOException ioe) {
            setOutput("An error occurred while updating onetest varfile :\n" + ioe.getMessage());
        }

    }

    // copy onetest files to jenkins
    private static void copyOnetestFilesToJenkins() {
        try {
            setOutput(" \n Step : Copying onetest files to Jenkins pod. " + LINE_BREAK);

            // Copies the test folder straight to its own path in the Jenkins pod, separately from
            // the staging folder copy.
            setOutput(ClusterAPI.copyFolderToPod(pipelineSettingsMap.get("RELEASE_NAME") + "-jenkins",
                    pipelineSettingsMap.get("NAMESPACE"), ONETEST_LOCAL_PATH, ONETEST_REMOTE_PATH));
            setOutput("End copy files ......");
        } catch (Exception e) {
            setOutput("An error occurred while copying onetest files to jenkins:\n" + e.getMessage());
        }
    }

    // Restart Jenkins pod
    private static void restartJenkins() {
        try {
            setOutput("\n Step : Restart Jenkins. " + LINE_BREAK);

            // Deleting the pod is what the restart consists of here; the wait below then needs the
            // Jenkins URL to answer again.
            setOutput(ClusterAPI.deletePod(pipelineSettingsMap.get("RELEASE_NAME") + "-jenkins",
                    pipelineSettingsMap.get("NAMESPACE")));
            // restart and wait
            setOutput("Waiting for Jenkins Service after restart ......");
            // Uses a shorter limit ("90") than the first wait in copyPipelineFilesToJenkins.
            setOutput(ClusterAPI.waitForServices(toolsMap.get("JENKINS"), "90"));

        } catch (Exception e) {
            setOutput("An error occurred while restarting Jenkins :\n" + e.getMessage());
        }
    }

    /**
     * Builds two views of the same data: the saved pipeline gets the tool URLs and service names,
     * while pipeline.properties also gets every pipeline setting and the two folder paths.
     */
    private static void writePipelineConfigurations(PipeLine pipeline) throws IOException {
        setOutput(" \n Step : Writing project setting values to " + PIPELINE_PROPERTIES_FILE_NAME + " file. "
                + LINE_BREAK);
        OutputStream os = null;
        Properties prop = new Properties();
        // Settings go in first so a tool code with the same key overwrites the setting's value in
        // the file.
        pipelineSettingsMap.forEach((k, v) -> prop.setProperty(k, v));
        List<ConfigProperties> configProperties = new ArrayList<>();
        if (toolsMap != null) {
            toolsMap.forEach((k, v) -> {

                prop.setProperty(k, v);
                configProperties.add(new ConfigProperties(k, v));
            });
        }
        // Null when RELEASE_NAME is missing, in which case the service names below start with the
        // text "null".
        String servicePrefix = getServicePrefix();
        configProperties.add(new ConfigProperties("JENKINS_SERVICE_NAME", servicePrefix + "-JENKINS"));
        configProperties.add(new ConfigProperties("SONARQUBE_SERVICE_NAME", servicePrefix + "-SONARQUBE"));
        configProperties.add(new ConfigProperties("UCD_SERVICE_NAME", servicePrefix + "-HCL-UCD-PROD"));
        configProperties.add(new ConfigProperties("UCV_SERVICE_NAME", servicePrefix + "-VELOCITY"));
        configProperties.add(new ConfigProperties("ONETEST_SERVICE_NAME", servicePrefix + "-HCL-ONETEST"));
        pipeline.setConfigProperties(configProperties);

        // Saved before the properties file is written, so the pipeline is stored even if the file
        // cannot be created.
        PipelineUtil.savePipeline(pipeline);
        prop.setProperty("JENKINS_SERVICE_NAME", servicePrefix + "-JENKINS");
        prop.setProperty("SONARQUBE_SERVICE_NAME", servicePrefix + "-SONARQUBE");
        prop.setProperty("UCD_SERVICE_NAME", servicePrefix + "-HCL-UCD-PROD");
        prop.setProperty("UCV_SERVICE_NAME", servicePrefix + "-VELOCITY");
        prop.setProperty("ONETEST_SERVICE_NAME", servicePrefix + "-HCL-ONETEST");
        prop.setProperty("LOCAL_FOLDER", COPY_TO_JENKINS_LOCAL_PATH);
        prop.setProperty("REMOTE_FOLDER", COPY_TO_JENKINS_REMOTE_PATH);
        try {
            os = new FileOutputStream(COPY_TO_JENKINS_LOCAL_PATH + PIPELINE_PROPERTIES_FILE_NAME);
            prop.store(os, "Property File for Pipeline");

        } catch (FileNotFoundException e) {
            setOutput("An error occurred while reading from path :\n" + COPY_TO_JENKINS_LOCAL_PATH
                    + PIPELINE_PROPERTIES_FILE_NAME);
            e.printStackTrace();
        } finally {
            if (os != null) {
                os.close();
            }
        }
    }

    /**
     * Writes the project's UI variables plus service names derived from the stored pipeline's
     * release name to a file named after the project in the working directory.
     */
    private static void writeProjectConfigurations(ProjectConfig projectConfig) throws IOException {
        setOutput(" \n Step : Writing project setting values to project.properties file. "
                + LINE_BREAK);
        OutputStream os = null;
        Properties prop = new Properties();

        Map<String, String> projectConfigMap = getConfigPropertiesMap(projectConfig.getUiVariables());
        projectConfigMap.forEach((k, v) -> prop.setProperty(k, v));

        // The project is saved before its file is written, so a rejected or failed file write
        // still leaves it stored.
        PipelineUtil.saveProject(projectConfig);
        String servicePrefix = getConfigPropertiesMap(projectConfig.getPipeline().getPsVariables())
                .get("RELEASE_NAME");
        // Repeats getServicePrefix, but from the pipeline's saved psVariables, because
        // createProject has not loaded the static settings map.
        servicePrefix = servicePrefix != null ? servicePrefix.replaceAll("_", "-").toUpperCase() : servicePrefix;

        prop.setProperty("JENKINS_SERVICE_NAME", servicePrefix + "-JENKINS");
        prop.setProperty("SONARQUBE_SERVICE_NAME", servicePrefix + "-SONARQUBE");
        prop.setProperty("UCD_SERVICE_NAME", servicePrefix + "-HCL-UCD-PROD");
        prop.setProperty("UCV_SERVICE_NAME", servicePrefix + "-VELOCITY");
        prop.setProperty("ONETEST_SERVICE_NAME", servicePrefix + "-HCL-ONETEST");
        prop.setProperty("LOCAL_FOLDER", COPY_TO_JENKINS_LOCAL_PATH);
        prop.setProperty("REMOTE_FOLDER", COPY_TO_JENKINS_REMOTE_PATH);
        String projectName = projectConfigMap.get("PROJECT_NAME");
        try {
            // Without a PROJECT_NAME nothing is written, and no message is logged.
            if (projectName != null) {
                Path baseDir = Paths.get("").toAbsolutePath().normalize();
                Path target = baseDir.resolve(projectName + PROJECT_PROPERTIES_FILE_NAME).normalize();
                // Normalizing and checking the prefix keeps the file inside the working directory,
                // e.g. "../x" resolves to its parent and is turned into the FileNotFoundException
                // handled below, which logs it.
                if (!target.startsWith(baseDir)) {
                    throw new FileNotFoundException(projectName + PROJECT_PROPERTIES_FILE_NAME);
                }
                os = new FileOutputStream(target.toFile());
                prop.store(os, "Project properties");
            }
        } catch (FileNotFoundException e) {
            setOutput("An error occurred while reading from path :\n" + projectName + PROJECT_PROPERTIES_FILE_NAME);
            e.printStackTrace();
        } finally {
            if (os != null) {
                os.close();
            }
        }

    }

    /**
     * Turns the release name into the service-name prefix by replacing underscores with hyphens
     * and upper-casing, e.g. "my_rel" gives "MY-REL"; returns null when RELEASE_NAME is absent.
     */
    private static String getServicePrefix() {
        String prefix = pipelineSettingsMap.get("RELEASE_NAME");
        prefix = prefix != null ? prefix.replaceAll("_", "-").toUpperCase() : prefix;
        return prefix;
    }

    private static void getServiceEndpoints() {
        // Cleared first so URLs from a previous run cannot survive if this lookup fails.
        toolsMap.clear();
        setOutput(" \n Step : Waiting for service end points. " + LINE_BREAK);
        try {
            String endpoints = ClusterAPI.getServiceEndpoints(pipelineSettingsMap.get("RELEASE_NAME"), SOLUTION_NAME,
                    pipelineSettingsMap.get("NAMESPACE"));
            setOutput(endpoints);
            BufferedReader br = new BufferedReader(new StringReader(endpoints));
            String toolUrl = "";
            // Each line of the listing is classified by the host label right after the scheme;
            // lines matching none are ignored, and a later line with the same label overwrites an
            // earlier one.
            while ((toolUrl = br.readLine()) != null) {

                if (toolUrl.contains("://jenkins.")) {
                    toolsMap.put("JENKINS", toolUrl);
                } else if (toolUrl.contains("://deploy.")) {
                    toolsMap.put("UCD", toolUrl);
                } else if (toolUrl.contains("://velocity.")) {
                    toolsMap.put("UCV", toolUrl);
                } else if (toolUrl.contains("://sonarqube.")) {
                    toolsMap.put("SONARQUBE", toolUrl);
                } else if (toolUrl.contains("://dashboard.")) {
                    toolsMap.put("MONITORING", toolUrl);
                } else if (toolUrl.contains("://sofy-admin.")) {
                    toolsMap.put("LOGGING", toolUrl);
                } else if (toolUrl.contains("://onetest.")) {
                    // The test tool's entry points to a fixed UI page under its base URL rather
                    // than to the base URL itself.
                    toolsMap.put("HOT", toolUrl + "/swagger-ui.html");
                }

            }
            // Repository and JIRA_URL come from the settings, not the cluster, and are skipped
            // when not configured.
            if (pipelineSettingsMap.containsKey("GIT_REPO_URL")) {
                toolsMap.put("GITHUB", pipelineSettingsMap.get("GIT_REPO_URL"));
            }
            if (pipelineSettingsMap.containsKey("JIRA_URL")) {
                toolsMap.put("JIRA", pipelineSettingsMap.get("JIRA_URL"));
            }

        } catch (Exception e) {
            setOutput("An error occurred while getting service endpoints:\n" + e.getMessage());
        }

    }

    private static String getUCDAgentIP() {
        setOutput(" \n Step : Get UCD Agent IP. " + LINE_BREAK);

        String serviceIP = "";
        try {
            // The agent service is named after the release plus "-ucdagent"; the result is trimmed
            // so surrounding whitespace does not reach the varfile.
            serviceIP = ClusterAPI.getSolutionIP(SOLUTION_NAME,
                    pipelineSettingsMap.get("RELEASE_NAME") + "-ucdagent", pipelineSettingsMap.get("NAMESPACE")).trim();
            setOutput(serviceIP);
        } catch (Exception e) {
            setOutput("An error occurred while getting UCD Agent IP :\n" + e.getMessage());
        }
        return serviceIP;
    }

    private static void setOutput(String output) {
        result.append(output);
    }

    public static String getOutput() {
        return result.toString();
    }

    /**
     * Returns the URL stored under a tool code such as "JENKINS" in the pipeline's saved config
     * properties, or null if that code was never discovered.
     */
    public static String getUrl(String toolCode, String pipelineName) {
        PipeLine pipeline = PipelineUtil.getPipeline(pipelineName);
        return getConfigPropertiesMap(pipeline.getConfigProperties()).get(toolCode);
    }

    /**
     * Merges the pipeline's settings with its saved config properties; on a shared key the config
     * property wins because putAll runs second.
     */
    public static Map<String, String> getPipelineSettingsMap(String pipelineName) {
        PipeLine pipeline = PipelineUtil.getPipeline(pipelineName);
        Map<String, String> map = getConfigPropertiesMap(pipeline.getPsVariables());
        map.putAll(getConfigPropertiesMap(pipeline.getConfigProperties()));
        return map;
    }
}
