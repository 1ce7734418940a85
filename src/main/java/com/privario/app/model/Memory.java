package com.privario.app.model;

/**
 * The chat server's reply: the answer and the mood it is said in, read with Gson.
 */
public class Memory {
	/**
	 * Filled by Gson through the field names; renaming them loses the values.
	 */
	private String answer;
	private String expression;

	public String getAnswer() {
		return answer;
	}

	public String getExpression() {
		return expression;
	}
}
