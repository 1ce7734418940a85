package com.privario.app.model;

/**
 * A daily gift pack: its drawable, number, task key, name and task state (-1, 0 or 1).
 */
public class Present {
	private int icon;
	private int num;
	private String name;
	private String explain;
	/**
	 * In the tests a task reads -1 until done and 0 once done and unclaimed.
	 */
	private int state;

	public Present(int icon, int num, String name, String explain, int state) {
		this.icon = icon;
		this.num = num;
		this.name = name;
		this.explain = explain;
		this.state = state;
	}

	public int getIcon() {
		return icon;
	}

	public int getNum() {
		return num;
	}

	public String getName() {
		return name;
	}

	public String getExplain() {
		return explain;
	}

	public int getState() {
		return state;
	}
}
