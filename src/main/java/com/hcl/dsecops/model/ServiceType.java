/*
 * Two service tiers, standard and premium, with no extra data.
 */
package com.hcl.dsecops.model;

public enum ServiceType {
	STANDARD,
	PREMIUM
}
