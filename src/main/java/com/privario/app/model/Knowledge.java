package com.privario.app.model;

import java.util.List;

/**
 * The search reply: the entries found, read with Gson.
 */
public class Knowledge {
	/**
	 * Gson fills this by field name, so this field and the entry's fields must keep the reply's
	 * key names.
	 */
	private List<knowledgeList> knowledgeList;

	public List<knowledgeList> getKnowledgeList() {
		return knowledgeList;
	}

	/**
	 * One taught entry: its key on the server, question, answer and mood.
	 */
	public static class knowledgeList {
		private String key;
		private String question;
		private String answer;
		private String expression;

		public String getKey() {
			return key;
		}

		public String getQuestion() {
			return question;
		}

		public String getAnswer() {
			return answer;
		}

		public String getExpression() {
			return expression;
		}
	}
}
