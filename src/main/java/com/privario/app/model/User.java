package com.privario.app.model;

/**
 * The registration reply: the new user id, read with Gson.
 */
public class User {
	/**
	 * Named as the reply's JSON key, which Gson matches by field name.
	 */
	private String user_id;

	public String getUser_id() {
		return user_id;
	}
}
