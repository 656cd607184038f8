/*
 * Holds shared string constants in three kinds: documentation links and version strings for the
 * tools, key names whose values equal their own constant names, and hyphen-led suffix strings.
 * Interface fields are implicitly public, static and final, so any class can read them directly or
 * by implementing the interface.
 */
package com.hcl.dsecops.util;

/**
 * This interface stores various constants related api's
 */
public interface Constants {

    /**
     * Each *_DOC value is a full web address kept as literal text; nothing here checks or fetches
     * it.
     */
    String GIT_DOC = "https://guides.github.com/";
    String JENKINS_DOC = "https://jenkins.io/doc/";
    String ASOC_DOC = "https://www.ibm.com/support/knowledgecenter/en/SSPH29_9.0.3/com.ibm.help.common.infocenter.aps/helpindex_appscan.html";
    String SONAR_DOC = "https://docs.sonarqube.org/latest/";
    String UCD_DOC = "https://www.ibm.com/support/knowledgecenter/en/SS4GSP_6.2.0/com.ibm.udeploy.doc/ucd_version_welcome.html";
    String UCV_DOC = "https://www.ibm.com/support/knowledgecenter/en/SSCKX6_1.0.0/com.ibm.uvelocity.doc/ucv_version_welcome.html";
    String CLM_DOC = "https://jazz.net/help-dev/clm/index.jsp?topic=%2Fcom.ibm.rational.test.qm.doc%2Ftopics%2Fc_qm_overview.html";
    String TEST_DOC = "https://www.ibm.com/developerworks/downloads/r/rft/index.html";
    String ONE_TEST_DOC = "https://www.hcltech.com/products-and-platforms/onetest";
    String HFT_DOC = "https://www.ibm.com/support/knowledgecenter/SSJMXE_9.2.0/com.ibm.rational.test.ft.doc/rft_welcome.html";
    String JIRA_DOC = "https://confluence.atlassian.com/jirasoftwareserver0713/jira-software-server-7-13-documentation-965542041.html";
    String JACOCO_DOC = "https://wiki.jenkins.io/display/JENKINS/JaCoCo+Plugin";
    String CUCUMBER_DOC = "https://wiki.jenkins.io/display/JENKINS/Cucumber+Reports+Plugin";
    String GRAFANA_DOC = "https://grafana.com/docs/";

    /**
     * Version strings are plain dotted text, so comparing them as strings is not the same as
     * comparing them as numbers.
     */
    String JENKINS_VERSION = "2.121.3";
    String UCD_VERSION = "7.0.2.1";
    String UCV_VERSION = "1.1.11";
    String SONAR_VERSION = "7.4";
    String ASOC_VERSION = "1.0.0";
    String JACOCO_VERSION = "3.0.4";
    String GIT_VERSION = "2.1";
    String HCL_ONE_TEST_VERSION = "9.2.1";
    String CLM_VERSION = "6.0.6";
    /**
     * From here, most values are identical to their constant names, which keeps a key and its name
     * in step; JIRA_VERSION below is the exception and holds a version string.
     */
    String ASOC_URL = "ASOC_URL";
    String RELEASE_NAME = "RELEASE_NAME";
    String NAMESPACE = "NAMESPACE";
    String JENKINS_JOB_NAME = "JENKINS_JOB_NAME";
    String JENKINS_API_TOKEN = "JENKINS_API_TOKEN";
    String JENKINS_JOB_DESCRIPTION = "JENKINS_JOB_DESCRIPTION";
    String LOCAL_FOLDER = "LOCAL_FOLDER";
    String REMOTE_FOLDER = "REMOTE_FOLDER";
    String SOLUTION_NAME = "SOLUTION_NAME";
    String CHART_NAME = "CHART_NAME";
    String GIT_REPO_URL = "GIT_REPO_URL";
    String GIT_USER_NAME = "GIT_USER_NAME";
    String GIT_CREDENTIAL_ID = "GIT_CREDENTIAL_ID";
    String GIT_BRANCH = "GIT_BRANCH";
    String GIT_TOKEN = "GIT_TOKEN";
    String ASOC_ID = "ASOC_ID";
    String ASOC_SECRET = "ASOC_SECRET";
    String JIRA_URL = "JIRA_URL";
    /**
     * Unlike its neighbours, this holds a dotted version string, not a key equal to its name.
     */
    String JIRA_VERSION = "7.13.1";

    /**
     * Five keys ending in _SERVICE_NAME, again each equal to its own name.
     */
    String JENKINS_SERVICE_NAME = "JENKINS_SERVICE_NAME";
    String SONARQUBE_SERVICE_NAME = "SONARQUBE_SERVICE_NAME";
    String UCD_SERVICE_NAME = "UCD_SERVICE_NAME";
    String UCV_SERVICE_NAME = "UCV_SERVICE_NAME";
    String ONETEST_SERVICE_NAME = "ONETEST_SERVICE_NAME";

    /**
     * Despite the _PREFIX names, each value starts with a hyphen, so it reads as a suffix when
     * appended to another string.
     */
    String UCD_PREFIX = "-HCL-UCD-PROD";
    String JENKINS_PREFIX = "-JENKINS";
    String SONAR_PREFIX = "-SONARQUBE";
    String UCV_PREFIX = "-VELOCITY";

    /**
     * Same hyphen-led form as the four suffixes above; PROJECT_NAME after it is another key equal
     * to its name.
     */
    String ONETEST_PREFIX = "-HCL-ONETEST";
    String PROJECT_NAME = "PROJECT_NAME";

}
