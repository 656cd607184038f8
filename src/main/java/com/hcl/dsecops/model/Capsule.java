/*
 * Fixed set of three language stacks: Java, Python and .NET.
 */
package com.hcl.dsecops.model;

public enum Capsule {
	JAVA,
	PYTHON,
	DOTNET
}
