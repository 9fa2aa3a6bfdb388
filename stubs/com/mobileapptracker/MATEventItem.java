// Stand-in for MobileAppTracker's event item (a tracking service, not here).
package com.mobileapptracker;

/**
 * Keeps an item's name, quantity, unit price and revenue exactly as given.
 */
public class MATEventItem {
	private final String name;
	private final int quantity;
	private final double unitPrice;
	private final double revenue;

	public MATEventItem(String name, int quantity, double unitPrice, double revenue) {
		this.name = name;
		this.quantity = quantity;
		this.unitPrice = unitPrice;
		this.revenue = revenue;
	}

	@Override
	public String toString() {
		return name + " x" + quantity + " at " + unitPrice + " = " + revenue;
	}
}
