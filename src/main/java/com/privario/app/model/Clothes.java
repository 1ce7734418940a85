package com.privario.app.model;

/**
 * A costume of the choose list: its drawable, stored key, costume number, owned state, the
 * goodwill hearts it needs and its price.
 */
public class Clothes {
	private int icon;
	private String name;
	private int num;
	private int state;
	private int goodwill;
	private int gold;

	/**
	 * Fixed at construction. num is the costume number, 0 to 5, that LAppDefine's path arrays are
	 * indexed by.
	 */
	public Clothes(int icon, String name, int num, int state, int goodwill, int gold) {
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

	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}

	public int getState() {
		return state;
	}

	public int getGoodwill() {
		return goodwill;
	}

	public int getGold() {
		return gold;
	}
}
