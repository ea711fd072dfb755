// Stand-in for the Bukkit API's ChatColor, which no registry here serves: only the colours this plug-in uses.
package org.bukkit;

public enum ChatColor {
	RED('c'), DARK_AQUA('3'), AQUA('b'), ITALIC('o'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
