/*
 * Holds one test's 1-based number, its measured value and its error message, which is null on
 * success; AudioEngine builds one per test and sends it in handler message 1.
 */
package com.valnorel.audiolatency.model;

/**
 * One test's result. A latency of 0 marks a failed test, whose error message is then set.
 */
public class TestInfo {
	
	private int testNumber;
	private int latency;
	private String errorMsg;
	
	public TestInfo(int testNumber, int latency, String errorMsg) {
		this.testNumber = testNumber;
		this.latency = latency;
		this.errorMsg = errorMsg;
	}

	public int getTestNumber() {
		return testNumber;
	}

	public int getLatency() {
		return latency;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
	
}
