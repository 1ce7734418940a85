package com.privario.app.model;

/**
 * A food of the choose list: its drawable, key, number, state, the goodwill it gives and its
 * price.
 */
public class Food {
	private int icon;
	private String name;
	private int num;
	private int state;
	private int goodwill;
	private int gold;

	/**
	 * All values are fixed here; nothing changes them afterwards.
	 */
	public Food(int icon, String name, int num, int state, int goodwill, int gold) {
		this.icon = icon;
		this.name = name;
		this.num = num;
		this.state = state;
		this.goodwill = goodwill;
		this.gold = gold;
	}

	public int getIcon() {
		return icon;
	}

	public int getNum() {
		return num;
	}

	public int getGoodwill() {
		return goodwill;
	}

	public int getGold() {
		return gold;
	}
}
