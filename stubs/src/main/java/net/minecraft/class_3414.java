// Stand-in for Minecraft's SoundEvent: its id.
package net.minecraft;

public record class_3414(String id) {}
