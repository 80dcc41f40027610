// Stand-in for Bukkit's Attribute.
package org.bukkit.attribute;

public enum Attribute { GENERIC_ATTACK_SPEED }
