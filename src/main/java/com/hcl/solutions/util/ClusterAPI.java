/*
 * Runs shell scripts from a fixed directory and returns what they print. Each public method builds
 * an argument list whose first entry is a script path and hands it to runCommand. runCommand
 * starts the process, merges its error stream into its output, reads every line, waits for exit,
 * and throws on a nonzero exit code. Arguments go to the process as separate list entries, not
 * through a shell, so a value with spaces stays one argument. Every call blocks the caller until
 * the script ends.
 */
package com.hcl.solutions.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

/**
 * This class contains various utility methods that run the cluster API scripts
 */
public class ClusterAPI {

    /**
     * An absolute path; if a script is missing or not executable, ProcessBuilder.start throws an
     * IOException, which propagates out of the public method.
     */
    private static final String SCRIPT_ROOT = "/home/DevSecOps/cluster-api-scripts";

    public static String installChart(String chartName, String releaseName, String namespace)
            throws Exception {
        List<String> command = Arrays.asList(SCRIPT_ROOT + "/installChart.sh", chartName, releaseName, namespace);
        return runCommand(command);
    }

    public static String deleteRelease(String releaseName)
            throws Exception {
        List<String> command = Arrays.asList(SCRIPT_ROOT + "/deleteRelease.sh", releaseName);
        return runCommand(command);
    }

    public static String getServiceIP(String releaseName, String solutionName, String namespace, long timeout)
            throws Exception {
        // The script gets solutionName before releaseName, the reverse of this method's parameter
        // order. The timeout is turned into decimal text, for example 300 becomes "300".
        List<String> command = Arrays.asList(SCRIPT_ROOT + "/getServiceIP.sh", solutionName, releaseName, namespace, timeout+"");
        return runCommand(command);
    }

    public static String getServiceEndpoints(String releaseName, String solutionName, String namespace, String timeout)
            throws Exception {
        // This overload passes the timeout through unchanged as text, so the script receives four
        // arguments.
        List<String> command = Arrays.asList(SCRIPT_ROOT + "/getServiceEndpoints.sh", solutionName, releaseName, namespace, timeout);
        return runCommand(command);
    }

    public static String getServiceEndpoints(String releaseName, String solutionName, String namespace)
            throws Exception {
        // No timeout argument here, so the same script receives only three arguments.
        List<String> command = Arrays.asList(SCRIPT_ROOT + "/getServiceEndpoints.sh", solutionName, releaseName, namespace);
        return runCommand(command);
    }

    public static String getSolutionIP(String solutionName, String releaseName, String namespace)
            throws Exception {
        List<String> command = Arrays.asList(SCRIPT_ROOT + "/getSolutionIP.sh", solutionName, releaseName, namespace);
        return runCommand(command);
    }

    public static String waitForServices(String urls, String timeout)
            throws Exception {
        List<String> command = Arrays.asList(SCRIPT_ROOT + "/waitForServices.sh", urls, timeout);
        return runCommand(command);
    }

    public static String copyFolderToPod(String podPrefix, String namespace, String localDir, String remoteDir)
            throws Exception {
        List<String> command = Arrays.asList(SCRIPT_ROOT + "/copyFolderToPod.sh", podPrefix, namespace, localDir, remoteDir);
        return runCommand(command);
    }

    public static String copyFolderToJenkinsPod(String podPrefix, String namespace, String localDir, String remoteDir)
            throws Exception {
        List<String> command = Arrays.asList(SCRIPT_ROOT + "/copyFolderToJenkinsPod.sh", podPrefix, namespace, localDir, remoteDir);
        return runCommand(command);
    }

    public static String execOnPod(String podPrefix, String namespace, String commandToRun)
            throws Exception {
        // commandToRun is passed as a single argument and is not split on spaces by this code.
        List<String> command = Arrays.asList(SCRIPT_ROOT + "/execOnPod.sh", podPrefix, namespace, commandToRun);
        return runCommand(command);
    }

    public static String deletePod(String podPrefix, String namespace)
            throws Exception {
        List<String> command = Arrays.asList(SCRIPT_ROOT + "/deletePod.sh", podPrefix, namespace);
        return runCommand(command);
    }

    public static String generateSonarToken(String sonarURL)
            throws Exception {
        List<String> command = Arrays.asList(SCRIPT_ROOT + "/generateSonarToken.sh", sonarURL);
        return runCommand(command);
    }

    public static String createJenkinsJob(String jenkinsServiceUrl, String jobName, String configFilePath, String apiToken)
            throws Exception {
        List<String> command = Arrays.asList(SCRIPT_ROOT + "/createJenkinsJob.sh", jenkinsServiceUrl, jobName, configFilePath, apiToken);
        return runCommand(command);
    }

    public static String installUCDAgent(String serviceName, String namespace, String releaseName)
            throws Exception {
        List<String> command = Arrays.asList(SCRIPT_ROOT + "/installUCDAgent.sh", serviceName, namespace, releaseName);
        return runCommand(command);
    }

    /**
     * Collects the whole merged output in memory before returning, so a script that never closes
     * its output keeps this call blocked.
     */
    private static String runCommand(List<String> args) throws Exception  {
        StringBuilder output = new StringBuilder();
        ProcessBuilder processBuilder = new ProcessBuilder(args);
        // With stderr merged, one reader drains both streams; a separately unread error pipe could
        // fill up and stall the child.
        processBuilder.redirectErrorStream(true);
        Process process = processBuilder.start();
        BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line;
        // Try-with-resources on an existing effectively final variable closes the reader once the
        // loop ends, even if reading throws.
        try (br) {
            // Reads until end of stream, that is, until the child closes its output. Each line
            // gets the platform separator again, so non-empty output always ends with one.
            while ((line = br.readLine()) != null) {
                output.append(line + System.lineSeparator());
            }
        }
        System.out.println("START: Process waiting ......");
        // Waiting after the read loop is required because exitValue throws
        // IllegalThreadStateException if the process has not yet exited.
        process.waitFor();
        System.out.println("END: Process waiting .......");
        if (process.exitValue() != 0) {
            // Any nonzero exit code becomes an Exception whose message is the full merged output;
            // a script that printed nothing yields an empty message.
            throw new Exception(output.toString());
        }
        // Output may hold generated tokens, so only its size is logged
        System.out.println("runCommand output length: " + output.length());
        // On success the caller gets the raw text, with errors and normal output interleaved.
        return output.toString();
    }
}
