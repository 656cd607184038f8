/*
 * Four lifecycle stages used to group services: plan, develop, release, monitor.
 */
package com.hcl.dsecops.model;

public enum ServiceCategory {
    PLANANDMEASURE,
    DEVELOPANDTEST,
    RELEASEANDDEPLOY,
    MONITORANDOPTIMIZE

}
