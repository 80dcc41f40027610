// Stand-in for Bukkit's Bat.
package org.bukkit.entity;

public class Bat extends LivingEntity {
}
