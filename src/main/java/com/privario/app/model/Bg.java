package com.privario.app.model;

/**
 * A background of the choose list: its drawable, number, stored key, name, owned state and price.
 */
public class Bg {
	private int icon;
	private int num;
	private String name;
	private String explain;
	private int state;
	private int gold;

	/**
	 * All values are fixed here; with no setters, a changed state needs a new Bg.
	 */
	public Bg(int icon, int num, String name, String explain, int state, int gold) {
		this.icon = icon;
		this.num = num;
		this.name = name;
		this.explain = explain;
		this.state = state;
		this.gold = gold;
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

	public int getGold() {
		return gold;
	}
}
