/*
 * Describes a font resource as three suppliers, one per operating system, and getSupplier picks
 * the one for the running platform. The predefined constants load the bundled BreezeSans or
 * BreezeSans-Bold file on Linux and macOS, and build an Arial font one point smaller on Windows.
 * No font is created until a supplier's get is called, which FontRegistry does when Fonts.get is
 * asked for a kind.
 */
package org.ixvanix.device.manager.resources;

import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;

import org.ixvanix.device.manager.util.OSUtil;

public class FontKind implements ResourceKind {

	private static final String FONT_SUPPLIER_BREEZESANS_BOLD = "BreezeSans-Bold";
	private static final String FONT_SUPPLIER_BREEZESANS = "BreezeSans";
	private static final String FONT_ARIAL = "Arial";
	
	//For Font Size 38
	public static FontKind FONT_38_BOLD = new FontKind(new FontSupplier(FONT_SUPPLIER_BREEZESANS_BOLD, 38.0), () -> Font.font(FONT_ARIAL, FontWeight.BOLD, 38.0 -1), new FontSupplier(FONT_SUPPLIER_BREEZESANS_BOLD, 38.0));
	//For Font Size 32
	public static FontKind FONT_32_BOLD = new FontKind(new FontSupplier(FONT_SUPPLIER_BREEZESANS_BOLD, 32.0), () -> Font.font(FONT_ARIAL, FontWeight.BOLD, 32.0 -1), new FontSupplier(FONT_SUPPLIER_BREEZESANS_BOLD, 32.0));
	//For Font Size 34
	public static FontKind FONT_34_BOLD = new FontKind(new FontSupplier(FONT_SUPPLIER_BREEZESANS_BOLD, 34.0), () -> Font.font(FONT_ARIAL, FontWeight.BOLD, 34.0 -1), new FontSupplier(FONT_SUPPLIER_BREEZESANS_BOLD, 34.0));
	
	//For Font Size 16
	public static final FontKind FONT_16 = new FontKind(new FontSupplier(FONT_SUPPLIER_BREEZESANS, 16.0), () -> Font.font(FONT_ARIAL, FontWeight.NORMAL, 16.0 -1), new FontSupplier(FONT_SUPPLIER_BREEZESANS, 16.0));
	//For Font Size 14
	public static final FontKind FONT_14 = new FontKind(new FontSupplier(FONT_SUPPLIER_BREEZESANS, 14.0), () -> Font.font(FONT_ARIAL, FontWeight.NORMAL, 14.0 -1), new FontSupplier(FONT_SUPPLIER_BREEZESANS, 14.0));
	//For Font Size 21
	public static final FontKind FONT_21 = new FontKind(new FontSupplier(FONT_SUPPLIER_BREEZESANS, 21.0), () -> Font.font(FONT_ARIAL, FontWeight.NORMAL, 21.0 -1), new FontSupplier(FONT_SUPPLIER_BREEZESANS, 21.0));
	//For Font Size 18
	public static final FontKind FONT_18 = new FontKind(new FontSupplier(FONT_SUPPLIER_BREEZESANS, 18.0), () -> Font.font(FONT_ARIAL, FontWeight.NORMAL, 18.0 -1), new FontSupplier(FONT_SUPPLIER_BREEZESANS, 18.0));

	private final Supplier<Font> linuxSupplier;
	private final Supplier<Font> winSupplier;
	private final Supplier<Font> macSupplier;

	/**
	 * Uses the same supplier on every platform.
	 */
	public FontKind(Supplier<Font> supplier) {
		this.linuxSupplier = supplier;
		winSupplier = supplier;
		macSupplier = supplier;
	}

	public FontKind(Supplier<Font> linuxSupplier, Supplier<Font> winSupplier, Supplier<Font> macSupplier) {
		this.linuxSupplier = linuxSupplier;
		this.winSupplier = winSupplier;
		this.macSupplier = macSupplier;
	}

	/**
	 * Tests macOS before Windows and falls back to the Linux supplier for any other system. For
	 * FONT_16, Windows gets Arial at 16.0 - 1 = 15.0 points, while the other systems get
	 * BreezeSans at 16.0.
	 */
	public Supplier<Font> getSupplier() {
		if (OSUtil.isMac()) {
			return macSupplier;
		} else if (OSUtil.isWin()) {
			return winSupplier;
		}
		return linuxSupplier;
	}
}
